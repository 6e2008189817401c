/*
 * Request bean pairing a schedule uuid with an item uuid; both start null, and neither setter
 * reads or checks the other field.
 */
package com.dravania.xycp.model.req.improve;

import com.dravania.xycp.model.req.BaseReq;

public class DeleteImproveInfoReq extends BaseReq {

    /**
     * Package-private fields, so same-package code can bypass the accessors.
     */
    String scheduleUuid;
    String uuid;

    public String getScheduleUuid() {
        return scheduleUuid;
    }

    public void setScheduleUuid(String scheduleUuid) {
        this.scheduleUuid = scheduleUuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
