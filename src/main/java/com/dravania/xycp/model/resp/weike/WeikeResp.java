/*
 * Details of one lesson as getter-only strings: the lesson id, title, play address, picture, a
 * period-and-course label, visit count, score, and two per-user markers for liking and collecting.
 */
package com.dravania.xycp.model.resp.weike;

/**
 * 微课详情.
 */
public class WeikeResp {

    private String lessonid;
    private String name;
    private String url;
    private String pic;
    private String periodAndCourse;
    private String visit;
    private String score;
    /** "1" when the user has liked it. */
    private String evaluate;
    /** "0" when the user has not collected it. */
    private String collection;

    public String getLessonid() {
        return lessonid;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getPic() {
        return pic;
    }

    public String getPeriodAndCourse() {
        return periodAndCourse;
    }

    public String getVisit() {
        return visit;
    }

    public String getScore() {
        return score;
    }

    /**
     * Both markers are strings, so compare them with equals against "1" or "0", never with ==.
     */
    public String getEvaluate() {
        return evaluate;
    }

    public String getCollection() {
        return collection;
    }
}
