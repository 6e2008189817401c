/*
 * Holds a join request on top of BaseReq: an int type plus a class code, a class uuid and a
 * subject code, each stored and returned as given.
 */
package com.dravania.xycp.model.req.teacher.mine;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Joins a class by its code or uuid; type is the join type.
 */
public class JoinClassroomReq extends BaseReq {

    private int type;
    /**
     * Both classCode and classUuid can be set, and nothing here requires one, forbids both or ties
     * either to type.
     */
    private String classCode;
    private String classUuid;
    private String subjectCode;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getClassUuid() {
        return classUuid;
    }

    public void setClassUuid(String classUuid) {
        this.classUuid = classUuid;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }
}
