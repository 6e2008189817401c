/*
 * Holds a name, an int type and the answers string on top of BaseReq. ResetPasswdByQuestionReq
 * carries the same name and values pair, but a password instead of type.
 */
package com.dravania.xycp.model.req.teacher.mine;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Request to check a user's security-question answers; values holds the answers as JSON text.
 */
public class ValidateSecurityQuestionReq extends BaseReq {

    private String name;
    private int type;
    /**
     * values stays one string; nothing here parses or checks it, and type reads 0 until set.
     */
    private String values;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }
}
