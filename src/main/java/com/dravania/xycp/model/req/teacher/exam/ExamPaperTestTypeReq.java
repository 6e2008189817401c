/*
 * Request bean holding one grade code string beside BaseReq's fields; it stays null until set.
 */
package com.dravania.xycp.model.req.teacher.exam;

import com.dravania.xycp.model.req.BaseReq;

public class ExamPaperTestTypeReq extends BaseReq{

    private String gradeCode;

    public String getGradeCode() {
        return gradeCode;
    }

    public void setGradeCode(String gradeCode) {
        this.gradeCode = gradeCode;
    }
}
