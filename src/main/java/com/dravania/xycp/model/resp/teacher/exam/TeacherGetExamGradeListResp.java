/*
 * Holds one grade's uuid and label for a school period, read-only through getters.
 */
package com.dravania.xycp.model.resp.teacher.exam;

/**
 * A grade of a school period (parameter/getExamGradeList).
 */
public class TeacherGetExamGradeListResp {

    private String uuid;
    private String name;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }
}
