/* Part of the stand-in server (see StandInServer): accounts, logins, tokens, security and profiles. */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.imageio.ImageIO;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Random;

/*
 * A user row holds, besides the fields of the login reply: password, email, gender (1 男, 0 女,
 * 2 保密), birthday, signature, periodCode, subjectCode, schoolUuid, provinceCode/cityCode/
 * districtCode, wxUnionid/wxNickname (the bound WeChat identity), jyyName/jyyPassword (the
 * bound education-cloud account and its password) and questions (the security questions:
 * [{uuid, name, answer}], the uuids of the systemQuestions rows).
 *
 * WeChat stand-in: an authorization code C stands for the WeChat identity with openid "openid-C",
 * unionid "union-C" and access token "wxat-C".
 */
final class Accounts {

    private static final String WX_TOKEN = "wxat-";

    static void register(StandInServer server) {
        System.setProperty("java.awt.headless", "true");

        // ---- logins ----
        server.post("passwordLogin", call -> {
            String account = call.str("account");
            JsonObject user = byAccount(call.store, account);
            JsonObject jyyUser = account.isEmpty() ? null : call.store.find("users", "jyyName", account);
            if (jyyUser != null && Store.s(jyyUser, "jyyPassword").equals(call.str("password"))) {
                user = jyyUser;
            } else if (user == null || !Store.s(user, "password").equals(call.str("password"))) {
                throw new Reply(1, "用户名或密码错误");
            }
            bindThirdParty(call.store, user, call.str("accessToken"), call.num("type", 0));
            return loginReply(call.store, user);
        });
        server.post("accountBinding", call -> {
            JsonObject user = byAccount(call.store, call.str("account"));
            if (user == null || !Store.s(user, "password").equals(call.str("password"))) {
                throw new Reply(1, "用户名或密码错误");
            }
            bindThirdParty(call.store, user, call.str("accessToken"), call.num("type", 0));
            return loginReply(call.store, user);
        });
        server.post("authorizedLogin", Accounts::authorizedLogin);
        server.post("thirdLogin", Accounts::authorizedLogin);
        server.page("/v1/refreshToken", (call, body) -> {
            JsonObject reply = new JsonObject();
            JsonObject user = call.userOrNull();
            boolean firstStart = call.token() == null || call.token().isEmpty();
            if (user == null && !firstStart) {
                reply.addProperty("status", "999");
                reply.addProperty("msg", "登录已失效，请重新登录");
            } else {
                // A first start has no token yet: it gets one of no account, which every call
                // that needs a user refuses.
                call.store.logout(call.token());
                JsonObject data = new JsonObject();
                data.addProperty("token", user == null ? "tk-" + call.store.newUuid() : call.store.login(user));
                reply.addProperty("status", "0");
                reply.add("data", data);
            }
            body.write(reply.toString().getBytes(StandardCharsets.UTF_8));
            return "application/json; charset=utf-8";
        });
        server.post("logout", call -> {
            call.user();
            call.store.logout(call.token());
            return null;
        });

        // ---- registration ----
        server.post("register", call -> {
            JsonObject user;
            if (!call.str("username").isEmpty()) {
                // The older form: an account name and a password.
                String name = call.str("username");
                if (byAccount(call.store, name) != null) {
                    throw new Reply(1, "该帐号已被注册");
                }
                user = newUser(call.store, name, "", call.need("password"), 1, name);
            } else {
                // The current form: a phone checked by an SMS code, a password and the role.
                String phone = call.need("phone");
                checkCode(call.store, call.str("businessId"), call.str("code"), phone);
                if (byAccount(call.store, phone) != null) {
                    throw new Reply(1, "该手机号已被注册");
                }
                int type = "3".equals(call.str("role")) ? 3 : 1;
                user = newUser(call.store, phone, phone, call.need("password"), type, "用户" + phone.substring(Math.max(0, phone.length() - 4)));
                bindThirdParty(call.store, user, call.str("accessToken"), call.num("type", 0));
            }
            call.store.table("users").add(user);
            return null;
        });
        server.post("studentRegist", call -> {
            checkCaptcha(call.store, call.str("businessId"), call.str("code"));
            String name = call.need("username");
            if (byAccount(call.store, name) != null) {
                throw new Reply(1, "该帐号已被注册");
            }
            String nickname = call.str("nickname").isEmpty() ? name : call.str("nickname");
            JsonObject user = newUser(call.store, name, "", call.need("password"), 1, nickname);
            setGrade(call.store, user, call.str("gradeCode"));
            if ("2".equals(call.str("type")) && !call.str("unionId").isEmpty()) {
                bindWechat(call.store, user, call.str("unionId"), nickname);
            }
            call.store.table("users").add(user);
            return null;
        });
        server.post("registValidate", call -> {
            String value = call.need("value");
            if (call.num("type", 1) == 2) {
                if (call.store.find("users", "phone", value) != null) {
                    throw new Reply(1, "该手机号已被注册");
                }
            } else if (byAccount(call.store, value) != null) {
                throw new Reply(1, "该帐号已被注册");
            }
            return null;
        });

        // ---- verification codes ----
        server.page("/v1/image/validateCode", (call, body) -> {
            String code = call.store.issueCode("captcha:" + call.str("uuid"));
            ImageIO.write(captchaImage(code), "png", body);
            return "image/png";
        });
        server.post("image/checkCode", call -> {
            checkCaptcha(call.store, call.str("businessId"), call.str("imageCode"));
            return null;
        });
        server.post("phone/sendCode", call -> {
            String phone = call.need("phone");
            String captcha = call.str("businessId");
            if (!captcha.isEmpty() || !call.str("imageCode").isEmpty()) {
                checkCaptcha(call.store, captcha, call.str("imageCode"));
            }
            JsonObject owner = call.store.find("users", "phone", phone);
            if (call.num("type", 1) == 2 && owner == null) {
                throw new Reply(1, "该手机号未注册");
            }
            if (call.num("type", 1) != 2 && owner != null) {
                throw new Reply(1, "该手机号已被注册");
            }
            return sendCode(call.store, captcha, phone);
        });
        server.post("phone/checkCode", call -> {
            checkCode(call.store, call.str("businessId"), call.str("code"), call.str("phone"));
            return null;
        });
        server.post("email/sendCode", call -> {
            String mail = call.need("email");
            JsonObject owner = call.store.find("users", "email", mail);
            if (call.num("type", 1) == 2 && owner == null) {
                throw new Reply(1, "该邮箱未绑定任何帐号");
            }
            if (call.num("type", 1) != 2 && owner != null) {
                throw new Reply(1, "该邮箱已被绑定");
            }
            return sendCode(call.store, "", mail);
        });
        server.post("email/checkCode", call -> {
            checkCode(call.store, call.str("businessId"), call.str("code"), call.str("email"));
            return null;
        });

        // ---- security settings ----
        server.post("getUserSecurityInfo", call -> {
            JsonObject user = call.user();
            JsonObject info = new JsonObject();
            info.addProperty("phone", Store.s(user, "phone"));
            info.addProperty("mail", Store.s(user, "email"));
            info.addProperty("question", questions(user).size() > 0 ? 1 : 0);
            info.addProperty("weixin", Store.s(user, "wxUnionid").isEmpty() ? 0 : 1);
            info.addProperty("weixinName", Store.s(user, "wxUnionid").isEmpty() ? "" : Store.s(user, "wxNickname"));
            info.addProperty("jyy", Store.s(user, "jyyName").isEmpty() ? 0 : 1);
            info.addProperty("jyyName", Store.s(user, "jyyName"));
            return info;
        });
        server.post("addPhoneSecurity", call -> {
            JsonObject user = call.user();
            String phone = call.need("phone");
            checkCode(call.store, call.str("smsuuid"), call.str("smscode"), phone);
            JsonObject owner = call.store.find("users", "phone", phone);
            if (owner != null && owner != user) {
                throw new Reply(1, "该手机号已被其他帐号绑定");
            }
            user.addProperty("phone", phone);
            return null;
        });
        server.post("addMailSecurity", call -> {
            JsonObject user = call.user();
            String mail = call.need("mail");
            checkCode(call.store, call.str("businessId"), call.str("code"), mail);
            JsonObject owner = call.store.find("users", "email", mail);
            if (owner != null && owner != user) {
                throw new Reply(1, "该邮箱已被其他帐号绑定");
            }
            user.addProperty("email", mail);
            return null;
        });
        server.post("unBind", call -> {
            JsonObject user = call.user();
            String field = call.num("type", -1) == 0 ? "phone" : call.num("type", -1) == 1 ? "email" : null;
            if (field == null) {
                throw new Reply(1, "不支持的解绑类型");
            }
            if (Store.s(user, field).isEmpty()) {
                throw new Reply(1, field.equals("phone") ? "未绑定手机号" : "未绑定邮箱");
            }
            user.addProperty(field, "");
            return null;
        });
        server.post("binding", call -> {
            JsonObject user = call.user();
            if (call.num("type", 0) != 2) {
                throw new Reply(100, "不支持的账号类型");
            }
            bindWechat(call.store, user, call.need("uuid"), call.str("nickname"));
            return null;
        });
        server.post("bindingJyyAciton", call -> {
            JsonObject user = call.user();
            String name = call.need("name");
            String password = call.need("passwd");
            JsonObject owner = call.store.find("users", "jyyName", name);
            if (owner != null && owner != user) {
                throw new Reply(1, "该教育云帐号已被其他帐号绑定");
            }
            user.addProperty("jyyName", name);
            user.addProperty("jyyPassword", password);
            return null;
        });
        server.post("deleteSecurityInfo", call -> {
            JsonObject user = call.user();
            int type = call.num("type", 0);
            if (type == 1) {
                user.addProperty("jyyName", "");
                user.addProperty("jyyPassword", "");
            } else if (type == 2) {
                user.addProperty("wxUnionid", "");
                user.addProperty("wxNickname", "");
            } else {
                throw new Reply(1, "不支持的类型");
            }
            return null;
        });
        server.post("getSystemSecurityQuestionList", call -> {
            call.user();
            return questionList(call.store.table("systemQuestions"));
        });
        server.post("getSecurityQuestionList", call -> questionList(questions(call.user())));
        server.post("setSecurityQuestion", call -> {
            JsonObject user = call.user();
            JsonArray stored = new JsonArray();
            for (JsonObject answer : answers(call.str("values"))) {
                JsonObject question = call.store.find("systemQuestions", "uuid", Store.s(answer, "uuid"));
                if (question == null || Store.s(answer, "answer").trim().isEmpty()) {
                    throw new Reply(1, "密保问题或答案不正确");
                }
                JsonObject row = new JsonObject();
                row.addProperty("uuid", Store.s(question, "uuid"));
                row.addProperty("name", Store.s(question, "name"));
                row.addProperty("answer", Store.s(answer, "answer").trim());
                stored.add(row);
            }
            if (stored.size() != 3) {
                throw new Reply(1, "请设置三个密保问题");
            }
            user.add("questions", stored);
            return null;
        });
        server.post("getSQByUserName", call -> {
            JsonObject user = questionOwner(call, call.str("username"));
            if (questions(user).isEmpty()) {
                throw new Reply(1, "该帐号未设置密保问题");
            }
            return questionList(questions(user));
        });
        server.post("validateSecurityQuestion", call -> {
            checkAnswers(questionOwner(call, call.str("name")), call.str("values"));
            return null;
        });

        // ---- passwords ----
        server.post("modifyPassword", call -> {
            JsonObject user = call.user();
            if (!Store.s(user, "password").equals(call.str("oldPassword"))) {
                throw new Reply(1, "原密码错误");
            }
            user.addProperty("password", call.need("newPassword"));
            return null;
        });
        server.post("resetPassword", call -> {
            String account = call.need("account");
            checkCode(call.store, call.str("businessId"), call.str("code"), account);
            JsonObject user = call.store.find("users", call.num("type", 1) == 2 ? "email" : "phone", account);
            if (user == null) {
                throw new Reply(1, "帐号不存在");
            }
            user.addProperty("password", call.need("password"));
            return null;
        });
        server.post("resetPasswdByQuestion", call -> {
            JsonObject user = questionOwner(call, call.str("name"));
            checkAnswers(user, call.str("values"));
            user.addProperty("password", call.need("password"));
            return null;
        });

        // ---- profile ----
        server.post("getUserInfo", call -> {
            JsonObject caller = call.user();
            JsonObject user = call.str("userId").isEmpty() ? caller : call.store.find("users", "userUuid", call.str("userId"));
            if (user == null) {
                throw new Reply(1, "用户不存在");
            }
            return details(call.store, user);
        });
        server.post("updateUserInfo", call -> {
            JsonObject user = call.user();
            for (String[] field : new String[][]{{"name", "name"}, {"nickName", "nickname"}, {"birthday", "birthday"},
                    {"avatar", "avatar"}, {"provinceCode", "provinceCode"}, {"cityCode", "cityCode"}, {"districtCode", "districtCode"}}) {
                if (!call.str(field[0]).trim().isEmpty()) {
                    user.addProperty(field[1], call.str(field[0]).trim());
                }
            }
            if (!call.str("signature").isEmpty()) {
                user.addProperty("signature", call.str("signature").trim());
            }
            if (!call.str("gender").isEmpty()) {
                user.addProperty("gender", String.valueOf(call.num("gender", 2)));
            }
            setSchool(call.store, user, call.str("schoolUuid"));
            setGrade(call.store, user, call.str("gradeCode"));
            setPeriodAndSubject(call.store, user, call.str("periodCode"), call.str("subjectCode"));
            return null;
        });
        server.post("uploadAvatar", call -> {
            JsonObject user = call.user();
            byte[] image = filePart(call.body);
            if (image == null || image.length == 0) {
                throw new Reply(1, "未收到图片");
            }
            JsonObject row = new JsonObject();
            row.addProperty("userUuid", Store.s(user, "userUuid"));
            row.addProperty("data", Base64.getEncoder().encodeToString(image));
            call.store.add("avatars", row);
            String path = "/avatar/" + Store.s(row, "uuid") + ".png";
            server.page(path, (c, body) -> {
                byte[] bytes = Base64.getDecoder().decode(Store.s(row, "data"));
                body.write(bytes);
                return imageType(bytes);
            });
            String url = server.url() + path;
            user.addProperty("avatar", url);
            JsonObject reply = new JsonObject();
            reply.addProperty("imageUrl", url);
            return reply;
        });
        server.post("getMyTeachInfo", call -> {
            JsonObject user = call.user();
            JsonObject info = new JsonObject();
            info.addProperty("schoolUuid", Store.s(user, "schoolUuid"));
            info.addProperty("schoolName", Store.s(user, "schoolName"));
            info.addProperty("periodCode", Store.s(user, "periodCode"));
            info.addProperty("periodName", Store.s(user, "periodName"));
            info.addProperty("subjectCode", Store.s(user, "subjectCode"));
            info.addProperty("subjectName", Store.s(user, "subjectName"));
            addPlace(call.store, user, info);
            return info;
        });
        server.post("updateMyTeachInfo", call -> {
            JsonObject user = call.user();
            setSchool(call.store, user, call.str("schoolUuid"));
            setPlace(user, call);
            setPeriodAndSubject(call.store, user, call.str("periodCode"), call.str("subjectCode"));
            return null;
        });
        server.post("updateMyStudyInfo", call -> {
            JsonObject user = call.user();
            setSchool(call.store, user, call.str("schoolUuid"));
            setPlace(user, call);
            setGrade(call.store, user, call.str("gradeCode"));
            return null;
        });
        server.post("getMyStudyInfo", call -> {
            JsonObject user = call.user();
            JsonObject info = new JsonObject();
            info.addProperty("schoolUuid", Store.s(user, "schoolUuid"));
            info.addProperty("schoolName", Store.s(user, "schoolName"));
            info.addProperty("periodCode", Store.s(user, "periodCode"));
            info.addProperty("periodName", Store.s(user, "periodName"));
            info.addProperty("gradeCode", Store.s(user, "grade"));
            info.addProperty("gradeName", Store.s(user, "gradeName"));
            addPlace(call.store, user, info);
            return info;
        });
        server.post("modifyTeachInfo", call -> {
            JsonObject user = call.user();
            String classUuid = call.need("classUuid");
            List<JsonObject> rows = call.store.where("classMembers", m -> classUuid.equals(Store.s(m, "classUuid"))
                    && Store.s(user, "userUuid").equals(Store.s(m, "userUuid")) && "teacher".equals(Store.s(m, "role")));
            if (rows.isEmpty()) {
                throw new Reply(1, "您不是该班级的老师");
            }
            for (String code : call.need("subjects").split(",")) {
                if (call.store.find("subjects", "uuid", code) == null) {
                    throw new Reply(1, "科目不存在");
                }
            }
            rows.get(0).addProperty("subjectCode", call.str("subjects"));
            return null;
        });

        // ---- WeChat's OAuth, standing in for api.weixin.qq.com ----
        server.page("/sns/oauth2/access_token", (call, body) -> {
            JsonObject reply = new JsonObject();
            String code = call.str("code");
            // Only a non-empty code and the grant type are checked here: appid and secret are
            // ignored, and any code works any number of times. WeChat refuses a wrong appid or
            // secret, and a code that has already been used or has expired.
            if (code.isEmpty() || !"authorization_code".equals(call.str("grant_type"))) {
                reply.addProperty("errcode", 40029);
                reply.addProperty("errmsg", "invalid code");
            } else {
                // Every value in this reply is built from the code itself, so the same code always
                // yields the same token, openid and unionid. WeChat issues a fresh token for each
                // exchange.
                reply.addProperty("access_token", WX_TOKEN + code);
                reply.addProperty("expires_in", 7200);
                reply.addProperty("refresh_token", "wxrt-" + code);
                reply.addProperty("openid", "openid-" + code);
                // The scope is always snsapi_userinfo in this stub. WeChat returns the scope the
                // user actually granted, which may be snsapi_base.
                reply.addProperty("scope", "snsapi_userinfo");
                reply.addProperty("unionid", "union-" + code);
            }
            body.write(reply.toString().getBytes(StandardCharsets.UTF_8));
            return "application/json; charset=utf-8";
        });
        server.page("/sns/userinfo", (call, body) -> {
            JsonObject reply = new JsonObject();
            // A token is accepted here for as long as it decodes to a code, even though the
            // exchange reported expires_in as 7200 seconds. WeChat refuses an access token once it
            // has expired.
            String code = wxCode(call.str("access_token"));
            if (code == null || !("openid-" + code).equals(call.str("openid"))) {
                reply.addProperty("errcode", 40001);
                reply.addProperty("errmsg", "invalid credential, access_token is invalid");
            } else {
                reply.addProperty("openid", "openid-" + code);
                reply.addProperty("nickname", wxNickname(code));
                // Sex is fixed at 1, the avatar URL is empty and the nickname comes from the code.
                // WeChat gives the user's own values and also sends country, province, city and
                // privilege fields, which this reply leaves out.
                reply.addProperty("sex", 1);
                reply.addProperty("headimgurl", "");
                reply.addProperty("unionid", "union-" + code);
            }
            body.write(reply.toString().getBytes(StandardCharsets.UTF_8));
            return "application/json; charset=utf-8";
        });
    }

