/*
 * One filter option: a display name, the value that stands for it, and a selected flag. All three
 * fields have setters, so the UI can build options itself as well as take them from a reply.
 * Selected starts at 0 until the UI marks an option.
 */
package com.dravania.xycp.model.resp.weike;

/**
 * 微课筛选条件 (period, grade, course, book version, book or type): a name and its value.
 */
public class WeikeScreenCommResp {

    private String name;
    private String value;
    /** Set by the UI; 1 draws the item as selected. */
    private int selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
