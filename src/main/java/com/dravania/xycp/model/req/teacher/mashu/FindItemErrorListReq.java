/*
 * Pairs a paper UUID with a classroom UUID to scope an item-error-list request; both are plain
 * strings exposed through getters and setters and start as null.
 */
package com.dravania.xycp.model.req.teacher.mashu;

import com.dravania.xycp.model.req.BaseReq;

public class FindItemErrorListReq extends BaseReq {
    private String paperUuid;
    private String classroomUuid;

    public String getPaperUuid() {
        return paperUuid;
    }

    public void setPaperUuid(String paperUuid) {
        this.paperUuid = paperUuid;
    }

    public String getClassroomUuid() {
        return classroomUuid;
    }

    public void setClassroomUuid(String classroomUuid) {
        this.classroomUuid = classroomUuid;
    }
}
