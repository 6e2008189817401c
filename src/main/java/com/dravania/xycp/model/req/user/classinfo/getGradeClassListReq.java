/*
 * Holds a school code, a period code and a grade code on top of BaseReq, each stored as given.
 */
package com.dravania.xycp.model.req.user.classinfo;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Request for the classes of one grade and period in a school.
 */
public class getGradeClassListReq extends BaseReq {

    /**
     * The school is named by schoolCode here, whereas GetClassListReq uses schoolUuid; nothing
     * here checks that the grade belongs to the period.
     */
    private String schoolCode;
    private String periodCode;
    private String gradeCode;

    public String getSchoolCode() {
        return schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public String getPeriodCode() {
        return periodCode;
    }

    public void setPeriodCode(String periodCode) {
        this.periodCode = periodCode;
    }

    public String getGradeCode() {
        return gradeCode;
    }

    public void setGradeCode(String gradeCode) {
        this.gradeCode = gradeCode;
    }
}
