/*
 * Two presenter requests, one taking no arguments and one taking GetUserDetailsInfoReq, share the
 * single view callback onUserInfoUpdated, which carries no data.
 */
package com.dravania.xycp.contract.common;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.user.GetUserDetailsInfoReq;

/**
 * Contract of the splash screen: caching the grade and subject lists locally and refreshing the
 * logged-in user's details.
 */
public interface UserInfoContract {
    interface UserInfoView extends BaseView {
        void onUserInfoUpdated();
    }

    interface UserInfoPresenter extends BasePresenter<UserInfoView> {
        void requestLocalUserInfo();

        void requestUserDetailsInfo(GetUserDetailsInfoReq req);
    }
}
