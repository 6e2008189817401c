/*
 * Request pairing a lesson with a score, both kept as strings, on top of the BaseReq fields.
 */
package com.dravania.xycp.model.req.weike;

import com.dravania.xycp.model.req.BaseReq;

public class GetScoreReq extends BaseReq {

    String lesson;
    String score;

    public String getLesson() {
        return lesson;
    }

    public void setLesson(String lesson) {
        this.lesson = lesson;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
