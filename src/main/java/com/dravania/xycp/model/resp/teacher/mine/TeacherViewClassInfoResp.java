/*
 * Read-only row for one of the teacher's classes: identity, period and school names, class code,
 * creation time as text, member counts and a status.
 */
package com.dravania.xycp.model.resp.teacher.mine;

/**
 * One class of the teacher. Counts come as text; status is a number.
 */
public class TeacherViewClassInfoResp {

    private String uuid;
    private String name;
    private String periodName;
    private String schoolName;
    private String classCode;
    private String createdTime;
    private String teacherNum;
    private String studentNum;
    /**
     * A primitive int, so an unset status reads 0; compare it against numbers, unlike the string
     * status in TeacherClassManageResp.
     */
    private int status;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getPeriodName() {
        return periodName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getClassCode() {
        return classCode;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getTeacherNum() {
        return teacherNum;
    }

    public String getStudentNum() {
        return studentNum;
    }

    public int getStatus() {
        return status;
    }
}
