/*
 * One entry of a lesson group: a display name, a type, a value, and an optional list of further
 * WeikeChildResp entries, which makes the type recursive. The name, type and value have setters;
 * the nested list can only be read.
 */
package com.dravania.xycp.model.resp.weike;

import java.util.List;

/**
 * 微课分组下的条目; in the nested (isGZ) layout it holds its own entries in list.
 */
public class WeikeChildResp {

    private String name;
    private String type;
    /** The lesson uuid opened by WeikeContentActivity. */
    private String value;
    /**
     * Null for a plain entry. A recursive walk must stop on null, as nothing in the type bounds
     * the depth.
     */
    private List<WeikeChildResp> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<WeikeChildResp> getList() {
        return list;
    }
}
