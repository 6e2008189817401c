/*
 * Declares one round trip: login takes a UserLoginReq from the user request package, and the
 * view's onLoginSuccess receives a UserLoginResp from the top-level response package.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.user.UserLoginReq;
import com.dravania.xycp.model.resp.UserLoginResp;

/**
 * 用户登录
 */
public interface UserLoginContract {
    interface UserLoginView extends BaseView {
        void onLoginSuccess(UserLoginResp response);
    }

    interface UserLoginPresenter extends BasePresenter<UserLoginView> {
        void login(UserLoginReq param);
    }
}
