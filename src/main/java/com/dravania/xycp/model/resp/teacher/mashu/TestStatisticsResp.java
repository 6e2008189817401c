/*
 * Holds the class head counts as ints and one result row per student; the rows carry what the
 * reply sends, except pinyi, which is set later through its setter.
 */
package com.dravania.xycp.model.resp.teacher.mashu;

import java.util.List;

/**
 * Statistics of a test paper for a class (mbook/testStatistics).
 */
public class TestStatisticsResp {

    /**
     * Students in total and students who did the test.
     */
    private int total;
    /**
     * Students who did not take the test are total minus done; for example, 40 and 32 give 8, and
     * done over total gives 80% only with floating-point division, since 32/40 in ints is 0.
     */
    private int done;
    private List<StatisticsDataList> list;

    public int getTotal() {
        return total;
    }

    public int getDone() {
        return done;
    }

    public List<StatisticsDataList> getList() {
        return list;
    }

    /**
     * One student's result.
     */
    public static class StatisticsDataList {

        private String uuid;
        private String userName;
        private String className;
        /**
         * Numeric text, or empty when there is no score.
         */
        private String score;
        /**
         * Index letter of userName, filled in by the presenters.
         */
        private String pinyi;

        public String getUuid() {
            return uuid;
        }

        public String getUserName() {
            return userName;
        }

        public String getClassName() {
            return className;
        }

        /**
         * An empty score must be checked before parsing, since Integer.parseInt and
         * Double.parseDouble throw NumberFormatException on empty text.
         */
        public String getScore() {
            return score;
        }

        public void setPinyi(String pinyi) {
            this.pinyi = pinyi;
        }
    }
}
