/*
 * Holds one paper type's uuid and display name, both read-only through getters, with no setters.
 */
package com.dravania.xycp.model.resp.teacher.exam;

/**
 * A test paper type (parameter/getPaperTypeList).
 */
public class ExamPaperTestTypeResp {

    private String uuid;
    private String name;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }
}
