/*
 * Request bean holding five string fields that identify classroom, exam schedule, exam, school and
 * name, plus two int fields, start and limit. Every setter stores its value as given and touches
 * no other field, so the order of calls does not matter.
 */
package com.dravania.xycp.model.req.teacher.exam;

import com.dravania.xycp.model.req.BaseReq;

public class StudentScheduleListReq extends BaseReq {

    /**
     * String fields default to null; this class requires none of them.
     */
    private String classroomUuid;
    private String examSchedule;
    private String examUuid;
    private String schoolUuid;
    private String name;

    /**
     * No bounds are enforced here; a zero or negative limit or start is stored as is, and an unset
     * one reads 0.
     */
    private int limit;
    private int start;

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

    public String getClassroomUuid() {
        return classroomUuid;
    }

    public void setClassroomUuid(String classroomUuid) {
        this.classroomUuid = classroomUuid;
    }

    public String getExamSchedule() {
        return examSchedule;
    }

    public void setExamSchedule(String examSchedule) {
        this.examSchedule = examSchedule;
    }

    public String getExamUuid() {
        return examUuid;
    }

    public void setExamUuid(String examUuid) {
        this.examUuid = examUuid;
    }

    public String getSchoolUuid() {
        return schoolUuid;
    }

    public void setSchoolUuid(String schoolUuid) {
        this.schoolUuid = schoolUuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
