/*
 * Holds the user's starting filter choices: the names of the period, grade and course, plus a code
 * for the grade only. All fields are getter-only strings.
 */
package com.dravania.xycp.model.resp.weike;

/**
 * 微课筛选初始化参数: the user's period, grade and course.
 */
public class WeikeUserInfoResp {

    private String periodName;
    private String gradeCode;
    private String gradeName;
    private String courseName;

    public String getPeriodName() {
        return periodName;
    }

    public String getGradeCode() {
        return gradeCode;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getCourseName() {
        return courseName;
    }
}
