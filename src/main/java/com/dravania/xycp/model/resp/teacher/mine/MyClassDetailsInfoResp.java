/*
 * Read-only class-detail reply holding top-level class fields, a plain list of subject names, and
 * two lists of nested member rows for teachers and students, all reached through getters. The
 * viewer's own role at the top level is separate from each teacher's role in the nested rows. No
 * list is given a default, so an absent list is null, not empty.
 */
package com.dravania.xycp.model.resp.teacher.mine;

import java.util.List;

/**
 * The details of one class: its info, the viewer's role in it ("1" creator, "2" admin,
 * "3" teacher), its subject names, and its teachers and students. Counts come as text.
 */
public class MyClassDetailsInfoResp {

    private String uuid;
    private String name;
    private String grade;
    private String code;
    private String schoolName;
    private String url;
    /**
     * Role codes are strings, so check them with "1".equals(role) rather than by parsing; a null
     * role matches none of the codes.
     */
    private String role;
    private String teacherNum;
    private String studentNum;
    /**
     * Subject names only, with no uuids, unlike the subject entries the pickers use.
     */
    private List<String> subjects;
    private List<MyClassDetailsTeacherData> teachers;
    private List<MyClassDetailsStudentData> students;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getGrade() {
        return grade;
    }

    public String getCode() {
        return code;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getUrl() {
        return url;
    }

    public String getRole() {
        return role;
    }

    public String getTeacherNum() {
        return teacherNum;
    }

    public String getStudentNum() {
        return studentNum;
    }

    public List<String> getSubjects() {
        return subjects;
    }

    public List<MyClassDetailsTeacherData> getTeachers() {
        return teachers;
    }

    public List<MyClassDetailsStudentData> getStudents() {
        return students;
    }

    /**
     * One teacher of the class; subject is a comma-separated list of subject names.
     */
    public static class MyClassDetailsTeacherData {

        private String uuid;
        private String name;
        private String avatar;
        /**
         * This teacher's own role, separate from the viewer's role at the class level.
         */
        private String role;
        /**
         * Split on "," to get single names: "Math,Physics" gives two entries, while an empty
         * string gives one empty entry.
         */
        private String subject;

        public String getUuid() {
            return uuid;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getRole() {
            return role;
        }

        public String getSubject() {
            return subject;
        }
    }

    /**
     * One student of the class.
     */
    public static class MyClassDetailsStudentData {

        /**
         * Student rows carry no role or subject, only identity, name and avatar.
         */
        private String uuid;
        private String name;
        private String avatar;

        public String getUuid() {
            return uuid;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
