/*
 * Request holding only the school uuid whose list of periods is being asked for.
 */
package com.dravania.xycp.model.req.user.classinfo;

import com.dravania.xycp.model.req.BaseReq;

/**
 * 描述：获取学校在校段列表接口 请求类
 */

public class getSchoolPeriodListReq extends BaseReq{

    private String schoolUuid;

    public String getSchoolUuid() {
        return schoolUuid;
    }

    public void setSchoolUuid(String schoolUuid) {
        this.schoolUuid = schoolUuid;
    }
}
