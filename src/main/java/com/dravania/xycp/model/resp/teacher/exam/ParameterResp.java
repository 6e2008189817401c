/*
 * Groups the filter parameters into four lists: two tag lists (courses and paper types) and two
 * pairing lists that tie a grade uuid to a course uuid or a paper type uuid. The tag classes carry
 * mutable selected and bgColor flags that screens flip, while the pairing classes are read-only.
 * To find the tags that fit a grade, a caller takes every pair with that grade and compares the
 * paired uuid with each tag's uuid.
 */
package com.dravania.xycp.model.resp.teacher.exam;

import java.util.List;

/**
 * Filter parameters for exams, reports and papers (parameter/initExamParameter): courses, paper
 * types, and the grade-subject and grade-paper type pairs that say which of them go together.
 */
public class ParameterResp {

    /**
     * Each list is null until something sets it, and each getter returns the stored list itself,
     * so a change a caller makes to a returned list shows in this object too.
     */
    private List<Courses> courses;
    private List<GradeSubject> gradeSubject;
    private List<PaperTypes> paperTypes;
    private List<GradePaperType> gradePaperType;

    public List<Courses> getCourses() {
        return courses;
    }

    public List<GradeSubject> getGradeSubject() {
        return gradeSubject;
    }

    public List<PaperTypes> getPaperTypes() {
        return paperTypes;
    }

    public List<GradePaperType> getGradePaperType() {
        return gradePaperType;
    }

    /**
     * A course (subject), shown as a selectable tag.
     */
    public static class Courses {

        private String uuid;
        private String name;
        /**
         * 1 when this tag is the chosen one, else 0. Set by the screens, not by the server.
         */
        private int selected;
        /**
         * 1 when the tag is greyed out because it does not fit the chosen grade, else 0. Set by the
         * screens, not by the server.
         */
        private int bgColor;

        public String getUuid() {
            return uuid;
        }

        public String getName() {
            return name;
        }

        public int getSelected() {
            return selected;
        }

        /**
         * Accepts any int; the screens use 1 or 0, and nothing here enforces that.
         */
        public void setSelected(int selected) {
            this.selected = selected;
        }

        public int getBgColor() {
            return bgColor;
        }

        /**
         * Like setSelected, this stores any int unchecked; only 1 means greyed out.
         */
        public void setBgColor(int bgColor) {
            this.bgColor = bgColor;
        }
    }

    /**
     * A grade uuid and a course uuid that go together.
     */
    public static class GradeSubject {

        /**
         * Several pairs can share one grade, one for each course that fits it, so finding all
         * fitting courses means scanning the whole list.
         */
        private String grade;
        private String subject;

        public String getGrade() {
            return grade;
        }

        public String getSubject() {
            return subject;
        }
    }

    /**
     * A paper type, shown as a selectable tag.
     */
    public static class PaperTypes {

        private String uuid;
        private String name;
        /**
         * 1 when this tag is the chosen one, else 0. Set by the screens, not by the server.
         */
        private int selected;
        /**
         * 1 when the tag is greyed out because it does not fit the chosen grade, else 0. Set by the
         * screens, not by the server.
         */
        private int bgColor;

        public String getUuid() {
            return uuid;
        }

        public String getName() {
            return name;
        }

        public int getSelected() {
            return selected;
        }

        /**
         * Accepts any int; the screens use 1 or 0, and nothing here enforces that.
         */
        public void setSelected(int selected) {
            this.selected = selected;
        }

        public int getBgColor() {
            return bgColor;
        }

        public void setBgColor(int bgColor) {
            this.bgColor = bgColor;
        }
    }

    /**
     * A grade uuid and a paper type uuid that go together.
     */
    public static class GradePaperType {

        /**
         * Several pairs can share one grade, so finding all fitting paper types means scanning the
         * whole list.
         */
        private String grade;
        private String paperType;

        public String getGrade() {
            return grade;
        }

        public String getPaperType() {
            return paperType;
        }
    }
}
