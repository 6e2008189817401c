/*
 * Bundles five lists of choices, each element a read-only uuid/name pair in its own nested class.
 * The nested classes have the same shape but are separate types, so a list of one kind cannot be
 * passed where another kind is expected.
 */
package com.dravania.xycp.model.resp.teacher.exam;

import java.util.List;

/**
 * Choices for launching and filtering tests (exam/examParameterInit). Each list holds uuid/name
 * pairs; the screens read fixed positions in them (three periods, two test types, two levels, four
 * difficulties, three exam states).
 */
public class TeacherExamParameterInitResp {

    /**
     * Because callers read fixed positions (periods 0 to 2, test types 0 and 1, levels 0 and 1,
     * difficulties 0 to 3, states 0 to 2), a shorter list makes get throw
     * IndexOutOfBoundsException; for example, a reply with two periods fails on get(2).
     */
    private List<TeacherExamPeriodList> periods;
    private List<TeacherExamTestTypeList> testTypes;
    private List<TeacherExamLevelList> levels;
    /**
     * A list that was never set is null, so a positional read on it throws NullPointerException
     * before any index is checked.
     */
    private List<TeacherExamDifficultyList> difficultyList;
    private List<TeacherExamStatusList> examStatusList;

    public List<TeacherExamPeriodList> getPeriods() {
        return periods;
    }

    public List<TeacherExamTestTypeList> getTestTypes() {
        return testTypes;
    }

    public List<TeacherExamLevelList> getLevels() {
        return levels;
    }

    public List<TeacherExamDifficultyList> getDifficultyList() {
        return difficultyList;
    }

    public List<TeacherExamStatusList> getExamStatusList() {
        return examStatusList;
    }

    /**
     * A school period.
     */
    public static class TeacherExamPeriodList {

        private String uuid;
        private String name;

        public String getUuid() {
            return uuid;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * A test type.
     */
    public static class TeacherExamTestTypeList {

        /**
         * Only a uuid and a name, with no setters; the position of an entry in its list is what
         * the screens rely on.
         */
        private String uuid;
        private String name;

        public String getUuid() {
            return uuid;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * A test level.
     */
    public static class TeacherExamLevelList {

        private String uuid;
        private String name;

        public String getUuid() {
            return uuid;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * A difficulty.
     */
    public static class TeacherExamDifficultyList {

        private String uuid;
        private String name;

        public String getUuid() {
            return uuid;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * An exam state.
     */
    public static class TeacherExamStatusList {

        private String uuid;
        private String name;

        public String getUuid() {
            return uuid;
        }

        public String getName() {
            return name;
        }
    }
}
