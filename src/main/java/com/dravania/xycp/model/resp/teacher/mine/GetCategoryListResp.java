/*
 * Read-only holder of a category's uuid, name and item count, exposed through getters only; num is
 * kept as a string.
 */
package com.dravania.xycp.model.resp.teacher.mine;

/**
 * One category of collected items, with how many items it holds.
 */
public class GetCategoryListResp {

    private String uuid;
    private String name;
    private String num;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }
}
