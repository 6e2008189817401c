/*
 * Describes one test paper with the number of students who did it; subjectName is not read from
 * the reply but added afterwards through its setter.
 */
package com.dravania.xycp.model.resp.teacher.mashu;

/**
 * A test paper of a textbook (mbook/findTestPaperList).
 */
public class FindTestPaperListResp {

    private String uuid;
    private String name;
    /**
     * Kept as text, so it must be parsed before use in arithmetic.
     */
    private String doUserNum;
    /**
     * Filled in by the subject picker from the chosen course.
     */
    private String subjectName;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getDoUserNum() {
        return doUserNum;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
