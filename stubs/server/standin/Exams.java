/*
 * Part of the stand-in server (see StandInServer): test parameters, papers, launching and managing
 * tests, the students' schedules (one per student per launched test), the student test lists, the
 * H5 test page that records and scores the answers, and the scanned codes.
 *
 * Tables: papers (with their questions), exams, schedules, answers, examTypes, paperTypes,
 * testTypes, examLevels, difficulties, codes. Read from others: users, periods, grades, subjects,
 * schools, classes, classMembers, paperCollects.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.Store.s;

final class Exams {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Schedule states: not started, started, submitted, absent. */
    static final int NOT_STARTED = 0, STARTED = 1, DONE = 8, ABSENT = 10;

    static void register(StandInServer server) {
        parameters(server);
        teacherExams(server);
        schedules(server);
        studentExams(server);
        server.page("/project/hbs_app/student/exam/index.php", Exams::testPage);
        server.page("/project/hbs_app/codebook/exam/index.php", Exams::testPage);
        server.page("/project/hbs_app/student/exam/submit.php", Exams::submitPage);
        server.post("mbook/scanQRCode/v1", call -> scan(server, call));
        server.post("scanQRCode", call -> scan(server, call));
    }

    // ---------------------------------------------------------------- parameters and papers

    private static void parameters(StandInServer server) {
        server.post("exam/examParameterInit", call -> {
            call.user();
            JsonObject reply = new JsonObject();
            reply.add("periods", pairs(call.store.table("periods")));
            reply.add("testTypes", pairs(call.store.table("testTypes")));
            reply.add("levels", pairs(call.store.table("examLevels")));
            reply.add("difficultyList", pairs(call.store.table("difficulties")));
            JsonArray states = new JsonArray();
            states.add(pair("0", "未开始"));
            states.add(pair("1", "进行中"));
            states.add(pair("2", "已结束"));
            reply.add("examStatusList", states);
            return reply;
        });
        server.post("parameter/getExamGradeList", call -> {
            call.user();
            String period = call.str("periodCode");
            return pairs(call.store.where("grades", g -> period.isEmpty() || period.equals(s(g, "periodUuid"))));
        });
        server.post("parameter/getExamTypeList", call -> {
            call.user();
            return pairs(call.store.table("examTypes"));
        });
        server.post("parameter/getPaperTypeList", call -> {
            call.user();
            return pairs(call.store.table("paperTypes"));
        });
        server.post("parameter/getGradeBySubjectAndPeriod", call -> {
            call.user();
            String period = call.str("period");
            String subject = call.str("subject");
            JsonObject course = call.store.find("subjects", "uuid", subject);
            if (!subject.isEmpty() && (course == null || !offered(course, period))) {
                return new JsonArray();
            }
            return pairs(call.store.where("grades", g -> period.isEmpty() || period.equals(s(g, "periodUuid"))));
        });
        server.post("parameter/findAllCourse", call -> {
            call.user();
            JsonArray list = new JsonArray();
            for (JsonObject course : call.store.table("subjects")) {
                JsonObject row = new JsonObject();
                row.addProperty("value", s(course, "uuid"));
                row.addProperty("name", s(course, "name"));
                list.add(row);
            }
            return list;
        });
        server.post("parameter/findCourseListByGrade", call -> {
            call.user();
            JsonObject grade = call.store.find("grades", "uuid", call.str("grade"));
            JsonArray list = new JsonArray();
            for (JsonObject course : call.store.table("subjects")) {
                if (grade == null || offered(course, s(grade, "periodUuid"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("name", s(course, "name"));
                    row.addProperty("value", s(course, "uuid"));
                    row.addProperty("selected", 0);
                    list.add(row);
                }
            }
            return list;
        });
        server.post("parameter/initExamParameter", call -> {
            call.user();
            Store store = call.store;
            JsonObject reply = new JsonObject();
            JsonArray courses = new JsonArray();
            for (JsonObject course : store.table("subjects")) {
                courses.add(tag(course));
            }
            JsonArray types = new JsonArray();
            for (JsonObject type : store.table("paperTypes")) {
                types.add(tag(type));
            }
            JsonArray gradeSubject = new JsonArray();
            JsonArray gradePaperType = new JsonArray();
            for (JsonObject grade : store.table("grades")) {
                for (JsonObject course : store.table("subjects")) {
                    if (offered(course, s(grade, "periodUuid"))) {
                        JsonObject row = new JsonObject();
                        row.addProperty("grade", s(grade, "uuid"));
                        row.addProperty("subject", s(course, "uuid"));
                        gradeSubject.add(row);
                    }
                }
                for (JsonObject type : store.table("paperTypes")) {
                    JsonObject row = new JsonObject();
                    row.addProperty("grade", s(grade, "uuid"));
                    row.addProperty("paperType", s(type, "uuid"));
                    gradePaperType.add(row);
                }
            }
            reply.add("courses", courses);
            reply.add("gradeSubject", gradeSubject);
            reply.add("paperTypes", types);
            reply.add("gradePaperType", gradePaperType);
            return reply;
        });
        server.post("paper/list", call -> {
            String me = s(call.user(), "userUuid");
            Store store = call.store;
            String query = call.str("queryType");
            Set<String> collected = new HashSet<>();
            for (JsonObject collect : store.where("paperCollects", c -> me.equals(s(c, "userUuid")))) {
                collected.add(s(collect, "paperUuid"));
            }
            String name = call.str("name");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject paper : store.table("papers")) {
                boolean listed = "1".equals(query) ? me.equals(s(paper, "authorUuid"))
                        : "2".equals(query) ? collected.contains(s(paper, "uuid"))
                        : n(paper, "public") == 1;
                if (listed && fits(call.str("grade"), s(paper, "grade")) && fits(call.str("period"), s(paper, "period"))
                        && fits(call.str("subjectCode"), s(paper, "subjectCode")) && fits(call.str("type"), s(paper, "paperType"))
                        && fits(call.str("difficulty"), s(paper, "difficulty")) && s(paper, "name").contains(name)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("uuid", s(paper, "uuid"));
                    row.addProperty("name", s(paper, "name"));
                    row.addProperty("subjectName", name(store, "subjects", s(paper, "subjectCode")));
                    row.addProperty("limitedTime", s(paper, "limitedTime"));
                    row.addProperty("catalogName", s(paper, "catalogName"));
                    row.addProperty("paperType", name(store, "paperTypes", s(paper, "paperType")));
                    row.addProperty("source", s(paper, "source"));
                    row.addProperty("createDate", s(paper, "createDate"));
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparing((JsonObject r) -> s(r, "createDate")).reversed());
            return call.page(rows);
        });
    }

    // ---------------------------------------------------------------- teachers' tests

    private static void teacherExams(StandInServer server) {
        server.post("exam/getTeachClassroomList", call -> {
            String me = s(call.user(), "userUuid");
            String grade = call.str("grade");
            Map<String, JsonArray> byGrade = new LinkedHashMap<>();
            for (JsonObject grades : call.store.table("grades")) {
                byGrade.put(s(grades, "uuid"), new JsonArray());
            }
            for (JsonObject room : classesOf(call.store, me, "teacher")) {
                if (fits(grade, s(room, "gradeUuid"))) {
                    byGrade.computeIfAbsent(s(room, "gradeUuid"), k -> new JsonArray()).add(classEntry(call.store, room, "0"));
                }
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonArray> entry : byGrade.entrySet()) {
                if (entry.getValue().size() > 0) {
                    JsonObject group = new JsonObject();
                    group.addProperty("name", name(call.store, "grades", entry.getKey()));
                    group.add("classList", entry.getValue());
                    list.add(group);
                }
            }
            return list;
        });
        server.post("exam/launchExam", call -> {
            JsonObject me = call.user();
            JsonObject exam = new JsonObject();
            fillExam(call, exam, me);
            exam.addProperty("creatorUuid", s(me, "userUuid"));
            exam.addProperty("createdTime", now());
            exam.addProperty("closed", 0);
            exam.addProperty("individual", 0);
            call.store.add("exams", exam);
            syncSchedules(call.store, exam);
            return null;
        });
        server.post("exam/modifyExam", call -> {
            JsonObject me = call.user();
            JsonObject exam = ownExam(call, me);
            fillExam(call, exam, me);
            syncSchedules(call.store, exam);
            return null;
        });
        server.post("exam/deleteExam", call -> {
            JsonObject exam = ownExam(call, call.user());
            String uuid = s(exam, "uuid");
            for (JsonObject schedule : call.store.where("schedules", r -> uuid.equals(s(r, "examUuid")))) {
                removeSchedule(call.store, schedule);
            }
            call.store.table("reports").removeIf(r -> uuid.equals(s(r, "examUuid")));
            call.store.table("exams").remove(exam);
            return null;
        });
        server.post("exam/examInfo", call -> {
            call.user();
            JsonObject exam = exam(call.store, call.need("examUuid"));
            Store store = call.store;
            JsonObject paper = store.find("papers", "uuid", s(exam, "paperUuid"));
            JsonObject info = new JsonObject();
            info.addProperty("uuid", s(exam, "uuid"));
            info.addProperty("name", s(exam, "name"));
            info.addProperty("paperUuid", s(exam, "paperUuid"));
            info.addProperty("paperName", s(paper, "name"));
            info.addProperty("category", s(exam, "category"));
            info.addProperty("categoryName", name(store, "examTypes", s(exam, "category")));
            info.addProperty("type", s(exam, "type"));
            info.addProperty("typeName", name(store, "testTypes", s(exam, "type")));
            info.addProperty("period", s(exam, "period"));
            info.addProperty("periodName", name(store, "periods", s(exam, "period")));
            info.addProperty("grade", s(exam, "grade"));
            info.addProperty("gradeName", name(store, "grades", s(exam, "grade")));
            info.addProperty("subject", s(exam, "subjectCode"));
            info.addProperty("subjectName", name(store, "subjects", s(exam, "subjectCode")));
            info.addProperty("levelGrade", s(exam, "levelGrade"));
            info.addProperty("levelGradeName", name(store, "examLevels", s(exam, "levelGrade")));
            info.addProperty("startTime", s(exam, "startTime"));
            info.addProperty("endTime", s(exam, "endTime"));
            info.addProperty("limitedTime", s(exam, "limitedTime"));
            info.addProperty("catalogName", s(paper, "catalogName"));
            info.addProperty("authorName", userName(store, s(exam, "creatorUuid")));
            Map<String, JsonArray> bySchool = new LinkedHashMap<>();
            for (JsonObject room : examClasses(store, exam)) {
                JsonObject entry = new JsonObject();
                entry.addProperty("name", s(room, "name"));
                bySchool.computeIfAbsent(s(room, "schoolUuid"), k -> new JsonArray()).add(entry);
            }
            JsonArray schools = new JsonArray();
            for (Map.Entry<String, JsonArray> entry : bySchool.entrySet()) {
                JsonObject school = new JsonObject();
                school.addProperty("name", name(store, "schools", entry.getKey()));
                school.add("classList", entry.getValue());
                schools.add(school);
            }
            info.add("schoolList", schools);
            return info;
        });
        server.post("exam/examManageList", call -> {
            String me = s(call.user(), "userUuid");
            Store store = call.store;
            String query = call.str("queryType");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject exam : teacherExams(store, me)) {
                boolean mine = me.equals(s(exam, "creatorUuid"));
                int status = examStatus(exam);
                if (("1".equals(query) && !mine) || ("2".equals(query) && mine)
                        || !s(exam, "name").contains(call.str("name")) || !fits(call.str("period"), s(exam, "period"))
                        || !fits(call.str("grade"), s(exam, "grade")) || !fits(call.str("subjectCode"), s(exam, "subjectCode"))
                        || !fits(call.str("category"), s(exam, "category")) || !fits(call.str("type"), s(exam, "type"))
                        || !fits(call.str("status"), String.valueOf(status))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("uuid", s(exam, "uuid"));
                row.addProperty("name", s(exam, "name"));
                row.addProperty("paperUuid", s(exam, "paperUuid"));
                row.addProperty("startTime", s(exam, "startTime"));
                row.addProperty("endTime", s(exam, "endTime"));
                row.addProperty("category", name(store, "examTypes", s(exam, "category")));
                row.addProperty("limitedTime", s(exam, "limitedTime"));
                row.addProperty("status", status);
                row.addProperty("isCreator", mine ? 1 : 0);
                String uuid = s(exam, "uuid");
                row.addProperty("report", status == 2 && !store.where("reports", r -> uuid.equals(s(r, "examUuid"))).isEmpty() ? 1 : 0);
                rows.add(row);
            }
            return call.page(rows);
        });
    }

    /** Sets an exam's fields from a launch or modify request, refusing what can't be launched. */
    private static void fillExam(Call call, JsonObject exam, JsonObject me) {
        Store store = call.store;
        JsonObject paper = store.find("papers", "uuid", call.str("paperUuid"));
        if (paper == null) {
            throw new Reply(1, "请选择试卷");
        }
        LocalDateTime start = time(call.str("startTime"));
        LocalDateTime end = time(call.str("endTime"));
        if (start == null || end == null) {
            throw new Reply(1, "请设置测试的开始和结束时间");
        }
        if (!end.isAfter(start)) {
            throw new Reply(1, "结束时间必须晚于开始时间");
        }
        JsonArray rooms = new JsonArray();
        for (String uuid : call.str("classroomUuids").split(",")) {
            uuid = uuid.trim();
            if (uuid.isEmpty()) {
                continue;
            }
            if (store.find("classes", "uuid", uuid) == null || !isMember(store, s(me, "userUuid"), uuid, "teacher")) {
                throw new Reply(1, "只能向您任教的班级发起测试");
            }
            rooms.add(uuid);
        }
        if (rooms.size() == 0) {
            throw new Reply(1, "班级信息不能为空");
        }
        String name = call.str("name").trim();
        exam.addProperty("name", name.isEmpty() ? s(paper, "name") : name);
        exam.addProperty("paperUuid", s(paper, "uuid"));
        exam.addProperty("category", call.str("category"));
        exam.addProperty("type", call.str("type"));
        exam.addProperty("levelGrade", call.str("levelGrade"));
        exam.addProperty("period", call.str("period").isEmpty() ? s(paper, "period") : call.str("period"));
        exam.addProperty("grade", call.str("grade").isEmpty() ? s(paper, "grade") : call.str("grade"));
        exam.addProperty("subjectCode", call.str("subjectCode").isEmpty() ? s(paper, "subjectCode") : call.str("subjectCode"));
        exam.addProperty("startTime", start.format(TIME));
        exam.addProperty("endTime", end.format(TIME));
        exam.addProperty("limitedTime", call.str("limitedTime").isEmpty() ? s(paper, "limitedTime") : call.str("limitedTime"));
        exam.add("classUuids", rooms);
    }

    /** Gives every student of the exam's classes a schedule; drops unfinished ones of classes no longer in it. */
    static void syncSchedules(Store store, JsonObject exam) {
        String uuid = s(exam, "uuid");
        Set<String> students = new HashSet<>();
        for (JsonObject room : examClasses(store, exam)) {
            for (String student : members(store, s(room, "uuid"), "student")) {
                students.add(student);
                schedule(store, exam, student, s(room, "uuid"));
            }
        }
        for (JsonObject schedule : store.where("schedules", r -> uuid.equals(s(r, "examUuid")))) {
            if (!students.contains(s(schedule, "userUuid")) && n(schedule, "status") != DONE) {
                removeSchedule(store, schedule);
            } else if (n(schedule, "status") != DONE) {
                schedule.addProperty("paperUuid", s(exam, "paperUuid"));
            }
        }
    }

    /** The student's schedule of a class exam, made when missing. */
    static JsonObject schedule(Store store, JsonObject exam, String student, String classUuid) {
        String uuid = s(exam, "uuid");
        for (JsonObject schedule : store.where("schedules", r -> uuid.equals(s(r, "examUuid")) && student.equals(s(r, "userUuid")))) {
            return schedule;
        }
        return store.add("schedules", newSchedule(uuid, s(exam, "paperUuid"), student, classUuid));
    }

    private static JsonObject newSchedule(String examUuid, String paperUuid, String student, String classUuid) {
        JsonObject schedule = new JsonObject();
        schedule.addProperty("examUuid", examUuid);
        schedule.addProperty("paperUuid", paperUuid);
        schedule.addProperty("userUuid", student);
        schedule.addProperty("classUuid", classUuid);
        schedule.addProperty("status", NOT_STARTED);
        schedule.addProperty("startTime", "");
        schedule.addProperty("endTime", "");
        schedule.addProperty("score", 0);
        return schedule;
    }

    static void removeSchedule(Store store, JsonObject schedule) {
        String uuid = s(schedule, "uuid");
        store.table("answers").removeIf(r -> uuid.equals(s(r, "scheduleUuid")));
        store.table("reports").removeIf(r -> uuid.equals(s(r, "scheduleUuid")));
        store.table("schedules").remove(schedule);
    }

    private static JsonObject ownExam(Call call, JsonObject me) {
        JsonObject exam = exam(call.store, call.need("examUuid"));
        if (!s(me, "userUuid").equals(s(exam, "creatorUuid"))) {
            throw new Reply(1, "只有测试的发起者可以操作");
        }
        return exam;
    }

    static JsonObject exam(Store store, String uuid) {
        JsonObject exam = store.find("exams", "uuid", uuid);
        if (exam == null) {
            throw new Reply(1, "测试不存在");
        }
        return exam;
    }

    /** The class tests a teacher launched or that reach the teacher's classes, newest first. */
    static List<JsonObject> teacherExams(Store store, String teacher) {
        Set<String> taught = new HashSet<>();
        for (JsonObject room : classesOf(store, teacher, "teacher")) {
            taught.add(s(room, "uuid"));
        }
        List<JsonObject> exams = store.where("exams", exam -> {
            if (n(exam, "individual") == 1) {
                return false;
            }
            if (teacher.equals(s(exam, "creatorUuid"))) {
                return true;
            }
            for (String room : classUuids(exam)) {
                if (taught.contains(room)) {
                    return true;
                }
            }
            return false;
        });
        exams.sort(Comparator.comparing((JsonObject r) -> s(r, "createdTime")).reversed());
        return exams;
    }

    // ---------------------------------------------------------------- progress of a test

    private static void schedules(StandInServer server) {
        server.post("examSchedule/viewScheduleInit", call -> {
            call.user();
            JsonObject exam = exam(call.store, call.need("examUuid"));
            JsonObject reply = new JsonObject();
            JsonArray states = new JsonArray();
            states.add(pair("all", "全部"));
            states.add(pair("processing", "进行中"));
            states.add(pair("finished", "已完成"));
            states.add(pair("noExam", "未参加"));
            reply.add("schedules", states);
            JsonArray schools = new JsonArray();
            Set<String> seen = new HashSet<>();
            for (JsonObject room : examClasses(call.store, exam)) {
                if (seen.add(s(room, "schoolUuid"))) {
                    schools.add(pair(s(room, "schoolUuid"), name(call.store, "schools", s(room, "schoolUuid"))));
                }
            }
            reply.add("schools", schools);
            return reply;
        });
        server.post("examSchedule/scheduleClassroom", call -> {
            call.user();
            JsonObject exam = exam(call.store, call.need("examUuid"));
            JsonArray list = new JsonArray();
            for (JsonObject room : examClasses(call.store, exam)) {
                if (fits(call.str("schoolUuid"), s(room, "schoolUuid"))) {
                    list.add(pair(s(room, "uuid"), s(room, "name")));
                }
            }
            return list;
        });
        server.post("examSchedule/studentScheduleList", call -> {
            call.user();
            Store store = call.store;
            JsonObject exam = exam(store, call.need("examUuid"));
            syncSchedules(store, exam);
            String wanted = call.str("examSchedule");
            int all = 0, processing = 0, finished = 0, noExam = 0;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject schedule : store.where("schedules", r -> s(exam, "uuid").equals(s(r, "examUuid")))) {
                JsonObject room = store.find("classes", "uuid", s(schedule, "classUuid"));
                if (!fits(call.str("classroomUuid"), s(schedule, "classUuid")) || !fits(call.str("schoolUuid"), s(room, "schoolUuid"))) {
                    continue;
                }
                JsonObject student = store.find("users", "userUuid", s(schedule, "userUuid"));
                if (!s(student, "name").contains(call.str("name"))) {
                    continue;
                }
                int status = scheduleStatus(store, schedule);
                String state = status == DONE ? "finished" : status == STARTED ? "processing" : "noExam";
                all++;
                processing += status == STARTED ? 1 : 0;
                finished += status == DONE ? 1 : 0;
                noExam += status == NOT_STARTED || status == ABSENT ? 1 : 0;
                if (!wanted.isEmpty() && !"all".equals(wanted) && !wanted.equals(state)) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("scheduleUuid", s(schedule, "uuid"));
                row.addProperty("realname", s(student, "name"));
                row.addProperty("avatar", s(student, "avatar"));
                row.addProperty("schoolName", name(store, "schools", s(room, "schoolUuid")));
                row.addProperty("classroomName", s(room, "name"));
                row.addProperty("startTime", s(schedule, "startTime"));
                row.addProperty("endTime", s(schedule, "endTime"));
                row.addProperty("score", String.valueOf(n(schedule, "score")));
                row.addProperty("scheduleStatus", status);
                row.addProperty("reset", status == STARTED || status == DONE ? 1 : 0);
                rows.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.add("list", Store.array(call.page(rows)));
            reply.addProperty("all", String.valueOf(all));
            reply.addProperty("processing", String.valueOf(processing));
            reply.addProperty("finished", String.valueOf(finished));
            reply.addProperty("noExam", String.valueOf(noExam));
            return reply;
        });
        server.post("examSchedule/resetSchedule", call -> {
            String me = s(call.user(), "userUuid");
            Store store = call.store;
            JsonObject schedule = store.find("schedules", "uuid", call.need("scheduleUuid"));
            JsonObject exam = schedule == null ? null : store.find("exams", "uuid", s(schedule, "examUuid"));
            if (exam == null) {
                throw new Reply(1, "测试记录不存在");
            }
            if (!me.equals(s(exam, "creatorUuid")) && !isMember(store, me, s(schedule, "classUuid"), "teacher")) {
                throw new Reply(1, "您不能重置该学生的测试");
            }
            String uuid = s(schedule, "uuid");
            store.table("answers").removeIf(r -> uuid.equals(s(r, "scheduleUuid")));
            store.table("reports").removeIf(r -> uuid.equals(s(r, "scheduleUuid")));
            schedule.addProperty("status", NOT_STARTED);
            schedule.addProperty("startTime", "");
            schedule.addProperty("endTime", "");
            schedule.addProperty("score", 0);
            return null;
        });
        server.post("examSchedule/submitExamAll", call -> {
            JsonObject exam = ownExam(call, call.user());
            Store store = call.store;
            for (JsonObject schedule : store.where("schedules", r -> s(exam, "uuid").equals(s(r, "examUuid")))) {
                int status = n(schedule, "status");
                if (status == STARTED) {
                    finish(store, schedule, answersOf(store, s(schedule, "uuid")));
                } else if (status == NOT_STARTED) {
                    schedule.addProperty("status", ABSENT);
                }
            }
            exam.addProperty("closed", 1);
            return null;
        });
    }

    // ---------------------------------------------------------------- the students' tests

    private static void studentExams(StandInServer server) {
        server.post("individualExamList", call -> {
            String me = s(call.user(), "userUuid");
            Store store = call.store;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject exam : store.where("exams", e -> n(e, "individual") == 1)) {
                if (!fits(call.str("grade"), s(exam, "grade")) || !fits(call.str("subject"), s(exam, "subjectCode"))) {
                    continue;
                }
                JsonObject paper = store.find("papers", "uuid", s(exam, "paperUuid"));
                List<JsonObject> done = store.where("schedules", r -> s(exam, "uuid").equals(s(r, "examUuid")) && n(r, "status") == DONE);
                Set<String> takers = new HashSet<>();
                int mine = 0;
                double sum = 0;
                for (JsonObject schedule : done) {
                    takers.add(s(schedule, "userUuid"));
                    mine += me.equals(s(schedule, "userUuid")) ? 1 : 0;
                    sum += n(schedule, "score");
                }
                JsonObject row = new JsonObject();
                row.addProperty("examUuid", s(exam, "uuid"));
                row.addProperty("name", s(exam, "name"));
                row.addProperty("done", mine > 0);
                row.addProperty("myTimes", String.valueOf(mine));
                row.addProperty("times", String.valueOf(takers.size()));
                row.addProperty("limitedTime", s(exam, "limitedTime"));
                row.addProperty("avgScore", done.isEmpty() ? "0" : String.valueOf(Math.round(sum / done.size())));
                row.addProperty("score", String.valueOf(totalScore(paper)));
                row.addProperty("subjectName", name(store, "subjects", s(exam, "subjectCode")));
                row.addProperty("bookVersion", s(paper, "bookVersionName"));
                row.addProperty("paperType", name(store, "paperTypes", s(paper, "paperType")));
                row.addProperty("gradeName", name(store, "grades", s(exam, "grade")));
                rows.add(row);
            }
            return call.page(rows);
        });
        // The class tests of the student: all of them, those still to take, those over.
        server.post("focusExamList", call -> classExamList(call, "0".equals(call.str("examSchedule")) ? "open"
                : "1".equals(call.str("examSchedule")) ? "done" : ""));
        server.post("exam/focusExamList", call -> classExamList(call, "0".equals(call.str("examSchedule")) ? "open"
                : "1".equals(call.str("examSchedule")) ? "done" : ""));
        server.post("doneFocusExamList", call -> classExamList(call, "done"));
        server.post("examine/classList", call -> {
            String me = s(call.user(), "userUuid");
            JsonObject exam = exam(call.store, call.need("examUuid"));
            JsonArray list = new JsonArray();
            for (JsonObject room : examClasses(call.store, exam)) {
                if (isMember(call.store, me, s(room, "uuid"), "student")) {
                    JsonObject row = pair(s(room, "uuid"), s(room, "name"));
                    row.addProperty("schoolName", name(call.store, "schools", s(room, "schoolUuid")));
                    list.add(row);
                }
            }
            return list;
        });
        server.post("examine/start", call -> {
            String me = s(call.user(), "userUuid");
            String uuid = call.need("examUuid");
            JsonObject exam = call.store.find("exams", "uuid", uuid);
            JsonObject schedule;
            if (exam != null) {
                schedule = startExam(call.store, me, exam, call.str("classUuid"));
            } else {
                JsonObject paper = call.store.find("papers", "uuid", uuid);
                if (paper == null) {
                    throw new Reply(1, "测试不存在");
                }
                schedule = startPaper(call.store, me, paper, call.str("classUuid"));
            }
            markStarted(schedule);
            JsonObject reply = new JsonObject();
            reply.addProperty("uuid", s(schedule, "uuid"));
            return reply;
        });
    }

    private static Object classExamList(Call call, String which) {
        String me = s(call.user(), "userUuid");
        Store store = call.store;
        List<JsonObject> rooms = classesOf(store, me, "student");
        if (rooms.isEmpty()) {
            throw new Reply(401, "您还没有加入班级");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject exam : store.table("exams")) {
            String room = null;
            for (JsonObject mine : rooms) {
                if (classUuids(exam).contains(s(mine, "uuid"))) {
                    room = s(mine, "uuid");
                    break;
                }
            }
            if (room == null || !fits(call.str("grade"), s(exam, "grade")) || !fits(call.str("subject"), s(exam, "subjectCode"))) {
                continue;
            }
            JsonObject schedule = schedule(store, exam, me, room);
            String status = studentStatus(store, exam, schedule);
            boolean over = "0".equals(status) || "3".equals(status) || "5".equals(status);
            if (("open".equals(which) && over) || ("done".equals(which) && !over)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("examUuid", s(exam, "uuid"));
            row.addProperty("paperUuid", s(exam, "paperUuid"));
            row.addProperty("scheduleUuid", s(schedule, "uuid"));
            row.addProperty("name", s(exam, "name"));
            row.addProperty("teacherName", userName(store, s(exam, "creatorUuid")));
            row.addProperty("subjectName", name(store, "subjects", s(exam, "subjectCode")));
            row.addProperty("limitedTime", s(exam, "limitedTime"));
            row.addProperty("startTime", s(exam, "startTime"));
            row.addProperty("endTime", s(exam, "endTime"));
            row.addProperty("status", status);
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject r) -> s(r, "startTime")).reversed());
        return call.page(rows);
    }

    /**
     * A class test as the student's list shows it: "1" not started, "2" in progress, "3" submitted,
     * "5" submitted and the test is over, "0" missed.
     */
    private static String studentStatus(Store store, JsonObject exam, JsonObject schedule) {
        int status = scheduleStatus(store, schedule);
        if (status == DONE) {
            return examStatus(exam) == 2 ? "5" : "3";
        }
        return status == ABSENT ? "0" : status == STARTED ? "2" : "1";
    }

    /** The schedule a student takes a test with: the class test's own one, or a new individual attempt. */
    static JsonObject startExam(Store store, String me, JsonObject exam, String classUuid) {
        String uuid = s(exam, "uuid");
        if (n(exam, "individual") == 1) {
            for (JsonObject schedule : store.where("schedules", r -> uuid.equals(s(r, "examUuid")) && me.equals(s(r, "userUuid")))) {
                if (n(schedule, "status") == NOT_STARTED || n(schedule, "status") == STARTED) {
                    return schedule;
                }
            }
            return store.add("schedules", newSchedule(uuid, s(exam, "paperUuid"), me, ""));
        }
        String room = null;
        for (String candidate : classUuids(exam)) {
            if (isMember(store, me, candidate, "student") && (room == null || candidate.equals(classUuid))) {
                room = candidate;
            }
        }
        if (room == null) {
            throw new Reply(1, "您不在本次测试的班级中");
        }
        int state = examStatus(exam);
        if (state == 0) {
            throw new Reply(1, "本场测试还未开始！");
        }
        JsonObject schedule = schedule(store, exam, me, room);
        int status = scheduleStatus(store, schedule);
        if (status == DONE) {
            throw new Reply(1, "您已完成本次测试");
        }
        if (status == ABSENT || state == 2) {
            throw new Reply(1, "本场测试已结束！");
        }
        return schedule;
    }

    /** A practice attempt at a paper reached by a scanned code. */
    static JsonObject startPaper(Store store, String me, JsonObject paper, String classUuid) {
        String uuid = s(paper, "uuid");
        for (JsonObject schedule : store.where("schedules", r -> s(r, "examUuid").isEmpty() && uuid.equals(s(r, "paperUuid"))
                && me.equals(s(r, "userUuid")))) {
            if (n(schedule, "status") == NOT_STARTED || n(schedule, "status") == STARTED) {
                return schedule;
            }
        }
        String room = classUuid;
        if (room.isEmpty()) {
            List<JsonObject> rooms = classesOf(store, me, "student");
            room = rooms.isEmpty() ? "" : s(rooms.get(0), "uuid");
        }
        return store.add("schedules", newSchedule("", uuid, me, room));
    }

    static void markStarted(JsonObject schedule) {
        if (n(schedule, "status") == NOT_STARTED) {
            schedule.addProperty("status", STARTED);
            schedule.addProperty("startTime", now());
        }
    }

    // ---------------------------------------------------------------- the H5 test page

    private static String testPage(Call call, OutputStream body) throws IOException {
        Store store = call.store;
        StringBuilder html = new StringBuilder();
        try {
            JsonObject user = call.userOrNull();
            if (user == null) {
                throw new Reply(999, "登录已失效，请重新登录");
            }
            String me = s(user, "userUuid");
            String uuid = call.str("uuid");
            JsonObject schedule = store.find("schedules", "uuid", uuid);
            if (schedule == null) {
                JsonObject exam = store.find("exams", "uuid", uuid);
                JsonObject paper = store.find("papers", "uuid", uuid);
                if (exam != null && n(exam, "individual") != 1) {
                    for (JsonObject mine : store.where("schedules", r -> uuid.equals(s(r, "examUuid")) && me.equals(s(r, "userUuid")))) {
                        schedule = mine;
                    }
                }
                if (schedule == null || n(schedule, "status") != DONE) {
                    if (exam != null) {
                        schedule = startExam(store, me, exam, call.str("classuuid"));
                    } else if (paper != null) {
                        schedule = startPaper(store, me, paper, call.str("classuuid"));
                    } else {
                        throw new Reply(1, "测试不存在");
                    }
                }
            } else if (!me.equals(s(schedule, "userUuid"))) {
                throw new Reply(1, "这不是您的测试");
            }
            JsonObject paper = store.find("papers", "uuid", s(schedule, "paperUuid"));
            JsonObject exam = store.find("exams", "uuid", s(schedule, "examUuid"));
            int status = scheduleStatus(store, schedule);
            if (status == DONE) {
                result(html, store, schedule, paper);
            } else if (exam != null && n(exam, "individual") != 1 && examStatus(exam) == 0) {
                throw new Reply(1, "本场测试还未开始！");
            } else if (status == ABSENT) {
                throw new Reply(1, "本场测试已结束！");
            } else {
                markStarted(schedule);
                form(html, schedule, paper, call.token());
            }
        } catch (Reply refusal) {
            html.setLength(0);
            html.append("<p id=\"message\">").append(esc(refusal.getMessage())).append("</p>");
        }
        return page(body, "测试", html);
    }

    private static void form(StringBuilder html, JsonObject schedule, JsonObject paper, String token) {
        html.append("<h3 id=\"title\">").append(esc(s(paper, "name"))).append("</h3>")
                .append("<p>满分 ").append(totalScore(paper)).append(" 分，限时 ").append(esc(s(paper, "limitedTime"))).append(" 分钟</p>")
                .append("<form id=\"exam\" method=\"post\" action=\"/project/hbs_app/student/exam/submit.php\">")
                .append("<input type=\"hidden\" name=\"uuid\" value=\"").append(esc(s(schedule, "uuid"))).append("\">")
                .append("<input type=\"hidden\" name=\"token\" value=\"").append(esc(token)).append("\">");
        for (JsonObject item : questions(paper)) {
            html.append("<div class=\"item\"><p>").append(esc(s(item, "num"))).append(". ").append(esc(s(item, "content")));
            if (s(item, "answer").isEmpty()) {
                html.append("</p></div>");
                continue;
            }
            html.append("（").append(n(item, "score")).append("分）</p>");
            String field = "a_" + s(item, "uuid");
            JsonArray options = item.has("options") ? item.getAsJsonArray("options") : new JsonArray();
            if (options.size() > 0) {
                for (int i = 0; i < options.size(); i++) {
                    String letter = String.valueOf((char) ('A' + i));
                    html.append("<label><input type=\"radio\" name=\"").append(esc(field)).append("\" value=\"").append(letter).append("\"> ")
                            .append(esc(options.get(i).getAsString())).append("</label><br>");
                }
            } else {
                html.append("<input type=\"text\" name=\"").append(esc(field)).append("\">");
            }
            html.append("</div>");
        }
        html.append("<button type=\"submit\" id=\"submit\">提交</button></form>");
    }

    private static String submitPage(Call call, OutputStream body) throws IOException {
        Store store = call.store;
        StringBuilder html = new StringBuilder();
        try {
            JsonObject user = call.userOrNull();
            if (user == null) {
                throw new Reply(999, "登录已失效，请重新登录");
            }
            JsonObject schedule = store.find("schedules", "uuid", call.str("uuid"));
            if (schedule == null || !s(user, "userUuid").equals(s(schedule, "userUuid"))) {
                throw new Reply(1, "测试不存在");
            }
            JsonObject paper = store.find("papers", "uuid", s(schedule, "paperUuid"));
            int status = scheduleStatus(store, schedule);
            if (status == ABSENT) {
                throw new Reply(1, "本场测试已结束，无法提交");
            }
            if (status != DONE) {
                markStarted(schedule);
                List<JsonObject> answers = new ArrayList<>();
                for (JsonObject item : questions(paper)) {
                    if (!s(item, "answer").isEmpty()) {
                        JsonObject answer = new JsonObject();
                        answer.addProperty("itemUuid", s(item, "uuid"));
                        answer.addProperty("answer", call.str("a_" + s(item, "uuid")).trim());
                        answers.add(answer);
                    }
                }
                finish(store, schedule, answers);
            }
            result(html, store, schedule, paper);
        } catch (Reply refusal) {
            html.setLength(0);
            html.append("<p id=\"message\">").append(esc(refusal.getMessage())).append("</p>");
        }
        return page(body, "测试结果", html);
    }

    /** Scores the answers against the paper, stores them and marks the schedule submitted. */
    static void finish(Store store, JsonObject schedule, List<JsonObject> given) {
        JsonObject paper = store.find("papers", "uuid", s(schedule, "paperUuid"));
        String uuid = s(schedule, "uuid");
        Map<String, String> byItem = new LinkedHashMap<>();
        for (JsonObject answer : given) {
            byItem.put(s(answer, "itemUuid"), s(answer, "answer"));
        }
        store.table("answers").removeIf(r -> uuid.equals(s(r, "scheduleUuid")));
        int score = 0;
        for (JsonObject item : questions(paper)) {
            if (s(item, "answer").isEmpty()) {
                continue;
            }
            String answer = byItem.getOrDefault(s(item, "uuid"), "");
            boolean right = !answer.isEmpty() && norm(answer).equals(norm(s(item, "answer")));
            JsonObject row = new JsonObject();
            row.addProperty("scheduleUuid", uuid);
            row.addProperty("itemUuid", s(item, "uuid"));
            row.addProperty("answer", answer);
            row.addProperty("right", right ? "1" : "0");
            row.addProperty("score", right ? n(item, "score") : 0);
            store.add("answers", row);
            score += right ? n(item, "score") : 0;
        }
        schedule.addProperty("status", DONE);
        schedule.addProperty("endTime", now());
        schedule.addProperty("score", score);
    }

    private static void result(StringBuilder html, Store store, JsonObject schedule, JsonObject paper) {
        html.append("<h3 id=\"title\">").append(esc(s(paper, "name"))).append("</h3>")
                .append("<p id=\"score\">已提交，得分：").append(n(schedule, "score")).append("/").append(totalScore(paper)).append("分</p><ol>");
        Map<String, JsonObject> answers = new LinkedHashMap<>();
        for (JsonObject answer : answersOf(store, s(schedule, "uuid"))) {
            answers.put(s(answer, "itemUuid"), answer);
        }
        for (JsonObject item : questions(paper)) {
            if (s(item, "answer").isEmpty()) {
                continue;
            }
            JsonObject answer = answers.get(s(item, "uuid"));
            html.append("<li>").append(esc(s(item, "num"))).append(" ").append("1".equals(s(answer, "right")) ? "✓" : "✗")
                    .append(" 你的答案：").append(esc(s(answer, "answer"))).append("，正确答案：").append(esc(s(item, "answer"))).append("</li>");
        }
        html.append("</ol>");
    }

    static String page(OutputStream body, String title, CharSequence content) throws IOException {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + esc(title)
                + "</title></head><body>" + content + "</body></html>";
        body.write(html.getBytes(StandardCharsets.UTF_8));
        return "text/html; charset=utf-8";
    }

    // ---------------------------------------------------------------- scanned codes

    private static Object scan(StandInServer server, Call call) {
        JsonObject me = call.user();
        Store store = call.store;
        String code = call.need("code").trim();
        JsonObject found = null;
        for (JsonObject row : store.table("codes")) {
            String known = s(row, "code");
            if (code.equals(known) || code.endsWith("/" + known) || code.endsWith("=" + known)) {
                found = row;
            }
        }
        JsonObject reply = new JsonObject();
        if (found == null) {
            if (!code.startsWith("http://") && !code.startsWith("https://")) {
                throw new Reply(1, "无法识别该二维码");
            }
            reply.addProperty("type", "url");
            reply.addProperty("value", code);
            reply.addProperty("title", "");
            reply.addProperty("subject", "");
        } else {
            String type = s(found, "type");
            String value = s(found, "value");
            String title = s(found, "title");
            String subject = s(found, "subject");
            if ("exam".equals(type) || "statistics".equals(type)) {
                JsonObject paper = store.find("papers", "uuid", value);
                title = s(paper, "name");
                subject = name(store, "subjects", s(paper, "subjectCode"));
            } else if ("url".equals(type) && value.startsWith("/")) {
                value = server.url() + value;
            }
            reply.addProperty("type", type);
            reply.addProperty("value", value);
            reply.addProperty("title", title);
            reply.addProperty("subject", subject);
        }
        reply.addProperty("hasClass", classesOf(store, s(me, "userUuid"), "").isEmpty() ? 0 : 1);
        return reply;
    }

    // ---------------------------------------------------------------- shared little helpers

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** A time "yyyy-MM-dd HH:mm:ss" (or without seconds), or null. */
    static LocalDateTime time(String text) {
        try {
            return LocalDateTime.parse(text.trim().length() == 16 ? text.trim() + ":00" : text.trim(), TIME);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** 0 not started, 1 in progress, 2 over (ended or closed by the teacher). */
    static int examStatus(JsonObject exam) {
        if (n(exam, "closed") == 1) {
            return 2;
        }
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime start = time(s(exam, "startTime"));
        LocalDateTime end = time(s(exam, "endTime"));
        if (start != null && now.isBefore(start)) {
            return 0;
        }
        return end != null && now.isAfter(end) ? 2 : 1;
    }

    /** A schedule's state, counting an unsubmitted one of a test that is over as absent. */
    static int scheduleStatus(Store store, JsonObject schedule) {
        int status = n(schedule, "status");
        if (status == DONE || status == ABSENT) {
            return status;
        }
        JsonObject exam = store.find("exams", "uuid", s(schedule, "examUuid"));
        return exam != null && n(exam, "individual") != 1 && examStatus(exam) == 2 ? ABSENT : status;
    }

    static List<JsonObject> questions(JsonObject paper) {
        List<JsonObject> items = new ArrayList<>();
        if (paper != null && paper.has("questions")) {
            for (JsonElement item : paper.getAsJsonArray("questions")) {
                items.add(item.getAsJsonObject());
            }
        }
        return items;
    }

    static int totalScore(JsonObject paper) {
        int total = 0;
        for (JsonObject item : questions(paper)) {
            total += n(item, "score");
        }
        return total;
    }

    static List<JsonObject> answersOf(Store store, String scheduleUuid) {
        return store.where("answers", r -> scheduleUuid.equals(s(r, "scheduleUuid")));
    }

    /** An answer as compared: no spaces, no end stop, upper case, choice letters in order. */
    private static String norm(String answer) {
        String text = answer.replaceAll("\\s+", "").replaceAll("[.。]+$", "").toUpperCase();
        if (text.matches("[A-Z]+")) {
            char[] letters = text.toCharArray();
            java.util.Arrays.sort(letters);
            text = new String(letters);
        }
        return text;
    }

    static List<String> classUuids(JsonObject exam) {
        List<String> uuids = new ArrayList<>();
        if (exam.has("classUuids")) {
            for (JsonElement uuid : exam.getAsJsonArray("classUuids")) {
                uuids.add(uuid.getAsString());
            }
        }
        return uuids;
    }

    static List<JsonObject> examClasses(Store store, JsonObject exam) {
        List<JsonObject> rooms = new ArrayList<>();
        for (String uuid : classUuids(exam)) {
            JsonObject room = store.find("classes", "uuid", uuid);
            if (room != null) {
                rooms.add(room);
            }
        }
        return rooms;
    }

    private static boolean joined(JsonObject member) {
        return s(member, "status").isEmpty() || "joined".equals(s(member, "status"));
    }

    /** The classes a user is a joined member of in a role ("" for any role). */
    static List<JsonObject> classesOf(Store store, String user, String role) {
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonObject member : store.where("classMembers", m -> user.equals(s(m, "userUuid")) && joined(m)
                && (role.isEmpty() || role.equals(s(m, "role"))))) {
            JsonObject room = store.find("classes", "uuid", s(member, "classUuid"));
            if (room != null && !rooms.contains(room)) {
                rooms.add(room);
            }
        }
        return rooms;
    }

    /** The users who are joined members of a class in a role. */
    static List<String> members(Store store, String classUuid, String role) {
        List<String> users = new ArrayList<>();
        for (JsonObject member : store.where("classMembers", m -> classUuid.equals(s(m, "classUuid")) && joined(m)
                && role.equals(s(m, "role")))) {
            if (!users.contains(s(member, "userUuid"))) {
                users.add(s(member, "userUuid"));
            }
        }
        return users;
    }

    static boolean isMember(Store store, String user, String classUuid, String role) {
        return members(store, classUuid, role).contains(user);
    }

    /** A classroom as the class pickers show it. */
    static JsonObject classEntry(Store store, JsonObject room, String status) {
        JsonObject entry = pair(s(room, "uuid"), s(room, "name"));
        entry.addProperty("status", status);
        entry.addProperty("hasStudent", members(store, s(room, "uuid"), "student").isEmpty() ? 0 : 1);
        entry.addProperty("selected", 0);
        return entry;
    }

    static String userName(Store store, String userUuid) {
        return s(store.find("users", "userUuid", userUuid), "name");
    }

    /** The name of a row of a table found by uuid, or "". */
    static String name(Store store, String table, String uuid) {
        return s(store.find(table, "uuid", uuid), "name");
    }

    static int n(JsonObject row, String field) {
        try {
            return (int) Math.round(Double.parseDouble(s(row, field)));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** True when no value is wanted or the value is the wanted one. */
    static boolean fits(String wanted, String value) {
        return wanted.isEmpty() || wanted.equals(value);
    }

    private static boolean offered(JsonObject course, String period) {
        if (period.isEmpty() || !course.has("periods")) {
            return true;
        }
        for (JsonElement uuid : course.getAsJsonArray("periods")) {
            if (period.equals(uuid.getAsString())) {
                return true;
            }
        }
        return false;
    }

    static JsonObject pair(String uuid, String name) {
        JsonObject row = new JsonObject();
        row.addProperty("uuid", uuid);
        row.addProperty("name", name);
        return row;
    }

    static JsonArray pairs(List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            list.add(pair(s(row, "uuid"), s(row, "name")));
        }
        return list;
    }

    private static JsonObject tag(JsonObject row) {
        JsonObject tag = pair(s(row, "uuid"), s(row, "name"));
        tag.addProperty("selected", 0);
        tag.addProperty("bgColor", 0);
        return tag;
    }

    static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
