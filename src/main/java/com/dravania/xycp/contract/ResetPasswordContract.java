/*
 * Declares two ways to reset a password, with a ResetPasswordReq or with a
 * ResetPasswdByQuestionReq. The view has one callback with no data, so onPasswordReset by itself
 * does not show which way was used.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.mine.ResetPasswdByQuestionReq;
import com.dravania.xycp.model.req.teacher.mine.ResetPasswordReq;

public interface ResetPasswordContract {
    interface ResetPasswordView extends BaseView {
        void onPasswordReset();
    }

    interface ResetPasswordPresenter extends BasePresenter<ResetPasswordView> {
        void resetPassword(ResetPasswordReq param);

        void resetPasswordByQuestion(ResetPasswdByQuestionReq param);
    }
}
