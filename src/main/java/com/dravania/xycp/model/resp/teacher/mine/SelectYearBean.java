/*
 * Mutable year entry that page code creates and changes through setters; num is text, so ordering
 * years numerically needs parsing.
 */
package com.dravania.xycp.model.resp.teacher.mine;

/**
 * One year shown in the year picker; selected is 1 for the chosen one. Built by the page,
 * not read from the server.
 */
public class SelectYearBean {

    private String num;
    /**
     * Defaults to 0, which counts as not chosen.
     */
    private int selected;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
