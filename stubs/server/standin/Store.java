/*
 * Part of the stand-in server (see StandInServer): the in-memory store, seeded from seed.json (an
 * object of tables, each an array of rows), with the tokens and the verification codes it issues.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

/**
 * Keeps every table in memory as lists of Gson objects, loaded once from the seed.json resource by
 * seeded(), which throws IllegalStateException if that resource is missing or malformed. All
 * instance methods are synchronized on the store. table() returns the live list and where()
 * returns the same row objects, so callers share and change them. Uuids and tokens take numbers
 * from one counter, and codes come from Random.
 */
public final class Store {

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private int next = 1;

    static Store seeded() {
        Store store = new Store();
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> table : new JsonParser().parse(in).getAsJsonObject().entrySet()) {
                for (JsonElement row : table.getValue().getAsJsonArray()) {
                    store.table(table.getKey()).add(row.getAsJsonObject());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
        return store;
    }

    /** The rows of a table (a new table is empty). */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (test.test(row)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The first row whose field has the value, or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            if (value != null && value.equals(s(row, field))) {
                return row;
            }
        }
        return null;
    }

    /** Adds a row, giving it a new uuid when it has none. */
    synchronized JsonObject add(String table, JsonObject row) {
        if (!row.has("uuid")) {
            row.addProperty("uuid", newUuid());
        }
        table(table).add(row);
        return row;
    }

    synchronized String newUuid() {
        return "n" + (next++);
    }

    synchronized String login(JsonObject user) {
        String token = "tk-" + s(user, "userUuid") + "-" + newUuid();
        tokens.put(token, s(user, "userUuid"));
        return token;
    }

    synchronized JsonObject userByToken(String token) {
        return token == null ? null : find("users", "userUuid", tokens.get(token));
    }

    synchronized void logout(String token) {
        tokens.remove(token);
    }

    /** Makes a new six-digit code for a phone, mail address or captcha, as if sent there. */
    synchronized String issueCode(String target) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(target, code);
        return code;
    }

    /** The last code issued for a target (what the phone, mailbox or captcha shows). */
    public synchronized String lastCode(String target) {
        return codes.get(target);
    }

    /** A field's text, or "" when the row lacks it. */
    static String s(JsonObject row, String field) {
        JsonElement value = row == null ? null : row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }
}
