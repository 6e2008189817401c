/*
 * One area entry with a uuid and a name. Unlike the other classinfo replies it also has setters,
 * so code can build or change an entry as well as read one parsed from a reply.
 */
package com.dravania.xycp.model.resp.user.classinfo;

/**
 * 地区 (province, city or district): its code and name.
 */
public class getDistrictListResp {

    private String uuid;
    private String name;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
