/*
 * Base of the request beans; subclasses inherit token, which stays null until setToken runs.
 */
package com.dravania.xycp.model.req;

/**
 * The field every request carries: the caller's token, sent as the form field "token".
 */
public class BaseReq {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
