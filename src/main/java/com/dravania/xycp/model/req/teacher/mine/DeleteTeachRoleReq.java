/*
 * Identifies, by its school-role UUID, the teaching role that a delete request targets; the UUID
 * is null until set.
 */
package com.dravania.xycp.model.req.teacher.mine;

import com.dravania.xycp.model.req.BaseReq;

public class DeleteTeachRoleReq extends BaseReq {

    private String schoolRoleUuid; // 我的教学角色UUID

    public String getSchoolRoleUuid() {
        return schoolRoleUuid;
    }

    public void setSchoolRoleUuid(String schoolRoleUuid) {
        this.schoolRoleUuid = schoolRoleUuid;
    }
}
