/*
 * Hands a class to another teacher: classUuid names the class and teacherUuid the receiving head
 * teacher, both plain strings that start as null.
 */
package com.dravania.xycp.model.req.teacher.mine;

import com.dravania.xycp.model.req.BaseReq;

/*
转让班级
 */
public class TransferClassReq extends BaseReq {

    private String classUuid; // 班级UUID
    private String teacherUuid; // 新班主任UUID

    public String getClassUuid() {
        return classUuid;
    }

    public void setClassUuid(String classUuid) {
        this.classUuid = classUuid;
    }

    public String getTeacherUuid() {
        return teacherUuid;
    }

    public void setTeacherUuid(String teacherUuid) {
        this.teacherUuid = teacherUuid;
    }
}
