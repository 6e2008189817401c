/*
 * Holds an answer and its student count as text; num is a string, so summing counts needs parsing
 * first.
 */
package com.dravania.xycp.model.resp.teacher.mashu;

/**
 * A title row in the list of students who got one item wrong: the answer given and how many
 * students gave it.
 */
public class FindErrorUserTitleBeanResp {

    /**
     * The answer given; "NULL" means not answered.
     */
    private String content;
    private String num;

    public String getContent() {
        return content;
    }

    public String getNum() {
        return num;
    }
}
