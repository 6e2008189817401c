/*
 * Pairs a textbook version's value with its display name; both are read through getters, with no
 * setters.
 */
package com.dravania.xycp.model.resp.teacher.mashu;

/**
 * A textbook version of a course (book/findBookVersionByCourse). value is its code.
 */
public class FindBookVersionListResp {

    private String value;
    private String name;

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
