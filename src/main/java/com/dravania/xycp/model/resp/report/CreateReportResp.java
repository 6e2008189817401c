/*
 * Two read-only strings, the new report's uuid and address, each null when absent.
 */
package com.dravania.xycp.model.resp.report;

/**
 * The report just created for an exam.
 */
public class CreateReportResp {

    private String uuid;
    private String address;

    public String getUuid() {
        return uuid;
    }

    public String getAddress() {
        return address;
    }
}