    /** The user whose account name, phone or mail address this is. */
    static JsonObject byAccount(Store store, String account) {
        for (String field : new String[]{"account", "phone", "email"}) {
            JsonObject user = store.find("users", field, account);
            if (user != null && !account.isEmpty()) {
                return user;
            }
        }
        return null;
    }

    /** The user as the app keeps it after a login, with a new token; firstLogin is told once. */
    static JsonObject loginReply(Store store, JsonObject user) {
        JsonObject reply = user.deepCopy();
        reply.remove("password");
        reply.remove("jyyPassword");
        reply.remove("questions");
        reply.addProperty("token", store.login(user));
        user.addProperty("firstLogin", 0);
        return reply;
    }

    /** A WeChat code logs in the account bound to that WeChat identity; an unbound one gets 103. */
    private static Object authorizedLogin(Call call) {
        if (call.num("type", 2) != 2) {
            throw new Reply(100, "不支持的账号类型");
        }
        String code = call.str("code");
        if (code.isEmpty()) {
            throw new Reply(104, "第三方授权验证失败");
        }
        JsonObject user = call.store.find("users", "wxUnionid", "union-" + code);
        if (user == null) {
            JsonObject token = new JsonObject();
            token.addProperty("accessToken", WX_TOKEN + code);
            token.addProperty("type", 2);
            throw new Reply(103, Base64.getEncoder().encodeToString(token.toString().getBytes(StandardCharsets.UTF_8)));
        }
        return loginReply(call.store, user);
    }

