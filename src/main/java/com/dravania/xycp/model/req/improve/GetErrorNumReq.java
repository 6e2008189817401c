/*
 * Three independent String filters on top of the inherited token, each null until its setter runs,
 * so a sender may fill any mix of course, grade and period.
 */
package com.dravania.xycp.model.req.improve;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Asks for the wrong-answer count of a course, grade and period.
 */
public class GetErrorNumReq extends BaseReq {

    private String course;
    private String grade;
    private String period;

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

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
