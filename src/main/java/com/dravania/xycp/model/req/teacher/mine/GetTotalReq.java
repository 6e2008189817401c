/*
 * Holds just a course and a grade string and does not extend BaseReq, so nothing beyond these two
 * travels with it.
 */
package com.dravania.xycp.model.req.teacher.mine;

/**
 * Asks for the collection total of a course and grade.
 */
public class GetTotalReq {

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
