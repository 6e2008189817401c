/*
 * Carries one row of the paper picker: identifiers, display text and timing of a test paper, all
 * kept as strings and exposed through getters only, with no setters.
 */
package com.dravania.xycp.model.resp.teacher.exam;

/**
 * One test paper in the paper picker list (paper/list).
 */
public class ExamTestListResp {

    private String uuid;
    private String name;
    private String subjectName;
    /**
     * Returned to the caller with Intent.putExtra and read back with getStringExtra.
     */
    private String limitedTime;
    private String catalogName;
    private String paperType;
    private String source;
    /**
     * Kept as text; nothing in this class parses it, so its format is whatever the reply carries.
     */
    private String createDate;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getLimitedTime() {
        return limitedTime;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public String getPaperType() {
        return paperType;
    }

    public String getSource() {
        return source;
    }

    public String getCreateDate() {
        return createDate;
    }
}
