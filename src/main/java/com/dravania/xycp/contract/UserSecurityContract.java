/*
 * Declares one load: loadUserSecurityInfo takes no argument, and the view receives a
 * UserSecurityInfoResp, the same type SecuritySettingsContract's view receives.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.resp.teacher.mine.UserSecurityInfoResp;

/**
 * 安全中心
 */
public interface UserSecurityContract {
    interface UserSecurityView extends BaseView {
        void onUserSecurityInfoLoaded(UserSecurityInfoResp response);
    }

    interface UserSecurityPresenter extends BasePresenter<UserSecurityView> {
        void loadUserSecurityInfo();
    }
}
