/*
 * A plain bean with no token field, unlike the BaseReq subclasses; code is null and type is 0
 * until their setters run.
 */
package com.dravania.xycp.model.req.common;

/**
 * The WeChat authorized-login request: the authorization code and the login type (2 for WeChat).
 */
public class AuthorizedLoginReq {

    private String code;
    private int type;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
