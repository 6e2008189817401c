/*
 * Adds a school name and a district code to the token. Both stay null until set and are passed on
 * without any trimming or check.
 */
package com.dravania.xycp.model.req.teacher.mine;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Request for the school-name check: the name within a district.
 */
public class CheckSchoolNameReq extends BaseReq {

    private String name;
    private String districtCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }
}
