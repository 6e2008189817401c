/*
 * Holds a class uuid and the start and limit of a page on top of BaseReq;
 * TeacherClassNoticeListReq has the same three fields.
 */
package com.dravania.xycp.model.req.teacher.mine;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Request for one page of a class's pending join applications.
 */
public class TeacherClassAuditListReq extends BaseReq {

    private String classUuid;
    /**
     * limit and start read 0 until set and carry no range check.
     */
    private int limit;
    private int start;

    public String getClassUuid() {
        return classUuid;
    }

    public void setClassUuid(String classUuid) {
        this.classUuid = classUuid;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }
}
