/*
 * Carries one classCode string on top of BaseReq, a field JoinClassroomReq also holds; it is
 * stored as given and is null until set.
 */
package com.dravania.xycp.model.req.user.regist;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Request to look a class up by its join code.
 */
public class SearchClassInfoByCodeReq extends BaseReq {

    private String classCode;

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }
}
