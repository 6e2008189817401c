/*
 * Reply holder with four lists, one per report level (student, class, grade, district), each made
 * of its own nested row type. Only the getter for the requested level returns data; the others
 * return null. Every row type keeps an isRead flag with a setter, so a page can mark a row read in
 * place while the other fields stay read-only.
 */
package com.dravania.xycp.model.resp.teacher.reprot;

import java.util.List;

/**
 * One page of reports of a test (examReport/getReportList). Only the list for the requested report
 * type is filled.
 */
public class TeacherGetReportListResp {

    /**
     * Null unless the request asked for student reports, so check it before iterating; the other
     * three lists follow the same rule for their own levels.
     */
    private List<TeacherStudenReportListData> studenReports;
    private List<TeacherClassReportListData> classReports;
    private List<TeacherGradeReportListData> gradeReports;
    private List<TeacherDistrictReportListData> districtReports;

    public List<TeacherStudenReportListData> getStudenReports() {
        return studenReports;
    }

    public List<TeacherClassReportListData> getClassReports() {
        return classReports;
    }

    public List<TeacherGradeReportListData> getGradeReports() {
        return gradeReports;
    }

    public List<TeacherDistrictReportListData> getDistrictReports() {
        return districtReports;
    }

    /**
     * A student's report.
     */
    public static class TeacherStudenReportListData {

        /**
         * Student rows are keyed by studentUuid rather than a uuid field, unlike the other three
         * row types.
         */
        private String studentUuid;
        private String studentName;
        private String schoolName;
        private String className;
        private String subjectName;
        /**
         * 1 read, 0 unread.
         */
        private int isRead;

        public String getStudentUuid() {
            return studentUuid;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getClassName() {
            return className;
        }

        public String getSubjectName() {
            return subjectName;
        }

        /**
         * An unset flag reads 0, so a row that arrives without it counts as unread.
         */
        public int getIsRead() {
            return isRead;
        }

        /**
         * Setting 1 changes only this object; nothing here tells the server, so the change lasts
         * only as long as this row does.
         */
        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }
    }

    /**
     * A class report.
     */
    public static class TeacherClassReportListData {

        /**
         * Keyed by uuid, with className and schoolName placing the class.
         */
        private String uuid;
        private String className;
        private String schoolName;
        private String gradeName;
        private String subjectName;
        /**
         * 1 read, 0 unread.
         */
        private int isRead;

        public String getUuid() {
            return uuid;
        }

        public String getClassName() {
            return className;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getSubjectName() {
            return subjectName;
        }

        /**
         * An unset flag reads 0, so the row counts as unread.
         */
        public int getIsRead() {
            return isRead;
        }

        /**
         * Changes only this object; nothing here sends the new value anywhere.
         */
        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }
    }

    /**
     * A grade report of a school.
     */
    public static class TeacherGradeReportListData {

        /**
         * Grade rows name the school and grade but no class.
         */
        private String uuid;
        private String gradeName;
        private String schoolName;
        private String subjectName;
        /**
         * 1 read, 0 unread.
         */
        private int isRead;

        public String getUuid() {
            return uuid;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getSubjectName() {
            return subjectName;
        }

        /**
         * An unset flag reads 0, so the row counts as unread.
         */
        public int getIsRead() {
            return isRead;
        }

        /**
         * Changes only this object; nothing here sends the new value anywhere.
         */
        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }
    }

    /**
     * A district report.
     */
    public static class TeacherDistrictReportListData {

        /**
         * District rows name the district instead of a school, together with the grade and
         * subject.
         */
        private String uuid;
        private String districtName;
        private String gradeName;
        private String subjectName;
        /**
         * 1 read, 0 unread.
         */
        private int isRead;

        public String getUuid() {
            return uuid;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getSubjectName() {
            return subjectName;
        }

        /**
         * An unset flag reads 0, so the row counts as unread.
         */
        public int getIsRead() {
            return isRead;
        }

        /**
         * Changes only this object; nothing here sends the new value anywhere.
         */
        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }
    }
}
