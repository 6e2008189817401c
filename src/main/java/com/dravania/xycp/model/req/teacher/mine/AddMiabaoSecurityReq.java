/*
 * values is a single String, so the JSON array must be built before setValues; this class never
 * parses it.
 */
package com.dravania.xycp.model.req.teacher.mine;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Sets the user's security questions; values is the JSON array of AddMiabaoSecurityBean.
 */
public class AddMiabaoSecurityReq extends BaseReq {

    private String values;

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }
}
