/*
 * Returns only the uuid of the test that was started.
 */
package com.dravania.xycp.model.resp.teacher.mashu;

/**
 * Result of starting a test (examine/start).
 */
public class StudentStartExamResp {

    private String uuid;

    public String getUuid() {
        return uuid;
    }
}
