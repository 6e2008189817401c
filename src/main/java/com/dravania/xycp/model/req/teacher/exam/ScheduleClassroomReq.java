/*
 * Request bean pairing a school uuid with an exam uuid; each setter stores its value as given and
 * leaves the other field untouched, so an unset one stays null.
 */
package com.dravania.xycp.model.req.teacher.exam;

import com.dravania.xycp.model.req.BaseReq;

public class ScheduleClassroomReq extends BaseReq {
    private String schoolUuid;
    private String examUuid;

    public String getSchoolUuid() {
        return schoolUuid;
    }

    public void setSchoolUuid(String schoolUuid) {
        this.schoolUuid = schoolUuid;
    }

    public String getExamUuid() {
        return examUuid;
    }

    public void setExamUuid(String examUuid) {
        this.examUuid = examUuid;
    }
}
