/*
 * Holds only a username and a password, stored as given with no check, and does not extend
 * BaseReq.
 */
package com.dravania.xycp.model.req.user;

/**
 * Request to register an account with a user name and password.
 */
public class UserRegistReq {

    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
