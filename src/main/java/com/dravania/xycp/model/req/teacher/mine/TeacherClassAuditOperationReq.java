/*
 * Holds the uuid of one application and an int status on top of BaseReq.
 */
package com.dravania.xycp.model.req.teacher.mine;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Request to accept or refuse one join application; status 1 accepts, 2 refuses.
 */
public class TeacherClassAuditOperationReq extends BaseReq {

    private String uuid;
    /**
     * status reads 0 until set, which is neither 1 nor 2, and the setter accepts any int.
     */
    private int status;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
