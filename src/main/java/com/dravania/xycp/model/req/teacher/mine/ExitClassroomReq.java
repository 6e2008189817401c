/*
 * Names the class, by UUID, that an exit-classroom request refers to; the field starts as null.
 */
package com.dravania.xycp.model.req.teacher.mine;

import com.dravania.xycp.model.req.BaseReq;

public class ExitClassroomReq extends BaseReq {

    private String classUuid; // 班级UUID

    public String getClassUuid() {
        return classUuid;
    }

    public void setClassUuid(String classUuid) {
        this.classUuid = classUuid;
    }
}
