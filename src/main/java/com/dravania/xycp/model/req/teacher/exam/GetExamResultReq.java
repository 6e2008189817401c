/*
 * Request holder carrying a single uuid string, with plain accessors.
 */
package com.dravania.xycp.model.req.teacher.exam;

public class GetExamResultReq {
    String uuid;
    public String getUuid() {
        return uuid;
    }
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
