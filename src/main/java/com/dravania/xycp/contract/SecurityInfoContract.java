/*
 * Declares the View and Presenter contract for the user's security information: loading it,
 * unbinding, deleting and verifying a code. Unbind and delete each have a retry variant that takes
 * the same request type. The view also declares its own showLoading2 and hideLoading2 callbacks
 * alongside those of BaseView.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.common.UnBindActionReq;
import com.dravania.xycp.model.req.teacher.mine.DeleteSecurityInfoReq;
import com.dravania.xycp.model.resp.teacher.mine.UserSecurityInfoResp;

/**
 * 安全信息 合约类接口
 *
 */
public interface SecurityInfoContract {
    interface SecurityInfoView extends BaseView {

        void showLoading2();

        void showSecurityInfo(UserSecurityInfoResp userSecurityInfoResp);

        void showUnbindSuccess();

        void showDeleteSuccess();

        void showVerifySuccess();

        void showVerifyFailure();

        void hideLoading2();
    }

    interface SecurityInfoPresenter extends BasePresenter<SecurityInfoView> {

        void loadSecurityInfo();

        void unbindAction(UnBindActionReq req);

        void retryUnbindAction(UnBindActionReq req);

        void deleteSecurityInfo(DeleteSecurityInfoReq req);

        void retryDeleteSecurityInfo(DeleteSecurityInfoReq req);

        /**
         * Takes the security code as a plain String rather than a request object. The view has
         * separate verify success and failure callbacks, and neither carries data.
         */
        void verifySecurityCode(String securityCode);
    }
}
