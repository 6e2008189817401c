/*
 * Holds the filters for one page of the teacher's exam reports on top of BaseReq: period, grade,
 * subject code, type and category as strings, a name search, and start and limit.
 */
package com.dravania.xycp.model.req.teacher.reprot;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Request for one page of the teacher's exam reports, with the filter codes and a name search.
 */
public class TeacherMainReportListReq extends BaseReq {

    private String period;
    private String grade;
    private String subjectCode;
    /**
     * type here is a String, while several other requests use an int type; the setter accepts any
     * text.
     */
    private String type;
    private String category;
    /**
     * name is null until set and is kept without trimming.
     */
    private String name;
    /**
     * limit and start read 0 until set, and nothing here checks their range.
     */
    private int limit;
    private int start;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
