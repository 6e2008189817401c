/*
 * Uuid and text pair with setters as well as getters, so page code can fill one by hand or read
 * one from a reply.
 */
package com.dravania.xycp.model.resp.teacher.mine;

/**
 * One system security question. Pages also create it to hold a chosen question.
 */
public class SystemQuestionListResp {

    private String uuid;
    private String name;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
