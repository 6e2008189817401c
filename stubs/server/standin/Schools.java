/*
 * Part of the stand-in server (see StandInServer): periods, grades and subjects (parameter/*),
 * areas, schools, a teacher's new school (createSchoolInit, checkSchoolName, saveSchool) and the
 * teacher's change of school.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers POST handlers on the given StandInServer that answer lookups of periods, grades,
 * subjects, areas and schools from the tables of the call's store, add a new school, and move the
 * calling user to another school. Most list handlers return rows of a name with a uuid or value
 * and a selected flag of 1 or 0, set on the entry that matches the user's grade, subject or period
 * as worked out by periodOf. checkSchoolName and saveSchool reject a name with code 1 when
 * sameSchool finds it already in the given district, or anywhere when the district is empty.
 * changeSchool writes the school's codes, and any period and subject found in the store, directly
 * onto the user object.
 */
final class Schools {

    static void register(StandInServer server) {
        server.post("parameter/findPeriodList", call -> {
            String mine = periodOf(call.store, call.userOrNull());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject period : call.store.table("periods")) {
                JsonObject row = new JsonObject();
                row.addProperty("name", Store.s(period, "name"));
                row.addProperty("value", Store.s(period, "uuid"));
                row.addProperty("selected", Store.s(period, "uuid").equals(mine) ? 1 : 0);
                rows.add(row);
            }
            return rows;
        });
        server.post("parameter/getGradeList", call -> {
            String mine = Store.s(call.userOrNull(), "grade");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject grade : call.store.table("grades")) {
                JsonObject row = item(grade, mine);
                row.addProperty("parentUuid", Store.s(grade, "periodUuid"));
                rows.add(row);
            }
            return rows;
        });
        server.post("parameter/getGradeGroupByPeriodList", call -> {
            String mine = Store.s(call.userOrNull(), "grade");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject period : call.store.table("periods")) {
                JsonObject row = new JsonObject();
                row.addProperty("name", Store.s(period, "name"));
                row.addProperty("uuid", Store.s(period, "uuid"));
                JsonArray list = new JsonArray();
                for (JsonObject grade : grades(call.store, Store.s(period, "uuid"))) {
                    JsonObject item = item(grade, mine);
                    item.addProperty("bgColor", 0);
                    list.add(item);
                }
                row.add("list", list);
                rows.add(row);
            }
            return rows;
        });
        server.post("parameter/getSubjectList", call -> {
            String gradeUuid = call.str("gradeUuid");
            JsonObject grade = call.store.find("grades", "uuid", gradeUuid);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject subject : subjects(call.store, grade == null ? "" : Store.s(grade, "periodUuid"))) {
                JsonObject row = item(subject, Store.s(call.userOrNull(), "subjectCode"));
                row.addProperty("gradeuuid", gradeUuid);
                rows.add(row);
            }
            return rows;
        });
        server.post("parameter/getPeriodSubjectList", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject subject : subjects(call.store, call.str("periodCode"))) {
                rows.add(item(subject, Store.s(call.userOrNull(), "subjectCode")));
            }
            return rows;
        });

        server.post("area/getDistrictList", call -> {
            // the app asks for the provinces with parentCode "1"
            String parent = call.str("parentCode").isEmpty() || call.str("parentCode").equals("1") ? "0" : call.str("parentCode");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject area : call.store.where("areas", a -> parent.equals(Store.s(a, "parentCode")))) {
                JsonObject row = new JsonObject();
                row.addProperty("uuid", Store.s(area, "uuid"));
                row.addProperty("name", Store.s(area, "name"));
                rows.add(row);
            }
            return rows;
        });
        server.post("school/getSchoolList", call -> {
            String area = call.str("districtCode");
            String name = call.str("schoolName");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject school : call.store.table("schools")) {
                if ((area.isEmpty() || inArea(school, area)) && Store.s(school, "name").contains(name)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("uuid", Store.s(school, "uuid"));
                    row.addProperty("name", Store.s(school, "name"));
                    rows.add(row);
                }
            }
            return rows;
        });
        server.post("school/getPeriodAndGrade", call -> {
            JsonObject user = call.userOrNull();
            String schoolUuid = call.str("schoolUuid").isEmpty() ? Store.s(user, "schoolUuid") : call.str("schoolUuid");
            JsonObject school = call.store.find("schools", "uuid", schoolUuid);
            String mine = periodOf(call.store, user);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject period : call.store.table("periods")) {
                if (school == null || contains(school.getAsJsonArray("periods"), Store.s(period, "uuid"))) {
                    rows.add(item(period, mine));
                }
            }
            return rows;
        });
        server.post("school/getGradeListByPeriod", call -> {
            String mine = Store.s(call.userOrNull(), "grade");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject grade : grades(call.store, call.str("periodCode"))) {
                rows.add(item(grade, mine));
            }
            return rows;
        });

        server.post("getOrganizationByCity", call -> {
            String city = call.need("cityCode");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject school : call.store.where("schools", s -> city.equals(Store.s(s, "cityCode")))) {
                JsonObject row = new JsonObject();
                row.addProperty("uuid", Store.s(school, "uuid"));
                row.addProperty("name", Store.s(school, "name"));
                row.addProperty("districtCode", Store.s(school, "districtCode"));
                row.addProperty("districtName", areaName(call.store, Store.s(school, "districtCode")));
                rows.add(row);
            }
            return rows;
        });
        server.post("createSchoolInit", call -> {
            JsonObject user = call.user();
            JsonObject school = call.store.find("schools", "uuid", Store.s(user, "schoolUuid"));
            JsonObject reply = new JsonObject();
            for (String level : new String[]{"province", "city", "district"}) {
                String code = Store.s(school, level + "Code");
                reply.addProperty(level + "Code", code);
                reply.addProperty(level + "Name", areaName(call.store, code));
            }
            JsonArray periods = new JsonArray();
            for (JsonObject period : call.store.table("periods")) {
                periods.add(item(period, ""));
            }
            reply.add("periodList", periods);
            return reply;
        });
        server.post("checkSchoolName", call -> {
            call.user();
            String name = call.need("name").trim();
            if (sameSchool(call.store, name, call.str("districtCode")) != null) {
                throw new Reply(1, "该学校已存在");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("name", name);
            reply.addProperty("exist", 0);
            return reply;
        });
        server.post("saveSchool", call -> {
            call.user();
            String name = call.need("name").trim();
            String district = call.need("districtCode");
            if (sameSchool(call.store, name, district) != null) {
                throw new Reply(1, "该学校已存在");
            }
            JsonObject area = call.store.find("areas", "uuid", district);
            JsonObject city = call.store.find("areas", "uuid", Store.s(area, "parentCode"));
            JsonObject school = new JsonObject();
            school.addProperty("name", name);
            school.addProperty("provinceCode", call.str("provinceCode").isEmpty() ? Store.s(city, "parentCode") : call.str("provinceCode"));
            school.addProperty("cityCode", call.str("cityCode").isEmpty() ? Store.s(area, "parentCode") : call.str("cityCode"));
            school.addProperty("districtCode", district);
            JsonArray periods = new JsonArray();
            for (String period : call.str("periods").split(",")) {
                if (call.store.find("periods", "uuid", period.trim()) != null) {
                    periods.add(period.trim());
                }
            }
            if (periods.size() == 0) {
                for (JsonObject period : call.store.table("periods")) {
                    periods.add(Store.s(period, "uuid"));
                }
            }
            school.add("periods", periods);
            call.store.add("schools", school);
            return null;
        });
        server.post("changeSchool", call -> {
            JsonObject user = call.user();
            JsonObject school = call.store.find("schools", "uuid", call.need("schoolUuid"));
            if (school == null) {
                throw new Reply(1, "学校不存在");
            }
            user.addProperty("schoolUuid", Store.s(school, "uuid"));
            user.addProperty("schoolName", Store.s(school, "name"));
            for (String level : new String[]{"province", "city", "district"}) {
                user.addProperty(level + "Code", Store.s(school, level + "Code"));
            }
            JsonObject period = call.store.find("periods", "uuid", call.str("periodCode"));
            if (period != null) {
                user.addProperty("periodCode", Store.s(period, "uuid"));
                user.addProperty("periodName", Store.s(period, "name"));
            }
            JsonObject subject = call.store.find("subjects", "uuid", call.str("subjectCode"));
            if (subject != null) {
                user.addProperty("subjectCode", Store.s(subject, "uuid"));
                user.addProperty("subjectName", Store.s(subject, "name"));
            }
            return null;
        });
    }

    /** A {uuid, name, selected} item of a row; selected when its uuid is the given one. */
    static JsonObject item(JsonObject row, String selectedUuid) {
        JsonObject item = new JsonObject();
        item.addProperty("uuid", Store.s(row, "uuid"));
        item.addProperty("name", Store.s(row, "name"));
        item.addProperty("selected", !selectedUuid.isEmpty() && selectedUuid.equals(Store.s(row, "uuid")) ? 1 : 0);
        return item;
    }

    /** The grades of a period, in school order. */
    static List<JsonObject> grades(Store store, String periodUuid) {
        return store.where("grades", g -> periodUuid.equals(Store.s(g, "periodUuid")));
    }

    /** The subjects taught in a period (all subjects when the period is not known). */
    static List<JsonObject> subjects(Store store, String periodUuid) {
        if (store.find("periods", "uuid", periodUuid) == null) {
            return new ArrayList<>(store.table("subjects"));
        }
        return store.where("subjects", s -> contains(s.getAsJsonArray("periods"), periodUuid));
    }

    /** The period a user teaches or learns in: the teacher's periodCode or the period of the grade. */
    static String periodOf(Store store, JsonObject user) {
        if (!Store.s(user, "periodCode").isEmpty()) {
            return Store.s(user, "periodCode");
        }
        return Store.s(store.find("grades", "uuid", Store.s(user, "grade")), "periodUuid");
    }

    /** The name of a row of a table, or "". */
    static String name(Store store, String table, String uuid) {
        return Store.s(store.find(table, "uuid", uuid), "name");
    }

    static String areaName(Store store, String code) {
        return name(store, "areas", code);
    }

    private static boolean inArea(JsonObject school, String code) {
        return code.equals(Store.s(school, "districtCode")) || code.equals(Store.s(school, "cityCode"))
                || code.equals(Store.s(school, "provinceCode"));
    }

    private static JsonObject sameSchool(Store store, String name, String district) {
        for (JsonObject school : store.table("schools")) {
            if (name.equals(Store.s(school, "name")) && (district.isEmpty() || district.equals(Store.s(school, "districtCode")))) {
                return school;
            }
        }
        return null;
    }

    static boolean contains(JsonArray array, String value) {
        if (array != null) {
            for (JsonElement element : array) {
                if (element.getAsString().equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }
}
