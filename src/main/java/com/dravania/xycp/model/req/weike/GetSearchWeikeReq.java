/*
 * Adds course, grade and a keys string to BaseReq; all three are stored as given and stay null
 * until set.
 */
package com.dravania.xycp.model.req.weike;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Request to search weike lessons by course, grade and keywords.
 */
public class GetSearchWeikeReq extends BaseReq {

    private String course;
    private String grade;
    /**
     * One String: any splitting or trimming of several keywords happens outside this class.
     */
    private String keys;

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getKeys() {
        return keys;
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }
}
