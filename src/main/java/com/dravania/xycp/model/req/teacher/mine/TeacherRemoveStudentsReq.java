/*
 * Pairs a class UUID with one student UUID, so a request names a single student in one class; both
 * strings stay null until set.
 */
package com.dravania.xycp.model.req.teacher.mine;

import com.dravania.xycp.model.req.BaseReq;

/*
教师踢出班级学生
 */
public class TeacherRemoveStudentsReq extends BaseReq {
    private String classUuid; // 班级UUID
    private String userUuid; // 学生UUID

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
