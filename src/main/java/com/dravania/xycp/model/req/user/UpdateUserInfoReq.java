/*
 * Holds a user's editable profile on top of BaseReq: gender as an int; nickName, name, birthday,
 * signature and avatar as strings; and the region, school, grade, period and subject codes. Each
 * field is stored and returned as given; none is validated and none depends on another here.
 */
package com.dravania.xycp.model.req.user;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Request to update the user's profile; gender is 0, 1 or 2 as the edit screens set it.
 */
public class UpdateUserInfoReq extends BaseReq {

    /**
     * gender reads 0 until set, so a request built without setGender cannot be told apart from one
     * that sets 0.
     */
    private int gender;
    private String nickName;
    private String name;
    /**
     * birthday is a plain string with no format rule here, and any text the caller sets is kept.
     */
    private String birthday;
    private String signature;
    private String avatar;
    /**
     * The location and school codes are independent strings, and nothing here checks that a school
     * lies in the district or a grade in the period.
     */
    private String provinceCode;
    private String cityCode;
    private String districtCode;
    private String schoolUuid;
    private String gradeCode;
    private String periodCode;
    private String subjectCode;

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getSchoolUuid() {
        return schoolUuid;
    }

    public void setSchoolUuid(String schoolUuid) {
        this.schoolUuid = schoolUuid;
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

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }
}
