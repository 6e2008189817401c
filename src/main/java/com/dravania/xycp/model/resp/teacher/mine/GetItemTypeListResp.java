/*
 * Read-only pair of a uuid and a display name, exposed through getters only.
 */
package com.dravania.xycp.model.resp.teacher.mine;

/**
 * One item type (题型) of a subject.
 */
public class GetItemTypeListResp {

    private String uuid;
    private String name;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }
}
