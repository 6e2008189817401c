/*
 * Read-only class entry: uuid identifies it, while name and schoolName are plain text; all three
 * stay null if absent.
 */
package com.dravania.xycp.model.resp.exam;

/**
 * A class the student can take an exam with.
 */
public class ExamClassListResp {

    private String uuid;
    private String name;
    private String schoolName;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getSchoolName() {
        return schoolName;
    }
}
