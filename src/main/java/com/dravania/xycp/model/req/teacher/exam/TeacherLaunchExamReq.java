/*
 * Request bean gathering thirteen string fields that describe an exam, from paper and subject to
 * timing and target classrooms, plus its exam uuid. Every value, times and time limit included, is
 * kept as raw text, so no parsing or range check happens in this class. Each setter writes only
 * its own field, so calls may come in any order and unset fields stay null.
 */
package com.dravania.xycp.model.req.teacher.exam;

import com.dravania.xycp.model.req.BaseReq;

public class TeacherLaunchExamReq extends BaseReq {

    private String category;
    /**
     * A single String; this class does not split or check whatever form several classroom uuids
     * are joined in.
     */
    private String classroomUuids;
    /**
     * Start and end times are strings, so nothing here checks that startTime comes before endTime.
     */
    private String endTime;
    private String levelGrade;
    /**
     * Stored as text rather than a number; no unit is fixed by this class.
     */
    private String limitedTime;
    private String name;
    private String paperUuid;
    private String grade;
    private String period;
    private String startTime;
    private String subjectCode;
    /**
     * A String here, unlike the int type field in TeacherCreateExamReportReq of the same package.
     */
    private String type;
    private String examUuid;

    public String getExamUuid() {
        return examUuid;
    }

    public void setExamUuid(String examUuid) {
        this.examUuid = examUuid;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getClassroomUuids() {
        return classroomUuids;
    }

    public void setClassroomUuids(String classroomUuids) {
        this.classroomUuids = classroomUuids;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLevelGrade() {
        return levelGrade;
    }

    public void setLevelGrade(String levelGrade) {
        this.levelGrade = levelGrade;
    }

    public String getLimitedTime() {
        return limitedTime;
    }

    public void setLimitedTime(String limitedTime) {
        this.limitedTime = limitedTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPaperUuid() {
        return paperUuid;
    }

    public void setPaperUuid(String paperUuid) {
        this.paperUuid = paperUuid;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
