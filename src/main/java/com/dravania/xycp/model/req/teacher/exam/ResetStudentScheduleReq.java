/*
 * Request bean holding a single schedule uuid string, stored by its setter exactly as passed.
 */
package com.dravania.xycp.model.req.teacher.exam;

import com.dravania.xycp.model.req.BaseReq;

public class ResetStudentScheduleReq extends BaseReq {

    private String scheduleUuid;

    public String getScheduleUuid() {
        return scheduleUuid;
    }

    public void setScheduleUuid(String scheduleUuid) {
        this.scheduleUuid = scheduleUuid;
    }
}
