/*
 * Read-only uuid and question text, exposed through getters and with no setters.
 */
package com.dravania.xycp.model.resp.teacher.mine;

/**
 * One security question: its uuid and text.
 */
public class GetSecurityQuestionListResp {

    private String uuid;
    private String name;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }
}
