/*
 * Read-only join-request row giving who asked (userName, avatar), when (createdTime as text), the
 * kind of request, and a uuid identifying the request.
 */
package com.dravania.xycp.model.resp.teacher.mine;

/**
 * One request to join a class, waiting for the teacher's decision. type is "student" or
 * "role" (a teacher).
 */
public class TeacherClassAuditListResp {

    private String uuid;
    /**
     * Text, so compare it with equals; a value other than the two listed matches neither of them.
     */
    private String type;
    private String userName;
    private String avatar;
    private String createdTime;

    public String getUuid() {
        return uuid;
    }

    public String getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreatedTime() {
        return createdTime;
    }
}
