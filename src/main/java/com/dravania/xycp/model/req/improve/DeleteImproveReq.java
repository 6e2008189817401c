/*
 * Request bean holding only a schedule uuid; its package-private field can also be written
 * directly within this package.
 */
package com.dravania.xycp.model.req.improve;

import com.dravania.xycp.model.req.BaseReq;

public class DeleteImproveReq extends BaseReq {

    String scheduleUuid;

    public String getScheduleUuid() {
        return scheduleUuid;
    }

    public void setScheduleUuid(String scheduleUuid) {
        this.scheduleUuid = scheduleUuid;
    }
}
