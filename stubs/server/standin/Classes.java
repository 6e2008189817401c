/*
 * Part of the stand-in server (see StandInServer): classes. Creating and editing a class, finding
 * one by its code or by school and grade, joining it (directly, or by a request that the class's
 * creator or admins accept or refuse), its members, admins, transfer, exit and disbanding, and the
 * notices that these leave in the class.
 *
 * Tables: classes (status 1 = exists, 0 = disbanded; graduated 0/1 is what the app calls the
 * class status), classMembers (role "teacher" or "student", subjectCode = the teacher's subject
 * codes in the class, comma-separated, admin 0/1; the creator is classes.creatorUuid),
 * classAudits (join requests: status "pending", "agreed" or "refused") and classNotices.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

final class Classes {

    /** How many classes one user may be a member of. */
    static final int JOIN_LIMIT = 10;

    /** The text a class QR code holds; the app reads the class code after "b=". */
    static final String QR_URL = "http://campus.example/qr.php?b=";

    /**
     * The four groups only add handlers, so their order here has no effect on behaviour.
     */
    static void register(StandInServer server) {
        registerCreate(server);
        registerJoin(server);
        registerMembers(server);
        registerAudits(server);
    }

    private static void registerCreate(StandInServer server) {
        // Form defaults for creating a class, taken from the caller's own school; only teachers
        // with a school get them.
        server.post("createClassInit", call -> {
            JsonObject user = call.user();
            JsonObject school = call.store.find("schools", "uuid", Store.s(user, "schoolUuid"));
            // Refused with 404 both for non-teachers and for teachers whose schoolUuid matches no
            // school row.
            if (!isTeacher(user) || school == null) {
                throw new Reply(404, "暂无数据");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("provinceName", Schools.areaName(call.store, Store.s(school, "provinceCode")));
            reply.addProperty("cityName", Schools.areaName(call.store, Store.s(school, "cityCode")));
            reply.addProperty("districtName", Schools.areaName(call.store, Store.s(school, "districtCode")));
            reply.addProperty("schoolName", Store.s(school, "name"));
            reply.addProperty("schoolUuid", Store.s(school, "uuid"));
            // Each list is uuid/name pairs built by options(); statusList feeds the graduated flag
            // and autoAuditList feeds autoAudit in saveClassroom.
            reply.add("statusList", options("0", "未毕业", "1", "已毕业"));
            reply.add("autoAuditList", options("0", "需要审核", "1", "自动通过"));
            reply.add("subjectType", options("0", "不分文理", "1", "文科", "2", "理科"));
            return reply;
        });
        server.post("checkClassName", call -> {
            JsonObject user = call.user();
            // The school comes from the form when sent, otherwise from the caller's profile;
            // saveClassroom picks it the same way.
            String school = call.str("schoolUuid").isEmpty() ? Store.s(user, "schoolUuid") : call.str("schoolUuid");
            // period and year are optional here and compare as "" when absent, so they only match
            // classes stored with empty values; classUuid, when sent, skips the class being
            // edited.
            if (sameClass(call.store, call.str("classUuid"), school, call.str("period"), call.str("year"),
                    call.need("classNum")) != null) {
                throw new Reply(1, "该班级已存在");
            }
            return null;
        });
        // One handler both creates (no classroomUuid) and edits a class; when editing, school,
        // period, year and class number are kept from the stored class and only the other settings
        // are rewritten.
        server.post("saveClassroom", call -> {
            JsonObject user = call.user();
            if (!isTeacher(user)) {
                throw new Reply(1, "只有教师才能创建班级");
            }
            String uuid = call.str("classroomUuid");
            JsonObject cls;
            if (uuid.isEmpty()) {
                cls = new JsonObject();
                // A new class must belong to an existing school, taken from the form or else from
                // the creator's profile.
                cls.addProperty("schoolUuid", call.str("schoolUuid").isEmpty() ? Store.s(user, "schoolUuid") : call.str("schoolUuid"));
                if (call.store.find("schools", "uuid", Store.s(cls, "schoolUuid")) == null) {
                    throw new Reply(1, "请先加入学校");
                }
                cls.addProperty("periodUuid", call.need("period"));
                cls.addProperty("year", call.need("year"));
                cls.addProperty("classNum", call.need("classNum"));
            } else {
                cls = activeClass(call.store, uuid);
                // When editing, a caller who is not a member gets roleCode "", which is not "1",
                // so only the creator passes.
                if (!"1".equals(roleCode(cls, member(call.store, uuid, Store.s(user, "userUuid"))))) {
                    throw new Reply(1, "只有班级创建人才能修改班级");
                }
            }
            // Two existing classes may not share school, period, entry year and class number; the
            // class's own uuid is passed so an edit does not collide with itself.
            if (sameClass(call.store, uuid, Store.s(cls, "schoolUuid"), Store.s(cls, "periodUuid"),
                    Store.s(cls, "year"), Store.s(cls, "classNum")) != null) {
                throw new Reply(1, "该班级已存在");
            }
            // The period must have grades, since yearNum defaults to their count and gradeOf()
            // indexes into them.
            List<JsonObject> grades = Schools.grades(call.store, Store.s(cls, "periodUuid"));
            if (grades.isEmpty()) {
                throw new Reply(1, "学段不存在");
            }
            // A yearNum that is missing, unparseable, zero or negative falls back to the number of
            // grades in the period; for a period with 6 grades, yearNum=-2 stores "6".
            int yearNum = call.num("yearNum", grades.size());
            cls.addProperty("yearNum", String.valueOf(yearNum > 0 ? yearNum : grades.size()));
            cls.addProperty("classNick", call.str("classNick"));
            cls.addProperty("signature", call.str("signature"));
            cls.addProperty("subjectType", call.str("subjectType").isEmpty() ? "0" : call.str("subjectType"));
            // Only status=1 marks the class graduated; anything else, including absent, stores 0.
            cls.addProperty("graduated", call.num("status", 0) == 1 ? 1 : 0);
            // Only autoAudit="0" requires approval; absent or any other value makes joining
            // automatic.
            cls.addProperty("autoAudit", call.str("autoAudit").equals("0") ? 0 : 1);
            // The grade and the display name are recomputed on every save, so an edit also moves
            // the class to the grade it is in now; class number 3 in a grade named 初一 becomes
            // "初一(3)班".
            JsonObject grade = gradeOf(grades, Store.s(cls, "year"));
            cls.addProperty("gradeUuid", Store.s(grade, "uuid"));
            cls.addProperty("name", Store.s(grade, "name") + "(" + Store.s(cls, "classNum") + ")班");
            // The teaching subject comes from the form, else from the creator's profile subject.
            String subject = call.str("subject").isEmpty() ? Store.s(user, "subjectCode") : call.str("subject");
            if (uuid.isEmpty()) {
                // Fields that only a new class gets; the creator also becomes its first member,
                // with no admin flag, since roleCode already treats creatorUuid as role "1".
                cls.addProperty("classCode", newClassCode(call.store));
                cls.addProperty("createdTime", now());
                cls.addProperty("status", 1);
                cls.addProperty("creatorUuid", Store.s(user, "userUuid"));
                cls.addProperty("max", 60);
                call.store.add("classes", cls);
                addMember(call.store, cls, user, subject);
            } else if (!call.str("subject").isEmpty()) {
                member(call.store, uuid, Store.s(user, "userUuid")).addProperty("subjectCode", subject);
            }
            return null;
        });
        // Settings of a class for its teachers; students who are members are refused.
        server.post("classManage", call -> {
            JsonObject user = call.user();
            JsonObject cls = activeClass(call.store, call.need("classUuid"));
            JsonObject me = needMember(call.store, cls, user);
            if (!"teacher".equals(Store.s(me, "role"))) {
                throw new Reply(1, "只有教师才能管理班级");
            }
            JsonObject school = call.store.find("schools", "uuid", Store.s(cls, "schoolUuid"));
            JsonObject reply = new JsonObject();
            reply.addProperty("name", Store.s(cls, "name"));
            reply.addProperty("classNick", Store.s(cls, "classNick"));
            reply.addProperty("classNum", Store.s(cls, "classNum"));
            reply.addProperty("signature", Store.s(cls, "signature"));
            reply.addProperty("schoolUuid", Store.s(cls, "schoolUuid"));
            reply.addProperty("schoolName", Store.s(school, "name"));
            reply.addProperty("provinceName", Schools.areaName(call.store, Store.s(school, "provinceCode")));
            reply.addProperty("cityName", Schools.areaName(call.store, Store.s(school, "cityCode")));
            reply.addProperty("districtName", Schools.areaName(call.store, Store.s(school, "districtCode")));
            reply.addProperty("periodCode", Store.s(cls, "periodUuid"));
            reply.addProperty("periodName", Schools.name(call.store, "periods", Store.s(cls, "periodUuid")));
            reply.addProperty("year", Store.s(cls, "year"));
            reply.addProperty("yearNum", Store.s(cls, "yearNum"));
            reply.addProperty("subjectType", Store.s(cls, "subjectType"));
            String type = Store.s(cls, "subjectType");
            reply.addProperty("subjectTypeName", type.equals("1") ? "文科" : type.equals("2") ? "理科" : "不分文理");
            // The stored graduated flag is reported under the app's name status, "1" only when
            // graduated is 1.
            reply.addProperty("status", Store.s(cls, "graduated").equals("1") ? "1" : "0");
            reply.addProperty("autoAudit", Store.s(cls, "autoAudit").equals("0") ? "0" : "1");
            return reply;
        });
        // searchType 1 keeps only classes the caller created, 2 only those created by others, any
        // other value keeps all; && binds tighter than || in the skip test.
        server.post("myClassList", call -> {
            JsonObject user = call.user();
            String me = Store.s(user, "userUuid");
            int searchType = call.num("searchType", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject cls : myClasses(call.store, me)) {
                boolean created = me.equals(Store.s(cls, "creatorUuid"));
                if (searchType == 1 && !created || searchType == 2 && created) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("uuid", Store.s(cls, "uuid"));
                row.addProperty("name", Store.s(cls, "name"));
                row.addProperty("periodName", Schools.name(call.store, "periods", Store.s(cls, "periodUuid")));
                row.addProperty("schoolName", Schools.name(call.store, "schools", Store.s(cls, "schoolUuid")));
                row.addProperty("classCode", Store.s(cls, "classCode"));
                row.addProperty("createdTime", Store.s(cls, "createdTime"));
                row.addProperty("teacherNum", String.valueOf(members(call.store, Store.s(cls, "uuid"), "teacher").size()));
                row.addProperty("studentNum", String.valueOf(members(call.store, Store.s(cls, "uuid"), "student").size()));
                // Counts come from members(), so only rows with status "joined" are counted.
                row.addProperty("status", Store.s(cls, "graduated").equals("1") ? 1 : 0);
                rows.add(row);
            }
            // No default page size: without a positive limit every row after start is returned.
            return page(call, rows, 0);
        });
        // Creator-only. The class row stays with status 0, so activeClass(), byCode() and
        // myClasses() stop seeing it, while its members and join requests are deleted outright;
        // its notices are left in place.
        server.post("disbandedClass", call -> {
            JsonObject user = call.user();
            JsonObject cls = activeClass(call.store, call.need("classUuid"));
            if (!"1".equals(roleCode(cls, needMember(call.store, cls, user)))) {
                throw new Reply(1, "只有班级创建人才能解散班级");
            }
            cls.addProperty("status", 0);
            String uuid = Store.s(cls, "uuid");
            call.store.table("classMembers").removeIf(m -> uuid.equals(Store.s(m, "classUuid")));
            call.store.table("classAudits").removeIf(a -> uuid.equals(Store.s(a, "classUuid")));
            return null;
        });
    }

    private static void registerJoin(StandInServer server) {
        // Looks a class up by its code without requiring a login, e.g. after scanning the QR text
        // built from QR_URL.
        server.post("viewClassInfo", call -> {
            JsonObject cls = byCode(call.store, call.need("classCode"));
            if (cls == null) {
                throw new Reply(1301, "班级不存在");
            }
            JsonObject school = call.store.find("schools", "uuid", Store.s(cls, "schoolUuid"));
            JsonObject reply = new JsonObject();
            reply.addProperty("uuid", Store.s(cls, "uuid"));
            reply.addProperty("name", Store.s(cls, "name"));
            reply.addProperty("schoolName", Store.s(school, "name"));
            reply.addProperty("provinceName", Schools.areaName(call.store, Store.s(school, "provinceCode")));
            reply.addProperty("cityName", Schools.areaName(call.store, Store.s(school, "cityCode")));
            reply.addProperty("districtName", Schools.areaName(call.store, Store.s(school, "districtCode")));
            reply.addProperty("periodName", Schools.name(call.store, "periods", Store.s(cls, "periodUuid")));
            reply.addProperty("gradeName", Schools.name(call.store, "grades", Store.s(cls, "gradeUuid")));
            JsonArray subjects = new JsonArray();
            // The subjects offered are those of the class's period, for a joining teacher to pick
            // from.
            for (JsonObject subject : Schools.subjects(call.store, Store.s(cls, "periodUuid"))) {
                JsonObject item = new JsonObject();
                item.addProperty("uuid", Store.s(subject, "uuid"));
                item.addProperty("name", Store.s(subject, "name"));
                subjects.add(item);
            }
            reply.add("subjectList", subjects);
            return reply;
        });
        // Checks run in this order, and the first failing one decides the code: missing code and
        // uuid, class missing or disbanded, already a member, request already pending, teacher
        // without subject, class full, caller at JOIN_LIMIT classes.
        server.post("joinClassroom", call -> {
            JsonObject user = call.user();
            String me = Store.s(user, "userUuid");
            if (call.str("classCode").isEmpty() && call.str("classUuid").isEmpty()) {
                throw new Reply(1319, "班级码或班级编码不能同时为空");
            }
            // classUuid wins when both are sent; lookup by uuid finds disbanded classes too, so
            // the status test below is needed.
            JsonObject cls = call.str("classUuid").isEmpty() ? byCode(call.store, call.str("classCode"))
                    : call.store.find("classes", "uuid", call.str("classUuid"));
            if (cls == null || !Store.s(cls, "status").equals("1")) {
                throw new Reply(1301, "班级不存在");
            }
            String classUuid = Store.s(cls, "uuid");
            if (member(call.store, classUuid, me) != null) {
                throw new Reply(1313, "您已加入本班级，无需重复加入。");
            }
            if (pending(call.store, classUuid, me) != null) {
                throw new Reply(1315, "已提交申请，无需重复提交");
            }
            String subject = call.str("subjectCode").isEmpty() ? Store.s(user, "subjectCode") : call.str("subjectCode");
            if (isTeacher(user) && subject.isEmpty()) {
                throw new Reply(1316, "未选择授教科目");
            }
            // Capacity counts teachers and students together against max(cls), 60 unless the class
            // row says otherwise.
            if (members(call.store, classUuid, null).size() >= max(cls)) {
                throw new Reply(1311, "班级人数已满，不能加入");
            }
            if (myClasses(call.store, me).size() >= JOIN_LIMIT) {
                throw new Reply(1314, "加入的班级数量已达上限");
            }
            // A teacher joining a class with no teachers left becomes its creator and member at
            // once, bypassing approval; the 1318 Reply is thrown after the membership and notice
            // are already stored.
            if (isTeacher(user) && members(call.store, classUuid, "teacher").isEmpty()) {
                cls.addProperty("creatorUuid", me);
                addMember(call.store, cls, user, subject);
                notice(call.store, classUuid, user, name(user) + " 加入班级", "成为班级创建人", 4);
                throw new Reply(1318, "您是本班级的第一位老师，已将您设置为创建人，您可以对本班级的其他老师和学生进行管理");
            }
            // Any autoAudit other than "0" admits the caller straight away.
            if (!Store.s(cls, "autoAudit").equals("0")) {
                addMember(call.store, cls, user, subject);
                notice(call.store, classUuid, user, name(user) + " 申请加入班级", who(call.store, user, subject), 4);
                return null;
            }
            // Otherwise a pending request is stored for classAuditList / classAuditOperation;
            // pending() then blocks a second request, and the 1338 Reply is thrown after the row
            // is saved.
            JsonObject audit = new JsonObject();
            audit.addProperty("classUuid", classUuid);
            audit.addProperty("userUuid", me);
            audit.addProperty("role", isTeacher(user) ? "teacher" : "student");
            audit.addProperty("subjectCode", isTeacher(user) ? subject : "");
            audit.addProperty("status", "pending");
            audit.addProperty("createdTime", now());
            call.store.add("classAudits", audit);
            throw new Reply(1338, "申请成功");
        });
        // The count uses myClasses(), the same list the JOIN_LIMIT check in joinClassroom uses.
        server.post("joinClassCount", call -> {
            JsonObject user = call.user();
            JsonObject reply = new JsonObject();
            reply.addProperty("total", myClasses(call.store, Store.s(user, "userUuid")).size());
            reply.addProperty("limit", JOIN_LIMIT);
            return reply;
        });
        server.post("getClassList", call -> {
            // Works without a login; the caller only affects the per-row status.
            JsonObject user = call.userOrNull();
            String me = Store.s(user, "userUuid");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject cls : call.store.where("classes", c -> Store.s(c, "status").equals("1"))) {
                JsonObject school = call.store.find("schools", "uuid", Store.s(cls, "schoolUuid"));
                // Each filter is skipped when its form field is empty, so an empty form lists
                // every existing class; location filters are checked against the class's school
                // row.
                if (!matches(call, school, "provinceCode", "provinceCode") || !matches(call, school, "cityCode", "cityCode")
                        || !matches(call, school, "districtCode", "districtCode") || !matches(call, cls, "schoolUuid", "schoolUuid")
                        || !matches(call, cls, "period", "periodUuid") || !matches(call, cls, "grade", "gradeUuid")) {
                    continue;
                }
                String uuid = Store.s(cls, "uuid");
                JsonObject row = new JsonObject();
                row.addProperty("uuid", uuid);
                row.addProperty("name", Store.s(cls, "name"));
                row.addProperty("periodName", Schools.name(call.store, "periods", Store.s(cls, "periodUuid")));
                row.addProperty("schoolName", Store.s(school, "name"));
                row.addProperty("provinceName", Schools.areaName(call.store, Store.s(school, "provinceCode")));
                row.addProperty("cityName", Schools.areaName(call.store, Store.s(school, "cityCode")));
                row.addProperty("districtName", Schools.areaName(call.store, Store.s(school, "districtCode")));
                row.addProperty("studentNum", String.valueOf(members(call.store, uuid, "student").size()));
                row.addProperty("teacherNum", String.valueOf(members(call.store, uuid, "teacher").size()));
                row.addProperty("max", String.valueOf(max(cls)));
                // Per-row status: 1 when the caller is a member, 2 when a request is pending, 0
                // otherwise.
                row.addProperty("status", member(call.store, uuid, me) != null ? 1 : pending(call.store, uuid, me) != null ? 2 : 0);
                rows.add(row);
            }
            // Unlike the other lists, this one defaults to 15 rows per page when no positive limit
            // is sent.
            return page(call, rows, 15);
        });
        // No login and no paging; note the form fields here are schoolCode, periodCode and
        // gradeCode, not the names getClassList uses.
        server.post("getGradeClassList", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject cls : call.store.where("classes", c -> Store.s(c, "status").equals("1"))) {
                if (matches(call, cls, "schoolCode", "schoolUuid") && matches(call, cls, "periodCode", "periodUuid")
                        && matches(call, cls, "gradeCode", "gradeUuid")) {
                    JsonObject row = new JsonObject();
                    row.addProperty("uuid", Store.s(cls, "uuid"));
                    row.addProperty("name", Store.s(cls, "name"));
                    rows.add(row);
                }
            }
            return rows;
        });
        server.post("getClassTeachInfo", call -> {
            JsonObject user = call.user();
            JsonObject cls = activeClass(call.store, call.need("classUuid"));
            // The caller's subject codes in the class, used to mark which of the period's subjects
            // are already selected.
            List<String> mine = subjectCodes(member(call.store, Store.s(cls, "uuid"), Store.s(user, "userUuid")));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject subject : Schools.subjects(call.store, Store.s(cls, "periodUuid"))) {
                JsonObject row = new JsonObject();
                row.addProperty("name", Store.s(subject, "name"));
                row.addProperty("uuid", Store.s(subject, "uuid"));
                row.addProperty("selected", mine.contains(Store.s(subject, "uuid")) ? 1 : 0);
                rows.add(row);
            }
            return rows;
        });
        // The creator must transfer the class first; any other member's row is deleted outright.
        server.post("exitClassroom", call -> {
            JsonObject user = call.user();
            JsonObject cls = activeClass(call.store, call.need("classUuid"));
            JsonObject me = needMember(call.store, cls, user);
            if ("1".equals(roleCode(cls, me))) {
                throw new Reply(1, "班级创建人不能退出班级，请先转让班级");
            }
            call.store.table("classMembers").remove(me);
            notice(call.store, Store.s(cls, "uuid"), user, name(user) + " 退出班级", who(call.store, user, Store.s(me, "subjectCode")), 0);
            return null;
        });
    }

    private static void registerMembers(StandInServer server) {
        // Members only. teachers is sorted creator first, then admins, then other teachers.
        server.post("viewClassMain", call -> {
            JsonObject user = call.user();
            JsonObject cls = activeClass(call.store, call.need("classUuid"));
            JsonObject me = needMember(call.store, cls, user);
            String uuid = Store.s(cls, "uuid");
            List<JsonObject> teachers = teachersFirstCreator(call.store, cls);
            List<JsonObject> students = members(call.store, uuid, "student");
            JsonObject reply = new JsonObject();
            reply.addProperty("uuid", uuid);
            reply.addProperty("name", Store.s(cls, "name"));
            reply.addProperty("grade", Schools.name(call.store, "grades", Store.s(cls, "gradeUuid")));
            reply.addProperty("code", Store.s(cls, "classCode"));
            reply.addProperty("schoolName", Schools.name(call.store, "schools", Store.s(cls, "schoolUuid")));
            reply.addProperty("url", QR_URL + Store.s(cls, "classCode"));
            reply.addProperty("role", roleCode(cls, me));
            reply.addProperty("teacherNum", String.valueOf(teachers.size()));
            reply.addProperty("studentNum", String.valueOf(students.size()));
            List<String> codes = new ArrayList<>();
            // A teacher caller is shown only their own subjects; a student sees the union of all
            // teachers' subjects, in teacher order with duplicates dropped.
            for (JsonObject teacher : "teacher".equals(Store.s(me, "role")) ? Collections.singletonList(me) : teachers) {
                for (String code : subjectCodes(teacher)) {
                    if (!codes.contains(code)) {
                        codes.add(code);
                    }
                }
            }
            JsonArray subjects = new JsonArray();
            for (String code : codes) {
                subjects.add(Schools.name(call.store, "subjects", code));
            }
            reply.add("subjects", subjects);
            JsonArray teacherRows = new JsonArray();
            // teacherLimit and limit cap the embedded lists; absent or non-positive means every
            // row, via first().
            for (JsonObject teacher : first(teachers, call.num("teacherLimit", 0))) {
                JsonObject row = person(call.store, teacher);
                row.addProperty("role", roleCode(cls, teacher));
                row.addProperty("subject", subjectNames(call.store, teacher));
                teacherRows.add(row);
            }
            reply.add("teachers", teacherRows);
            JsonArray studentRows = new JsonArray();
            for (JsonObject student : first(students, call.num("limit", 0))) {
                studentRows.add(person(call.store, student));
            }
            reply.add("students", studentRows);
            return reply;
        });
        // The name filter is a substring match on the display name, and an absent name matches
        // everyone because every string contains "".
        server.post("classTeacherList", call -> {
            JsonObject user = call.user();
            JsonObject cls = activeClass(call.store, call.need("classUuid"));
            needMember(call.store, cls, user);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject teacher : teachersFirstCreator(call.store, cls)) {
                JsonObject row = person(call.store, teacher);
                if (!Store.s(row, "name").contains(call.str("name"))) {
                    continue;
                }
                row.addProperty("subject", subjectNames(call.store, teacher));
                row.addProperty("role", roleCode(cls, teacher));
                // roleUuid is the member row's uuid, which settingClassAdmin later looks up as
                // roleUuid.
                row.addProperty("roleUuid", Store.s(teacher, "uuid"));
                row.addProperty("joinTime", Store.s(teacher, "joinTime"));
                rows.add(row);
            }
            // page() is applied after the name filter, so start and limit count filtered rows.
            return page(call, rows, 0);
        });
        server.post("classStudentList", call -> {
            JsonObject user = call.user();
            JsonObject cls = activeClass(call.store, call.need("classUuid"));
            needMember(call.store, cls, user);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject student : members(call.store, Store.s(cls, "uuid"), "student")) {
                JsonObject row = person(call.store, student);
                if (Store.s(row, "name").contains(call.str("name"))) {
                    row.addProperty("joinTime", Store.s(student, "joinTime"));
                    rows.add(row);
                }
            }
            return page(call, rows, 0);
        });
        // Both endpoints share removeMembers(); only the role they may remove differs.
        server.post("removeStudents", call -> removeMembers(call, "student"));
        server.post("removeTeachers", call -> removeMembers(call, "teacher"));
        // Creator-only; type=1 grants admin, any other value revokes it.
        server.post("settingClassAdmin", call -> {
            JsonObject user = call.user();
            JsonObject cls = activeClass(call.store, call.need("classUuid"));
            if (!"1".equals(roleCode(cls, needMember(call.store, cls, user)))) {
                throw new Reply(1, "只有班级创建人才能设置管理员");
            }
            // Looked up by member row uuid, then checked to be a teacher of this class who is not
            // the creator.
            JsonObject teacher = call.store.find("classMembers", "uuid", call.need("roleUuid"));
            if (teacher == null || !Store.s(teacher, "classUuid").equals(Store.s(cls, "uuid"))
                    || !"teacher".equals(Store.s(teacher, "role")) || "1".equals(roleCode(cls, teacher))) {
                throw new Reply(1, "该教师不在班级中");
            }
            boolean grant = call.num("type", 0) == 1;
            teacher.addProperty("admin", grant ? 1 : 0);
            JsonObject target = call.store.find("users", "userUuid", Store.s(teacher, "userUuid"));
            notice(call.store, Store.s(cls, "uuid"), target, name(target) + (grant ? " 被设为管理员" : " 被取消管理员"),
                    "操作人：" + name(user), 0);
            return null;
        });
        // Creator-only; teacherUuid is the target's user uuid, as member() matches on userUuid.
        server.post("transferClass", call -> {
            JsonObject user = call.user();
            JsonObject cls = activeClass(call.store, call.need("classUuid"));
            JsonObject me = needMember(call.store, cls, user);
            if (!"1".equals(roleCode(cls, me))) {
                throw new Reply(1, "只有班级创建人才能转让班级");
            }
            JsonObject teacher = member(call.store, Store.s(cls, "uuid"), call.need("teacherUuid"));
            // teacher == me compares the same member row, so the creator cannot transfer to
            // themselves.
            if (teacher == null || !"teacher".equals(Store.s(teacher, "role")) || teacher == me) {
                throw new Reply(1, "该教师不在班级中");
            }
            cls.addProperty("creatorUuid", Store.s(teacher, "userUuid"));
            // Both admin flags are cleared, so the former creator ends as a plain teacher (role
            // "3") and the new one is role "1" via creatorUuid.
            teacher.addProperty("admin", 0);
            me.addProperty("admin", 0);
            JsonObject target = call.store.find("users", "userUuid", Store.s(teacher, "userUuid"));
            notice(call.store, Store.s(cls, "uuid"), target, "班级已转让给 " + name(target), "原创建人：" + name(user), 0);
            return null;
        });
        server.post("classNoticeList", call -> {
            JsonObject user = call.user();
            JsonObject cls = activeClass(call.store, call.need("classUuid"));
            needMember(call.store, cls, user);
            List<JsonObject> rows = new ArrayList<>();
            // Inserting each row at index 0 reverses the table's order, so later-added notices
            // come first.
            for (JsonObject notice : call.store.where("classNotices", n -> Store.s(n, "classUuid").equals(Store.s(cls, "uuid")))) {
                JsonObject row = new JsonObject();
                row.addProperty("title", Store.s(notice, "title"));
                row.addProperty("content", Store.s(notice, "content"));
                row.addProperty("avatar", Store.s(call.store.find("users", "userUuid", Store.s(notice, "userUuid")), "avatar"));
                row.addProperty("createdTime", Store.s(notice, "createdTime"));
                // Every notice row is written by notice() with an int status, so get("status") is
                // present here.
                row.addProperty("status", notice.get("status").getAsInt());
                rows.add(0, row);
            }
            return page(call, rows, 0);
        });
    }

    private static void registerAudits(StandInServer server) {
        // A caller who is not the creator or an admin gets an empty list rather than an error.
        server.post("classAuditList", call -> {
            JsonObject user = call.user();
            JsonObject cls = activeClass(call.store, call.need("classUuid"));
            List<JsonObject> rows = new ArrayList<>();
            if (!isManager(cls, member(call.store, Store.s(cls, "uuid"), Store.s(user, "userUuid")))) {
                return rows;
            }
            for (JsonObject audit : call.store.where("classAudits", a -> Store.s(a, "classUuid").equals(Store.s(cls, "uuid"))
                    && Store.s(a, "status").equals("pending"))) {
                JsonObject applicant = call.store.find("users", "userUuid", Store.s(audit, "userUuid"));
                JsonObject row = new JsonObject();
                row.addProperty("uuid", Store.s(audit, "uuid"));
                // Teacher requests are reported with type "role"; everything else as "student".
                row.addProperty("type", "teacher".equals(Store.s(audit, "role")) ? "role" : "student");
                row.addProperty("userName", name(applicant));
                row.addProperty("avatar", Store.s(applicant, "avatar"));
                row.addProperty("createdTime", Store.s(audit, "createdTime"));
                // Reversed like the notice list, so later requests come first.
                rows.add(0, row);
            }
            return page(call, rows, 0);
        });
        // status=1 agrees, status=2 refuses; the request must still be pending and the caller a
        // creator or admin of its class.
        server.post("classAuditOperation", call -> {
            JsonObject user = call.user();
            JsonObject audit = call.store.find("classAudits", "uuid", call.need("uuid"));
            if (audit == null || !Store.s(audit, "status").equals("pending")) {
                throw new Reply(1, "该申请已处理");
            }
            // A request for a class disbanded meanwhile cannot exist, since disbanding deletes its
            // requests; activeClass still refuses a missing class.
            JsonObject cls = activeClass(call.store, Store.s(audit, "classUuid"));
            if (!isManager(cls, member(call.store, Store.s(cls, "uuid"), Store.s(user, "userUuid")))) {
                throw new Reply(1, "只有班级创建人或管理员才能审核");
            }
            int status = call.num("status", 0);
            if (status != 1 && status != 2) {
                throw new Reply(1, "审核状态不正确");
            }
            JsonObject applicant = call.store.find("users", "userUuid", Store.s(audit, "userUuid"));
            // The request is settled before membership is added, so a second call on the same uuid
            // gets "该申请已处理".
            audit.addProperty("status", status == 1 ? "agreed" : "refused");
            // Membership is only added when agreeing, when the applicant's user row still exists
            // and when they did not join by another route meanwhile.
            if (status == 1 && applicant != null && member(call.store, Store.s(cls, "uuid"), Store.s(applicant, "userUuid")) == null) {
                addMember(call.store, cls, applicant, Store.s(audit, "subjectCode"));
            }
            // The notice status is the decision itself, 1 or 2.
            notice(call.store, Store.s(cls, "uuid"), applicant, name(applicant) + " 申请加入班级",
                    who(call.store, applicant, Store.s(audit, "subjectCode")) + "，审核人：" + name(user), status);
            return null;
        });
    }

    /** removeStudents / removeTeachers: userUuid may name several users, comma-separated. */
    private static Object removeMembers(Call call, String role) {
        // needMember() runs first, so non-members are refused before the role test.
        JsonObject user = call.user();
        JsonObject cls = activeClass(call.store, call.need("classUuid"));
        String myRole = roleCode(cls, needMember(call.store, cls, user));
        // Teachers may be removed only by the creator; students by the creator or an admin.
        if ("teacher".equals(role) ? !"1".equals(myRole) : !isManager(cls, member(call.store, Store.s(cls, "uuid"), Store.s(user, "userUuid")))) {
            throw new Reply(1, "teacher".equals(role) ? "只有班级创建人才能移除教师" : "只有班级创建人或管理员才能移除学生");
        }
        // Each uuid is checked and removed in turn, so when one fails the ones before it stay
        // removed; the creator can never be removed here.
        for (String userUuid : call.need("userUuid").split(",")) {
            JsonObject gone = member(call.store, Store.s(cls, "uuid"), userUuid.trim());
            if (gone == null || !role.equals(Store.s(gone, "role")) || "1".equals(roleCode(cls, gone))) {
                throw new Reply(1, "该成员不在班级中");
            }
            call.store.table("classMembers").remove(gone);
            JsonObject target = call.store.find("users", "userUuid", userUuid.trim());
            notice(call.store, Store.s(cls, "uuid"), target, name(target) + " 被移出班级", "操作人：" + name(user), 0);
        }
        return null;
    }

    /** The class with this uuid, refused when it does not exist (or was disbanded). */
    static JsonObject activeClass(Store store, String uuid) {
        // Disbanded classes keep their rows with status 0, so both the missing and disbanded cases
        // give 1301.
        JsonObject cls = store.find("classes", "uuid", uuid);
        if (cls == null || !Store.s(cls, "status").equals("1")) {
            throw new Reply(1301, "班级不存在");
        }
        return cls;
    }

    /**
     * The first existing class with that code, or null; disbanded classes are ignored, so their
     * code no longer resolves.
     */
    static JsonObject byCode(Store store, String code) {
        for (JsonObject cls : store.table("classes")) {
            if (code.equals(Store.s(cls, "classCode")) && Store.s(cls, "status").equals("1")) {
                return cls;
            }
        }
        return null;
    }

    /** The joined members of a class, of one role ("teacher", "student") or of all when role is null. */
    static List<JsonObject> members(Store store, String classUuid, String role) {
        // Only rows with status "joined" count, which addMember() always sets.
        return store.where("classMembers", m -> classUuid.equals(Store.s(m, "classUuid"))
                && "joined".equals(Store.s(m, "status")) && (role == null || role.equals(Store.s(m, "role"))));
    }

    /**
     * The caller's joined membership in one class, or null.
     */
    static JsonObject member(Store store, String classUuid, String userUuid) {
        for (JsonObject m : members(store, classUuid, null)) {
            if (userUuid.equals(Store.s(m, "userUuid"))) {
                return m;
            }
        }
        return null;
    }

    /** The classes (still existing) that a user is a member of, newest first. */
    static List<JsonObject> myClasses(Store store, String userUuid) {
        List<JsonObject> classes = new ArrayList<>();
        // A user may appear in several member rows of one class, so classes are deduplicated
        // before counting.
        for (JsonObject m : store.where("classMembers", m -> userUuid.equals(Store.s(m, "userUuid")) && "joined".equals(Store.s(m, "status")))) {
            JsonObject cls = store.find("classes", "uuid", Store.s(m, "classUuid"));
            if (cls != null && Store.s(cls, "status").equals("1") && !classes.contains(cls)) {
                classes.add(cls);
            }
        }
        // createdTime is written by now() as yyyy-MM-dd HH:mm:ss, so descending string order is
        // descending time order.
        classes.sort((a, b) -> Store.s(b, "createdTime").compareTo(Store.s(a, "createdTime")));
        return classes;
    }

    /**
     * Refuses with code 1 when the user has no joined membership in the class.
     */
    private static JsonObject needMember(Store store, JsonObject cls, JsonObject user) {
        JsonObject me = member(store, Store.s(cls, "uuid"), Store.s(user, "userUuid"));
        if (me == null) {
            throw new Reply(1, "您不是该班级成员");
        }
        return me;
    }

    /** The app's role code of a member: "1" creator, "2" admin, "3" teacher, "4" student. */
    static String roleCode(JsonObject cls, JsonObject member) {
        if (member == null) {
            return "";
        }
        // Checked before creatorUuid, so a non-teacher member is always "4".
        if (!"teacher".equals(Store.s(member, "role"))) {
            return "4";
        }
        if (Store.s(member, "userUuid").equals(Store.s(cls, "creatorUuid"))) {
            return "1";
        }
        return Store.s(member, "admin").equals("1") ? "2" : "3";
    }

    /**
     * True for the creator ("1") and for admins ("2"); a null member gives "" and so false.
     */
    private static boolean isManager(JsonObject cls, JsonObject member) {
        String role = roleCode(cls, member);
        return role.equals("1") || role.equals("2");
    }

    /**
     * The first pending request by this user for this class, or null; agreed and refused ones are
     * ignored.
     */
    private static JsonObject pending(Store store, String classUuid, String userUuid) {
        for (JsonObject audit : store.table("classAudits")) {
            if (classUuid.equals(Store.s(audit, "classUuid")) && userUuid.equals(Store.s(audit, "userUuid"))
                    && "pending".equals(Store.s(audit, "status"))) {
                return audit;
            }
        }
        return null;
    }

    /**
     * Students get an empty subjectCode whatever is passed; every new member starts without admin
     * rights.
     */
    private static void addMember(Store store, JsonObject cls, JsonObject user, String subjectCode) {
        JsonObject member = new JsonObject();
        member.addProperty("classUuid", Store.s(cls, "uuid"));
        member.addProperty("userUuid", Store.s(user, "userUuid"));
        member.addProperty("role", isTeacher(user) ? "teacher" : "student");
        member.addProperty("subjectCode", isTeacher(user) ? subjectCode : "");
        member.addProperty("admin", 0);
        member.addProperty("status", "joined");
        member.addProperty("joinTime", now());
        store.add("classMembers", member);
    }

    /**
     * Records one entry for classNoticeList; user is the member the notice is about, and its
     * avatar is shown with it.
     */
    private static void notice(Store store, String classUuid, JsonObject user, String title, String content, int status) {
        JsonObject notice = new JsonObject();
        notice.addProperty("classUuid", classUuid);
        notice.addProperty("userUuid", Store.s(user, "userUuid"));
        notice.addProperty("title", title);
        notice.addProperty("content", content);
        notice.addProperty("createdTime", now());
        notice.addProperty("status", status);
        store.add("classNotices", notice);
    }

    /** "学生", or "教师（数学）" for a teacher with the subjects given. */
    private static String who(Store store, JsonObject user, String subjectCodes) {
        // A throwaway row reuses subjectNames(), which reads codes from a member-shaped row.
        if (!isTeacher(user)) {
            return "学生";
        }
        JsonObject row = new JsonObject();
        row.addProperty("subjectCode", subjectCodes);
        String names = subjectNames(store, row);
        return names.isEmpty() ? "教师" : "教师（" + names + "）";
    }

    private static List<JsonObject> teachersFirstCreator(Store store, JsonObject cls) {
        List<JsonObject> teachers = members(store, Store.s(cls, "uuid"), "teacher");
        // Sorting by role code string puts "1" before "2" before "3": creator, admins, then
        // teachers.
        teachers.sort((a, b) -> roleCode(cls, a).compareTo(roleCode(cls, b)));
        return teachers;
    }

    /** {uuid (the user's), name, avatar} of a member. */
    private static JsonObject person(Store store, JsonObject member) {
        // The uuid reported is the user's, not the member row's; classTeacherList adds the member
        // row's uuid separately as roleUuid.
        JsonObject user = store.find("users", "userUuid", Store.s(member, "userUuid"));
        JsonObject row = new JsonObject();
        row.addProperty("uuid", Store.s(member, "userUuid"));
        row.addProperty("name", name(user));
        row.addProperty("avatar", Store.s(user, "avatar"));
        return row;
    }

    static String name(JsonObject user) {
        // Falls back to the nickname when the real name is empty.
        return Store.s(user, "name").isEmpty() ? Store.s(user, "nickname") : Store.s(user, "name");
    }

    static boolean isTeacher(JsonObject user) {
        // Users of type "3" are teachers; every other type is handled as a student.
        return Store.s(user, "type").equals("3");
    }

    private static List<String> subjectCodes(JsonObject member) {
        List<String> codes = new ArrayList<>();
        // Blank pieces are dropped and the rest trimmed, so " 1, ,2" gives [1, 2].
        for (String code : Store.s(member, "subjectCode").split(",")) {
            if (!code.trim().isEmpty()) {
                codes.add(code.trim());
            }
        }
        return codes;
    }

    private static String subjectNames(Store store, JsonObject member) {
        StringBuilder names = new StringBuilder();
        for (String code : subjectCodes(member)) {
            // Names are joined with commas in code order, e.g. codes 1,2 give "name1,name2".
            names.append(names.length() > 0 ? "," : "").append(Schools.name(store, "subjects", code));
        }
        return names.toString();
    }

    private static int max(JsonObject cls) {
        // Classes created here always store 60; rows without max fall back to the same.
        return cls.has("max") ? cls.get("max").getAsInt() : 60;
    }

    /** True when the form field is not sent or equals the row's field. */
    private static boolean matches(Call call, JsonObject row, String formField, String rowField) {
        // An empty form field means no filter on that field.
        return call.str(formField).isEmpty() || call.str(formField).equals(Store.s(row, rowField));
    }

    private static JsonObject sameClass(Store store, String exceptUuid, String school, String period, String year, String classNum) {
        for (JsonObject cls : store.table("classes")) {
            // Only existing classes can clash, so a disbanded class frees its school, period, year
            // and number combination.
            if (Store.s(cls, "status").equals("1") && !Store.s(cls, "uuid").equals(exceptUuid)
                    && school.equals(Store.s(cls, "schoolUuid")) && period.equals(Store.s(cls, "periodUuid"))
                    && year.equals(Store.s(cls, "year")) && classNum.equals(Store.s(cls, "classNum"))) {
                return cls;
            }
        }
        return null;
    }

    /** The grade a class that entered in this year is in now (a school year starts in September). */
    private static JsonObject gradeOf(List<JsonObject> grades, String year) {
        // A school year is named by the calendar year it started in, so before September the
        // previous year is used.
        Calendar now = Calendar.getInstance();
        int schoolYear = now.get(Calendar.YEAR) - (now.get(Calendar.MONTH) < Calendar.SEPTEMBER ? 1 : 0);
        int index;
        try {
            // index is how many years the class has been in school: in the spring after entering,
            // schoolYear equals the entry year and index is 0, the first grade.
            index = schoolYear - Integer.parseInt(year.trim());
        } catch (NumberFormatException e) {
            // An unparseable year is treated as the first grade.
            index = 0;
        }
        // Clamped to the list, so a future year gives the first grade and a class past its last
        // grade stays in the last one.
        return grades.get(Math.max(0, Math.min(grades.size() - 1, index)));
    }

    private static String newClassCode(Store store) {
        // The next code is one above the largest numeric code, with a floor of 100000: an empty
        // table gives "100001", codes 100005 and 100002 give "100006".
        int code = 100000;
        for (JsonObject cls : store.table("classes")) {
            try {
                code = Math.max(code, Integer.parseInt(Store.s(cls, "classCode")));
            } catch (NumberFormatException e) {
                // not a number: no bearing on the next code
            }
        }
        return String.valueOf(code + 1);
    }

    /**
     * Arguments come in uuid, name pairs.
     */
    private static JsonArray options(String... uuidsAndNames) {
        JsonArray options = new JsonArray();
        for (int i = 0; i < uuidsAndNames.length; i += 2) {
            JsonObject option = new JsonObject();
            option.addProperty("uuid", uuidsAndNames[i]);
            option.addProperty("name", uuidsAndNames[i + 1]);
            options.add(option);
        }
        return options;
    }

    /** The first n rows (all when n is not positive). */
    private static <T> List<T> first(List<T> rows, int n) {
        // When n is not positive or not smaller than the list, the list itself is returned rather
        // than a copy.
        return n > 0 && n < rows.size() ? new ArrayList<>(rows.subList(0, n)) : rows;
    }

    /** The page that start and limit select; a limit not sent or 0 means defaultLimit (0 = all). */
    private static <T> List<T> page(Call call, List<T> rows, int defaultLimit) {
        // Like Call.page(), but a limit that is absent or not positive falls back to defaultLimit,
        // and then to all rows; with 40 rows, start=30 and no limit under default 15, rows 30 to
        // 39 come back, and start=50 gives an empty page.
        int start = Math.max(0, call.num("start", 0));
        int limit = call.num("limit", 0) > 0 ? call.num("limit", 0) : defaultLimit > 0 ? defaultLimit : rows.size();
        return new ArrayList<>(rows.subList(Math.min(start, rows.size()), Math.min(rows.size(), start + limit)));
    }

    /**
     * Local time of the server in a fixed-width form, which keeps string comparison of these
     * values chronological.
     */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
