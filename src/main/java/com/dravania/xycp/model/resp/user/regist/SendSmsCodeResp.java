/*
 * Carries a single getter-only string, businessId.
 */
package com.dravania.xycp.model.resp.user.regist;

/**
 * 发送短信验证码: the id the later verification sends back.
 */
public class SendSmsCodeResp {

    private String businessId;

    public String getBusinessId() {
        return businessId;
    }
}
