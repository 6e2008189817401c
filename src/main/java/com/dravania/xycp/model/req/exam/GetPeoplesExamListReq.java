/*
 * Has the same paging and filter fields as ExamListReq plus examSchedule. start and limit default
 * to 0, while every filter is a String that stays null until its setter runs. No range or format
 * check is made on any field.
 */
package com.dravania.xycp.model.req.exam;

import com.dravania.xycp.model.req.BaseReq;

/**
 * One page of the focused (class/school) exam lists, filtered by subject, grade and exam schedule.
 */
public class GetPeoplesExamListReq extends BaseReq {

    private int start;
    private int limit;
    private String subject;
    private String grade;
    /**
     * examSchedule is text like the other filters, so an unset schedule is null, not 0.
     */
    private String examSchedule;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getExamSchedule() {
        return examSchedule;
    }

    public void setExamSchedule(String examSchedule) {
        this.examSchedule = examSchedule;
    }
}
