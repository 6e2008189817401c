/*
 * Read-only exam entry with a nested list of knowledge points: the outer class gives the exam name
 * and time, and each ImproceKnowledgesData gives one point.
 */
package com.dravania.xycp.model.resp.improve;

import java.util.List;

/**
 * An exam with the knowledge points to improve from it.
 */
public class GetImproveListResp {

    private String examName;
    private String examTime;
    /**
     * Returned as stored, without copying or wrapping, and null when the reply has no list, so
     * readers check it before iterating.
     */
    private List<ImproceKnowledgesData> knowledges;

    public String getExamName() {
        return examName;
    }

    public String getExamTime() {
        return examTime;
    }

    public List<ImproceKnowledgesData> getKnowledges() {
        return knowledges;
    }

    /**
     * One knowledge point of the exam.
     */
    public static class ImproceKnowledgesData {

        private String uuid;
        private String title;
        /**
         * Shown with "%" appended.
         */
        private String rate;
        /**
         * Passed through as text; nothing here checks its form.
         */
        private String videoUrl;

        public String getUuid() {
            return uuid;
        }

        public String getTitle() {
            return title;
        }

        public String getRate() {
            return rate;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
