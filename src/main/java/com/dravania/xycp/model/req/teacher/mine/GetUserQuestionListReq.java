/*
 * Carries one username string on top of BaseReq; it is stored as given, with no trimming or check,
 * and is null until set.
 */
package com.dravania.xycp.model.req.teacher.mine;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Asks for the security questions of a user name.
 */
public class GetUserQuestionListReq extends BaseReq {

    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
