/*
 * Holds a classroom's uuid and name; unlike most reply classes here it also has setters, so
 * callers can build or change an entry themselves.
 */
package com.dravania.xycp.model.resp.teacher.exam;

/**
 * A classroom taking a test at one school (examSchedule/scheduleClassroom).
 */
public class ScheduleClassroomResp {

    private String uuid;
    private String name;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
