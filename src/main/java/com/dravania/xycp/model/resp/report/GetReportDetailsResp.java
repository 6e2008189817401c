/*
 * Two read-only strings fixed when parsed; no setter can change uuid or address.
 */
package com.dravania.xycp.model.resp.report;

/**
 * A report: its id and the address of its page.
 */
public class GetReportDetailsResp {

    private String uuid;
    private String address;

    public String getUuid() {
        return uuid;
    }

    public String getAddress() {
        return address;
    }
}
