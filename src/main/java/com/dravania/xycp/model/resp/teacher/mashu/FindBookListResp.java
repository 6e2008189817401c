/*
 * Pairs a textbook's value with its display name, both read-only through getters.
 */
package com.dravania.xycp.model.resp.teacher.mashu;

/**
 * A textbook (book/findBookList). value is its uuid.
 */
public class FindBookListResp {

    private String value;
    private String name;

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