    /** Binds the third-party identity behind an access token (from a 103 refusal) to the user. */
    private static void bindThirdParty(Store store, JsonObject user, String accessToken, int type) {
        if (accessToken.isEmpty()) {
            return;
        }
        String code = wxCode(accessToken);
        if (type != 2 || code == null) {
            throw new Reply(104, "第三方授权验证失败");
        }
        bindWechat(store, user, "union-" + code, wxNickname(code));
    }

    private static void bindWechat(Store store, JsonObject user, String unionid, String nickname) {
        JsonObject owner = store.find("users", "wxUnionid", unionid);
        if (owner != null && owner != user) {
            throw new Reply(1, "该微信已绑定其他帐号");
        }
        user.addProperty("wxUnionid", unionid);
        user.addProperty("wxNickname", nickname.isEmpty() ? "微信用户" : nickname);
    }

    /** The code behind a stand-in WeChat access token, or null. */
    private static String wxCode(String accessToken) {
        return accessToken.startsWith(WX_TOKEN) && accessToken.length() > WX_TOKEN.length()
                ? accessToken.substring(WX_TOKEN.length()) : null;
    }

    private static String wxNickname(String code) {
        return "微信用户-" + code;
    }

    private static JsonObject newUser(Store store, String account, String phone, String password, int type, String nickname) {
        JsonObject user = new JsonObject();
        user.addProperty("userUuid", "u-" + store.newUuid());
        user.addProperty("account", account);
        user.addProperty("phone", phone);
        user.addProperty("email", "");
        user.addProperty("password", password);
        user.addProperty("type", type);
        user.addProperty("name", "");
        user.addProperty("nickname", nickname);
        user.addProperty("gender", "2");
        user.addProperty("avatar", "");
        user.addProperty("idNumber", "");
        user.addProperty("birthday", "");
        user.addProperty("signature", "");
        user.addProperty("grade", "");
        user.addProperty("gradeName", "");
        user.addProperty("periodCode", "");
        user.addProperty("periodName", "");
        user.addProperty("schoolUuid", "");
        user.addProperty("schoolName", "");
        user.addProperty("subjectCode", "");
        user.addProperty("subjectName", "");
        user.addProperty("provinceCode", "");
        user.addProperty("cityCode", "");
        user.addProperty("districtCode", "");
        user.addProperty("score", "0");
        user.addProperty("level", "C");
        user.addProperty("isSign", 0);
        user.addProperty("activityHints", 1);
        user.addProperty("firstLogin", 1);
        user.addProperty("wxUnionid", "");
        user.addProperty("wxNickname", "");
        user.addProperty("jyyName", "");
        user.addProperty("jyyPassword", "");
        user.add("questions", new JsonArray());
        return user;
    }

