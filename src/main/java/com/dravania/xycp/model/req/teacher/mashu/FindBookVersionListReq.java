/*
 * Adds one String course to the token; it is null until setCourse runs.
 */
package com.dravania.xycp.model.req.teacher.mashu;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Asks for the book versions of a course.
 */
public class FindBookVersionListReq extends BaseReq {

    private String course;

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }
}
