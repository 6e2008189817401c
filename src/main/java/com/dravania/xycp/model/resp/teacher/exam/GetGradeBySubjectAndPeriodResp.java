/*
 * Holds the uuid and label of one grade for a subject and period pair, read-only through getters.
 */
package com.dravania.xycp.model.resp.teacher.exam;

/**
 * A grade offered for a subject and period (parameter/getGradeBySubjectAndPeriod).
 */
public class GetGradeBySubjectAndPeriodResp {

    private String uuid;
    private String name;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }
}
