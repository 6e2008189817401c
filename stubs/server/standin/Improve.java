/*
 * Part of the stand-in server (see StandInServer): the student's improve plans (提升计划, one per
 * exam, with the knowledge points to improve), the error book (错题本), and the caller's collected
 * questions and papers with their filter options.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Improve {

    static void register(StandInServer server) {
        server.post("liftingPlan/getImproveList", call -> {
            JsonObject user = call.user();
            Store store = call.store;
            List<JsonObject> plans = store.where("improvePlans", p -> mine(p, user)
                    && Exams.fits(call.str("course"), Store.s(p, "subject"))
                    && Exams.fits(call.str("grade"), Store.s(p, "grade")));
            plans.sort((a, b) -> Store.s(b, "examTime").compareTo(Store.s(a, "examTime")));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject plan : plans) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"scheduleUuid", "examName", "examTime", "grade", "subject", "score", "totalScore", "typeName"}) {
                    row.addProperty(field, Store.s(plan, field));
                }
                row.addProperty("subjectName", Weike.name(store, "subjects", Store.s(plan, "subject")));
                row.addProperty("improveNum", String.valueOf(points(store, user, Store.s(plan, "scheduleUuid")).size()));
                row.addProperty("type", plan.get("type").getAsInt());
                rows.add(row);
            }
            return Store.array(call.page(rows));
        });
        server.post("liftingPlan/getImproveInfos", call -> {
            JsonObject user = call.user();
            Store store = call.store;
            String schedule = call.str("scheduleUuid");
            JsonObject plan = plan(store, user, schedule);
            JsonArray list = new JsonArray();
            for (JsonObject point : points(store, user, schedule)) {
                String knowledge = Store.s(point, "knowledgeUuid");
                JsonObject row = new JsonObject();
                row.addProperty("uuid", Store.s(point, "uuid"));
                row.addProperty("title", Weike.name(store, "knowledges", knowledge));
                row.addProperty("rate", Store.s(point, "rate"));
                row.addProperty("score", Store.s(point, "score"));
                row.addProperty("totalScore", Store.s(point, "totalScore"));
                boolean lessons = !Weike.recommended(store, knowledge).isEmpty() || !Weike.relative(store, knowledge).isEmpty();
                row.addProperty("videoUrl", lessons ? "/weike/lesson?indexUuid=" + knowledge : "");
                list.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("reportUuid", Store.s(plan, "reportUuid"));
            reply.add("list", list);
            return reply;
        });
        server.post("liftingPlan/deleteImprove", call -> {
            JsonObject user = call.user();
            String schedule = call.need("scheduleUuid");
            if (plan(call.store, user, schedule) == null) {
                throw new Reply(1, "提升计划不存在");
            }
            call.store.table("improvePlans").removeIf(p -> mine(p, user) && Store.s(p, "scheduleUuid").equals(schedule));
            call.store.table("improvePoints").removeIf(p -> mine(p, user) && Store.s(p, "scheduleUuid").equals(schedule));
            return null;
        });
        server.post("liftingPlan/deleteImproveInfo", call -> {
            JsonObject user = call.user();
            String uuid = call.need("uuid");
            if (!call.store.table("improvePoints").removeIf(p -> mine(p, user) && Store.s(p, "uuid").equals(uuid)
                    && Store.s(p, "scheduleUuid").equals(call.str("scheduleUuid")))) {
                throw new Reply(1, "提分点不存在");
            }
            return null;
        });
        server.post("itemWrong/getCategoryList", call -> {
            JsonObject user = call.user();
            boolean byChapter = call.num("type", 0) != 0;
            return Store.array(call.page(categories(call, wrongItems(call, user),
                    byChapter ? "chapterUuid" : "knowledgeUuid", byChapter ? "chapters" : "knowledges")));
        });
        server.post("itemWrong/getItemWrongNum", call -> {
            JsonObject user = call.user();
            return count(wrongItems(call, user).size());
        });
        server.post("itemCollect/getCategoryList", call -> {
            JsonObject user = call.user();
            return Store.array(call.page(categories(call, itemCollects(call, user), "knowledgeUuid", "knowledges")));
        });
        server.post("itemCollect/getTotal", call -> {
            JsonObject user = call.user();
            return count(itemCollects(call, user).size());
        });
        server.post("getItemTypeList", call -> {
            call.user();
            return Weike.uuidNames(call.store.where("itemTypes", t -> Exams.fits(call.str("subject"), Store.s(t, "subject"))));
        });
        server.post("itemCollectInit", call -> {
            call.user();
            Store store = call.store;
            JsonObject reply = new JsonObject();
            reply.add("periods", Weike.uuidNames(store.table("periods")));
            reply.add("difficultyList", Weike.uuidNames(store.table("difficulties")));
            reply.add("itemKindList", Weike.uuidNames(store.table("itemKinds")));
            reply.add("sourceList", Weike.uuidNames(store.table("itemSources")));
            return reply;
        });
        server.post("paperCollectInit", call -> {
            call.user();
            JsonObject reply = new JsonObject();
            reply.add("periods", Weike.uuidNames(call.store.table("periods")));
            reply.add("zujuanType", Weike.uuidNames(call.store.table("zujuanTypes")));
            return reply;
        });
        server.post("paper/paperCollectList", call -> {
            JsonObject user = call.user();
            Store store = call.store;
            List<JsonObject> collects = store.where("paperCollects", c -> mine(c, user));
            collects.sort((a, b) -> Store.s(b, "time").compareTo(Store.s(a, "time")));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject collect : collects) {
                String paperUuid = Store.s(collect, "paperUuid");
                JsonObject paper = store.find("papers", "uuid", paperUuid);
                if (paper == null
                        || !Exams.fits(call.str("period"), Store.s(paper, "period"))
                        || !Exams.fits(call.str("grade"), Store.s(paper, "grade"))
                        || !Exams.fits(call.str("subject"), Store.s(paper, "subjectCode"))
                        || !Exams.fits(call.str("examType"), Store.s(paper, "paperType"))
                        || !Exams.fits(call.str("zujuanType"), Store.s(collect, "zujuanType"))
                        || !Exams.fits(call.str("difficultType"), Store.s(paper, "difficulty"))
                        || !Store.s(paper, "name").contains(call.str("name"))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("uuid", paperUuid);
                row.addProperty("name", Store.s(paper, "name"));
                row.addProperty("subjectName", Weike.name(store, "subjects", Store.s(paper, "subjectCode")));
                row.addProperty("gradeName", Weike.name(store, "grades", Store.s(paper, "grade")));
                row.addProperty("bookType", Store.s(paper, "bookVersionName"));
                row.addProperty("examType", Weike.name(store, "paperTypes", Store.s(paper, "paperType")));
                row.addProperty("time", Store.s(paper, "createDate"));
                row.addProperty("favouritNum", String.valueOf(store.where("paperCollects", c -> Store.s(c, "paperUuid").equals(paperUuid)).size()));
                row.addProperty("downloadNum", Store.s(collect, "downloadNum"));
                rows.add(row);
            }
            return Store.array(call.page(rows));
        });
        server.post("paper/collect/cancle", call -> {
            JsonObject user = call.user();
            String paper = call.need("paperUuid");
            if (!call.store.table("paperCollects").removeIf(c -> mine(c, user) && Store.s(c, "paperUuid").equals(paper))) {
                throw new Reply(1, "未收藏该试卷");
            }
            return null;
        });
    }

    private static boolean mine(JsonObject row, JsonObject user) {
        return Store.s(row, "userUuid").equals(Store.s(user, "userUuid"));
    }

    private static JsonObject plan(Store store, JsonObject user, String schedule) {
        List<JsonObject> plans = store.where("improvePlans", p -> mine(p, user) && Store.s(p, "scheduleUuid").equals(schedule));
        return plans.isEmpty() ? null : plans.get(0);
    }

    private static List<JsonObject> points(Store store, JsonObject user, String schedule) {
        return store.where("improvePoints", p -> mine(p, user) && Store.s(p, "scheduleUuid").equals(schedule));
    }

    /** The caller's wrong questions of the course, grade and period sent. */
    private static List<JsonObject> wrongItems(Call call, JsonObject user) {
        return call.store.where("wrongItems", w -> mine(w, user)
                && Exams.fits(call.str("course"), Store.s(w, "course"))
                && Exams.fits(call.str("grade"), Store.s(w, "grade"))
                && Exams.fits(call.str("period"), Store.s(call.store.find("grades", "uuid", Store.s(w, "grade")), "periodUuid")));
    }

    /** The caller's collected questions of the course and grade sent. */
    private static List<JsonObject> itemCollects(Call call, JsonObject user) {
        return call.store.where("itemCollects", c -> mine(c, user)
                && Exams.fits(call.str("course"), Store.s(c, "course"))
                && Exams.fits(call.str("grade"), Store.s(c, "grade")));
    }

    /** The questions grouped by a field naming a row of a table: {uuid, name, num} per group. */
    private static List<JsonObject> categories(Call call, List<JsonObject> items, String field, String table) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject item : items) {
            counts.merge(Store.s(item, field), 1, Integer::sum);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, Integer> group : counts.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("uuid", group.getKey());
            row.addProperty("name", Weike.name(call.store, table, group.getKey()));
            row.addProperty("num", String.valueOf(group.getValue()));
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject count(int count) {
        JsonObject reply = new JsonObject();
        reply.addProperty("count", String.valueOf(count));
        return reply;
    }
}
