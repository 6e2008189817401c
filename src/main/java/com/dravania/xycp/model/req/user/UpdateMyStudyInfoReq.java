/*
 * Request that submits a user's study location: province, city and district codes, school and
 * classroom uuids, and period and grade codes, each a plain string alongside the inherited BaseReq
 * fields. No constructor fills them, so callers set each one through its setter, and any left
 * unset stays null. It holds the same seven fields as UserClassInfoCommitReq, but here they are
 * private.
 */
package com.dravania.xycp.model.req.user;

import com.dravania.xycp.model.req.BaseReq;

/**
 * 描述：完成注册的请求
 */

public class UpdateMyStudyInfoReq extends BaseReq {


    /**
     * Fields are declared in alphabetical order, not in the province-to-classroom order of the
     * location chain.
     */
    private String cityCode;
    private String classroomUuid;
    private String districtCode;
    private String gradeCode;
    private String periodCode;
    private String provinceCode;
    private String schoolUuid;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getClassroomUuid() {
        return classroomUuid;
    }

    public void setClassroomUuid(String classroomUuid) {
        this.classroomUuid = classroomUuid;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getGradeCode() {
        return gradeCode;
    }

    public void setGradeCode(String gradeCode) {
        this.gradeCode = gradeCode;
    }

    public String getPeriodCode() {
        return periodCode;
    }

    public void setPeriodCode(String periodCode) {
        this.periodCode = periodCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getSchoolUuid() {
        return schoolUuid;
    }

    public void setSchoolUuid(String schoolUuid) {
        this.schoolUuid = schoolUuid;
    }
}
