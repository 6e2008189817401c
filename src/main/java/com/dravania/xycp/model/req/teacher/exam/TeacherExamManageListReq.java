/*
 * A paging bean for exam plans: start and limit are ints that default to 0, and all eight filters
 * are Strings that stay null until set. A sender fills only the filters the user picked, and
 * nothing here parses or checks them.
 */
package com.dravania.xycp.model.req.teacher.exam;

import com.dravania.xycp.model.req.BaseReq;

/**
 * One page of the teacher's exam plans, with the filters as text.
 */
public class TeacherExamManageListReq extends BaseReq {

    private int start;
    private int limit;
    private String name;
    private String period;
    private String grade;
    private String subjectCode;
    /**
     * category, status and type are text, so an unset filter is null rather than 0.
     */
    private String category;
    private String status;
    private String type;
    /**
     * queryType is text as well, with no limit here on the values it may take.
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }
}
