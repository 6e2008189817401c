/*
 * Adds four values to the token. type is an int that defaults to 0, unlike the String type in
 * CheckValidateSmsCodeReq. businessId, code and mail stay null until set and are passed on exactly
 * as given, with no format check on the mail.
 */
package com.dravania.xycp.model.req.teacher.mine;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Sets the user's security mail, with the mail code and its business id.
 */
public class AddMailSecurityReq extends BaseReq {

    private int type;
    private String businessId;
    private String code;
    private String mail;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }
}
