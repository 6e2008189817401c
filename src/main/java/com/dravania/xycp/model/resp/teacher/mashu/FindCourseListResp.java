/*
 * Pairs a course's value with its display name, in the same read-only value/name shape as the book
 * lists.
 */
package com.dravania.xycp.model.resp.teacher.mashu;

/**
 * A course (parameter/findAllCourse). value is its code.
 */
public class FindCourseListResp {

    private String value;
    private String name;

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
