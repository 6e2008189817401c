/*
 * Declares the view and presenter for security settings: loading security info, sending an SMS
 * code and checking it. loadSecuritySettings takes no argument and pairs with a
 * UserSecurityInfoResp callback, the type UserSecurityContract also uses. The code check and
 * onSecurityReset carry no data.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.mine.CheckValidateSmsCodeReq;
import com.dravania.xycp.model.req.user.regist.SendSmsCodeReq;
import com.dravania.xycp.model.resp.teacher.mine.UserSecurityInfoResp;
import com.dravania.xycp.model.resp.user.regist.SendSmsCodeResp;

/**
 * 安全设置界面
 */
public interface SecuritySettingsContract {
    interface SecuritySettingsView extends BaseView {
        void onSecurityInfoLoaded(UserSecurityInfoResp response);

        void onSmsCodeSentAgain(SendSmsCodeResp response);

        void onSmsCodeChecked();

        void onSecurityReset();
    }

    interface SecuritySettingsPresenter extends BasePresenter<SecuritySettingsView> {
        void loadSecuritySettings();

        void sendSmsCode(SendSmsCodeReq param);

        void checkValidateSmsCode(CheckValidateSmsCodeReq param);
    }

}
