/*
 * Asks for the subject list of one school period within a district, passing both as code strings
 * that stay null until their setters are called.
 */
package com.dravania.xycp.model.req.teacher.mine;

import com.dravania.xycp.model.req.BaseReq;

public class GetPeriodSubjectListReq extends BaseReq {

    private String districtCode;
    private String periodCode;

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getPeriodCode() {
        return periodCode;
    }

    public void setPeriodCode(String periodCode) {
        this.periodCode = periodCode;
    }
}
