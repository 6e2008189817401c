/*
 * A holder with no logic. Every field starts null and is filled only through its setter, so a
 * receiver must null-check any part the sending screen did not fill. The lists are stored as
 * given, not copied, so later changes to a passed list show through the getters.
 */
package com.dravania.xycp.event;

import com.dravania.xycp.model.resp.common.GetGradeListResp;
import com.dravania.xycp.model.resp.common.GetSubjectListResp;
import com.dravania.xycp.model.resp.exam.ExamListResp;
import com.dravania.xycp.model.resp.improve.GetImproveListResp;
import com.dravania.xycp.model.resp.improve.GetKnowledgeListResp;
import com.dravania.xycp.model.resp.report.GetReportListResp;

import java.util.List;

/**
 * Hands a presenter's result to its view: the chosen grade and subject with the list loaded for
 * them (exams, knowledge points, improve items or reports, whichever the screen asked for).
 */
public class EventDataBundle {

    /**
     * The grade and subject travel with the list so a receiver can tell which filter produced it.
     */
    private GetGradeListResp grade;
    private GetSubjectListResp subject;
    private List<ExamListResp> examList;
    private List<GetKnowledgeListResp> knowledgeList;
    /**
     * No caller sets this yet, so getImproveList returns null.
     */
    private List<GetImproveListResp> improveList;
    private List<GetReportListResp> reportList;

    public GetGradeListResp getGrade() {
        return grade;
    }

    public void setGrade(GetGradeListResp grade) {
        this.grade = grade;
    }

    public GetSubjectListResp getSubject() {
        return subject;
    }

    public void setSubject(GetSubjectListResp subject) {
        this.subject = subject;
    }

    public List<ExamListResp> getExamList() {
        return examList;
    }

    public void setExamList(List<ExamListResp> examList) {
        this.examList = examList;
    }

    public List<GetKnowledgeListResp> getKnowledgeList() {
        return knowledgeList;
    }

    public void setKnowledgeList(List<GetKnowledgeListResp> knowledgeList) {
        this.knowledgeList = knowledgeList;
    }

    public List<GetImproveListResp> getImproveList() {
        return improveList;
    }

    /**
     * Like the other lists, this is null unless setReportList was called.
     */
    public List<GetReportListResp> getReportList() {
        return reportList;
    }

    public void setReportList(List<GetReportListResp> reportList) {
        this.reportList = reportList;
    }
}
