/*
 * Request bean holding a single uuid string beside BaseReq's fields; without a setUuid call it
 * stays null.
 */
package com.dravania.xycp.model.req.common;

import com.dravania.xycp.model.req.BaseReq;

// 获取微课详情
public class GetCodeBookWeikeInfoReq extends BaseReq {

    String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
