/*
 * Read-only record of one assigned exam, linking three ids (exam, paper and schedule) with display
 * text and a time window.
 */
package com.dravania.xycp.model.resp.exam;

/**
 * One exam a teacher launched for the student's class.
 */
public class GetPeoplesExamListResp {

    private String examUuid;
    private String paperUuid;
    private String scheduleUuid;
    private String name;
    private String teacherName;
    private String subjectName;
    /**
     * Minutes.
     */
    private String limitedTime;
    /**
     * Text as received; nothing here parses it or checks that it falls before endTime.
     */
    private String startTime;
    private String endTime;
    /**
     * A number as text; callers parse it with Integer.parseInt.
     */
    private String status;

    public String getExamUuid() {
        return examUuid;
    }

    public String getPaperUuid() {
        return paperUuid;
    }

    public String getScheduleUuid() {
        return scheduleUuid;
    }

    public String getName() {
        return name;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getLimitedTime() {
        return limitedTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Returned raw; a null or non-numeric status would make Integer.parseInt throw
     * NumberFormatException.
     */
    public String getStatus() {
        return status;
    }
}
