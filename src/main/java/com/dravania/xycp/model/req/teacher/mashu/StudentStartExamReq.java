/*
 * Carries the class UUID and exam UUID for starting an exam, plus a client-type field.
 */
package com.dravania.xycp.model.req.teacher.mashu;

import com.dravania.xycp.model.req.BaseReq;

public class StudentStartExamReq extends BaseReq {
    String classUuid;

    public String getClassUuid() {
        return classUuid;
    }

    public void setClassUuid(String classUuid) {
        this.classUuid = classUuid;
    }

    public void setClient(int client) {
        this.client = client;
    }

    /**
     * Returns the fixed value 2 rather than the client field, so whatever setClient stored never
     * reaches a caller of this getter.
     */
    public int getClient() {
        return 2;
    }


    private String examUuid; // 考试uuid
    private int client; // 客户端类型

    public String getExamUuid() {
        return examUuid;
    }

    public void setExamUuid(String examUuid) {
        this.examUuid = examUuid;
    }

}
