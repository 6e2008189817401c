/*
 * Request model that adds a subject uuid string to whatever BaseReq already carries, set and read
 * through a plain getter and setter.
 */
package com.dravania.xycp.model.req.common;

import com.dravania.xycp.model.req.BaseReq;

public class PhotoReq extends BaseReq {
    private String subjectUuid;

    public String getSubjectUuid() {
        return subjectUuid;
    }

    public void setSubjectUuid(String subjectUuid) {
        this.subjectUuid = subjectUuid;
    }
}
