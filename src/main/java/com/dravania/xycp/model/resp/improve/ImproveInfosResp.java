/*
 * Read-only report id plus a list of improve points; one report uuid sits beside the whole list
 * rather than on each entry.
 */
package com.dravania.xycp.model.resp.improve;

import java.util.List;

/**
 * The improve points of one exam, with the report they belong to.
 */
public class ImproveInfosResp {

    private String reportUuid;
    /**
     * Returned directly, and null when the reply omits it.
     */
    private List<ImproveInfosDeatilsData> list;

    public String getReportUuid() {
        return reportUuid;
    }

    public List<ImproveInfosDeatilsData> getList() {
        return list;
    }

    /**
     * One improve point.
     */
    public static class ImproveInfosDeatilsData {

        private String uuid;
        private String title;
        /**
         * A number as text; callers parse it with Double.parseDouble.
         */
        private String rate;
        /**
         * A number as text; callers parse it with Double.parseDouble.
         */
        private String score;
        /**
         * A number as text; callers parse it with Double.parseDouble.
         */
        private String totalScore;
        /**
         * The lesson index uuid follows the "=" in it.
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

        /**
         * score and totalScore are separate strings; a reader forming a ratio such as "8" over
         * "10" gets 0.8 only after parsing both, and a totalScore of "0" yields Infinity or NaN in
         * double division.
         */
        public String getScore() {
            return score;
        }

        public String getTotalScore() {
            return totalScore;
        }

        /**
         * Returned whole; splitting at "=", as in "a?x=42" giving "42", is left to the reader, and
         * a value without "=" has no uuid part.
         */
        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
