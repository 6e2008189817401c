/*
 * Read-only test row of seven strings with getters only: uuid, name, category, type, start time as
 * text, and grade and subject names.
 */
package com.dravania.xycp.model.resp.teacher.reprot;

/**
 * A test in the teacher's report list (examReport/getExamReportList).
 */
public class TeacherMainReportListResp {

    private String uuid;
    private String name;
    /**
     * category and type are both free strings with no values fixed here, so compare them with
     * equals.
     */
    private String category;
    private String type;
    private String startTime;
    private String gradeName;
    private String subjectName;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getType() {
        return type;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
