/*
 * Adds the phone, the SMS code and the SMS id to the token. Each stays null until set, and nothing
 * here checks the phone format or that the code matches the id.
 */
package com.dravania.xycp.model.req.teacher.mine;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Sets the user's security phone, with the SMS code and its id.
 */
public class AddPhoneSecurityReq extends BaseReq {

    private String phone;
    private String smscode;
    private String smsuuid;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSmscode() {
        return smscode;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }

    public String getSmsuuid() {
        return smsuuid;
    }

    public void setSmsuuid(String smsuuid) {
        this.smsuuid = smsuuid;
    }
}
