/*
 * Holds a district code and a school name on top of BaseReq.
 */
package com.dravania.xycp.model.req.user.classinfo;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Request for the schools of a district, optionally filtered by name.
 */
public class getSchoolListReq extends BaseReq {

    private String districtCode;
    /**
     * schoolName is null until set, and the setter keeps the text as given, with no trimming.
     */
    private String schoolName;

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}
