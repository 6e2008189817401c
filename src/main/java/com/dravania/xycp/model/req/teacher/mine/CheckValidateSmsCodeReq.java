/*
 * Does not extend BaseReq, so it carries no token. It has both phone and email fields, and a
 * sender that fills one leaves the other null. type is a String, unlike the int type in
 * AddMailSecurityReq, so it defaults to null rather than 0.
 */
package com.dravania.xycp.model.req.teacher.mine;

/**
 * Checks an SMS or mail verification code; type is text ("1", "2").
 */
public class CheckValidateSmsCodeReq {

    private String businessId;
    private String code;
    private String phone;
    private String email;
    private String type;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
