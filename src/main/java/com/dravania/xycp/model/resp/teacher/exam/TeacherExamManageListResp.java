/*
 * Holds one test of the teacher's list: identifiers, name, schedule and time limit as text, plus
 * three int flags that decide what the teacher may do with it. status, isCreator and report are
 * independent codes that a caller checks together, for example status 2 with report 1 before
 * opening a report.
 */
package com.dravania.xycp.model.resp.teacher.exam;

/**
 * One test in the teacher's test list (exam/examManageList).
 */
public class TeacherExamManageListResp {

    private String uuid;
    private String name;
    /**
     * Links the test to its paper; it is distinct from the test's own uuid.
     */
    private String paperUuid;
    private String startTime;
    private String endTime;
    private String category;
    private String limitedTime;
    /**
     * 0 not started, 1 in progress, 2 finished.
     */
    private int status;
    /**
     * 1 when the current teacher created the test.
     */
    private int isCreator;
    /**
     * 1 when a report can be opened for the finished test.
     */
    private int report;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getPaperUuid() {
        return paperUuid;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getCategory() {
        return category;
    }

    public String getLimitedTime() {
        return limitedTime;
    }

    /**
     * Values other than 0, 1 and 2 fall outside the documented states.
     */
    public int getStatus() {
        return status;
    }

    public int getIsCreator() {
        return isCreator;
    }

    public int getReport() {
        return report;
    }
}
