/*
 * Mostly read-only record of one report, but reportUuid, status and address have setters, so a
 * caller can update the entry in place, for example once a report is generated or read, without
 * reloading the list.
 */
package com.dravania.xycp.model.resp.report;

/**
 * One report on the student's report list.
 */
public class GetReportListResp {

    private String scheduleUuid;
    private String examUuid;
    private String reportUuid;
    private String reportName;
    private String courseName;
    private String examTime;
    private String score;
    /**
     * Text like score; neither value is parsed here.
     */
    private String totalScore;
    /**
     * Callers compare it with 0, 1 and 4.
     */
    private int type;
    /**
     * A number as text: "0" not generated, "1" generated and unread, "2" or higher read.
     * Callers parse it with Integer.parseInt.
     */
    private String status;
    /**
     * The report page address; empty until the report is generated.
     */
    private String address;

    public String getScheduleUuid() {
        return scheduleUuid;
    }

    public String getExamUuid() {
        return examUuid;
    }

    public String getReportUuid() {
        return reportUuid;
    }

    public void setReportUuid(String reportUuid) {
        this.reportUuid = reportUuid;
    }

    public String getReportName() {
        return reportName;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getExamTime() {
        return examTime;
    }

    public String getScore() {
        return score;
    }

    public String getTotalScore() {
        return totalScore;
    }

    /**
     * Defaults to 0 when absent, so a missing type reads the same as 0.
     */
    public int getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Stores any text unchecked; a caller must pass digits, or a later Integer.parseInt on it
     * throws.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Not checked against status, so a caller setting one keeps the other consistent.
     */
    public void setAddress(String address) {
        this.address = address;
    }
}
