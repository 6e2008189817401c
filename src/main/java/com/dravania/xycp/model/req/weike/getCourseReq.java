/*
 * Adds only a grade string to BaseReq's fields; it is null until setGrade runs and is stored
 * unchecked.
 */
package com.dravania.xycp.model.req.weike;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Request for the courses of a grade.
 */
public class getCourseReq extends BaseReq {

    private String grade;

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
}
