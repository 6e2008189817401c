/*
 * A single primitive int flag; an unset value reads 0, which is not 1.
 */
package com.dravania.xycp.model.resp.teacher.mine;

/**
 * Whether the user needs improvement (improve == 1).
 */
public class NeedImproveResp {

    private int improve;

    public int getImprove() {
        return improve;
    }
}
