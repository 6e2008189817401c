/*
 * Request a teacher sends to add a class, made of five private strings: classroom uuid, grade
 * code, period code, school uuid and subject code. Unlike the class commit request, it has a
 * subject code and no province, city or district codes. There is no constructor that takes values,
 * so every field is set through its setter and stays null otherwise.
 */
package com.dravania.xycp.model.req.user.regist;

import com.dravania.xycp.model.req.BaseReq;

/**
 * 描述: 教师添加 班级
 */
public class TeacherAddClassReq extends BaseReq{

    /**
     * 班级ID
     */
    private String classroomUuid;

    /**
     * 年级
     */
    private String gradeCode;

    /**
     * 在校段
     */
    private String periodCode;

    /**
     * 学校ID
     */
    private String schoolUuid;

    /**
     * 科目
     */
    private String subjectCode;

    public String getClassroomUuid() {
        return classroomUuid;
    }

    public void setClassroomUuid(String classroomUuid) {
        this.classroomUuid = classroomUuid;
    }

    public String getGradeCode() {
        return gradeCode;
    }

    public void setGradeCode(String gradeCode) {
        this.gradeCode = gradeCode;
    }

    public String getPeriodCode() {
        return periodCode;
    }

    public void setPeriodCode(String periodCode) {
        this.periodCode = periodCode;
    }

    public String getSchoolUuid() {
        return schoolUuid;
    }

    public void setSchoolUuid(String schoolUuid) {
        this.schoolUuid = schoolUuid;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }
}
