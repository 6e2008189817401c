/*
 * Adds one String grade to the token; leaving it null leaves the grade unset.
 */
package com.dravania.xycp.model.req.teacher.exam;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Asks for the teacher's classrooms, optionally for one grade.
 */
public class TeachClassroomListReq extends BaseReq {

    private String grade;

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
}
