/*
 * Scopes a test-paper list request by book and classroom UUID; each is held as a string that stays
 * null until its setter runs.
 */
package com.dravania.xycp.model.req.teacher.mashu;

import com.dravania.xycp.model.req.BaseReq;

public class FindTestPaperListReq extends BaseReq {

    private String book;
    private String classroomUuid;

    public String getBook() {
        return book;
    }

    public void setBook(String book) {
        this.book = book;
    }

    public String getClassroomUuid() {
        return classroomUuid;
    }

    public void setClassroomUuid(String classroomUuid) {
        this.classroomUuid = classroomUuid;
    }
}
