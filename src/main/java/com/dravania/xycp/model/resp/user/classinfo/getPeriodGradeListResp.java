/*
 * One grade under a school period. The uuid and name come from the reply. Only selected has a
 * setter, and it starts at 0, so every grade draws unselected until the UI marks one.
 */
package com.dravania.xycp.model.resp.user.classinfo;

/**
 * 学段下的年级.
 */
public class getPeriodGradeListResp {

    private String uuid;
    private String name;
    /** Set by the UI; 1 draws the grade as selected. */
    private int selected;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
