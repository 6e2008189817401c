/*
 * Part of the stand-in server (see StandInServer): micro-lessons (微课). Lessons sit in chapters of
 * books; opening a lesson records a play, likes add to its score, collections make the favourites
 * list. Also the small helpers that Improve and Books share.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Registers the micro-lesson POST routes, each of which calls call.user() before reading or
 * changing the shared Store. Lessons are rows of the weike table, found by uuid or else by
 * lessonid. Plays, likes and collects are rows in their own tables, keyed by weikeUuid and
 * userUuid, and visit and score figures are recounted from those rows on every reply rather than
 * stored. Opening a lesson through getWeiKe or weikeInfo adds a play row, so every view raises the
 * visit count. A second like by the same user is refused with Reply(1, …). A collection call with
 * type "0" removes the user's row, and any other type adds one only when none exists. The
 * favourites list is sorted newest first by its time text and then paged by call.page. Book,
 * chapter and search routes filter course and grade through Exams.fits.
 */
final class Weike {

    static void register(StandInServer server) {
        server.post("weike/initParamter", call -> {
            JsonObject user = call.user();
            Store store = call.store;
            String grade = Store.s(user, "grade");
            if (store.find("grades", "uuid", grade) == null) {
                List<JsonObject> grades = store.where("grades", g -> Store.s(g, "periodUuid").equals(Store.s(user, "periodCode")));
                grade = grades.isEmpty() ? "" : Store.s(grades.get(0), "uuid");
            }
            String period = Store.s(store.find("grades", "uuid", grade), "periodUuid");
            String course = Store.s(user, "subjectName");
            if (course.isEmpty()) {
                for (JsonObject subject : store.table("subjects")) {
                    if (subject.has("periods") && subject.get("periods").toString().contains("\"" + period + "\"")) {
                        course = Store.s(subject, "name");
                        break;
                    }
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("periodName", name(store, "periods", period));
            reply.addProperty("gradeCode", grade);
            reply.addProperty("gradeName", name(store, "grades", grade));
            reply.addProperty("courseName", course);
            return reply;
        });
        server.post("weike/findTypeList", call -> {
            call.user();
            Set<String> types = new LinkedHashSet<>();
            call.store.table("weike").forEach(lesson -> types.add(Store.s(lesson, "type")));
            JsonArray reply = new JsonArray();
            for (String type : types) {
                reply.add(pair(type, type));
            }
            return reply;
        });
        server.post("weike/findChapterListWithLesson", call -> {
            call.user();
            Store store = call.store;
            JsonObject book = store.find("books", "uuid", call.str("book"));
            JsonObject lesson = lesson(store, call.str("lesson"));
            if (book == null && lesson != null) {
                book = store.find("books", "uuid", Store.s(lesson, "bookUuid"));
            }
            if (book == null) {
                for (JsonObject candidate : store.table("books")) {
                    if (Exams.fits(call.str("course"), Store.s(candidate, "course"))
                            && Exams.fits(call.str("grade"), Store.s(candidate, "grade"))
                            && store.find("chapters", "bookUuid", Store.s(candidate, "uuid")) != null) {
                        book = candidate;
                        break;
                    }
                }
            }
            JsonArray groups = new JsonArray();
            if (book != null) {
                String bookUuid = Store.s(book, "uuid");
                for (JsonObject chapter : store.where("chapters", c -> Store.s(c, "bookUuid").equals(bookUuid))) {
                    JsonArray children = new JsonArray();
                    for (JsonObject child : store.where("weike", w -> Store.s(w, "chapterUuid").equals(Store.s(chapter, "uuid")))) {
                        JsonObject item = new JsonObject();
                        item.addProperty("name", Store.s(child, "name"));
                        item.addProperty("type", Store.s(child, "type"));
                        item.addProperty("value", Store.s(child, "uuid"));
                        children.add(item);
                    }
                    JsonObject group = new JsonObject();
                    group.addProperty("name", Store.s(chapter, "name"));
                    group.add("list", children);
                    groups.add(group);
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("isGZ", "false");
            reply.add("list", groups);
            return reply;
        });
        server.post("weike/findLessonList", call -> {
            call.user();
            JsonArray reply = new JsonArray();
            for (JsonObject lesson : call.store.where("weike", w -> Store.s(w, "chapterUuid").equals(call.str("uuid")))) {
                JsonObject item = new JsonObject();
                item.addProperty("name", Store.s(lesson, "name"));
                item.addProperty("type", Store.s(lesson, "type"));
                item.addProperty("value", Store.s(lesson, "uuid"));
                reply.add(item);
            }
            return reply;
        });
        server.post("weike/searchWeikeList", call -> {
            call.user();
            Store store = call.store;
            String keys = call.str("keys");
            JsonArray reply = new JsonArray();
            for (JsonObject lesson : store.table("weike")) {
                String chapterName = name(store, "chapters", Store.s(lesson, "chapterUuid"));
                String bookName = name(store, "books", Store.s(lesson, "bookUuid"));
                if (Exams.fits(call.str("course"), Store.s(lesson, "course"))
                        && Exams.fits(call.str("grade"), Store.s(lesson, "grade"))
                        && (Store.s(lesson, "name").contains(keys) || chapterName.contains(keys) || bookName.contains(keys))) {
                    JsonObject item = card(store, lesson, "name", "pic", "visit", "score");
                    item.addProperty("chapterName", chapterName);
                    item.addProperty("bookName", bookName);
                    reply.add(item);
                }
            }
            return reply;
        });
        server.post("weike/getWeiKe", call -> {
            JsonObject user = call.user();
            Store store = call.store;
            JsonObject lesson = played(store, user, call.str("lesson"));
            String lessonUuid = Store.s(lesson, "uuid");
            String period = Store.s(store.find("grades", "uuid", Store.s(lesson, "grade")), "periodUuid");
            JsonObject reply = new JsonObject();
            reply.addProperty("lessonid", Store.s(lesson, "lessonid"));
            reply.addProperty("name", Store.s(lesson, "name"));
            reply.addProperty("url", Store.s(lesson, "url"));
            reply.addProperty("pic", Store.s(lesson, "pic"));
            reply.addProperty("periodAndCourse", name(store, "periods", period) + name(store, "subjects", Store.s(lesson, "course")));
            reply.addProperty("visit", String.valueOf(count(store, "weikePlays", lessonUuid, null)));
            reply.addProperty("score", String.valueOf(count(store, "weikeLikes", lessonUuid, null)));
            reply.addProperty("evaluate", count(store, "weikeLikes", lessonUuid, user) > 0 ? "1" : "0");
            reply.addProperty("collection", count(store, "weikeCollects", lessonUuid, user) > 0 ? "1" : "0");
            return reply;
        });
        server.post("weike/weikeInfo", call -> {
            JsonObject user = call.user();
            Store store = call.store;
            JsonObject lesson = played(store, user, call.str("uuid"));
            String lessonUuid = Store.s(lesson, "uuid");
            JsonObject reply = card(store, lesson, "title", "imagePath", "visitCount", "score");
            reply.addProperty("collection", count(store, "weikeCollects", lessonUuid, user) > 0 ? "1" : "0");
            reply.addProperty("likes", count(store, "weikeLikes", lessonUuid, user) > 0 ? "1" : "0");
            reply.addProperty("videPath", Store.s(lesson, "url"));
            return reply;
        });
        server.post("weike/findRecommendLesson", call -> {
            call.user();
            Store store = call.store;
            JsonObject lesson = lesson(store, call.str("uuid"));
            JsonArray reply = new JsonArray();
            if (lesson != null) {
                List<JsonObject> related = store.where("weike", w -> w != lesson
                        && Store.s(w, "chapterUuid").equals(Store.s(lesson, "chapterUuid")));
                related.addAll(store.where("weike", w -> w != lesson && !related.contains(w)
                        && Store.s(w, "course").equals(Store.s(lesson, "course"))
                        && Store.s(w, "grade").equals(Store.s(lesson, "grade"))));
                related.forEach(w -> reply.add(card(store, w, "title", "imagePath", "visitCount", "score")));
            }
            return reply;
        });
        server.post("weike/getRecommendLessonList", call -> {
            call.user();
            return lessonUuids(recommended(call.store, call.str("indexUuid")));
        });
        server.post("weike/getRelativeLessonList", call -> {
            call.user();
            return lessonUuids(relative(call.store, call.str("indexUuid")));
        });
        server.post("weike/likes", call -> {
            JsonObject user = call.user();
            Store store = call.store;
            JsonObject lesson = lesson(store, call.str("uuid"));
            if (lesson == null) {
                throw new Reply(1, "微课不存在");
            }
            String lessonUuid = Store.s(lesson, "uuid");
            if (count(store, "weikeLikes", lessonUuid, user) > 0) {
                throw new Reply(1, "您已经点过赞了");
            }
            JsonObject like = new JsonObject();
            like.addProperty("userUuid", Store.s(user, "userUuid"));
            like.addProperty("weikeUuid", lessonUuid);
            like.addProperty("source", call.str("source"));
            like.addProperty("time", now());
            store.add("weikeLikes", like);
            JsonObject reply = new JsonObject();
            reply.addProperty("score", String.valueOf(count(store, "weikeLikes", lessonUuid, null)));
            return reply;
        });
        server.post("weike/collection", call -> {
            JsonObject user = call.user();
            Store store = call.store;
            JsonObject lesson = lesson(store, call.str("uuid"));
            if (lesson == null) {
                throw new Reply(1, "微课不存在");
            }
            String lessonUuid = Store.s(lesson, "uuid");
            String userUuid = Store.s(user, "userUuid");
            if ("0".equals(call.str("type"))) {
                store.table("weikeCollects").removeIf(c -> Store.s(c, "userUuid").equals(userUuid)
                        && Store.s(c, "weikeUuid").equals(lessonUuid));
            } else if (count(store, "weikeCollects", lessonUuid, user) == 0) {
                JsonObject collect = new JsonObject();
                collect.addProperty("userUuid", userUuid);
                collect.addProperty("weikeUuid", lessonUuid);
                collect.addProperty("time", now());
                store.add("weikeCollects", collect);
            }
            return null;
        });
        server.post("weike/weikeCollectList", call -> {
            JsonObject user = call.user();
            Store store = call.store;
            String keys = call.str("keys");
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> collects = store.where("weikeCollects", c -> Store.s(c, "userUuid").equals(Store.s(user, "userUuid")));
            collects.sort((a, b) -> Store.s(b, "time").compareTo(Store.s(a, "time")));
            for (JsonObject collect : collects) {
                JsonObject lesson = lesson(store, Store.s(collect, "weikeUuid"));
                if (lesson != null && Exams.fits(call.str("subject"), Store.s(lesson, "course"))
                        && Exams.fits(call.str("grade"), Store.s(lesson, "grade"))
                        && Store.s(lesson, "name").contains(keys)) {
                    rows.add(card(store, lesson, "name", "pic", "visit", "score"));
                }
            }
            return Store.array(call.page(rows));
        });
    }

    /** The lesson with this uuid or lesson code, or null. */
    static JsonObject lesson(Store store, String id) {
        JsonObject lesson = store.find("weike", "uuid", id);
        return lesson != null ? lesson : store.find("weike", "lessonid", id);
    }

    /** The lessons made for a knowledge point. */
    static List<JsonObject> recommended(Store store, String knowledge) {
        return store.where("weike", w -> w.has("knowledges") && w.get("knowledges").toString().contains("\"" + knowledge + "\""));
    }

    /** The other lessons of the knowledge point's course and grade. */
    static List<JsonObject> relative(Store store, String knowledge) {
        JsonObject point = store.find("knowledges", "uuid", knowledge);
        List<JsonObject> direct = recommended(store, knowledge);
        return store.where("weike", w -> point != null && !direct.contains(w)
                && Store.s(w, "course").equals(Store.s(point, "course"))
                && Store.s(w, "grade").equals(Store.s(point, "grade")));
    }

    /** A lesson the caller opens: it must exist, and the opening counts as a play. */
    private static JsonObject played(Store store, JsonObject user, String id) {
        JsonObject lesson = lesson(store, id);
        if (lesson == null) {
            throw new Reply(1, "暂无微课播放信息");
        }
        JsonObject play = new JsonObject();
        play.addProperty("userUuid", Store.s(user, "userUuid"));
        play.addProperty("weikeUuid", Store.s(lesson, "uuid"));
        play.addProperty("time", now());
        store.add("weikePlays", play);
        return lesson;
    }

    /** A lesson as a list card: uuid, type and the given names for name, picture, visits, score. */
    private static JsonObject card(Store store, JsonObject lesson, String nameField, String picField, String visitField, String scoreField) {
        String lessonUuid = Store.s(lesson, "uuid");
        JsonObject card = new JsonObject();
        card.addProperty("uuid", lessonUuid);
        card.addProperty(nameField, Store.s(lesson, "name"));
        card.addProperty(picField, Store.s(lesson, "pic"));
        card.addProperty(visitField, String.valueOf(count(store, "weikePlays", lessonUuid, null)));
        card.addProperty(scoreField, String.valueOf(count(store, "weikeLikes", lessonUuid, null)));
        card.addProperty("type", Store.s(lesson, "type"));
        return card;
    }

    private static JsonArray lessonUuids(List<JsonObject> lessons) {
        JsonArray reply = new JsonArray();
        for (JsonObject lesson : lessons) {
            JsonObject item = new JsonObject();
            item.addProperty("lessonuuid", Store.s(lesson, "uuid"));
            reply.add(item);
        }
        return reply;
    }

    /** Rows of a likes/collects/plays table for the lesson, by the user when one is given. */
    private static int count(Store store, String table, String lessonUuid, JsonObject user) {
        return store.where(table, r -> Store.s(r, "weikeUuid").equals(lessonUuid)
                && (user == null || Store.s(r, "userUuid").equals(Store.s(user, "userUuid")))).size();
    }

    /** The name of a row of a table, or "". */
    static String name(Store store, String table, String uuid) {
        return Store.s(store.find(table, "uuid", uuid), "name");
    }

    static JsonObject pair(String name, String value) {
        JsonObject pair = new JsonObject();
        pair.addProperty("name", name);
        pair.addProperty("value", value);
        return pair;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A JSON array of the rows' uuid and name. */
    static JsonArray uuidNames(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject item = new JsonObject();
            item.addProperty("uuid", Store.s(row, "uuid"));
            item.addProperty("name", Store.s(row, "name"));
            array.add(item);
        }
        return array;
    }
}
