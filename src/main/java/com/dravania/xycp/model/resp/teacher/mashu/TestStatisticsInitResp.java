/*
 * Holds the header of a paper's statistics: paper name and total score; the course, book version
 * and book, each as a code or uuid plus a name; and the classes to filter by. Codes and names come
 * in pairs, so a caller can show the name and send the code or uuid.
 */
package com.dravania.xycp.model.resp.teacher.mashu;

import java.util.List;

/**
 * Header data for the statistics of a test paper (mbook/testStatisticsInit).
 */
public class TestStatisticsInitResp {

    private String paperName;
    /**
     * Total score as text, so it must be parsed before use in arithmetic or percentages.
     */
    private String totalScore;
    private String courseCode;
    private String courseName;
    private String bookVersionCode;
    private String bookVersionName;
    private String bookUuid;
    private String bookName;
    /**
     * Null until set, so reading its size without a check throws NullPointerException.
     */
    private List<ClassDataList> classList;

    public String getPaperName() {
        return paperName;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getBookVersionCode() {
        return bookVersionCode;
    }

    public String getBookVersionName() {
        return bookVersionName;
    }

    public String getBookUuid() {
        return bookUuid;
    }

    public String getBookName() {
        return bookName;
    }

    public List<ClassDataList> getClassList() {
        return classList;
    }

    /**
     * A class to filter the statistics by.
     */
    public static class ClassDataList {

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
