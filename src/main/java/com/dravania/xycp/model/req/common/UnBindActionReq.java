/*
 * Adds one int to the inherited token; type is 0 unless setType runs.
 */
package com.dravania.xycp.model.req.common;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Unbinds a third-party account from the user; type says which binding.
 */
public class UnBindActionReq extends BaseReq {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
