/*
 * Pairs a lesson uuid with an action flag, both held as text.
 */
package com.dravania.xycp.model.req.weike;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Request to collect (type "1") or uncollect (type "0") a weike lesson.
 */
public class WeikeCollectionReq extends BaseReq {

    private String uuid;
    /**
     * A String, not an int, so "1" and "0" travel as text; any other value is stored unchecked.
     */
    private String type;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
