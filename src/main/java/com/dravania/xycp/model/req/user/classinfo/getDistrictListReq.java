/*
 * Carries one parentCode string on top of BaseReq; it is null until set, and the setter accepts
 * any text.
 */
package com.dravania.xycp.model.req.user.classinfo;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Request for the regions under parentCode ("1" for the provinces).
 */
public class getDistrictListReq extends BaseReq {

    private String parentCode;

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }
}
