/*
 * Holds a name, a new password and the answers string on top of BaseReq.
 * ValidateSecurityQuestionReq carries the same name and values pair plus an int type.
 */
package com.dravania.xycp.model.req.teacher.mine;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Request to reset a password after answering the security questions; values holds the answers as JSON text.
 */
public class ResetPasswdByQuestionReq extends BaseReq {

    private String name;
    private String password;
    /**
     * values is kept as one string, and nothing here parses or checks it.
     */
    private String values;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }
}
