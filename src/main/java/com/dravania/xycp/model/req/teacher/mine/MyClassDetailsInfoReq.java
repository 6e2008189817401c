/*
 * Requests details for one class, identified by its UUID, with two extra markers: an int limit and
 * a string teacherLimit.
 */
package com.dravania.xycp.model.req.teacher.mine;

import com.dravania.xycp.model.req.BaseReq;

public class MyClassDetailsInfoReq extends BaseReq {

    private String classUuid;
    /**
     * As an int the field defaults to 0 when never set, so only an explicit setLimit(1) carries
     * the marker.
     */
    private int limit;   // 为1 班级昵称刚被修改，用于指示
    private String teacherLimit;

    public String getTeacherLimit() {
        return teacherLimit;
    }

    public void setTeacherLimit(String teacherLimit) {
        this.teacherLimit = teacherLimit;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getClassUuid() {
        return classUuid;
    }

    public void setClassUuid(String classUuid) {
        this.classUuid = classUuid;
    }
}
