/*
 * Request bean holding a classroom uuid, an exam uuid and an int type; the strings start null and
 * type starts 0 until their setters run.
 */
package com.dravania.xycp.model.req.teacher.exam;

import com.dravania.xycp.model.req.BaseReq;

public class TeacherCreateExamReportReq extends BaseReq {

    private String classroomUuid;
    /**
     * Primitive int, so an unset type cannot be told apart from an explicit 0.
     */
    private int type;
    private String examUuid;

    public String getClassroomUuid() {
        return classroomUuid;
    }

    public void setClassroomUuid(String classroomUuid) {
        this.classroomUuid = classroomUuid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExamUuid() {
        return examUuid;
    }

    public void setExamUuid(String examUuid) {
        this.examUuid = examUuid;
    }
}