    // ---- codes ----

    /** Issues a code to a phone or mail address; the reply's businessId names that sending. */
    private static JsonObject sendCode(Store store, String businessId, String target) {
        String id = businessId.isEmpty() ? store.newUuid() : businessId;
        JsonObject sent = store.find("sentCodes", "uuid", id);
        if (sent == null) {
            sent = new JsonObject();
            sent.addProperty("uuid", id);
            store.add("sentCodes", sent);
        }
        sent.addProperty("target", target);
        store.issueCode(target);
        JsonObject reply = new JsonObject();
        reply.addProperty("businessId", id);
        return reply;
    }

    /** Checks a code against the last one sent to the target (named, or found by businessId). */
    private static void checkCode(Store store, String businessId, String code, String target) {
        JsonObject sent = store.find("sentCodes", "uuid", businessId);
        String to = target.isEmpty() ? Store.s(sent, "target") : target;
        if (to.isEmpty() || store.lastCode(to) == null) {
            throw new Reply(1, "请先获取验证码");
        }
        if (code.isEmpty() || !code.trim().equals(store.lastCode(to))) {
            throw new Reply(1, "验证码错误");
        }
    }

    private static void checkCaptcha(Store store, String uuid, String code) {
        String shown = store.lastCode("captcha:" + uuid);
        if (shown == null || !shown.equalsIgnoreCase(code.trim())) {
            throw new Reply(1, "图片验证码错误");
        }
    }

