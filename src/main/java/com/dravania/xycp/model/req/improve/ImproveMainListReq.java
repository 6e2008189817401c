/*
 * A paging bean with int start and limit, which default to 0, and String course and grade, which
 * stay null until set. Its fields match GetImproveListReq field for field.
 */
package com.dravania.xycp.model.req.improve;

import com.dravania.xycp.model.req.BaseReq;

/**
 * One page of the improvement main list for a course and grade.
 */
public class ImproveMainListReq extends BaseReq {

    private int start;
    private int limit;
    private String course;
    private String grade;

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

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
}
