/*
 * Read-only bundle of six identifier and name pairs with getters only. The school is identified by
 * a uuid, while period, subject and the three region levels use codes. Each identifier sits beside
 * the name it belongs to, so a page can show the name and keep the identifier.
 */
package com.dravania.xycp.model.resp.teacher.mine;

/**
 * The teacher's main teaching info: school, period, subject and region, each as code and
 * name.
 */
public class GetTeacherMainInfoResp {

    private String schoolUuid;
    private String schoolName;
    /**
     * Codes are strings, so compare them with equals rather than ==.
     */
    private String periodCode;
    private String periodName;
    private String subjectCode;
    private String subjectName;
    /**
     * Province, city and district run from the largest region to the smallest, and each level
     * carries its own code and name.
     */
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String districtCode;
    private String districtName;

    public String getSchoolUuid() {
        return schoolUuid;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getPeriodCode() {
        return periodCode;
    }

    public String getPeriodName() {
        return periodName;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }
}
