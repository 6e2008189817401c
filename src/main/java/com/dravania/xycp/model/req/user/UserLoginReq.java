/*
 * Holds an account, a password, an access token and an int type. It does not extend BaseReq, so
 * only these four fields travel with it.
 */
package com.dravania.xycp.model.req.user;

/**
 * Request to log in with account and password; accessToken and type carry a pending third-party binding.
 */
public class UserLoginReq {

    private String account;
    private String password;
    /**
     * A login that never calls these setters carries a null accessToken and a type of 0.
     */
    private String accessToken;
    private int type;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
