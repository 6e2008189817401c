/*
 * Read-only snapshot of one test: ids paired with their display names (category, type, period,
 * grade, subject and level), its time window and limit as text, and a nested tree of schools, each
 * with its classes. With getters only, values come from reflection-based parsing. The same shape
 * is also written to and read from preferences as JSON, so renaming or retyping a field breaks
 * reading what was stored earlier. Nothing here checks that a code and its name agree.
 */
package com.dravania.xycp.model.resp.teacher.exam;

import java.util.List;

/**
 * Details of one launched test (exam/examInfo). Also stored as Gson JSON in the "testfile"
 * preferences while the test is being modified, so the field names are the JSON keys there too.
 */
public class ExamDetailsInfoResp {

    private String uuid;
    private String name;
    private String paperUuid;
    private String paperName;
    private String category;
    private String categoryName;
    private String type;
    private String typeName;
    /**
     * Code counterpart of periodName; the two are parsed independently.
     */
    private String period;
    /**
     * Compared with the literals "小学", "初中" and "高中" to preselect a period button.
     */
    private String periodName;
    private String grade;
    private String gradeName;
    private String subject;
    private String subjectName;
    /**
     * Kept as text like the other codes; no list of allowed values is enforced.
     */
    private String levelGrade;
    /**
     * Compared with "等级性测试" and "合格性测试" to preselect a level button.
     */
    private String levelGradeName;
    /**
     * Stored as received text; nothing here checks that it comes before endTime.
     */
    private String startTime;
    private String endTime;
    /**
     * Time limit shown as text in the edit form.
     */
    private String limitedTime;
    private String catalogName;
    private String authorName;
    /**
     * Null when absent, and each school's classList can be null too, so readers check both levels.
     */
    private List<ExamSchoolDataList> schoolList;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getPaperUuid() {
        return paperUuid;
    }

    public String getPaperName() {
        return paperName;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getPeriod() {
        return period;
    }

    public String getPeriodName() {
        return periodName;
    }

    public String getGrade() {
        return grade;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getSubject() {
        return subject;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getLevelGrade() {
        return levelGrade;
    }

    public String getLevelGradeName() {
        return levelGradeName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLimitedTime() {
        return limitedTime;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public List<ExamSchoolDataList> getSchoolList() {
        return schoolList;
    }

    /**
     * A school taking the test, with its classes.
     */
    public static class ExamSchoolDataList {

        private String name;
        private List<ExamClassDataList> classList;

        public String getName() {
            return name;
        }

        /**
         * Returned directly, not copied, so changes made through it show in this object.
         */
        public List<ExamClassDataList> getClassList() {
            return classList;
        }
    }

    /**
     * A class taking the test.
     */
    public static class ExamClassDataList {

        private String name;

        /**
         * The class name alone; no id is carried, so here classes are known only by their text.
         */
        public String getName() {
            return name;
        }
    }
}
