/*
 * One school in an area: a uuid and a name, read through getters.
 */
package com.dravania.xycp.model.resp.user.classinfo;

/**
 * 地区下的学校.
 */
public class getSchoolListResp {

    private String uuid;
    private String name;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }
}
