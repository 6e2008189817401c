/*
 * Holds the filters for a list of collected exam papers on top of BaseReq: period, grade, subject,
 * examType, zujuanType and difficultType as string codes, a free-text name, and the start and
 * limit of a page. Every field is stored exactly as passed, so an unset filter is null and an
 * unset paging int is 0.
 */
package com.dravania.xycp.model.req.teacher.mine;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Request for one page of the teacher's collected exam papers, with the filter codes and a name search.
 */
public class TeacherFavouriteExamListReq extends BaseReq {

    /**
     * The six code filters are independent strings, and nothing here checks that a grade belongs
     * to the period or a subject to the grade.
     */
    private String period;
    private String grade;
    private String subject;
    private String examType;
    private String zujuanType;
    private String difficultType;
    private String name;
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

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getExamType() {
        return examType;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public String getZujuanType() {
        return zujuanType;
    }

    public void setZujuanType(String zujuanType) {
        this.zujuanType = zujuanType;
    }

    public String getDifficultType() {
        return difficultType;
    }

    public void setDifficultType(String difficultType) {
        this.difficultType = difficultType;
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
