/*
 * Request bean combining two int selectors, examType and type, with three strings: exam uuid,
 * report flag and schedule uuid. Each accessor pair only stores or returns its own field, so
 * setters may be called in any order.
 */
package com.dravania.xycp.model.req.report;

import com.dravania.xycp.model.req.BaseReq;

public class GetReportDetailsReq extends BaseReq {

    /**
     * Primitive ints default to 0, so an unset selector looks the same as an explicit 0.
     */
    private int examType;
    private String examUuid;
    private int type;
    /**
     * Kept as a String, so any flag text passes through unchanged.
     */
    private String reportFlag;
    private String scheduleUuid;

    public int getExamType() {
        return examType;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    public String getExamUuid() {
        return examUuid;
    }

    public void setExamUuid(String examUuid) {
        this.examUuid = examUuid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getReportFlag() {
        return reportFlag;
    }

    public void setReportFlag(String reportFlag) {
        this.reportFlag = reportFlag;
    }

    public String getScheduleUuid() {
        return scheduleUuid;
    }

    public void setScheduleUuid(String scheduleUuid) {
        this.scheduleUuid = scheduleUuid;
    }
}
