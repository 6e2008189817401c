/*
 * A single string with a getter and no setter; no numeric form of the score is kept.
 */
package com.dravania.xycp.model.resp.teacher.mine;

/**
 * The reply of signing in: the points gained, as text (callers parse it).
 */
public class SignInResp {

    private String score;

    public String getScore() {
        return score;
    }
}
