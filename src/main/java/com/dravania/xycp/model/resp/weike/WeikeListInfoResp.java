/*
 * Holds a follow flag string and a list of grouped lesson entries. The list starts empty, but
 * setList can replace it with any list, including null.
 */
package com.dravania.xycp.model.resp.weike;

import java.util.ArrayList;
import java.util.List;

/**
 * 微课列表
 *
 */
public class WeikeListInfoResp {

    String isGZ;//是否关注微课

    List<WeikeGroupResp> list = new ArrayList<>();//微课分组列表


    public String getIsGZ() {
        return isGZ;
    }

    public void setIsGZ(String isGZ) {
        this.isGZ = isGZ;
    }

    public List<WeikeGroupResp> getList() {
        return list;
    }

    public void setList(List<WeikeGroupResp> list) {
        this.list = list;
    }
}
