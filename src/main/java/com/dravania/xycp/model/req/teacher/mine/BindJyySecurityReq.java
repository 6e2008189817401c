/*
 * Adds the account name and password to the token as plain Strings; passwd is kept exactly as set.
 */
package com.dravania.xycp.model.req.teacher.mine;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Binds a platform account by its name and password.
 */
public class BindJyySecurityReq extends BaseReq {

    private String name;
    private String passwd;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }
}
