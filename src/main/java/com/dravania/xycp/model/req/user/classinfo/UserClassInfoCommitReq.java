/*
 * Request carrying the seven values that pick a class: province, city and district codes, school
 * uuid, period and grade codes, and classroom uuid, plus the BaseReq fields. It can be built empty
 * and filled through the setters, or filled in one call by the seven-argument constructor.
 */
package com.dravania.xycp.model.req.user.classinfo;

import com.dravania.xycp.model.req.BaseReq;

/**
 * 描述： 班级信息上传实体
 */

public class UserClassInfoCommitReq extends BaseReq {


    /**
     * Fields are package-private, so code in the same package can read or write them directly and
     * skip the accessors.
     */
    String provinceCode;

    String cityCode;

    String districtCode;

    String schoolUuid;

    String periodCode;

    String gradeCode;

    String classroomUuid;

    public UserClassInfoCommitReq() {
    }

    /**
     * All seven parameters are Strings, so swapping two arguments still compiles. They must be
     * passed in the order province, city, district, school, period, grade, classroom, which
     * differs from the alphabetical order of the getters below.
     */
    public UserClassInfoCommitReq(String provinceCode, String cityCode, String districtCode, String schoolUuid, String periodCode, String gradeCode, String classroomUuid) {
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.districtCode = districtCode;
        this.schoolUuid = schoolUuid;
        this.periodCode = periodCode;
        this.gradeCode = gradeCode;
        this.classroomUuid = classroomUuid;
    }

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
