/*
 * Names one lesson by its text id on top of BaseReq's fields; lesson is null until setLesson runs.
 */
package com.dravania.xycp.model.req.weike;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Request for the details of one weike lesson.
 */
public class GetWeikeReq extends BaseReq {

    private String lesson;

    public String getLesson() {
        return lesson;
    }

    public void setLesson(String lesson) {
        this.lesson = lesson;
    }
}
