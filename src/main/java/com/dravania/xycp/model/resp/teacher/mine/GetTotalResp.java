/*
 * A single count kept as a string, with a getter and no setter.
 */
package com.dravania.xycp.model.resp.teacher.mine;

/**
 * The total number of collected items. It comes as text; the page parses it.
 */
public class GetTotalResp {

    private String count;

    public String getCount() {
        return count;
    }
}
