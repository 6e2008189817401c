/*
 * Read-only teacher member row. Next to the role code it keeps roleUuid, a separate identifier,
 * and it keeps joinTime as text; there are getters only.
 */
package com.dravania.xycp.model.resp.teacher.mine;

/**
 * One teacher member of a class. role is a code as text ("1" creator, "2" admin,
 * "3" teacher); subject is a comma-separated list of subject names.
 */
public class MyClassTeacherListResp {

    private String uuid;
    private String name;
    private String avatar;
    /**
     * Splitting on "," gives one name per subject, e.g. "Math,English" gives two.
     */
    private String subject;
    private String role;
    private String roleUuid;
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

    public String getSubject() {
        return subject;
    }

    public String getRole() {
        return role;
    }

    public String getRoleUuid() {
        return roleUuid;
    }

    public String getJoinTime() {
        return joinTime;
    }
}
