/*
 * Holds an int type and one value string and does not extend BaseReq.
 */
package com.dravania.xycp.model.req.user.regist;

/**
 * Request to check a registration value; type 1 is a user name, 2 a phone number.
 */
public class RegistValueValidateReq {

    /**
     * type reads 0 until set, which is neither 1 nor 2.
     */
    private int type;
    private String value;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
