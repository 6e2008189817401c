/*
 * Names, by UUID, the class that a disband request targets; no other data beyond the base request
 * travels with it.
 */
package com.dravania.xycp.model.req.teacher.mine;

import com.dravania.xycp.model.req.BaseReq;

/*
解散班级
 */
public class TeacherDisbandedClassReq extends BaseReq {

    private String classUuid; // 班级UUID

    public String getClassUuid() {
        return classUuid;
    }

    public void setClassUuid(String classUuid) {
        this.classUuid = classUuid;
    }
}
