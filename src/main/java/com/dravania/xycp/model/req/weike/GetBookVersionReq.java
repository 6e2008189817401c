/*
 * Carries course and grade on top of BaseReq's fields; both stay null until their setters run, and
 * no value is checked here.
 */
package com.dravania.xycp.model.req.weike;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Request for the book versions of a course and grade.
 */
public class GetBookVersionReq extends BaseReq {

    private String course;
    private String grade;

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
