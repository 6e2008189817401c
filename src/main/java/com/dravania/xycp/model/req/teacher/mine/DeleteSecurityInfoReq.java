/*
 * Carries one int code on top of BaseReq; it is stored as given and reads 0 until set.
 */
package com.dravania.xycp.model.req.teacher.mine;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Removes one security binding; type says which.
 */
public class DeleteSecurityInfoReq extends BaseReq {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
