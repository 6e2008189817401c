/*
 * Declares the view and presenter for binding a phone. sendSmsCode pairs with a SendSmsCodeResp
 * callback. addPhoneSecurity pairs with onPhoneBound, which carries no data.
 * SecuritySettingsContract uses the same SMS request and response types.
 */
package com.dravania.xycp.contract;

import com.dravania.xycp.base.BasePresenter;
import com.dravania.xycp.base.BaseView;
import com.dravania.xycp.model.req.teacher.mine.AddPhoneSecurityReq;
import com.dravania.xycp.model.req.user.regist.SendSmsCodeReq;
import com.dravania.xycp.model.resp.user.regist.SendSmsCodeResp;

/**
 * 手机安全设置
 */
public interface PhoneSecurityContract {
    interface PhoneSecurityView extends BaseView {
        void onSmsCodeSent(SendSmsCodeResp response);

        void onPhoneBound();
    }

    interface PhoneSecurityPresenter extends BasePresenter<PhoneSecurityView> {
        void sendSmsCode(SendSmsCodeReq param);

        void addPhoneSecurity(AddPhoneSecurityReq param);
    }
}
