/*
 * Carries the reply that opens a test's report list: two int flags and a three-level area tree,
 * from province to city to district. Each level holds a uuid and a name, and every level above
 * district also holds a child list of the next level. There are only getters, so the values come
 * from the parsed reply. A field the reply omits stays at its Java default: 0 for the flags, null
 * for the strings and lists.
 */
package com.dravania.xycp.model.resp.teacher.reprot;

import java.util.List;

/**
 * Which report tabs a test has, and the areas to filter by (examReport/reportListInit).
 */
public class TeacherReportListInitResp {

    /**
     * 1 when the grade report tab is shown.
     */
    private int gradeFlag;
    /**
     * 1 when the district report tab is shown.
     */
    private int districtFlag;
    /**
     * Root of the area tree. It is null if the reply has no list, so walk it with a null check at
     * every child level.
     */
    private List<TeacherReportProviceData> provinceList;

    public int getGradeFlag() {
        return gradeFlag;
    }

    public int getDistrictFlag() {
        return districtFlag;
    }

    public List<TeacherReportProviceData> getProvinceList() {
        return provinceList;
    }

    /**
     * A province with its cities.
     */
    public static class TeacherReportProviceData {

        private String uuid;
        private String name;
        /**
         * Cities of this province; the districts are reached through each city's own child list.
         */
        private List<TeacherReportCityData> child;

        public String getUuid() {
            return uuid;
        }

        public String getName() {
            return name;
        }

        public List<TeacherReportCityData> getChild() {
            return child;
        }
    }

    /**
     * A city with its districts.
     */
    public static class TeacherReportCityData {

        private String uuid;
        private String name;
        /**
         * Districts of this city; the tree ends here, as TeacherReportAreaData has no child list.
         */
        private List<TeacherReportAreaData> child;

        public String getUuid() {
            return uuid;
        }

        public String getName() {
            return name;
        }

        public List<TeacherReportAreaData> getChild() {
            return child;
        }
    }

    /**
     * A district.
     */
    public static class TeacherReportAreaData {

        private String uuid;
        private String name;

        public String getUuid() {
            return uuid;
        }

        public String getName() {
            return name;
        }
    }
}
