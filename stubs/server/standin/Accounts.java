/* Part of the stand-in server (see StandInServer): accounts, logins, tokens, security and profiles. */
package standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

final class Accounts {

    static void register(StandInServer server) {
        server.post("passwordLogin", call -> {
            JsonObject user = byAccount(call.store, call.str("account"));
            if (user == null || !Store.s(user, "password").equals(call.str("password"))) {
                throw new Reply(1, "用户名或密码错误");
            }
            return loginReply(call.store, user);
        });
        server.page("/v1/refreshToken", (call, body) -> {
            JsonObject reply = new JsonObject();
            JsonObject user = call.userOrNull();
            if (user == null) {
                reply.addProperty("status", "999");
                reply.addProperty("msg", "登录已失效，请重新登录");
            } else {
                call.store.logout(call.token());
                JsonObject data = new JsonObject();
                data.addProperty("token", call.store.login(user));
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

    /** The user as the app keeps it after a login, with a new token. */
    static JsonObject loginReply(Store store, JsonObject user) {
        JsonObject reply = user.deepCopy();
        reply.remove("password");
        reply.addProperty("token", store.login(user));
        return reply;
    }
}
