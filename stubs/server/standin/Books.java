/*
 * Part of the stand-in server (see StandInServer): textbooks and their versions (教材版本), by
 * course and grade, as the micro-lesson filters and the paper statistics pick them.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class Books {

    static void register(StandInServer server) {
        // Versions that have books for the course (and grade, when sent).
        StandInServer.Handler versions = call -> {
            call.user();
            JsonArray reply = new JsonArray();
            for (JsonObject version : call.store.table("bookVersions")) {
                if (!books(call, Store.s(version, "uuid")).isEmpty()) {
                    reply.add(Weike.pair(Store.s(version, "name"), Store.s(version, "uuid")));
                }
            }
            return reply;
        };
        server.post("book/findBookVersionList", versions);
        server.post("book/findBookVersionByCourse", versions);
        server.post("book/findBookList", call -> {
            call.user();
            JsonArray reply = new JsonArray();
            for (JsonObject book : books(call, call.str("bookVersion"))) {
                reply.add(Weike.pair(Store.s(book, "name"), Store.s(book, "uuid")));
            }
            return reply;
        });
        server.post("xt/findBookVersionBookList", call -> {
            call.user();
            JsonArray reply = new JsonArray();
            for (JsonObject version : call.store.table("bookVersions")) {
                JsonArray list = new JsonArray();
                for (JsonObject book : books(call, Store.s(version, "uuid"))) {
                    list.add(Weike.pair(Store.s(book, "name"), Store.s(book, "uuid")));
                }
                if (list.size() > 0) {
                    JsonObject item = Weike.pair(Store.s(version, "name"), Store.s(version, "uuid"));
                    item.add("list", list);
                    reply.add(item);
                }
            }
            return reply;
        });
    }

    /** The books of a version that fit the call's course and grade. */
    private static List<JsonObject> books(Call call, String version) {
        return call.store.where("books", book -> Exams.fits(version, Store.s(book, "bookVersion"))
                && Exams.fits(call.str("course"), Store.s(book, "course"))
                && Exams.fits(call.str("grade"), Store.s(book, "grade")));
    }
}
