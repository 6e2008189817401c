/*
 * Subject entry whose uuid and name have only getters while selected also has a setter, so pickers
 * can toggle the choice without changing the subject.
 */
package com.dravania.xycp.model.resp.teacher.mine;

/**
 * One subject of a period. selected is a page-side flag (1 = chosen) set by the pickers.
 */
public class GetPeriodSubjectListResp {

    private String uuid;
    private String name;
    /**
     * An unset value reads 0, which counts as not chosen.
     */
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
