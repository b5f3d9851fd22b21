package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's server, written for this project: a plain Java HTTP server on 127.0.0.1 that
 * keeps its state in memory and answers the endpoints of the app's Retrofit interfaces (paths as the
 * interfaces name them), in the app's envelope {"code":"000000","msg":"","data":...}. Each area
 * registers its endpoints from its own *Endpoints class. The app is pointed at it through its own debug
 * setting, ACache key KEY_HTTP, read by GlobalConfiguration.
 */
public class FinanceServer {

    /** What an endpoint computes from a request; a {@link Refusal} becomes an error envelope. */
    public interface Endpoint {
        Object handle(Request request) throws Exception;
    }

    /** An answer with a code other than success, sent with HTTP status 200 unless another is given. */
    public static class Refusal extends Exception {
        public final String code;
        public final int status;

        public Refusal(String code, String msg) {
            this(200, code, msg);
        }

        public Refusal(int status, String code, String msg) {
            super(msg);
            this.code = code;
            this.status = status;
        }
    }

    /** An answer with a code and message of its own besides its data: a success that says something, or a refusal with data. */
    public static class Reply {
        final String code;
        final String msg;
        final Object data;

        public Reply(String code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    /** One request: its path, query and form fields, JSON body, raw body and headers. */
    public static class Request {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public final byte[] body;
        public final JsonObject json;

        Request(HttpExchange exchange, byte[] body) {
            this.path = exchange.getRequestURI().getPath();
            this.body = body;
            for (Map.Entry<String, java.util.List<String>> h : exchange.getRequestHeaders().entrySet()) {
                headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            parseForm(exchange.getRequestURI().getRawQuery());
            String text = new String(body, StandardCharsets.UTF_8);
            JsonObject parsed = null;
            if (text.trim().startsWith("{")) {
                parsed = new JsonParser().parse(text).getAsJsonObject();
            } else if (String.valueOf(headers.get("content-type")).contains("form-urlencoded")) {
                parseForm(text);
            }
            this.json = parsed == null ? new JsonObject() : parsed;
        }

        private void parseForm(String form) {
            if (form == null || form.isEmpty()) return;
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                try {
                    params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        /** A field from the query, the form or the top level of the JSON body. */
        public String param(String name) {
            if (params.containsKey(name)) return params.get(name);
            JsonElement e = json.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** The bytes of the named part of a multipart body, or null; refused if the body is not multipart. */
        public byte[] part(String name) throws Refusal {
            String type = String.valueOf(headers.get("content-type"));
            int at = type.indexOf("boundary=");
            if (at < 0) throw new Refusal("400", "multipart expected");
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String chunk : text.split("--" + java.util.regex.Pattern.quote(type.substring(at + 9).replace("\"", "")))) {
                int headerEnd = chunk.indexOf("\r\n\r\n");
                if (headerEnd < 0) continue;
                if (!chunk.substring(0, headerEnd).contains("name=\"" + name + "\"")) continue;
                String data = chunk.substring(headerEnd + 4);
                if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
                return data.getBytes(StandardCharsets.ISO_8859_1);
            }
            return null;
        }

        /** The bearer token sent in the Authorization header, or null. */
        public String token() {
            String auth = headers.get("authorization");
            return auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        }
    }

    public static final String SUCCESS = "000000";

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    /** The in-memory state that the areas share: users by account, tokens, and each area's own tables. */
    public final Map<String, Object> state = new ConcurrentHashMap<>();
    private final Map<String, Endpoint> routes = new ConcurrentHashMap<>();
    private final HttpServer http;

    public FinanceServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
    }

    /** Adds an endpoint; paths are matched without a leading slash. */
    public void route(String path, Endpoint endpoint) {
        routes.put(strip(path), endpoint);
    }

    public FinanceServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL the app is pointed at. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private static String strip(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        Endpoint endpoint = routes.get(strip(exchange.getRequestURI().getPath()));
        JsonObject envelope = new JsonObject();
        int status = 200;
        if (endpoint == null) {
            status = 404;
            envelope.addProperty("code", "404");
            envelope.addProperty("msg", "no such endpoint");
        } else {
            try {
                Object data = endpoint.handle(new Request(exchange, body));
                if (data instanceof byte[]) {
                    send(exchange, 200, "application/octet-stream", (byte[]) data);
                    return;
                }
                Reply reply = data instanceof Reply ? (Reply) data : new Reply(SUCCESS, "", data);
                envelope.addProperty("code", reply.code);
                envelope.addProperty("msg", reply.msg);
                envelope.add("data", gson.toJsonTree(reply.data));
            } catch (Refusal refusal) {
                status = refusal.status;
                envelope.addProperty("code", refusal.code);
                envelope.addProperty("msg", refusal.getMessage());
            } catch (Exception e) {
                status = 500;
                envelope.addProperty("code", "500");
                envelope.addProperty("msg", String.valueOf(e));
            }
        }
        send(exchange, status, "application/json; charset=UTF-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Starts a server with every area's endpoints. */
    public static FinanceServer create() throws IOException {
        FinanceServer server = new FinanceServer();
        // each area's endpoints register here, one line each
        InvestmentEndpoints.register(server);
        HomeEndpoints.register(server);
        CoreEndpoints.register(server);
        AccountEndpoints.register(server);
        BookkeepingEndpoints.register(server);
        return server;
    }
}
