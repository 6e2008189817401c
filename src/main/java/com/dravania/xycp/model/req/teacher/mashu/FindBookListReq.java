/*
 * Holds the book version and course filters for a book-list request, on top of the shared base
 * request fields; unset values stay null.
 */
package com.dravania.xycp.model.req.teacher.mashu;

import com.dravania.xycp.model.req.BaseReq;

public class FindBookListReq extends BaseReq {
    private String bookVersion;
    private String course;

    public String getBookVersion() {
        return bookVersion;
    }

    public void setBookVersion(String bookVersion) {
        this.bookVersion = bookVersion;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }
}
