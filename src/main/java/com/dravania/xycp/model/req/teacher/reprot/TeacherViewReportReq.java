/*
 * Request body naming an exam uuid, the uuid of the object whose report is viewed, and that
 * object's type as a free string; all three start null and are set through the setters.
 */
package com.dravania.xycp.model.req.teacher.reprot;

import com.dravania.xycp.model.req.BaseReq;

/**
 * 描述:查看报告请求类
 */
public class TeacherViewReportReq extends BaseReq {

    /**
     * 测评表uuid
     */
    private String examUuid;

    /**
     * 查看对象id
     */
    private String objectUuid;

    /**
     * 查看对象类型
     */
    private String type;

    public String getExamUuid() {
        return examUuid;
    }

    public void setExamUuid(String examUuid) {
        this.examUuid = examUuid;
    }

    public String getObjectUuid() {
        return objectUuid;
    }

    public void setObjectUuid(String objectUuid) {
        this.objectUuid = objectUuid;
    }

    public String getType() {
        return type;
    }

    /**
     * The type is stored as given, with no check that it matches the object uuid.
     */
    public void setType(String type) {
        this.type = type;
    }
}
