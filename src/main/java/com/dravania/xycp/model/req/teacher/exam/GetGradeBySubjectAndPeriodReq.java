/*
 * Two String filters on top of the token; period and subject each stay null until set and are not
 * checked against each other.
 */
package com.dravania.xycp.model.req.teacher.exam;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Asks for the grades of a period and subject.
 */
public class GetGradeBySubjectAndPeriodReq extends BaseReq {

    private String period;
    private String subject;

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
