/*
 * Adds one String periodCode to the token; it is null until setPeriodCode runs.
 */
package com.dravania.xycp.model.req.teacher.exam;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Asks for the exam grades of a period.
 */
public class TeacherGetExamGradeListReq extends BaseReq {

    private String periodCode;

    public String getPeriodCode() {
        return periodCode;
    }

    public void setPeriodCode(String periodCode) {
        this.periodCode = periodCode;
    }
}
