/*
 * Declares the View and Presenter contract for the mail security code. Its two presenter steps,
 * sending a code and adding the mail security, are each paired by type with one view callback.
 * Only the send step has a response object.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.mine.AddMailSecurityReq;
import com.dravania.xycp.model.req.teacher.mine.SendMailCodeReq;
import com.dravania.xycp.model.resp.teacher.mine.SendMailCodeResp;

/**
 * 邮箱安全码 合约类接口
 *
 */
public interface MailSecurityContract {
    interface MailSecurityView extends BaseView {

        void showSendMailCodeResult(SendMailCodeResp sendMailCodeResp);

        void onAddMailSecuritySuccess();
    }

    interface MailSecurityPresenter extends BasePresenter<MailSecurityView> {

        void sendMailCode(SendMailCodeReq req);

        void addMailSecurity(AddMailSecurityReq req);
    }
}
