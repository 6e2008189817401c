/*
 * Holds the reply that points to one report: its page address and a uuid, both read only through
 * getters.
 */
package com.dravania.xycp.model.resp.teacher.reprot;

/**
 * Where to open one report (examReport/getReportInfo).
 */
public class TeacherViewReportResp {

    /**
     * Page address of the report.
     */
    private String address;
    private String uuid;

    public String getAddress() {
        return address;
    }

    public String getUuid() {
        return uuid;
    }
}
