/*
 * Wraps one text field, contentStr, shown as one row; it has a getter and no setter.
 */
package com.dravania.xycp.model.resp.teacher.mashu;

/**
 * A content row in the list of students who got one item wrong.
 */
public class FindErrorUserContentBeanRespResp {

    private String contentStr;

    public String getContentStr() {
        return contentStr;
    }
}
