/*
 * Read-only summary of one exam on the improve list: ids, display text, two scores kept as text,
 * and an int type with its name.
 */
package com.dravania.xycp.model.resp.improve;

/**
 * One exam on the improve main list.
 */
public class ImproveMainListResp {

    private String scheduleUuid;
    private String examName;
    private String examTime;
    private String grade;
    private String subject;
    private String subjectName;
    /**
     * A number as text; callers parse it with Double.parseDouble.
     */
    private String score;
    /**
     * A whole number as text; callers parse it with Integer.parseInt.
     */
    private String totalScore;
    /**
     * Text, unlike the int type, so a reader counting improve points must parse it first.
     */
    private String improveNum;
    /**
     * Callers compare it with 0, 1 and 4.
     */
    private int type;
    /**
     * Text sent alongside type; nothing here keeps the two in step.
     */
    private String typeName;

    public String getScheduleUuid() {
        return scheduleUuid;
    }

    public String getExamName() {
        return examName;
    }

    public String getExamTime() {
        return examTime;
    }

    public String getGrade() {
        return grade;
    }

    public String getSubject() {
        return subject;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getScore() {
        return score;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public String getImproveNum() {
        return improveNum;
    }

    /**
     * An int that defaults to 0 when absent, so a missing type looks the same as a real 0.
     */
    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }
}
