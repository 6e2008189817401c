/*
 * Bundles a class number with the period, school and enrolment year it belongs to, plus a class
 * UUID, for a class-number check request; every field is a nullable string with a plain getter and
 * setter.
 */
package com.dravania.xycp.model.req.teacher.mine;

import com.dravania.xycp.model.req.BaseReq;

public class CheckClassNumReq extends BaseReq {

    private String classUuid;

    public String getClassUuid() {
        return classUuid;
    }

    public void setClassUuid(String classUuid) {
        this.classUuid = classUuid;
    }

    private String classNum; // 班级号
    private String period;   // 学段UUID
    private String schoolUuid; // 机构UUID
    /**
     * Stored as text with no length or digit check, so any string, including one that is not four
     * digits, is passed through as given.
     */
    private String year;   // 入学年份 YYYY

    public String getClassNum() {
        return classNum;
    }

    public void setClassNum(String classNum) {
        this.classNum = classNum;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getSchoolUuid() {
        return schoolUuid;
    }

    public void setSchoolUuid(String schoolUuid) {
        this.schoolUuid = schoolUuid;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
