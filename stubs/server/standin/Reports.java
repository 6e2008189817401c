/*
 * Part of the stand-in server (see StandInServer): test reports (personal, class, school and
 * district), computed from the submitted answers and served as pages, the statistics of a paper
 * per class (mbook/), and the unified-exam scores.
 *
 * Tables: reports (type "1" personal, "2" class, "3" school, "4" district, objectUuid the student,
 * class, school or district; readBy the users who opened it), unifiedScores. Read: the tables of
 * Exams and users, classes, classMembers, schools, areas, grades, subjects.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.Exams.DONE;
import static standin.Exams.esc;
import static standin.Exams.fits;
import static standin.Exams.n;
import static standin.Exams.name;
import static standin.Store.s;

final class Reports {

    private static final String PAGE = "/project/hbs_app/report/index.php";

    static void register(StandInServer server) {
        server.post("examSchedule/getReportClassList", call -> {
            call.user();
            Store store = call.store;
            JsonObject exam = Exams.exam(store, call.need("examUuid"));
            Map<String, JsonArray> byGrade = new LinkedHashMap<>();
            for (JsonObject room : Exams.examClasses(store, exam)) {
                String status = find(store, s(exam, "uuid"), "2", s(room, "uuid")) != null ? "2"
                        : done(store, s(exam, "uuid"), s(room, "uuid")).isEmpty() && Exams.examStatus(exam) == 2 ? "8" : "0";
                byGrade.computeIfAbsent(s(room, "gradeUuid"), k -> new JsonArray()).add(Exams.classEntry(store, room, status));
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonArray> entry : byGrade.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("name", name(store, "grades", entry.getKey()));
                group.add("classList", entry.getValue());
                list.add(group);
            }
            return list;
        });
        server.post("examReport/createExamReport", call -> {
            String me = s(call.user(), "userUuid");
            Store store = call.store;
            JsonObject exam = Exams.exam(store, call.need("examUuid"));
            if (!Exams.teacherExams(store, me).contains(exam)) {
                throw new Reply(1, "您不能为该测试生成报告");
            }
            String examUuid = s(exam, "uuid");
            List<JsonObject> rooms = new ArrayList<>();
            for (JsonObject room : Exams.examClasses(store, exam)) {
                boolean chosen = call.str("classroomUuid").isEmpty() ? find(store, examUuid, "2", s(room, "uuid")) == null
                        : ("," + call.str("classroomUuid") + ",").contains("," + s(room, "uuid") + ",");
                if (chosen) {
                    rooms.add(room);
                }
            }
            if (rooms.isEmpty()) {
                throw new Reply(1, "请选择要生成报告的班级");
            }
            int waiting = 0;
            int finished = 0;
            for (JsonObject room : rooms) {
                for (JsonObject schedule : store.where("schedules", r -> examUuid.equals(s(r, "examUuid")) && s(room, "uuid").equals(s(r, "classUuid")))) {
                    int status = Exams.scheduleStatus(store, schedule);
                    waiting += status == Exams.NOT_STARTED || status == Exams.STARTED ? 1 : 0;
                    finished += status == DONE ? 1 : 0;
                }
            }
            if (finished == 0) {
                throw new Reply(1, "所选班级还没有学生完成测试，无法生成报告");
            }
            if (call.num("type", 0) == 0 && waiting > 0) {
                throw new Reply(444, "还有" + waiting + "名学生未完成测试，现在生成报告将不包含他们的成绩，确定生成吗？");
            }
            for (JsonObject room : rooms) {
                List<JsonObject> schedules = done(store, examUuid, s(room, "uuid"));
                if (schedules.isEmpty()) {
                    continue;
                }
                ensure(store, examUuid, "2", s(room, "uuid"), s(room, "uuid"), "");
                for (JsonObject schedule : schedules) {
                    personal(store, schedule);
                }
                JsonObject school = store.find("schools", "uuid", s(room, "schoolUuid"));
                ensure(store, examUuid, "3", s(room, "schoolUuid"), "", "");
                if (!s(school, "districtCode").isEmpty()) {
                    ensure(store, examUuid, "4", s(school, "districtCode"), "", "");
                }
            }
            return null;
        });
        server.post("examReport/createReport", call -> {
            String me = s(call.user(), "userUuid");
            JsonObject schedule = call.store.find("schedules", "uuid", call.need("scheduleUuid"));
            if (schedule == null || !me.equals(s(schedule, "userUuid")) || n(schedule, "status") != DONE) {
                throw new Reply(1, "您还未完成本次测试，暂无报告");
            }
            return address(server, personal(call.store, schedule));
        });
        server.post("examReport/getReportInfo", call -> {
            String me = s(call.user(), "userUuid");
            Store store = call.store;
            JsonObject report;
            if (!call.str("objectUuid").isEmpty()) {
                report = find(store, call.str("examUuid"), call.str("type"), call.str("objectUuid"));
                if (report == null) {
                    throw new Reply(1, "该报告尚未生成");
                }
                read(report, me);
            } else {
                JsonObject schedule = null;
                if (!call.str("scheduleUuid").isEmpty()) {
                    schedule = store.find("schedules", "uuid", call.str("scheduleUuid"));
                } else {
                    for (JsonObject mine : store.where("schedules", r -> call.str("examUuid").equals(s(r, "examUuid"))
                            && me.equals(s(r, "userUuid")) && n(r, "status") == DONE)) {
                        schedule = mine;
                    }
                }
                if (schedule == null || !me.equals(s(schedule, "userUuid")) || n(schedule, "status") != DONE) {
                    throw new Reply(1, "您还未完成本次测试，暂无报告");
                }
                report = personal(store, schedule);
            }
            return address(server, report);
        });
        server.post("examReport/updateHits", call -> {
            String me = s(call.user(), "userUuid");
            JsonObject report = call.store.find("reports", "uuid", call.need("reportUuid"));
            if (report == null) {
                throw new Reply(1, "报告不存在");
            }
            report.addProperty("hits", n(report, "hits") + 1);
            read(report, me);
            return null;
        });
        server.post("examReport/getMyReportList", call -> {
            String me = s(call.user(), "userUuid");
            Store store = call.store;
            List<JsonObject> schedules = store.where("schedules", r -> me.equals(s(r, "userUuid")) && n(r, "status") == DONE);
            schedules.sort(Comparator.comparing((JsonObject r) -> s(r, "endTime")).reversed());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject schedule : schedules) {
                JsonObject exam = store.find("exams", "uuid", s(schedule, "examUuid"));
                JsonObject paper = store.find("papers", "uuid", s(schedule, "paperUuid"));
                JsonObject of = exam != null ? exam : paper;
                if (!fits(call.str("course"), s(of, "subjectCode")) || !fits(call.str("grade"), s(of, "grade"))) {
                    continue;
                }
                JsonObject report = personalOf(store, schedule);
                JsonObject row = new JsonObject();
                row.addProperty("scheduleUuid", s(schedule, "uuid"));
                row.addProperty("examUuid", s(schedule, "examUuid"));
                row.addProperty("reportUuid", s(report, "uuid"));
                row.addProperty("reportName", s(of, "name"));
                row.addProperty("courseName", name(store, "subjects", s(of, "subjectCode")));
                row.addProperty("examTime", s(schedule, "endTime"));
                row.addProperty("score", String.valueOf(n(schedule, "score")));
                row.addProperty("totalScore", String.valueOf(Exams.totalScore(paper)));
                row.addProperty("type", exam == null || n(exam, "individual") == 1 ? 0 : "2".equals(s(exam, "type")) ? 2 : 1);
                row.addProperty("status", report == null ? "0" : isRead(report, me) ? "2" : "1");
                row.addProperty("address", report == null ? "" : server.url() + PAGE + "?uuid=" + s(report, "uuid"));
                rows.add(row);
            }
            return call.page(rows);
        });
        server.post("examReport/getExamReportList", call -> {
            String me = s(call.user(), "userUuid");
            Store store = call.store;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject exam : Exams.teacherExams(store, me)) {
                if (store.where("reports", r -> s(exam, "uuid").equals(s(r, "examUuid"))).isEmpty()
                        || !fits(call.str("period"), s(exam, "period")) || !fits(call.str("grade"), s(exam, "grade"))
                        || !fits(call.str("subjectCode"), s(exam, "subjectCode")) || !fits(call.str("type"), s(exam, "type"))
                        || !fits(call.str("category"), s(exam, "category")) || !s(exam, "name").contains(call.str("name"))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("uuid", s(exam, "uuid"));
                row.addProperty("name", s(exam, "name"));
                row.addProperty("category", name(store, "examTypes", s(exam, "category")));
                row.addProperty("type", name(store, "testTypes", s(exam, "type")));
                row.addProperty("startTime", s(exam, "startTime"));
                row.addProperty("gradeName", name(store, "grades", s(exam, "grade")));
                row.addProperty("subjectName", name(store, "subjects", s(exam, "subjectCode")));
                rows.add(row);
            }
            return call.page(rows);
        });
        server.post("examReport/reportListInit", call -> {
            call.user();
            Store store = call.store;
            JsonObject exam = Exams.exam(store, call.need("examUuid"));
            String uuid = s(exam, "uuid");
            JsonObject reply = new JsonObject();
            reply.addProperty("gradeFlag", store.where("reports", r -> uuid.equals(s(r, "examUuid")) && "3".equals(s(r, "type"))).isEmpty() ? 0 : 1);
            reply.addProperty("districtFlag", store.where("reports", r -> uuid.equals(s(r, "examUuid")) && "4".equals(s(r, "type"))).isEmpty() ? 0 : 1);
            Map<String, Map<String, Set<String>>> tree = new LinkedHashMap<>();
            for (JsonObject room : Exams.examClasses(store, exam)) {
                JsonObject school = store.find("schools", "uuid", s(room, "schoolUuid"));
                tree.computeIfAbsent(s(school, "provinceCode"), k -> new LinkedHashMap<>())
                        .computeIfAbsent(s(school, "cityCode"), k -> new java.util.LinkedHashSet<>()).add(s(school, "districtCode"));
            }
            JsonArray provinces = new JsonArray();
            for (Map.Entry<String, Map<String, Set<String>>> province : tree.entrySet()) {
                JsonArray cities = new JsonArray();
                for (Map.Entry<String, Set<String>> city : province.getValue().entrySet()) {
                    JsonArray districts = new JsonArray();
                    for (String district : city.getValue()) {
                        districts.add(Exams.pair(district, name(store, "areas", district)));
                    }
                    JsonObject row = Exams.pair(city.getKey(), name(store, "areas", city.getKey()));
                    row.add("child", districts);
                    cities.add(row);
                }
                JsonObject row = Exams.pair(province.getKey(), name(store, "areas", province.getKey()));
                row.add("child", cities);
                provinces.add(row);
            }
            reply.add("provinceList", provinces);
            return reply;
        });
        server.post("examReport/getReportList", call -> {
            String me = s(call.user(), "userUuid");
            Store store = call.store;
            JsonObject exam = Exams.exam(store, call.need("examUuid"));
            String type = call.str("type").isEmpty() ? "1" : call.str("type");
            String subjectName = name(store, "subjects", s(exam, "subjectCode"));
            String gradeName = name(store, "grades", s(exam, "grade"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject report : store.where("reports", r -> s(exam, "uuid").equals(s(r, "examUuid")) && type.equals(s(r, "type")))) {
                JsonObject room = store.find("classes", "uuid", s(report, "classUuid"));
                JsonObject school = store.find("schools", "uuid", "3".equals(type) ? s(report, "objectUuid") : s(room, "schoolUuid"));
                String district = "4".equals(type) ? s(report, "objectUuid") : s(school, "districtCode");
                String city = "4".equals(type) ? s(store.find("areas", "uuid", district), "parentCode") : s(school, "cityCode");
                String province = "4".equals(type) ? s(store.find("areas", "uuid", city), "parentCode") : s(school, "provinceCode");
                if (!fits(call.str("districtCode"), district) || !fits(call.str("cityCode"), city) || !fits(call.str("provinceCode"), province)
                        || (!"4".equals(type) && !fits(call.str("schoolUuid"), s(school, "uuid")))
                        || (("1".equals(type) || "2".equals(type)) && !fits(call.str("classroomUuid"), s(room, "uuid")))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                String title;
                if ("1".equals(type)) {
                    title = Exams.userName(store, s(report, "objectUuid"));
                    row.addProperty("studentUuid", s(report, "objectUuid"));
                    row.addProperty("studentName", title);
                    row.addProperty("schoolName", s(school, "name"));
                    row.addProperty("className", s(room, "name"));
                } else if ("2".equals(type)) {
                    title = s(room, "name");
                    row.addProperty("uuid", s(report, "objectUuid"));
                    row.addProperty("className", title);
                    row.addProperty("schoolName", s(school, "name"));
                    row.addProperty("gradeName", gradeName);
                } else if ("3".equals(type)) {
                    title = s(school, "name");
                    row.addProperty("uuid", s(report, "objectUuid"));
                    row.addProperty("gradeName", gradeName);
                    row.addProperty("schoolName", title);
                } else {
                    title = name(store, "areas", district);
                    row.addProperty("uuid", district);
                    row.addProperty("districtName", title);
                    row.addProperty("gradeName", gradeName);
                }
                if (!title.contains(call.str("objectName"))) {
                    continue;
                }
                row.addProperty("subjectName", subjectName);
                row.addProperty("isRead", isRead(report, me) ? 1 : 0);
                rows.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.add("studenReports", "1".equals(type) ? Store.array(call.page(rows)) : new JsonArray());
            reply.add("classReports", "2".equals(type) ? Store.array(call.page(rows)) : new JsonArray());
            reply.add("gradeReports", "3".equals(type) ? Store.array(call.page(rows)) : new JsonArray());
            reply.add("districtReports", "4".equals(type) ? Store.array(call.page(rows)) : new JsonArray());
            return reply;
        });
        server.page(PAGE, Reports::reportPage);
        statistics(server);
        server.post("gzExam/findExamAndScore", call -> {
            JsonObject me = call.user();
            Store store = call.store;
            Set<String> students = new HashSet<>();
            students.add(s(me, "userUuid"));
            for (JsonObject room : Exams.classesOf(store, s(me, "userUuid"), "teacher")) {
                students.addAll(Exams.members(store, s(room, "uuid"), "student"));
            }
            JsonArray list = new JsonArray();
            for (JsonObject score : store.where("unifiedScores", r -> students.contains(s(r, "userUuid")))) {
                JsonObject row = new JsonObject();
                row.addProperty("examUuid", s(score, "examUuid"));
                row.addProperty("name", s(score, "name"));
                row.addProperty("score", s(score, "score"));
                row.addProperty("grade", s(score, "grade"));
                row.addProperty("ticketNumber", s(score, "ticketNumber"));
                row.addProperty("studentName", Exams.userName(store, s(score, "userUuid")));
                row.addProperty("startTime", s(score, "startTime"));
                list.add(row);
            }
            return list;
        });
    }

    // ---------------------------------------------------------------- paper statistics (mbook/)

    private static void statistics(StandInServer server) {
        server.post("mbook/findTestPaperList", call -> {
            Store store = call.store;
            List<String> students = students(store, rooms(call, call.str("classroomUuid")));
            JsonArray list = new JsonArray();
            for (JsonObject paper : store.where("papers", p -> !s(p, "bookUuid").isEmpty() && fits(call.str("book"), s(p, "bookUuid")))) {
                int did = 0;
                for (String student : students) {
                    did += first(store, s(paper, "uuid"), student) != null ? 1 : 0;
                }
                JsonObject row = Exams.pair(s(paper, "uuid"), s(paper, "name"));
                row.addProperty("doUserNum", String.valueOf(did));
                row.addProperty("subjectName", name(store, "subjects", s(paper, "subjectCode")));
                list.add(row);
            }
            return list;
        });
        server.post("mbook/testStatisticsInit", call -> {
            Store store = call.store;
            JsonObject paper = paper(store, call.need("uuid"));
            JsonObject reply = new JsonObject();
            reply.addProperty("paperName", s(paper, "name"));
            reply.addProperty("totalScore", String.valueOf(Exams.totalScore(paper)));
            reply.addProperty("courseCode", s(paper, "subjectCode"));
            reply.addProperty("courseName", name(store, "subjects", s(paper, "subjectCode")));
            reply.addProperty("bookVersionCode", s(paper, "bookVersionCode"));
            reply.addProperty("bookVersionName", s(paper, "bookVersionName"));
            reply.addProperty("bookUuid", s(paper, "bookUuid"));
            reply.addProperty("bookName", s(paper, "bookName"));
            JsonArray rooms = new JsonArray();
            for (JsonObject room : rooms(call, "")) {
                rooms.add(Exams.pair(s(room, "uuid"), s(room, "name")));
            }
            reply.add("classList", rooms);
            return reply;
        });
        server.post("mbook/testStatistics", call -> {
            Store store = call.store;
            JsonObject paper = paper(store, call.need("uuid"));
            Double from = number(call.str("startingPoint"));
            Double to = number(call.str("endPoint"));
            int total = 0;
            int did = 0;
            JsonArray list = new JsonArray();
            for (JsonObject room : rooms(call, call.str("classUuid"))) {
                for (String student : Exams.members(store, s(room, "uuid"), "student")) {
                    JsonObject schedule = first(store, s(paper, "uuid"), student);
                    total++;
                    did += schedule != null ? 1 : 0;
                    String name = Exams.userName(store, student);
                    double score = n(schedule, "score");
                    if (!name.contains(call.str("name")) || ((from != null || to != null) && schedule == null)
                            || (from != null && score < from) || (to != null && score > to)) {
                        continue;
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("uuid", s(schedule, "uuid"));
                    row.addProperty("userName", name);
                    row.addProperty("className", s(room, "name"));
                    row.addProperty("score", schedule == null ? "" : String.valueOf(n(schedule, "score")));
                    row.addProperty("pinyi", "");
                    list.add(row);
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("total", total);
            reply.addProperty("done", did);
            reply.add("list", list);
            return reply;
        });
        server.post("mbook/findItemErrorList", call -> {
            Store store = call.store;
            JsonObject paper = paper(store, call.need("paperUuid"));
            List<JsonObject> firsts = firsts(store, paper, rooms(call, call.str("classroomUuid")));
            JsonArray list = new JsonArray();
            for (JsonObject item : Exams.questions(paper)) {
                if (s(item, "answer").isEmpty()) {
                    continue;
                }
                int wrong = 0;
                for (JsonObject schedule : firsts) {
                    wrong += wrong(store, schedule, s(item, "uuid")) != null ? 1 : 0;
                }
                JsonObject row = new JsonObject();
                row.addProperty("uuid", s(item, "uuid"));
                row.addProperty("parentUuid", s(item, "parentUuid"));
                row.addProperty("num", s(item, "num"));
                row.addProperty("errorUserNum", String.valueOf(wrong));
                list.add(row);
            }
            return list;
        });
        server.post("mbook/findErrorUserList", call -> {
            Store store = call.store;
            String itemUuid = call.need("itemUuid");
            JsonObject paper = null;
            for (JsonObject candidate : store.table("papers")) {
                for (JsonObject item : Exams.questions(candidate)) {
                    paper = itemUuid.equals(s(item, "uuid")) ? candidate : paper;
                }
            }
            if (paper == null) {
                throw new Reply(1, "题目不存在");
            }
            // One entry per wrong answer given: the answer with its count, then its students.
            Map<String, JsonArray> byAnswer = new LinkedHashMap<>();
            for (JsonObject schedule : firsts(store, paper, rooms(call, call.str("classroomUuid")))) {
                JsonObject answer = wrong(store, schedule, itemUuid);
                if (answer != null) {
                    String given = s(answer, "answer").isEmpty() ? "NULL" : s(answer, "answer");
                    JsonObject row = new JsonObject();
                    row.addProperty("contentStr", Exams.userName(store, s(schedule, "userUuid"))
                            + " " + name(store, "classes", s(schedule, "classUuid")));
                    byAnswer.computeIfAbsent(given, k -> new JsonArray()).add(row);
                }
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonArray> group : byAnswer.entrySet()) {
                JsonObject title = new JsonObject();
                title.addProperty("content", group.getKey());
                title.addProperty("num", String.valueOf(group.getValue().size()));
                JsonObject entry = new JsonObject();
                entry.add("title", title);
                entry.add("content", group.getValue());
                list.add(entry);
            }
            return list;
        });
        server.post("mbook/answerDetails", call -> {
            call.user();
            Store store = call.store;
            JsonObject schedule = store.find("schedules", "uuid", call.need("uuid"));
            if (schedule == null || n(schedule, "status") != DONE) {
                throw new Reply(1, "该学生还未完成测试");
            }
            JsonObject paper = store.find("papers", "uuid", s(schedule, "paperUuid"));
            Map<String, JsonObject> answers = new LinkedHashMap<>();
            for (JsonObject answer : Exams.answersOf(store, s(schedule, "uuid"))) {
                answers.put(s(answer, "itemUuid"), answer);
            }
            int right = 0;
            int wrong = 0;
            JsonArray list = new JsonArray();
            for (JsonObject item : Exams.questions(paper)) {
                if (s(item, "answer").isEmpty()) {
                    continue;
                }
                JsonObject answer = answers.get(s(item, "uuid"));
                boolean ok = "1".equals(s(answer, "right"));
                right += ok ? 1 : 0;
                wrong += ok ? 0 : 1;
                JsonObject row = new JsonObject();
                row.addProperty("itemUuid", s(item, "uuid"));
                row.addProperty("parentUuid", s(item, "parentUuid"));
                row.addProperty("num", s(item, "num"));
                row.addProperty("answer", s(answer, "answer"));
                row.addProperty("right", ok ? "1" : "0");
                list.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("name", Exams.userName(store, s(schedule, "userUuid")));
            reply.addProperty("testTIme", String.valueOf(millis(schedule)));
            reply.addProperty("score", String.valueOf(n(schedule, "score")));
            reply.addProperty("correctNum", String.valueOf(right));
            reply.addProperty("errorNum", String.valueOf(wrong));
            reply.add("list", list);
            return reply;
        });
    }

    /** The paper of a statistics call: a paper uuid, or a test's uuid standing for its paper. */
    private static JsonObject paper(Store store, String uuid) {
        JsonObject exam = store.find("exams", "uuid", uuid);
        JsonObject paper = store.find("papers", "uuid", exam != null ? s(exam, "paperUuid") : uuid);
        if (paper == null) {
            throw new Reply(1, "试卷不存在");
        }
        return paper;
    }

    /** The chosen class, or all classes the caller teaches. */
    private static List<JsonObject> rooms(Call call, String classUuid) {
        List<JsonObject> rooms = Exams.classesOf(call.store, s(call.user(), "userUuid"), "teacher");
        if (!classUuid.isEmpty()) {
            JsonObject room = call.store.find("classes", "uuid", classUuid);
            rooms.clear();
            if (room != null) {
                rooms.add(room);
            }
        }
        return rooms;
    }

    private static List<String> students(Store store, List<JsonObject> rooms) {
        List<String> students = new ArrayList<>();
        for (JsonObject room : rooms) {
            for (String student : Exams.members(store, s(room, "uuid"), "student")) {
                if (!students.contains(student)) {
                    students.add(student);
                }
            }
        }
        return students;
    }

    /** A student's first submitted attempt at a paper (what the teacher sees), or null. */
    private static JsonObject first(Store store, String paperUuid, String student) {
        JsonObject first = null;
        for (JsonObject schedule : store.where("schedules", r -> paperUuid.equals(s(r, "paperUuid")) && student.equals(s(r, "userUuid"))
                && n(r, "status") == DONE)) {
            if (first == null || s(schedule, "endTime").compareTo(s(first, "endTime")) < 0) {
                first = schedule;
            }
        }
        return first;
    }

    private static List<JsonObject> firsts(Store store, JsonObject paper, List<JsonObject> rooms) {
        List<JsonObject> firsts = new ArrayList<>();
        for (String student : students(store, rooms)) {
            JsonObject schedule = first(store, s(paper, "uuid"), student);
            if (schedule != null) {
                firsts.add(schedule);
            }
        }
        return firsts;
    }

    /** The answer of a schedule to an item when it is wrong (an item left out counts as wrong), or null. */
    private static JsonObject wrong(Store store, JsonObject schedule, String itemUuid) {
        for (JsonObject answer : Exams.answersOf(store, s(schedule, "uuid"))) {
            if (itemUuid.equals(s(answer, "itemUuid"))) {
                return "1".equals(s(answer, "right")) ? null : answer;
            }
        }
        JsonObject missing = new JsonObject();
        missing.addProperty("answer", "");
        return missing;
    }

    private static Double number(String text) {
        try {
            return text.trim().isEmpty() ? null : Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static long millis(JsonObject schedule) {
        LocalDateTime start = Exams.time(s(schedule, "startTime"));
        LocalDateTime end = Exams.time(s(schedule, "endTime"));
        return start == null || end == null ? 0 : Math.max(0, Duration.between(start, end).toMillis());
    }

    // ---------------------------------------------------------------- report rows

    /** The submitted schedules of a test, of one class when classUuid is given. */
    static List<JsonObject> done(Store store, String examUuid, String classUuid) {
        return store.where("schedules", r -> examUuid.equals(s(r, "examUuid")) && fits(classUuid, s(r, "classUuid"))
                && n(r, "status") == DONE);
    }

    private static JsonObject find(Store store, String examUuid, String type, String objectUuid) {
        for (JsonObject report : store.where("reports", r -> examUuid.equals(s(r, "examUuid")) && type.equals(s(r, "type"))
                && objectUuid.equals(s(r, "objectUuid")))) {
            return report;
        }
        return null;
    }

    private static JsonObject ensure(Store store, String examUuid, String type, String objectUuid, String classUuid, String scheduleUuid) {
        JsonObject report = "1".equals(type) ? null : find(store, examUuid, type, objectUuid);
        if (report == null) {
            report = new JsonObject();
            report.addProperty("examUuid", examUuid);
            report.addProperty("type", type);
            report.addProperty("objectUuid", objectUuid);
            report.addProperty("classUuid", classUuid);
            report.addProperty("scheduleUuid", scheduleUuid);
            report.add("readBy", new JsonArray());
            report.addProperty("hits", 0);
            store.add("reports", report);
        }
        report.addProperty("createdTime", Exams.now());
        return report;
    }

    private static JsonObject personalOf(Store store, JsonObject schedule) {
        for (JsonObject report : store.where("reports", r -> "1".equals(s(r, "type")) && s(schedule, "uuid").equals(s(r, "scheduleUuid")))) {
            return report;
        }
        return null;
    }

    /** The personal report of a submitted schedule, made when missing. */
    private static JsonObject personal(Store store, JsonObject schedule) {
        JsonObject report = personalOf(store, schedule);
        if (report == null) {
            report = ensure(store, s(schedule, "examUuid"), "1", s(schedule, "userUuid"), s(schedule, "classUuid"), s(schedule, "uuid"));
        }
        return report;
    }

    private static JsonObject address(StandInServer server, JsonObject report) {
        JsonObject reply = new JsonObject();
        reply.addProperty("uuid", s(report, "uuid"));
        reply.addProperty("address", server.url() + PAGE + "?uuid=" + s(report, "uuid"));
        return reply;
    }

    private static boolean isRead(JsonObject report, String user) {
        if (report != null && report.has("readBy") && report.get("readBy").isJsonArray()) {
            for (JsonElement reader : report.getAsJsonArray("readBy")) {
                if (user.equals(reader.getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void read(JsonObject report, String user) {
        if (!isRead(report, user)) {
            if (!report.has("readBy") || !report.get("readBy").isJsonArray()) {
                report.add("readBy", new JsonArray());
            }
            report.getAsJsonArray("readBy").add(user);
        }
    }

    // ---------------------------------------------------------------- the report page

    private static String reportPage(Call call, OutputStream body) throws java.io.IOException {
        Store store = call.store;
        JsonObject report = store.find("reports", "uuid", call.str("uuid"));
        StringBuilder html = new StringBuilder();
        if (report == null) {
            html.append("<p id=\"message\">报告不存在</p>");
            return Exams.page(body, "报告", html);
        }
        String type = s(report, "type");
        String examUuid = s(report, "examUuid");
        JsonObject exam = store.find("exams", "uuid", examUuid);
        JsonObject schedule = store.find("schedules", "uuid", s(report, "scheduleUuid"));
        JsonObject paper = store.find("papers", "uuid", exam != null ? s(exam, "paperUuid") : s(schedule, "paperUuid"));
        int total = Exams.totalScore(paper);
        String title = exam != null ? s(exam, "name") : s(paper, "name");
        if ("1".equals(type)) {
            html.append("<h3 id=\"title\">").append(esc(title)).append(" 个人报告</h3>")
                    .append("<p>学生：").append(esc(Exams.userName(store, s(report, "objectUuid"))))
                    .append("　班级：").append(esc(name(store, "classes", s(schedule, "classUuid")))).append("</p>")
                    .append("<p id=\"score\">得分：").append(n(schedule, "score")).append("/").append(total).append("分　用时：")
                    .append(millis(schedule) / 60000).append("分").append(millis(schedule) / 1000 % 60).append("秒</p>");
            if (exam != null && n(exam, "individual") != 1) {
                List<JsonObject> mates = done(store, examUuid, s(schedule, "classUuid"));
                int rank = 1;
                for (JsonObject mate : mates) {
                    rank += n(mate, "score") > n(schedule, "score") ? 1 : 0;
                }
                html.append("<p>班级平均分：").append(avg(mates)).append("　班级排名：").append(rank).append("/").append(mates.size()).append("</p>");
            }
            html.append("<table border=\"1\"><tr><th>题号</th><th>你的答案</th><th>正确答案</th><th>结果</th></tr>");
            Map<String, JsonObject> answers = new LinkedHashMap<>();
            for (JsonObject answer : Exams.answersOf(store, s(schedule, "uuid"))) {
                answers.put(s(answer, "itemUuid"), answer);
            }
            for (JsonObject item : Exams.questions(paper)) {
                if (!s(item, "answer").isEmpty()) {
                    JsonObject answer = answers.get(s(item, "uuid"));
                    html.append("<tr><td>").append(esc(s(item, "num"))).append("</td><td>").append(esc(s(answer, "answer")))
                            .append("</td><td>").append(esc(s(item, "answer"))).append("</td><td>")
                            .append("1".equals(s(answer, "right")) ? "正确" : "错误").append("</td></tr>");
                }
            }
            html.append("</table>");
        } else if ("2".equals(type)) {
            String classUuid = s(report, "objectUuid");
            List<JsonObject> schedules = store.where("schedules", r -> examUuid.equals(s(r, "examUuid")) && classUuid.equals(s(r, "classUuid")));
            List<JsonObject> finished = done(store, examUuid, classUuid);
            html.append("<h3 id=\"title\">").append(esc(title)).append(" 班级报告</h3>")
                    .append("<p>班级：").append(esc(name(store, "classes", classUuid))).append("　满分：").append(total).append("分</p>")
                    .append(summary(schedules.size(), finished))
                    .append("<table border=\"1\"><tr><th>题号</th><th>答错人数</th><th>正确率</th></tr>");
            for (JsonObject item : Exams.questions(paper)) {
                if (!s(item, "answer").isEmpty()) {
                    int wrong = 0;
                    for (JsonObject one : finished) {
                        wrong += wrong(store, one, s(item, "uuid")) != null ? 1 : 0;
                    }
                    html.append("<tr><td>").append(esc(s(item, "num"))).append("</td><td>").append(wrong).append("</td><td>")
                            .append(finished.isEmpty() ? 0 : Math.round(100.0 * (finished.size() - wrong) / finished.size())).append("%</td></tr>");
                }
            }
            html.append("</table><table border=\"1\"><tr><th>学生</th><th>得分</th></tr>");
            for (JsonObject one : schedules) {
                html.append("<tr><td>").append(esc(Exams.userName(store, s(one, "userUuid")))).append("</td><td>")
                        .append(n(one, "status") == DONE ? String.valueOf(n(one, "score")) : "未完成").append("</td></tr>");
            }
            html.append("</table>");
        } else {
            boolean school = "3".equals(type);
            String objectUuid = s(report, "objectUuid");
            html.append("<h3 id=\"title\">").append(esc(title)).append(school ? " 年级报告" : " 区县报告").append("</h3>")
                    .append("<p>").append(esc(name(store, school ? "schools" : "areas", objectUuid))).append("　")
                    .append(esc(name(store, "grades", s(exam, "grade")))).append("　满分：").append(total).append("分</p>");
            Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
            Map<String, Integer> counts = new LinkedHashMap<>();
            List<JsonObject> all = new ArrayList<>();
            int students = 0;
            for (JsonObject room : Exams.examClasses(store, exam)) {
                JsonObject where = store.find("schools", "uuid", s(room, "schoolUuid"));
                if (!objectUuid.equals(school ? s(where, "uuid") : s(where, "districtCode"))) {
                    continue;
                }
                String group = school ? s(room, "name") : s(where, "name");
                List<JsonObject> finished = done(store, examUuid, s(room, "uuid"));
                int taking = store.where("schedules", r -> examUuid.equals(s(r, "examUuid")) && s(room, "uuid").equals(s(r, "classUuid"))).size();
                groups.computeIfAbsent(group, k -> new ArrayList<>()).addAll(finished);
                counts.put(group, counts.getOrDefault(group, 0) + taking);
                all.addAll(finished);
                students += taking;
            }
            html.append(summary(students, all)).append("<table border=\"1\"><tr><th>").append(school ? "班级" : "学校")
                    .append("</th><th>参加人数</th><th>完成人数</th><th>平均分</th></tr>");
            for (Map.Entry<String, List<JsonObject>> group : groups.entrySet()) {
                html.append("<tr><td>").append(esc(group.getKey())).append("</td><td>").append(counts.get(group.getKey()))
                        .append("</td><td>").append(group.getValue().size()).append("</td><td>").append(avg(group.getValue())).append("</td></tr>");
            }
            html.append("</table>");
        }
        return Exams.page(body, "报告", html);
    }

    private static String summary(int students, List<JsonObject> finished) {
        int max = 0;
        int min = finished.isEmpty() ? 0 : Integer.MAX_VALUE;
        for (JsonObject one : finished) {
            max = Math.max(max, n(one, "score"));
            min = Math.min(min, n(one, "score"));
        }
        return "<p id=\"summary\">应考人数：" + students + "　完成人数：" + finished.size() + "　平均分：" + avg(finished)
                + "　最高分：" + max + "　最低分：" + min + "</p>";
    }

    private static String avg(List<JsonObject> schedules) {
        double sum = 0;
        for (JsonObject one : schedules) {
            sum += n(one, "score");
        }
        return schedules.isEmpty() ? "0" : String.valueOf(Math.round(sum * 10 / schedules.size()) / 10.0);
    }
}
