/*
 * Declares one round trip: modifyPassword takes a ModifyPasswordReq, and the view's
 * onPasswordModified carries no data.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.mine.ModifyPasswordReq;

/**
 * 修改密码
 */
public interface ModifyPasswordContract {
    interface ModifyPasswordView extends BaseView {
        void onPasswordModified();
    }

    interface ModifyPasswordPresenter extends BasePresenter<ModifyPasswordView> {
        void modifyPassword(ModifyPasswordReq param);
    }
}
