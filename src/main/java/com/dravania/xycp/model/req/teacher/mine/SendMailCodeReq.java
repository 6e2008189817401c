/*
 * Holds a mail address and an int type on top of BaseReq. The address is stored without a format
 * check, and type reads 0 until set.
 */
package com.dravania.xycp.model.req.teacher.mine;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Request to send a verification code to a mail address.
 */
public class SendMailCodeReq extends BaseReq {

    private String email;
    private int type;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
