/*
 * Read-only paper row of nine strings with getters only: identity, subject and grade names, book
 * and exam types, a time, and two counts.
 */
package com.dravania.xycp.model.resp.teacher.mine;

/**
 * One paper in the teacher's favourites, with its collect and download counts.
 */
public class TeacherFavouriteExamListResp {

    private String uuid;
    private String name;
    private String subjectName;
    private String gradeName;
    private String bookType;
    private String examType;
    private String time;
    /**
     * Both favouritNum and downloadNum are strings, so any arithmetic needs parsing first, e.g.
     * "7" parses to 7.
     */
    private String favouritNum;
    private String downloadNum;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getBookType() {
        return bookType;
    }

    public String getExamType() {
        return examType;
    }

    public String getTime() {
        return time;
    }

    public String getFavouritNum() {
        return favouritNum;
    }

    public String getDownloadNum() {
        return downloadNum;
    }
}
