/*
 * Carries the class UUID whose teaching information is requested; nothing here checks that it is
 * set.
 */
package com.dravania.xycp.model.req.teacher.mine;

import com.dravania.xycp.model.req.BaseReq;

public class GetClassTeachInfoReq extends BaseReq {

    private String classUuid; // 班级UUID

    public String getClassUuid() {
        return classUuid;
    }

    public void setClassUuid(String classUuid) {
        this.classUuid = classUuid;
    }
}
