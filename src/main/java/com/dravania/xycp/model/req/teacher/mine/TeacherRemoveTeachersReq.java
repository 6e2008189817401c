/*
 * Pairs a class UUID with one teacher UUID, so a request names a single teacher to remove from one
 * class; both strings stay null until set.
 */
package com.dravania.xycp.model.req.teacher.mine;

import com.dravania.xycp.model.req.BaseReq;

/*
教师踢老师出班级
 */
public class TeacherRemoveTeachersReq extends BaseReq {

    private String classUuid; // 班级UUID
    private String userUuid; // 老师UUID

    public String getClassUuid() {
        return classUuid;
    }

    public void setClassUuid(String classUuid) {
        this.classUuid = classUuid;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
