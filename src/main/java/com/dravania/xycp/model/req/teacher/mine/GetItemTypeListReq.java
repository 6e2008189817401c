/*
 * Carries one subject string on top of BaseReq; it is stored and returned as given and is null
 * until set.
 */
package com.dravania.xycp.model.req.teacher.mine;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Asks for the item types of a subject.
 */
public class GetItemTypeListReq extends BaseReq {

    private String subject;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
