/*
 * Holds three text filters on top of the fields inherited from BaseReq; the setters store values
 * as given, with no trimming or null check.
 */
package com.dravania.xycp.model.req.weike;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Request for the books of a course, grade and book version.
 */
public class GetBookReq extends BaseReq {

    private String course;
    private String grade;
    /**
     * Null until set; nothing here requires course and grade to be set before it.
     */
    private String bookVersion;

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

    public String getBookVersion() {
        return bookVersion;
    }

    public void setBookVersion(String bookVersion) {
        this.bookVersion = bookVersion;
    }
}
