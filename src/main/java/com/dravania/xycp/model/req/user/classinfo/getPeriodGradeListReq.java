/*
 * Request naming a school uuid and a period code, asking for the grades that belong to that period
 * in that school.
 */
package com.dravania.xycp.model.req.user.classinfo;

import com.dravania.xycp.model.req.BaseReq;

/**
 * 描述：获取在校段对应年级列表接口 请求
 */

public class getPeriodGradeListReq extends BaseReq{

    /**
     * Both values are plain strings with no default, so unset ones stay null.
     */
    private String periodCode;
    private String schoolUuid;

    public String getPeriodCode() {
        return periodCode;
    }

    public void setPeriodCode(String periodCode) {
        this.periodCode = periodCode;
    }

    public String getSchoolUuid() {
        return schoolUuid;
    }

    public void setSchoolUuid(String schoolUuid) {
        this.schoolUuid = schoolUuid;
    }
}
