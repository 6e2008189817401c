/*
 * Holds the user id whose details are requested, on top of the fields inherited from BaseReq.
 */
package com.dravania.xycp.model.req.user;

import com.dravania.xycp.model.req.BaseReq;

/**
 * 获取个人信息请求
 */

public class GetUserDetailsInfoReq extends BaseReq{
    /**
     * Package-private, so same-package code can set it without the setter.
     */
    String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
