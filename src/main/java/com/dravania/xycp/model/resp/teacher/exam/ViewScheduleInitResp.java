/*
 * Carries the two filter lists of one test's progress screen: progress states and the schools
 * taking part. State entries are read-only, while school entries have setters, so a screen can
 * build an extra entry of its own and add it to the list.
 */
package com.dravania.xycp.model.resp.teacher.exam;

import java.util.List;

/**
 * Filter choices for the progress list of one test (examSchedule/viewScheduleInit): progress states
 * and schools.
 */
public class ViewScheduleInitResp {

    /**
     * The filter reads four entries in the order all, in progress, finished, not taken.
     */
    private List<ScheduleListData> schedules;
    /**
     * getSchools returns this list itself, so an entry a caller adds, such as the all-schools one,
     * changes this object too; the list is null until set, and adding to a null list throws
     * NullPointerException.
     */
    private List<ScheduleSchoolListData> schools;

    public List<ScheduleListData> getSchedules() {
        return schedules;
    }

    public List<ScheduleSchoolListData> getSchools() {
        return schools;
    }

    /**
     * A progress state to filter by.
     */
    public static class ScheduleListData {

        private String uuid;
        private String name;

        public String getUuid() {
            return uuid;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * A school taking the test. The list screen adds one of its own for "全部学校".
     */
    public static class ScheduleSchoolListData {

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
}
