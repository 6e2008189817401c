/*
 * Read-only summary of one exam, mostly text plus a single boolean; nothing here parses the values
 * or relates them to each other.
 */
package com.dravania.xycp.model.resp.exam;

/**
 * One exam in the student's own exam list.
 */
public class ExamListResp {

    private String examUuid;
    private String name;
    /**
     * Whether the student has taken it at least once.
     */
    private boolean done;
    /**
     * Text paired with times; any comparison of the two, such as times "3" against myTimes "1",
     * needs both parsed first.
     */
    private String myTimes;
    private String times;
    /**
     * Minutes.
     */
    private String limitedTime;
    private String avgScore;
    /**
     * Text alongside avgScore; neither is parsed here, and either may be null when the reply omits
     * it.
     */
    private String score;
    private String subjectName;
    private String bookVersion;
    private String paperType;
    private String gradeName;

    public String getExamUuid() {
        return examUuid;
    }

    public String getName() {
        return name;
    }

    /**
     * Boolean getter named isDone; a missing value reads as false, the Java default.
     */
    public boolean isDone() {
        return done;
    }

    public String getMyTimes() {
        return myTimes;
    }

    public String getTimes() {
        return times;
    }

    public String getLimitedTime() {
        return limitedTime;
    }

    public String getAvgScore() {
        return avgScore;
    }

    public String getScore() {
        return score;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getBookVersion() {
        return bookVersion;
    }

    public String getPaperType() {
        return paperType;
    }

    public String getGradeName() {
        return gradeName;
    }
}
