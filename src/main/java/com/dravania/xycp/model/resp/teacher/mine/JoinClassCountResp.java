/*
 * Two primitive ints read through getters; an unset value is 0, never null, e.g. total 3 with
 * limit 5 leaves room for 2 more.
 */
package com.dravania.xycp.model.resp.teacher.mine;

/**
 * How many classes the teacher has joined, and the most allowed.
 */
public class JoinClassCountResp {

    private int total;
    private int limit;

    public int getTotal() {
        return total;
    }

    public int getLimit() {
        return limit;
    }
}
