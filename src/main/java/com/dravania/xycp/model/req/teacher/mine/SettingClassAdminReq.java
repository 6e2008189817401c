/*
 * Grants or revokes class-admin rights for one role in one class, named by classUuid and roleUuid.
 */
package com.dravania.xycp.model.req.teacher.mine;

import com.dravania.xycp.model.req.BaseReq;

public class SettingClassAdminReq extends BaseReq {

    /**
     * Being an int, an unset type is 0, so a request built without setType asks to revoke.
     */
    private int type; // 0:取消授权，1：授权

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private String classUuid;
    private String roleUuid;

    public String getClassUuid() {
        return classUuid;
    }

    public void setClassUuid(String classUuid) {
        this.classUuid = classUuid;
    }

    public String getRoleUuid() {
        return roleUuid;
    }

    public void setRoleUuid(String roleUuid) {
        this.roleUuid = roleUuid;
    }
}
