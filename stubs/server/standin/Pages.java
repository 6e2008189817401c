/*
 * Part of the stand-in server (see StandInServer): the H5 pages the app opens in its web views,
 * the agreement, share, score, class-QR and invitation pages, as plain HTML naming the page and
 * the parameters it was opened with; and the banner images (the banners' /static/*.png paths) as
 * small PNGs. The test page student/exam/index.php is served by the exams module.
 */
package standin;

import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;

final class Pages {

    /** Path, title and the query parameters the app's code opens the page with. */
    private static final String[][] PAGES = {
            {"/project/hbs_app/student/error/index.php", "错题详情", "tagUuid title tp type token grade subject"},
            {"/project/hbs_app/student/practice/index.php", "专项练习", "dimensionUuid reportUuid title token"},
            {"/project/hbs_app/student/review/index.php", "复习", "uuid token"},
            {"/project/hbs_app/student/score/index.php", "成绩", "examUuid token"},
            {"/project/hbs_app/student/exam-result/index.php", "测试结果", "ScheduleUuid token"},
            {"/project/hbs_app/student/collect/index.php", "收藏的题目", "tagUuid title token grade course"},
            {"/project/hbs_app/exam/body.php", "试卷", "id token client"},
            {"/project/hbs_app/profile/ask-list.php", "问题列表", "token"},
            {"/project/hbs_app/teacher/viewPaper/index.php", "查看试卷", "paperUuid token"},
            {"/project/hbs_app/codebook/course/index.php", "微课", "type token"},
            {"/project/hbs_app/codebook/course/lesson.php", "微课学习", "uuid token type"},
            {"/project/hbs_app/codebook/singleReview/index.php", "单题复习", "uuid token no"},
            {"/project/app/exam/body.php", "试卷", "id token client"},
            {"/project/app/profile/ask-list.php", "问题列表", "token"},
            {"/project/app/review/index.php", "复习", "uuid token"},
            {"/project/app/error/index.php", "错题", "bid kid title type token grade subject"},
            {"/project/app/practice/index.php", "练习", "kid title token grade subject"},
            {"/project/app/teacher/viewPaper/index.php", "查看试卷", "paperUuid token"},
            {"/project/app/codebook/course/index.php", "微课", "type token"},
            {"/project/app/codebook/course/lesson.php", "微课学习", "uuid token type"},
            {"/project/app/student/error/index.php", "我的收藏",
                    "type token period itemType subject itemSource itemKind grade difficulty"},
            {"/project/app/student/score/index.php", "统考成绩", "examUuid token"},
            {"/project/app/protocol.php", "用户协议", ""},
            {"/project/protocol.php", "用户协议", ""},
            {"/project/xycp_app_new/protocol.php", "用户协议", ""},
            {"/wechat/index", "统考成绩查询", "id"},
            {"/share/appViewVideoById", "微课分享", "lessoncode"},
            {"/qr.php", "加入班级", "b"},
            {"/reg.php", "邀请注册", "ref"},
            {"/project/app/reg.php", "邀请注册", "ref"},
            {"/project/xycp/reg.php", "邀请注册", "ref"},
    };

    static void register(StandInServer server) {
        for (String[] page : PAGES) {
            server.page(page[0], (call, body) -> {
                StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                        .append(escape(page[1])).append("</title></head><body><h1>").append(escape(page[1]))
                        .append("</h1><p>").append(escape(page[0])).append("</p><ul>");
                for (String name : page[2].split(" ")) {
                    if (!call.str(name).isEmpty()) {
                        html.append("<li>").append(escape(name)).append(" = ").append(escape(call.str(name)))
                                .append(meaning(call, name)).append("</li>");
                    }
                }
                html.append("</ul></body></html>");
                body.write(html.toString().getBytes(StandardCharsets.UTF_8));
                return "text/html; charset=utf-8";
            });
        }
        for (JsonObject banner : server.store().table("banners")) {
            String path = Store.s(banner, "filepath");
            if (path.startsWith("/static/") && path.endsWith(".png")) {
                int seed = path.hashCode();
                server.page(path, (call, body) -> {
                    ImageIO.write(image(seed), "png", body);
                    return "image/png";
                });
            }
        }
    }

    /** Whom or what a token, invitation code or class code names, as " (name)". */
    private static String meaning(Call call, String name) {
        JsonObject row = null;
        if (name.equals("token")) {
            row = call.userOrNull();
        } else if (name.equals("ref")) {
            JsonObject code = call.store.find("inviteCodes", "code", call.str(name));
            row = code == null ? null : call.store.find("users", "userUuid", Store.s(code, "userUuid"));
        } else if (name.equals("b")) {
            row = call.store.find("classes", "classCode", call.str(name));
        }
        return row == null ? "" : " (" + escape(Store.s(row, "name")) + ")";
    }

    /** A small banner picture: a two-colour gradient. */
    private static BufferedImage image(int seed) {
        BufferedImage image = new BufferedImage(160, 64, BufferedImage.TYPE_INT_RGB);
        int from = 0x404040 | (seed & 0xBFBFBF);
        int to = 0xFFFFFF - (from & 0x7F7F7F);
        for (int x = 0; x < 160; x++) {
            int color = 0;
            for (int shift = 0; shift < 24; shift += 8) {
                int a = (from >> shift) & 0xFF;
                int b = (to >> shift) & 0xFF;
                color |= (a + (b - a) * x / 159) << shift;
            }
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, color);
            }
        }
        return image;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
