/*
 * Request bean holding a district code and a grade uuid as two independent strings; each setter
 * stores its value as given with no validation, and an unset field stays null.
 */
package com.dravania.xycp.model.req.common;

import com.dravania.xycp.model.req.BaseReq;

public class GetSubjectListReq extends BaseReq {
    //"districtCode": 地区code, "gradeUuid": 年级uuid
    private String districtCode;
    private String gradeUuid;

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getGradeUuid() {
        return gradeUuid;
    }

    public void setGradeUuid(String gradeUuid) {
        this.gradeUuid = gradeUuid;
    }
}
