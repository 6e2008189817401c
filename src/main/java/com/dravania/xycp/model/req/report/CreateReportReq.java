/*
 * Request bean whose only own field is a schedule uuid, stored as given with no null or format
 * check.
 */
package com.dravania.xycp.model.req.report;

import com.dravania.xycp.model.req.BaseReq;

public class CreateReportReq extends BaseReq {

    private String scheduleUuid;

    public String getScheduleUuid() {
        return scheduleUuid;
    }

    public void setScheduleUuid(String scheduleUuid) {
        this.scheduleUuid = scheduleUuid;
    }
}
