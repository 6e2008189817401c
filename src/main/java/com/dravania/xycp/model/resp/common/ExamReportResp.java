/*
 * Serializable response holding two int counts, reportNum and examineNum, read and written through
 * plain accessors; each stays zero until its setter is called.
 */
package com.dravania.xycp.model.resp.common;

import java.io.Serializable;

public class ExamReportResp implements Serializable {
   private int reportNum;
    private int examineNum;

    public int getReportNum() {
        return reportNum;
    }

    public void setReportNum(int reportNum) {
        this.reportNum = reportNum;
    }

    public int getExamineNum() {
        return examineNum;
    }

    public void setExamineNum(int examineNum) {
        this.examineNum = examineNum;
    }
}
