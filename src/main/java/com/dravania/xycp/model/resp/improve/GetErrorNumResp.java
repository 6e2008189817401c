/*
 * Wraps one read-only count string, which stays null if the reply omits it.
 */
package com.dravania.xycp.model.resp.improve;

/**
 * The number of wrong questions.
 */
public class GetErrorNumResp {

    /**
     * A number as text; callers parse it with Integer.parseInt.
     */
    private String count;

    public String getCount() {
        return count;
    }
}
