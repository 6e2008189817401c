/*
 * A paging bean whose seven filters are all Strings. Only start and limit are ints, and they
 * default to 0. Every filter stays null until its setter runs, so a sender sets only the filters
 * the user chose. Nothing here parses or checks any filter value.
 */
package com.dravania.xycp.model.req.teacher.exam;

import com.dravania.xycp.model.req.BaseReq;

/**
 * One page of the test paper list, with the paper filters as text.
 */
public class ExamTestListReq extends BaseReq {

    private int start;
    private int limit;
    private String grade;
    private String period;
    private String subjectCode;
    /**
     * type is text here, unlike the int type fields of the other requests, so an unset type is
     * null, not 0.
     */
    private String type;
    private String difficulty;
    private String name;
    /**
     * queryType is text too, and nothing in this class limits the values it may take.
     */
    private String queryType;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }
}
