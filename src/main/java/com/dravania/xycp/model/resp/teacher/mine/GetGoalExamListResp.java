/*
 * Read-only record linking one exam, by examUuid, to one student by name and ticket number; every
 * value, including the score and the start time, is a string.
 */
package com.dravania.xycp.model.resp.teacher.mine;

/**
 * One goal exam score of the teacher's students.
 */
public class GetGoalExamListResp {

    private String examUuid;
    private String name;
    /**
     * Text, so sorting or summing scores needs parsing first, e.g. "95.5" parses to 95.5 as a
     * double.
     */
    private String score;
    private String grade;
    private String ticketNumber;
    private String studentName;
    private String startTime;

    public String getExamUuid() {
        return examUuid;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public String getGrade() {
        return grade;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getStartTime() {
        return startTime;
    }
}
