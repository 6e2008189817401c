package com.dravania.xycp.user.account;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.user.UserRegistReq;

/**
 * 用户注册接口定义
 */
public interface UserRegistContract {
    /**
     * 用户注册UI接口定义
     */
    public interface UserRegistView extends BaseView {

        /**
         * 显示用户注册信息方法
         *
         * @param result 用户注册结果
         */
        void showUserRegistResult(boolean result, String code);

    }

    /**
     * 用户注册业务逻辑接口定义
     */
    public interface UserRegistPresenter extends BasePresenter<UserRegistView> {
        /**
         * 请求用户注册方法
         *
         * @param userRegistReq 注册用户
         */
        void requestUserRegist(UserRegistReq userRegistReq);

    }
}
