/*
 * Sets a teacher's main subject for one period, sent as a period code and a subject code; the
 * class name starts lowercase, so references must match that exact spelling.
 */
package com.dravania.xycp.model.req.teacher.mine;

import com.dravania.xycp.model.req.BaseReq;

/*
设置主教科目
 */
public class updateMainTeachSubjectReq extends BaseReq {

    private String periodCode;
    private String subjectCode;

    public String getPeriodCode() {
        return periodCode;
    }

    public void setPeriodCode(String periodCode) {
        this.periodCode = periodCode;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }
}
