/*
 * Holds the total score string returned after a like, with one getter and setter.
 */
package com.dravania.xycp.model.resp.weike;

/**
 * 微课点赞
 *
 */
public class WeikeLikeResp {

    String score;//总得分

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

}
