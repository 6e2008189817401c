/*
 * Read-only points summary in which score and level are strings and isSign is a primitive int, so
 * an unset isSign reads 0 (not signed).
 */
package com.dravania.xycp.model.resp.teacher.mine;

/**
 * The user's points: score and level as text, and isSign (1 = already signed in today).
 */
public class MyAccumulatePointsResp {

    private String score;
    private String level;
    private int isSign;

    public String getScore() {
        return score;
    }

    public String getLevel() {
        return level;
    }

    public int getIsSign() {
        return isSign;
    }
}
