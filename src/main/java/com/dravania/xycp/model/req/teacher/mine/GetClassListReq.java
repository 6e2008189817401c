/*
 * Holds the filters for a class list: a region as province, city and district codes, a school
 * uuid, a period, a grade and a start value. It does not extend BaseReq, so only these fields
 * travel with it.
 */
package com.dravania.xycp.model.req.teacher.mine;

/**
 * One page of the class list of a school, grade and period.
 */
public class GetClassListReq {

    /**
     * Only start is held here, with no limit beside it, and it reads 0 until set.
     */
    private int start;
    /**
     * The three region codes are independent strings, and nothing here checks that the city lies
     * in the province or the district in the city.
     */
    private String provinceCode;
    private String cityCode;
    private String districtCode;
    private String schoolUuid;
    private String period;
    private String grade;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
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

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
}
