/*
 * One lesson group: a name and the list of WeikeChildResp entries shown under it, which may nest
 * further.
 */
package com.dravania.xycp.model.resp.weike;

import java.util.List;

/**
 * 微课分组: a chapter and its entries.
 */
public class WeikeGroupResp {

    private String name;
    private List<WeikeChildResp> list;

    public String getName() {
        return name;
    }

    public List<WeikeChildResp> getList() {
        return list;
    }
}
