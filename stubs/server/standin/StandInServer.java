/*
 * Stand-in for the app's backend, which can't be had: a small working server on the JDK's HTTP
 * server. Form-encoded POSTs under /v1/ are answered as {"status", "msg", "data"} (status 0 is
 * success) from an in-memory store seeded from seed.json; the other URLs the app names (token
 * refresh, captcha images, the update check, H5 pages, WeChat's OAuth) are answered too.
 * Written for this project; it is not the real server.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class StandInServer {

    /** Answers one form-encoded API call with its data, or throws a Reply for a refusal. */
    public interface Handler {
        Object handle(Call call);
    }

    /** Answers any other URL: returns the content type and fills the body. */
    public interface RawHandler {
        String handle(Call call, OutputStream body) throws IOException;
    }

    static final Gson GSON = new GsonBuilder().create();

    private final HttpServer http;
    private final Store store;
    private final Map<String, Handler> api = new HashMap<>();
    private final Map<String, RawHandler> raw = new HashMap<>();
    private final Map<String, Integer> calls = new HashMap<>();

    private StandInServer(int port) throws IOException {
        store = Store.seeded();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        Accounts.register(this);
        Schools.register(this);
        Classes.register(this);
        Home.register(this);
        Exams.register(this);
        Reports.register(this);
        Improve.register(this);
        Weike.register(this);
        Books.register(this);
        Pages.register(this);
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server at " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** How many times /v1/PATH has been called. */
    public int calls(String path) {
        synchronized (store) {
            return calls.getOrDefault("/v1/" + path, 0);
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers an API call answered at /v1/PATH. */
    void post(String path, Handler handler) {
        api.put("/v1/" + path, handler);
    }

    /** Registers any other URL path (without query). */
    void page(String path, RawHandler handler) {
        raw.put(path, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath().replace("%20", "");
        Call call;
        synchronized (store) {
            calls.merge(path, 1, Integer::sum);
            call = new Call(store, exchange, readAll(exchange.getRequestBody()));
        }
        try {
            Handler handler = api.get(path);
            RawHandler page = raw.get(path);
            if (handler != null) {
                JsonObject reply = new JsonObject();
                try {
                    Object data;
                    synchronized (store) {
                        data = handler.handle(call);
                    }
                    reply.addProperty("status", 0);
                    reply.addProperty("msg", "成功");
                    if (data != null) {
                        reply.add("data", GSON.toJsonTree(data));
                    }
                } catch (Reply refusal) {
                    reply.addProperty("status", refusal.status);
                    reply.addProperty("msg", refusal.getMessage());
                }
                send(exchange, 200, "application/json; charset=utf-8",
                        reply.toString().getBytes(StandardCharsets.UTF_8));
            } else if (page != null) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                String type;
                synchronized (store) {
                    type = page.handle(call, body);
                }
                send(exchange, 200, type, body.toByteArray());
            } else {
                send(exchange, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
