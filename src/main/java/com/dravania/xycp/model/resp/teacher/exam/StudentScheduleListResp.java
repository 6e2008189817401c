/*
 * Carries one page of student progress rows together with head counts for the test. The counts are
 * strings, not ints, so a caller that needs arithmetic must parse them first. Each row is a
 * StudentScheduleListData holding one student's school, class, times, score and a numeric progress
 * code.
 */
package com.dravania.xycp.model.resp.teacher.exam;

import java.util.List;

/**
 * One page of the students of a test with their progress (examSchedule/studentScheduleList).
 */
public class StudentScheduleListResp {

    /**
     * Null until something sets it, so a caller iterating the page must check for null first.
     */
    private List<StudentScheduleListData> list;
    /**
     * Head counts, shown as text in the summary line.
     */
    private String all;
    private String processing;
    private String finished;
    private String noExam;

    public List<StudentScheduleListData> getList() {
        return list;
    }

    public String getAll() {
        return all;
    }

    public String getProcessing() {
        return processing;
    }

    public String getFinished() {
        return finished;
    }

    public String getNoExam() {
        return noExam;
    }

    /**
     * One student's progress in the test.
     */
    public static class StudentScheduleListData {

        private String scheduleUuid;
        private String realname;
        private String avatar;
        private String schoolName;
        private String classroomName;
        /**
         * Start and end times stay text exactly as received; no parsing or time zone handling
         * happens here.
         */
        private String startTime;
        private String endTime;
        /**
         * Numeric text; the list parses it with Integer.parseInt.
         */
        private String score;
        /**
         * Progress code: 0 not started; 1, 2 and 4 in progress; 8 finished; 3, 5 and 7 error; 10
         * absent.
         */
        private int scheduleStatus;
        /**
         * 1 when the test state of this student can be reset.
         */
        private int reset;

        public String getScheduleUuid() {
            return scheduleUuid;
        }

        public String getRealname() {
            return realname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getClassroomName() {
            return classroomName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        /**
         * Integer.parseInt throws NumberFormatException on empty text or text such as "85.5", so a
         * caller parsing this must handle that case.
         */
        public String getScore() {
            return score;
        }

        /**
         * A code outside the documented ones, such as 6 or 9, belongs to none of the groups, so a
         * caller mapping codes to labels needs a default branch.
         */
        public int getScheduleStatus() {
            return scheduleStatus;
        }

        /**
         * Any value other than 1 means the state cannot be reset.
         */
        public int getReset() {
            return reset;
        }
    }
}
