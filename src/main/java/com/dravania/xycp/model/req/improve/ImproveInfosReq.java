/*
 * Request bean holding one private schedule uuid string, reachable only through its getter and
 * setter.
 */
package com.dravania.xycp.model.req.improve;

import com.dravania.xycp.model.req.BaseReq;

public class ImproveInfosReq extends BaseReq {

    private String scheduleUuid;

    public String getScheduleUuid() {
        return scheduleUuid;
    }

    public void setScheduleUuid(String scheduleUuid) {
        this.scheduleUuid = scheduleUuid;
    }
}
