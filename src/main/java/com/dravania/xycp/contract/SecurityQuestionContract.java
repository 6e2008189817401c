/*
 * Declares the view and presenter for security questions: loading a user's question list and
 * validating the answers. Validation ends in one of two callbacks with no data,
 * onValidationSuccess or onValidationFailed. The outcome is carried by which callback runs, not by
 * a response model.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.mine.GetUserQuestionListReq;
import com.dravania.xycp.model.req.teacher.mine.ValidateSecurityQuestionReq;
import com.dravania.xycp.model.resp.teacher.mine.GetSecurityQuestionListResp;

import java.util.List;

/**
 * 密码保护
 */
public interface SecurityQuestionContract {
    interface SecurityQuestionView extends BaseView {
        void onSecurityQuestionsLoaded(List<GetSecurityQuestionListResp> response);

        void onValidationSuccess();

        void onValidationFailed();
    }

    interface SecurityQuestionPresenter extends BasePresenter<SecurityQuestionView> {
        void loadUserQuestionList(GetUserQuestionListReq param);

        void validateSecurityQuestion(ValidateSecurityQuestionReq param);
    }
}
