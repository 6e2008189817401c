/*
 * Carries one read-only id, lessonuuid, which stays null if absent.
 */
package com.dravania.xycp.model.resp.report;

/**
 * A micro-lesson recommended for a knowledge point.
 */
public class GetRecommendLessonAndRelativeLessonResp {

    private String lessonuuid;

    public String getLessonuuid() {
        return lessonuuid;
    }
}
