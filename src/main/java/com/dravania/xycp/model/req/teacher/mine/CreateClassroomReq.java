/*
 * Holds every field of a create-or-edit classroom form: identity, numbering, school and period,
 * subject, year and setting flags. All values are strings, so flags travel as text and no field is
 * checked or defaulted here; whether classroomUuid is null is what separates adding a class from
 * editing one.
 */
package com.dravania.xycp.model.req.teacher.mine;

import com.dravania.xycp.model.req.BaseReq;

public class CreateClassroomReq extends BaseReq {
    private String classroomUuid; // 班级UUID 为空则添加，不为空则修改
    /**
     * A string rather than a boolean, so the values travel as the text "1" or "0", and nothing
     * here limits it to those two values.
     */
    private String autoAudit; // 自动通过班级申请 1 是，0 否
    private String classNick; // 昵称
    private String classNum; // 班级号
    private String period; // 学段uuid
    private String schoolUuid; // 组织机构uuid
    private String signature; // 个人签名
    private String status;
    private String subject; // 科目编码
    private String year; // 入学年份
    private String yearNum; // 班级级别

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    /**
     * Declared after its accessors and carries the same note as subject, yet the two are separate
     * fields, so setting one leaves the other unchanged and both may be sent with different
     * values.
     */
    private String subjectType; // 科目编码

    public String getClassroomUuid() {
        return classroomUuid;
    }

    public void setClassroomUuid(String classroomUuid) {
        this.classroomUuid = classroomUuid;
    }

    public String getAutoAudit() {
        return autoAudit;
    }

    public void setAutoAudit(String autoAudit) {
        this.autoAudit = autoAudit;
    }

    public String getClassNick() {
        return classNick;
    }

    public void setClassNick(String classNick) {
        this.classNick = classNick;
    }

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

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getYearNum() {
        return yearNum;
    }

    public void setYearNum(String yearNum) {
        this.yearNum = yearNum;
    }
}
