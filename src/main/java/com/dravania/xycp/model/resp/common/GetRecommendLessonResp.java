/*
 * Read-only lesson row with getters only; all six values are text, so counts and scores arrive
 * unparsed.
 */
package com.dravania.xycp.model.resp.common;

/**
 * A recommended micro-lesson row on the code-book page.
 */
public class GetRecommendLessonResp {

    private String uuid;
    /**
     * Shown as a badge; "精品", "课时", "知识点" and "解题课" get their own colors.
     */
    private String type;
    private String title;
    private String imagePath;
    /**
     * Text; code that adds or compares counts must parse it and handle null.
     */
    private String visitCount;
    private String score;

    public String getUuid() {
        return uuid;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getVisitCount() {
        return visitCount;
    }

    public String getScore() {
        return score;
    }
}
