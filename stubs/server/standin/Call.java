/* Part of the stand-in server (see StandInServer): one request, its form fields and its caller. */
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Call {

    final Store store;
    final String path;
    final byte[] body;
    private final Map<String, String> form = new HashMap<>();
    private final String token;

    Call(Store store, HttpExchange exchange, byte[] body) {
        this.store = store;
        this.path = exchange.getRequestURI().getPath();
        this.body = body;
        parse(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8));
        }
        String header = exchange.getRequestHeaders().getFirst("Admin-Token");
        token = header != null && !header.isEmpty() ? header : form.get("token");
    }

    private void parse(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            try {
                form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The form or query field, or "" when it was not sent. */
    String str(String name) {
        String value = form.get(name);
        return value == null ? "" : value;
    }

    int num(String name, int otherwise) {
        try {
            return Integer.parseInt(str(name));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** A field the call can't do without. */
    String need(String name) {
        String value = str(name);
        if (value.isEmpty()) {
            throw new Reply(1, "缺少参数" + name);
        }
        return value;
    }

    String token() {
        return token;
    }

    /** The logged-in caller, or null. */
    JsonObject userOrNull() {
        return store.userByToken(token);
    }

    /** The logged-in caller; a call without a valid token is refused with 999. */
    JsonObject user() {
        JsonObject user = userOrNull();
        if (user == null) {
            throw new Reply(999, "登录已失效，请重新登录");
        }
        return user;
    }

    /** The page of rows that start and limit select (all rows when limit is not sent). */
    <T> List<T> page(List<T> rows) {
        int start = Math.max(0, num("start", 0));
        int limit = num("limit", rows.size());
        return new ArrayList<>(rows.subList(Math.min(start, rows.size()), Math.min(rows.size(), start + Math.max(0, limit))));
    }
}
