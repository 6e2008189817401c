/*
 * Read-only view of one lesson; every value is text with a getter only, and none is parsed or
 * checked here.
 */
package com.dravania.xycp.model.resp.common;

/**
 * The micro-lesson a scanned code-book code points to.
 */
public class GetCodeBookWeikeInfoResp {

    private String uuid;
    private String title;
    /**
     * Text, not a number, so arithmetic on it needs parsing first, and a null or non-digit value
     * would then fail.
     */
    private String visitCount;
    private String score;
    /**
     * "0" not collected, anything else collected.
     */
    private String collection;
    /**
     * "0" not yet liked, anything else liked.
     */
    private String likes;
    /**
     * Named videPath, with the matching getter getVidePath; renaming either changes what readers
     * must call.
     */
    private String videPath;
    private String imagePath;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getVisitCount() {
        return visitCount;
    }

    public String getScore() {
        return score;
    }

    public String getCollection() {
        return collection;
    }

    public String getLikes() {
        return likes;
    }

    public String getVidePath() {
        return videPath;
    }

    public String getImagePath() {
        return imagePath;
    }
}
