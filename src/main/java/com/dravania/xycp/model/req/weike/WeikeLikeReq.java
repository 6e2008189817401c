/*
 * Names the liked lesson by uuid, plus a numeric source code, on top of BaseReq.
 */
package com.dravania.xycp.model.req.weike;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Request to like a weike lesson; source tells where the like comes from.
 */
public class WeikeLikeReq extends BaseReq {

    private String uuid;
    /**
     * An int that defaults to 0 if setSource is never called; no range is checked.
     */
    private int source;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
