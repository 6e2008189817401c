/*
 * Request bean holding one grade code string beside BaseReq's fields; it stays null until
 * setGradeCode runs.
 */
package com.dravania.xycp.model.req.teacher.exam;

import com.dravania.xycp.model.req.BaseReq;

public class TeacherGetExamTypeListReq extends BaseReq{

    private String gradeCode;

    public String getGradeCode() {
        return gradeCode;
    }

    public void setGradeCode(String gradeCode) {
        this.gradeCode = gradeCode;
    }
}
