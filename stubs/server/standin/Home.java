/*
 * Part of the stand-in server (see StandInServer): the home dashboards. Daily sign-in and points
 * (table signIns), whether the profile still needs a grade or teaching subject, the micro-lesson
 * play count (read from the weike module's table weikePlays), the banners (table banners), the
 * invitation code and its QR URL (table inviteCodes) and the update check /Upgrade (table
 * appVersions).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

final class Home {

    /** Points that one daily sign-in adds to the score. */
    static final int SIGN_IN_POINTS = 5;

    private static final Random RANDOM = new Random();

    static void register(StandInServer server) {
        server.post("signIn", call -> {
            JsonObject user = call.user();
            String uuid = Store.s(user, "userUuid");
            if (signedToday(call.store, uuid)) {
                throw new Reply(1, "今天您已签到！");
            }
            JsonObject row = new JsonObject();
            row.addProperty("userUuid", uuid);
            row.addProperty("date", today());
            row.addProperty("time", now());
            row.addProperty("score", SIGN_IN_POINTS);
            call.store.add("signIns", row);
            int score = score(user) + SIGN_IN_POINTS;
            user.addProperty("score", String.valueOf(score));
            user.addProperty("level", level(score));
            user.addProperty("isSign", 1);
            JsonObject data = new JsonObject();
            data.addProperty("score", String.valueOf(SIGN_IN_POINTS));
            return data;
        });
        server.post("myAccumulatePoints", call -> {
            JsonObject user = call.user();
            int isSign = signedToday(call.store, Store.s(user, "userUuid")) ? 1 : 0;
            user.addProperty("isSign", isSign);
            JsonObject data = new JsonObject();
            data.addProperty("score", String.valueOf(score(user)));
            data.addProperty("level", level(score(user)));
            data.addProperty("isSign", isSign);
            return data;
        });
        server.post("needImprove", call -> {
            JsonObject user = call.user();
            // A student still has to choose a grade, a teacher a teaching period and subject.
            boolean missing = "3".equals(Store.s(user, "type"))
                    ? Store.s(user, "periodCode").isEmpty() || Store.s(user, "subjectCode").isEmpty()
                    : Store.s(user, "grade").isEmpty();
            JsonObject data = new JsonObject();
            data.addProperty("improve", missing ? 1 : 0);
            return data;
        });
        server.post("getWeiKeVisitsNum", call -> {
            call.user();
            // The app shows the count followed by "万人次播放", so it is given in units of 10,000.
            BigDecimal plays = BigDecimal.valueOf(call.store.table("weikePlays").size());
            JsonObject data = new JsonObject();
            data.addProperty("count", plays.movePointLeft(4).stripTrailingZeros().toPlainString());
            return data;
        });
        server.post("carousel/getListByType", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject banner : call.store.where("banners", row -> Store.s(row, "pform").equals(call.str("pform")))) {
                JsonObject item = new JsonObject();
                item.addProperty("filepath", absolute(server, Store.s(banner, "filepath")));
                item.addProperty("toTarget", Store.s(banner, "toTarget"));
                item.addProperty("toUrl", absolute(server, Store.s(banner, "toUrl")));
                list.add(item);
            }
            return list;
        });
        server.post("getMyQRCode", call -> {
            JsonObject user = call.user();
            JsonObject data = new JsonObject();
            data.addProperty("url", "http://campus.example/project/xycp/reg.php?ref=" + inviteCode(call.store, Store.s(user, "userUuid")));
            data.addProperty("name", Store.s(user, "name").isEmpty() ? Store.s(user, "nickname") : Store.s(user, "name"));
            return data;
        });
        server.page("/Upgrade", (call, body) -> {
            JsonObject newest = null;
            for (JsonObject row : call.store.table("appVersions")) {
                if (newest == null || row.get("version").getAsInt() > newest.get("version").getAsInt()) {
                    newest = row;
                }
            }
            JsonObject data = new JsonObject();
            if (newest != null) {
                int version = newest.get("version").getAsInt();
                int installed = call.num("versionCode", call.num("version", 0));
                data.addProperty("updateMsg", Store.s(newest, "updateMsg"));
                data.addProperty("downLoadUrl", absolute(server, Store.s(newest, "downLoadUrl")));
                data.addProperty("version", version);
                data.addProperty("versionName", Store.s(newest, "versionName"));
                data.addProperty("md5", Store.s(newest, "md5"));
                data.addProperty("size", newest.get("size").getAsLong());
                data.addProperty("updateType", version > installed ? newest.get("updateType").getAsInt() : 0);
            }
            JsonObject reply = new JsonObject();
            reply.add("data", data);
            body.write(reply.toString().getBytes(StandardCharsets.UTF_8));
            return "application/json; charset=utf-8";
        });
    }

    static boolean signedToday(Store store, String userUuid) {
        String today = today();
        return !store.where("signIns", row -> Store.s(row, "userUuid").equals(userUuid)
                && Store.s(row, "date").equals(today)).isEmpty();
    }

    /** The user's invitation code, made when first asked for. */
    static String inviteCode(Store store, String userUuid) {
        JsonObject row = store.find("inviteCodes", "userUuid", userUuid);
        if (row == null) {
            String code;
            do {
                // Six letters or digits.
                code = Integer.toString(60466176 + RANDOM.nextInt(2000000000), 36).toUpperCase();
            } while (store.find("inviteCodes", "code", code) != null);
            row = new JsonObject();
            row.addProperty("userUuid", userUuid);
            row.addProperty("code", code);
            store.add("inviteCodes", row);
        }
        return Store.s(row, "code");
    }

    private static int score(JsonObject user) {
        try {
            return Integer.parseInt(Store.s(user, "score"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The level that a score reaches. */
    static String level(int score) {
        return score >= 20 ? "A" : score >= 5 ? "B" : "C";
    }

    /** A path on this server as a full URL; other values stay as they are. */
    private static String absolute(StandInServer server, String path) {
        return path.startsWith("/") ? server.url() + path : path;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
