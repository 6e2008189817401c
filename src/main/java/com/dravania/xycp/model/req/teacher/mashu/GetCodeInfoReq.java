/*
 * Adds one String code to the token, passed on exactly as set.
 */
package com.dravania.xycp.model.req.teacher.mashu;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Looks up what a scanned code refers to.
 */
public class GetCodeInfoReq extends BaseReq {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