    private static BufferedImage captchaImage(String code) {
        BufferedImage image = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(new Color(0xF2F4F7));
        g.fillRect(0, 0, 120, 40);
        Random random = new Random(code.hashCode());
        g.setStroke(new BasicStroke(1f));
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(150 + random.nextInt(80), 150 + random.nextInt(80), 150 + random.nextInt(80)));
            g.drawLine(random.nextInt(120), random.nextInt(40), random.nextInt(120), random.nextInt(40));
        }
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 24));
        for (int i = 0; i < code.length(); i++) {
            g.setColor(new Color(random.nextInt(120), random.nextInt(120), random.nextInt(120)));
            g.drawString(String.valueOf(code.charAt(i)), 8 + i * 18, 28 + random.nextInt(6) - 3);
        }
        g.dispose();
        return image;
    }

    // ---- security questions ----

    private static List<JsonObject> questions(JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        JsonElement stored = user.get("questions");
        if (stored != null && stored.isJsonArray()) {
            for (JsonElement row : stored.getAsJsonArray()) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    /** Questions as the app lists them: uuid and name, never the answer. */
    private static JsonArray questionList(List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject item = new JsonObject();
            item.addProperty("uuid", Store.s(row, "uuid"));
            item.addProperty("name", Store.s(row, "name"));
            list.add(item);
        }
        return list;
    }

    /** The account named (account, phone or mail), or the caller when no name is given. */
    private static JsonObject questionOwner(Call call, String name) {
        JsonObject user = name.isEmpty() ? call.userOrNull() : byAccount(call.store, name);
        if (user == null) {
            throw new Reply(1, name.isEmpty() ? "登录帐号不能为空" : "帐号不存在");
        }
        return user;
    }

    /** The app's answers: a JSON list of {name, uuid, answer}. */
    private static List<JsonObject> answers(String values) {
        List<JsonObject> rows = new ArrayList<>();
        try {
            for (JsonElement row : new JsonParser().parse(values).getAsJsonArray()) {
                rows.add(row.getAsJsonObject());
            }
        } catch (RuntimeException e) {
            throw new Reply(1, "密保答案格式错误");
        }
        return rows;
    }

    private static void checkAnswers(JsonObject user, String values) {
        List<JsonObject> stored = questions(user);
        if (stored.isEmpty()) {
            throw new Reply(1, "该帐号未设置密保问题");
        }
        List<JsonObject> given = answers(values);
        for (JsonObject question : stored) {
            boolean right = false;
            for (JsonObject answer : given) {
                if (Store.s(question, "uuid").equals(Store.s(answer, "uuid"))
                        && Store.s(question, "answer").equals(Store.s(answer, "answer").trim())) {
                    right = true;
                }
            }
            if (!right) {
                throw new Reply(1, "密保答案不正确");
            }
        }
    }

    // ---- profile helpers ----

    private static JsonObject details(Store store, JsonObject user) {
        JsonObject d = new JsonObject();
        d.addProperty("name", Store.s(user, "name"));
        d.addProperty("nickname", Store.s(user, "nickname"));
        d.addProperty("username", Store.s(user, "account"));
        d.addProperty("avatar", Store.s(user, "avatar"));
        d.addProperty("gender", Store.s(user, "gender").isEmpty() ? "2" : Store.s(user, "gender"));
        d.addProperty("birthday", Store.s(user, "birthday"));
        d.addProperty("signature", Store.s(user, "signature"));
        d.addProperty("type", user.has("type") ? user.get("type").getAsInt() : 1);
        d.addProperty("score", Store.s(user, "score"));
        d.addProperty("level", Store.s(user, "level"));
        d.addProperty("isSign", user.has("isSign") ? user.get("isSign").getAsInt() : 0);
        addPlace(store, user, d);
        d.addProperty("schoolCode", Store.s(user, "schoolUuid"));
        d.addProperty("schoolName", Store.s(user, "schoolName"));
        d.addProperty("periodCode", Store.s(user, "periodCode"));
        d.addProperty("periodName", Store.s(user, "periodName"));
        d.addProperty("gradeCode", Store.s(user, "grade"));
        d.addProperty("gradeName", Store.s(user, "gradeName"));
        d.addProperty("subjectCode", Store.s(user, "subjectCode"));
        d.addProperty("subjectName", Store.s(user, "subjectName"));
        return d;
    }

    /** Province, city and district codes and names: the user's own, else those of the school. */
    private static void addPlace(Store store, JsonObject user, JsonObject into) {
        JsonObject school = store.find("schools", "uuid", Store.s(user, "schoolUuid"));
        for (String level : new String[]{"province", "city", "district"}) {
            String code = Store.s(user, level + "Code");
            if (code.isEmpty()) {
                code = Store.s(school, level + "Code");
            }
            into.addProperty(level + "Code", code);
            into.addProperty(level + "Name", Store.s(store.find("areas", "uuid", code), "name"));
        }
    }

    private static void setPlace(JsonObject user, Call call) {
        for (String field : new String[]{"provinceCode", "cityCode", "districtCode"}) {
            if (!call.str(field).isEmpty()) {
                user.addProperty(field, call.str(field));
            }
        }
    }

    private static void setSchool(Store store, JsonObject user, String schoolUuid) {
        if (schoolUuid.isEmpty()) {
            return;
        }
        JsonObject school = store.find("schools", "uuid", schoolUuid);
        if (school == null) {
            throw new Reply(1, "学校不存在");
        }
        user.addProperty("schoolUuid", schoolUuid);
        user.addProperty("schoolName", Store.s(school, "name"));
    }

    /** A student's grade, with the period it belongs to. */
    private static void setGrade(Store store, JsonObject user, String gradeCode) {
        if (gradeCode.isEmpty()) {
            return;
        }
        JsonObject grade = store.find("grades", "uuid", gradeCode);
        if (grade == null) {
            throw new Reply(1, "年级不存在");
        }
        user.addProperty("grade", gradeCode);
        user.addProperty("gradeName", Store.s(grade, "name"));
        JsonObject period = store.find("periods", "uuid", Store.s(grade, "periodUuid"));
        user.addProperty("periodCode", Store.s(period, "uuid"));
        user.addProperty("periodName", Store.s(period, "name"));
    }

    /** A teacher's main period and subject. */
    private static void setPeriodAndSubject(Store store, JsonObject user, String periodCode, String subjectCode) {
        if (!periodCode.isEmpty()) {
            JsonObject period = store.find("periods", "uuid", periodCode);
            if (period == null) {
                throw new Reply(1, "学段不存在");
            }
            user.addProperty("periodCode", periodCode);
            user.addProperty("periodName", Store.s(period, "name"));
        }
        if (!subjectCode.isEmpty()) {
            JsonObject subject = store.find("subjects", "uuid", subjectCode);
            if (subject == null) {
                throw new Reply(1, "科目不存在");
            }
            user.addProperty("subjectCode", subjectCode);
            user.addProperty("subjectName", Store.s(subject, "name"));
        }
    }

    /** The bytes of the multipart part named "file", or null. */
    private static byte[] filePart(byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int lineEnd = text.indexOf("\r\n");
        if (!text.startsWith("--") || lineEnd < 0) {
            return null;
        }
        String delimiter = "\r\n" + text.substring(0, lineEnd);
        int at = 0;
        while (true) {
            int headersEnd = text.indexOf("\r\n\r\n", at);
            if (headersEnd < 0) {
                return null;
            }
            String headers = text.substring(at, headersEnd);
            int end = text.indexOf(delimiter, headersEnd + 4);
            if (end < 0) {
                return null;
            }
            if (headers.contains("name=\"file\"")) {
                return text.substring(headersEnd + 4, end).getBytes(StandardCharsets.ISO_8859_1);
            }
            at = end + delimiter.length();
        }
    }

    private static String imageType(byte[] bytes) {
        if (bytes.length > 3 && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xD8) {
            return "image/jpeg";
        }
        if (bytes.length > 3 && bytes[0] == 'G' && bytes[1] == 'I' && bytes[2] == 'F') {
            return "image/gif";
        }
        return "image/png";
    }
}
