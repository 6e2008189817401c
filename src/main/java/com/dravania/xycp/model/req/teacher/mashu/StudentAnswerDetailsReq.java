/*
 * Adds one String uuid to the token; it is null until setUuid runs.
 */
package com.dravania.xycp.model.req.teacher.mashu;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Asks for one student's answer details.
 */
public class StudentAnswerDetailsReq extends BaseReq {

    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
