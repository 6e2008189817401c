/*
 * Holds one exam type's uuid and display name, exposed through getters only, with no setters.
 */
package com.dravania.xycp.model.resp.teacher.exam;

/**
 * An exam type (parameter/getExamTypeList).
 */
public class TeacherGetExamTypeListResp {

    private String uuid;
    private String name;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }
}
