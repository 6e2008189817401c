/*
 * Adds two uuids and an int type to the token. The uuids stay null and type stays 0 until set, and
 * nothing here checks that the report and user uuids belong together.
 */
package com.dravania.xycp.model.req.exam;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Records that a user viewed a report without generating it.
 */
public class UpdateHitsReq extends BaseReq {

    private String reportUuid;
    private String userUuid;
    private int type;

    public String getReportUuid() {
        return reportUuid;
    }

    public void setReportUuid(String reportUuid) {
        this.reportUuid = reportUuid;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
