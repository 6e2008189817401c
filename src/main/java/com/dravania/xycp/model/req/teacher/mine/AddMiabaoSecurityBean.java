/*
 * A plain bean: name and uuid name the question and answer holds the reply. All three are null
 * until set, and Gson leaves null fields out of its JSON by default.
 */
package com.dravania.xycp.model.req.teacher.mine;

/**
 * One security question and its answer; a list of these is sent as a JSON string (Gson).
 */
public class AddMiabaoSecurityBean {

    private String name;
    private String uuid;
    private String answer;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
