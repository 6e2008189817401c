/*
 * Holds the filters for one page of an exam's report list on top of BaseReq: an exam uuid, a level
 * type, a name search, the region codes, a school uuid, a classroom uuid, and start and limit.
 * Every field is stored and returned as given, with no validation.
 */
package com.dravania.xycp.model.req.teacher.reprot;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Request for one page of an exam's report list at one level (type "1" to "4"), filtered by region, school, class and name.
 */
public class TeacherGetReportListReq extends BaseReq {

    private String examUuid;
    /**
     * type is a String rather than an int, so a level travels as text such as "1", and the setter
     * accepts any string.
     */
    private String type;
    private String objectName;
    /**
     * The region, school and classroom filters are independent, and nothing here checks that they
     * nest or that a narrower one implies the wider ones.
     */
    private String provinceCode;
    private String cityCode;
    private String districtCode;
    private String schoolUuid;
    private String classroomUuid;
    private int limit;
    private int start;

    public String getExamUuid() {
        return examUuid;
    }

    public void setExamUuid(String examUuid) {
        this.examUuid = examUuid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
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

    public String getClassroomUuid() {
        return classroomUuid;
    }

    public void setClassroomUuid(String classroomUuid) {
        this.classroomUuid = classroomUuid;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }
}
