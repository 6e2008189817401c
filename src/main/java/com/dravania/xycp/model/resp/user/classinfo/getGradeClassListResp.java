/*
 * One class under a grade: just a uuid and a name, read through getters.
 */
package com.dravania.xycp.model.resp.user.classinfo;

/**
 * 年级下的班级.
 */
public class getGradeClassListResp {

    private String uuid;
    private String name;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }
}
