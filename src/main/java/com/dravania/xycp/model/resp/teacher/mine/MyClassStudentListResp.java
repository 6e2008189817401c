/*
 * Read-only student member row of four strings with getters only; joinTime is kept as text and is
 * not parsed into a date.
 */
package com.dravania.xycp.model.resp.teacher.mine;

/**
 * One student member of a class.
 */
public class MyClassStudentListResp {

    private String uuid;
    private String name;
    private String avatar;
    private String joinTime;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getJoinTime() {
        return joinTime;
    }
}
