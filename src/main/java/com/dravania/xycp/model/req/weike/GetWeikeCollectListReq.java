/*
 * Holds filters and paging on top of BaseReq; the text filters stay null until set, and the two
 * paging ints default to 0.
 */
package com.dravania.xycp.model.req.weike;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Request for one page of the user's collected weike lessons, filtered by grade, subject and keywords.
 */
public class GetWeikeCollectListReq extends BaseReq {

    private String grade;
    private String subject;
    private String keys;
    /**
     * As an int it defaults to 0 when unset, and no lower or upper bound is checked here.
     */
    private int limit;
    /**
     * Defaults to 0 when unset; negative values are stored as given, so the caller keeps it in
     * range.
     */
    private int start;

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getKeys() {
        return keys;
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }
}
