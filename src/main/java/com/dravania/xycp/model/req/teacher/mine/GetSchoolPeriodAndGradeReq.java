/*
 * Carries the school UUID whose periods and grades are requested; the field is package-private
 * besides its accessors.
 */
package com.dravania.xycp.model.req.teacher.mine;

import com.dravania.xycp.model.req.BaseReq;

public class GetSchoolPeriodAndGradeReq extends BaseReq {
    String schoolUuid;

    public String getSchoolUuid() {
        return schoolUuid;
    }

    public void setSchoolUuid(String schoolUuid) {
        this.schoolUuid = schoolUuid;
    }
}
