/*
 * Declares the View and Presenter contract for SMS verification codes. Sending a code uses
 * SendSmsCodeReq and SendSmsCodeResp from the regist package, and checking a code uses
 * CheckValidateSmsCodeReq.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.mine.CheckValidateSmsCodeReq;
import com.dravania.xycp.model.req.user.regist.SendSmsCodeReq;
import com.dravania.xycp.model.resp.user.regist.SendSmsCodeResp;

/**
 * 短信验证码 合约类接口
 *
 */
public interface SmsCodeContract {
    interface SmsCodeView extends BaseView {

        void showSendSmsCodeResult(SendSmsCodeResp sendSmsCodeResp);

        /**
         * Takes no arguments, so no countdown length or remaining time passes through this
         * interface.
         */
        void showCountdown();

        void onValidateSuccess();
    }

    interface SmsCodePresenter extends BasePresenter<SmsCodeView> {

        void sendSmsCode(SendSmsCodeReq sendSmsCodeReq);

        void checkValidateSmsCode(CheckValidateSmsCodeReq checkValidateSmsCodeReq);
    }
}
