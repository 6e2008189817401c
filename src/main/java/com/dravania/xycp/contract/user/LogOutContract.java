/*
 * Sends the confirmation as a UserLoginReq through logOut; the view gets the BlankHttpResponse in
 * onLogoutResult, or onLogoutFailed with no data.
 */
package com.dravania.xycp.contract.user;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.data.http.response.BlankHttpResponse;
import com.dravania.xycp.model.req.user.UserLoginReq;

/**
 * Contract of the account cancellation screen: the user confirms with account and password, and
 * the view gets the server's reply or a failure.
 */
public interface LogOutContract {
    interface LogOutView extends BaseView {
        void onLogoutResult(BlankHttpResponse response);

        void onLogoutFailed();
    }

    interface LogOutPresenter extends BasePresenter<LogOutView> {
        void logOut(UserLoginReq req);
    }
}
