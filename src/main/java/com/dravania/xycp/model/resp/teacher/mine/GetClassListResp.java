/*
 * Read-only search-result row holding the class identity, its place from school down to district,
 * member counts and a status, all exposed through getters with no setters.
 */
package com.dravania.xycp.model.resp.teacher.mine;

/**
 * One class found by a class search. The member counts and the maximum come as text
 * (callers parse them); status is a number that picks the label and style of the row.
 */
public class GetClassListResp {

    private String uuid;
    private String name;
    private String periodName;
    private String schoolName;
    /**
     * Province, city and district come only as names, with no codes beside them.
     */
    private String provinceName;
    private String cityName;
    private String districtName;
    /**
     * studentNum, teacherNum and max are all strings, so comparing members against the maximum
     * needs both parsed first, e.g. "40" and "45" give 40 and 45.
     */
    private String studentNum;
    private String teacherNum;
    private String max;
    /**
     * A primitive int, so a missing status reads as 0 rather than null.
     */
    private int status;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getPeriodName() {
        return periodName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getStudentNum() {
        return studentNum;
    }

    public String getTeacherNum() {
        return teacherNum;
    }

    public String getMax() {
        return max;
    }

    public int getStatus() {
        return status;
    }
}
