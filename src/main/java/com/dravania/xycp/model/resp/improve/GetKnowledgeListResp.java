/*
 * Read-only category entry; num is text, so summing categories needs each value parsed first and a
 * null handled.
 */
package com.dravania.xycp.model.resp.improve;

/**
 * A knowledge category with its number of wrong questions.
 */
public class GetKnowledgeListResp {

    private String uuid;
    private String name;
    private String num;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }
}
