/*
 * Declares the view and presenter for sending a code by mail and checking it. The result of
 * sendMailCode reaches the view as a SendMailCodeResp. The check takes CheckValidateSmsCodeReq,
 * the type SecuritySettingsContract uses for SMS codes, and its callback carries no data.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.mine.CheckValidateSmsCodeReq;
import com.dravania.xycp.model.req.teacher.mine.SendMailCodeReq;
import com.dravania.xycp.model.resp.teacher.mine.SendMailCodeResp;

public interface MailCodeContract {

    interface MailCodeView extends BaseView {
        void onMailCodeSent(SendMailCodeResp response);

        void onMailCodeChecked();

        void onMailReset();
    }

    interface MailCodePresenter extends BasePresenter<MailCodeView> {
        void sendMailCode(SendMailCodeReq param);

        void checkMailValidateCode(CheckValidateSmsCodeReq param);
    }
}
