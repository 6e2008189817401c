/*
 * Holds one item's error count and its place in the item tree; parentUuid lets a caller group
 * sub-items under their parent.
 */
package com.dravania.xycp.model.resp.teacher.mashu;

/**
 * Error statistics of one item of a test paper (mbook/findItemErrorList).
 */
public class FindItemErrorListResp {

    private String uuid;
    /**
     * Empty when the item has no parent item.
     */
    private String parentUuid;
    /**
     * Item number, such as "3" or "3(2)" for a sub-item.
     */
    private String num;
    /**
     * A count kept as text, so it must be parsed before comparing: as strings, "10" sorts before
     * "9".
     */
    private String errorUserNum;

    public String getUuid() {
        return uuid;
    }

    public String getParentUuid() {
        return parentUuid;
    }

    public String getNum() {
        return num;
    }

    public String getErrorUserNum() {
        return errorUserNum;
    }
}
