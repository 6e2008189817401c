/*
 * Holds one student's test summary (time, score, and right and wrong counts, all as text) and a
 * list of answers, one per item. Each answer row carries its item uuid, a parent uuid for
 * sub-items, the item number, the answer given and a right or wrong flag.
 */
package com.dravania.xycp.model.resp.teacher.mashu;

import java.util.List;

/**
 * One student's answers to a test paper (mbook/answerDetails).
 */
public class StudentAnswerDetailsResp {

    private String name;
    /**
     * Time taken in milliseconds, as text. The name follows the getter callers use.
     */
    private String testTIme;
    private String score;
    private String correctNum;
    private String errorNum;
    private List<AnswerDataList> list;

    public String getName() {
        return name;
    }

    /**
     * Milliseconds as text: "95000" parses to 95000, and dividing by 1000 gives 95 seconds, that
     * is 1 minute 35 seconds.
     */
    public String getTestTIme() {
        return testTIme;
    }

    public String getScore() {
        return score;
    }

    public String getCorrectNum() {
        return correctNum;
    }

    public String getErrorNum() {
        return errorNum;
    }

    public List<AnswerDataList> getList() {
        return list;
    }

    /**
     * The student's answer to one item.
     */
    public static class AnswerDataList {

        private String itemUuid;
        /**
         * Empty or "0" when the item has no parent item.
         */
        private String parentUuid;
        private String num;
        private String answer;
        /**
         * "1" right, "0" wrong.
         */
        private String right;

        public String getItemUuid() {
            return itemUuid;
        }

        public String getParentUuid() {
            // A caller testing for top-level items must accept both empty and "0"; checking for
            // only one of them would treat the other as a child item.
            return parentUuid;
        }

        public String getNum() {
            return num;
        }

        public String getAnswer() {
            return answer;
        }

        /**
         * Compared as text, so "1" and "0" are the only values with a set meaning.
         */
        public String getRight() {
            return right;
        }
    }
}
