/*
 * Read-only snapshot of seventeen strings covering a class's names, school and region, period,
 * year, subject type and two settings, exposed through getters with no setters. Code and name
 * pairs such as periodCode with periodName and subjectType with subjectTypeName let a form show
 * the name while keeping the identifier. Every field is null until filled.
 */
package com.dravania.xycp.model.resp.teacher.mine;

/**
 * The editable info of one class. Every value is text; status and autoAudit are compared
 * with the uuids of the create-class options.
 */
public class TeacherClassManageResp {

    private String name;
    private String classNick;
    private String classNum;
    private String signature;
    private String schoolUuid;
    private String schoolName;
    private String provinceName;
    private String cityName;
    private String districtName;
    private String periodCode;
    private String periodName;
    /**
     * year and yearNum are separate strings, and nothing here keeps them consistent.
     */
    private String year;
    private String yearNum;
    private String subjectType;
    private String subjectTypeName;
    /**
     * Matching a uuid means using equals, e.g. optionUuid.equals(status); calling equals on a null
     * status instead would throw, and the same holds for autoAudit.
     */
    private String status;
    private String autoAudit;

    public String getName() {
        return name;
    }

    public String getClassNick() {
        return classNick;
    }

    public String getClassNum() {
        return classNum;
    }

    public String getSignature() {
        return signature;
    }

    public String getSchoolUuid() {
        return schoolUuid;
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

    public String getPeriodCode() {
        return periodCode;
    }

    public String getPeriodName() {
        return periodName;
    }

    public String getYear() {
        return year;
    }

    public String getYearNum() {
        return yearNum;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public String getSubjectTypeName() {
        return subjectTypeName;
    }

    public String getStatus() {
        return status;
    }

    public String getAutoAudit() {
        return autoAudit;
    }
}
