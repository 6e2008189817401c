/*
 * Holds an int searchType and the start and limit of a page on top of BaseReq; all three are plain
 * ints stored as given.
 */
package com.dravania.xycp.model.req.teacher.mine;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Request for one page of the teacher's classes; searchType picks which tab of classes is listed.
 */
public class TeacherViewClassInfoReq extends BaseReq {

    /**
     * searchType reads 0 until set, and the setter accepts any int.
     */
    private int searchType;
    private int limit;
    private int start;

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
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
