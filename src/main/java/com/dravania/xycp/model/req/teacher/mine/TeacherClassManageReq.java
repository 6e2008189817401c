/*
 * Carries the class UUID for a class-management request; the field is declared after its accessors
 * but behaves the same.
 */
package com.dravania.xycp.model.req.teacher.mine;

import com.dravania.xycp.model.req.BaseReq;

/*
班级管理
 */
public class TeacherClassManageReq extends BaseReq {

    public String getClassUuid() {
        return classUuid;
    }

    public void setClassUuid(String classUuid) {
        this.classUuid = classUuid;
    }

    private String classUuid; // 班级UUID
}
