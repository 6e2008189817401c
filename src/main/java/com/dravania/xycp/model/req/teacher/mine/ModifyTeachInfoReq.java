/*
 * Carries a class uuid and one subjects string on top of BaseReq.
 */
package com.dravania.xycp.model.req.teacher.mine;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Changes the subjects taught in a class; subjects is a comma-separated uuid list.
 */
public class ModifyTeachInfoReq extends BaseReq {

    private String classUuid;
    /**
     * subjects stays a single string, and nothing here splits it or checks its separators.
     */
    private String subjects;

    public String getClassUuid() {
        return classUuid;
    }

    public void setClassUuid(String classUuid) {
        this.classUuid = classUuid;
    }

    public String getSubjects() {
        return subjects;
    }

    public void setSubjects(String subjects) {
        this.subjects = subjects;
    }
}
