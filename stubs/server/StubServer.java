// Stand-in for the app's own server behind ApiRequest: a small HTTP server on loopback that keeps its state in Store.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class StubServer {

    /** Answers one request: a JsonObject (an ApiResponse, see ok/fail) or a Raw body. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Routes by path relative to the base URL, e.g. "ldAppIntf/front/loginAct/login.html". */
    public static final Map<String, Handler> ROUTES = new ConcurrentHashMap<>();

    private static String base;
    /** The download port's address (see serveDownloads). */
    static String downloads;
    private static final java.util.regex.Pattern RANGE = java.util.regex.Pattern.compile("(?i)range: *bytes=(\\d+)-(\\d*)");

    private StubServer() {
    }

    public static synchronized String start() {
        if (base != null) return base;
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            Store.load(url);
            AccountApi.register();
            HomeApi.register();
            HouseApi.register();
            MineApi.register();
            server.createContext("/", StubServer::serve);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            // The dispatcher thread takes its daemon flag from the thread that starts it.
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            downloads = serveDownloads();
            base = url;
            System.setProperty("houselease.server", base);
            return base;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    /**
     * A second port for downloaders: a plain socket answering "GET /files/name" (with "Range: bytes=from-[to]", a 206 of
     * that part) with the header names file servers use. The JDK server writes "Content-length" and "Content-range",
     * which lookups in the JVM's HttpURLConnection.getHeaderFields() (case-sensitive, unlike Android's) don't find.
     */
    private static String serveDownloads() throws IOException {
        ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(() -> {
            while (true) {
                try (Socket s = socket.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
                    String[] request = String.valueOf(in.readLine()).split(" ");
                    java.util.regex.Matcher range = null;
                    for (String h = in.readLine(); h != null && !h.isEmpty(); h = in.readLine()) {
                        java.util.regex.Matcher m = RANGE.matcher(h);
                        if (m.matches()) range = m;
                    }
                    Raw raw = file(request.length > 1 ? request[1].replaceFirst("^/files/", "") : "");
                    int size = raw.body.length, from = 0, to = size - 1;
                    String head = "HTTP/1.1 " + (raw.status == 200 ? "200 OK" : "404 Not Found");
                    if (raw.status == 200 && range != null && Integer.parseInt(range.group(1)) < size) {
                        from = Integer.parseInt(range.group(1));
                        if (!range.group(2).isEmpty()) to = Math.min(to, Integer.parseInt(range.group(2)));
                        head = "HTTP/1.1 206 Partial Content\r\nContent-Range: bytes " + from + "-" + to + "/" + size;
                    }
                    OutputStream out = s.getOutputStream();
                    out.write((head + "\r\nContent-Type: " + raw.type + "\r\nAccept-Ranges: bytes\r\nContent-Length: "
                            + Math.max(0, to + 1 - from) + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                    if (!request[0].equals("HEAD") && to >= from) out.write(raw.body, from, to + 1 - from);
                } catch (IOException e) {
                    // the client went away: serve the next one
                }
            }
        }, "stub-downloads");
        t.setDaemon(true);
        t.start();
        return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }

    /** One request: its parameters (query, form, JSON body or multipart fields) and uploaded files. */
    public static final class Req {
        public final String path;
        public final Map<String, String> p = new HashMap<>();
        public final List<Part> files = new ArrayList<>();

        Req(String path) {
            this.path = path;
        }

        /** The parameter, or "" when absent. */
        public String get(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }
    }

    public static final class Part {
        public final String name, fileName;
        public final byte[] data;

        Part(String name, String fileName, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.data = data;
        }
    }

    /** A body sent as it is (files, HTML pages). */
    public static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        public Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** A failure answer thrown from a handler. */
    public static final class Fail extends RuntimeException {
        final String msg, msgEn;

        public Fail(String msg, String msgEn) {
            super(msgEn);
            this.msg = msg;
            this.msgEn = msgEn;
        }
    }

    public static JsonObject ok(Object data, String msg, String msgEn) {
        return answer(200, msg, msgEn, data);
    }

    public static JsonObject fail(String msg, String msgEn) {
        return answer(400, msg, msgEn, null);
    }

    private static JsonObject answer(int code, String msg, String msgEn, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("msgEn", msgEn);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : Store.GSON.toJsonTree(data));
        return o;
    }

    private static void serve(HttpExchange ex) throws IOException {
        Object out;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            int i = path.indexOf("ldApp");
            if (!ROUTES.containsKey(path) && i > 0) path = path.substring(i);
            Req r = new Req(path);
            parseForm(ex.getRequestURI().getRawQuery(), r.p);
            parseBody(ex, readAll(ex.getRequestBody()), r);
            Handler h = ROUTES.get(path);
            if (path.startsWith("files/")) {
                out = file(path.substring(6));
            } else if (h == null) {
                out = answer(404, "接口不存在", "No such interface", null);
            } else {
                synchronized (Store.class) {
                    try {
                        out = h.handle(r);
                    } catch (Fail f) {
                        out = fail(f.msg, f.msgEn);
                    }
                }
            }
        } catch (Exception e) {
            out = answer(500, "服务器错误", "Server error: " + e, null);
        }
        Raw raw = out instanceof Raw ? (Raw) out
                : new Raw(200, "application/json;charset=UTF-8", out.toString().getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(raw.body);
        }
    }

    private static Raw file(String name) throws IOException {
        byte[] data = Store.files.get(name);
        if (data == null) {
            InputStream in = StubServer.class.getClassLoader().getResourceAsStream("server/files/" + name);
            if (in == null || name.contains("..")) return new Raw(404, "text/plain", new byte[0]);
            data = readAll(in);
        }
        String n = name.toLowerCase();
        String type = n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                : n.endsWith(".mp4") ? "video/mp4" : n.endsWith(".pdf") ? "application/pdf"
                : n.endsWith(".apk") ? "application/vnd.android.package-archive"
                : n.endsWith(".html") ? "text/html;charset=UTF-8" : "application/octet-stream";
        return new Raw(200, type, data);
    }

    private static void parseBody(HttpExchange ex, byte[] body, Req r) {
        if (body.length == 0) return;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (type.contains("json")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonNull())
                    r.p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else if (type.contains("multipart")) {
            parseMultipart(type, body, r);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), r.p);
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            if (!k.isEmpty()) into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    /** Splits the body on the boundary, reading it as ISO-8859-1 so that every byte survives. */
    private static void parseMultipart(String type, byte[] body, Req r) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(headers, "name"), fileName = attr(headers, "filename");
            byte[] data = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) r.files.add(new Part(name, new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), data));
            else if (name != null) r.p.put(name, new String(data, StandardCharsets.UTF_8));
        }
    }

    private static String attr(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    static byte[] readAll(InputStream in) throws IOException {
        try (InputStream s = in) {
            return s.readAllBytes();
        }
    }
}
