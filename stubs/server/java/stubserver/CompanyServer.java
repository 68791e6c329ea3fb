// Stand-in for the company server of the app, written from the app's callers only.
// CompanyServer: the HTTP side (JDK HttpServer on 127.0.0.1), request parsing including
// multipart/form-data, uploads served back by URL, and the start/stop/reset API for tests.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CompanyServer {
    static final String PREFIX = "/api/techapp_dashboard.php/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store = new Store();
    private final Endpoints api = new Endpoints(store);
    private final boolean log;

    /** A refused request: becomes the error body {"code","status","error_description","description","message"}. */
    static final class ApiError extends RuntimeException {
        final int status;
        ApiError(int status, String message) { super(message); this.status = status; }
    }

    /** A reply: HTTP status plus JSON body. */
    static final class Reply {
        final int status; final JsonElement body;
        Reply(int status, JsonElement body) { this.status = status; this.body = body; }
    }

    /** An uploaded file part. */
    static final class FilePart {
        final String field, fileName, type; final byte[] data;
        FilePart(String field, String fileName, String type, byte[] data) { this.field = field; this.fileName = fileName; this.type = type; this.data = data; }
    }

    /** A parsed request: JSON body (or multipart text fields), files, header token and host. */
    static final class Req {
        String endpoint, token, baseUrl;
        JsonObject json = new JsonObject();
        final Map<String, String> fields = new LinkedHashMap<>();
        final List<FilePart> files = new ArrayList<>();

        /** First non-empty value among the keys; "a.b" reads a nested object; numbers/booleans come back as text. */
        String s(String... keys) {
            for (String k : keys) {
                String v;
                int dot = k.indexOf('.');
                if (dot > 0) v = Store.str(Store.obj(json, k.substring(0, dot)), k.substring(dot + 1), null);
                else v = json.has(k) ? Store.str(json, k, null) : fields.get(k);
                if (v != null && !v.trim().isEmpty()) return v.trim();
            }
            return null;
        }
    }

    private CompanyServer(int port, boolean log) throws IOException {
        this.log = log;
        store.load(seedPath());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "stubserver"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port), seeded from the data file. */
    public static CompanyServer start(int port) {
        try { return new CompanyServer(port, Boolean.getBoolean("stubserver.log")); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public int port() { return http.getAddress().getPort(); }

    /** The app's base URL against this server. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + PREFIX; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** Drops all state (tokens, uploads, punches, …) and re-reads the seed file. */
    public void reset() { synchronized (store) { store.load(seedPath()); } }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubserver.port", 8089);
        CompanyServer s = new CompanyServer(port, !"false".equals(System.getProperty("stubserver.log")));
        System.out.println("stub company server on " + s.baseUrl() + " (seed " + seedPath() + ")");
        Thread.currentThread().join();
    }

    /** System property stubserver.seed, else stubs/server/seed.json in the working directory or a parent of it. */
    static Path seedPath() {
        String p = System.getProperty("stubserver.seed");
        if (p != null && !p.isBlank()) return Paths.get(p);
        for (Path d = Paths.get("").toAbsolutePath(); d != null; d = d.getParent()) {
            Path c = d.resolve("stubs/server/seed.json");
            if (Files.isRegularFile(c)) return c;
        }
        return Paths.get("stubs/server/seed.json");
    }

    // ---------- HTTP ----------

    private void serve(HttpExchange ex) {
        // The raw text: a path starting with "//", as the app's image addresses do, would parse as a host.
        String path = ex.getRequestURI().toString().replaceFirst("[?#].*", "");
        int status = 500;
        try {
            // Profile images are answered as bare names; the app asks for them under //uploads/emp_image/.
            if (path.matches("/+uploads/.*")) { status = serveUpload(ex, path.replaceFirst("/+uploads/(emp_image/)?", "")); return; }
            String ep;
            if (path.endsWith("/sr_importcsv.php")) ep = "sr_importcsv.php";
            else {
                int i = path.indexOf(PREFIX);
                ep = i >= 0 ? path.substring(i + PREFIX.length()) : path.substring(1);
                while (ep.endsWith("/")) ep = ep.substring(0, ep.length() - 1);
            }
            Reply rep;
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) rep = error(405, "Only POST is supported");
            else {
                Req r = parse(ex, ep);
                try { synchronized (store) { rep = api.handle(r); } }
                catch (ApiError e) { rep = error(e.status, e.getMessage()); }
            }
            status = rep.status;
            send(ex, rep.status, "application/json; charset=utf-8", GSON.toJson(rep.body).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try { send(ex, 500, "application/json; charset=utf-8", GSON.toJson(error(500, "Server error: " + e).body).getBytes(StandardCharsets.UTF_8)); }
            catch (IOException ignored) { }
        } finally {
            if (log) System.out.println(ex.getRequestMethod() + " " + path + " -> " + status);
            ex.close();
        }
    }

    static Reply error(int status, String msg) {
        return new Reply(status, Store.o("code", status, "status", status, "error_description", msg, "description", msg, "message", msg));
    }

    private int serveUpload(HttpExchange ex, String name) throws IOException {
        Store.Upload u;
        synchronized (store) { u = store.uploads.get(name); }
        if (u == null) {
            send(ex, 404, "application/json; charset=utf-8", GSON.toJson(error(404, "No such upload").body).getBytes(StandardCharsets.UTF_8));
            return 404;
        }
        send(ex, 200, u.type, "HEAD".equalsIgnoreCase(ex.getRequestMethod()) ? null : u.data);
        return 200;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    private Req parse(HttpExchange ex, String ep) throws IOException {
        Req r = new Req();
        r.endpoint = ep;
        r.token = ex.getRequestHeaders().getFirst("Bearer-Token");
        String host = ex.getRequestHeaders().getFirst("Host");
        r.baseUrl = "http://" + (host == null || host.isBlank() ? "127.0.0.1:" + port() : host.trim());
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            parseMultipart(body, ct, r);
            String data = r.fields.get("data");
            if (data != null) r.json = toObject(data);
        } else {
            r.json = toObject(new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    private static JsonObject toObject(String s) {
        try {
            JsonElement e = JsonParser.parseString(s == null ? "" : s);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) { return new JsonObject(); }
    }

    /** Minimal multipart/form-data reader: text parts go to fields, parts with a filename to files. */
    static void parseMultipart(byte[] body, String contentType, Req r) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            int hdrEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (hdrEnd < 0 || hdrEnd > end) { pos = next; continue; }
            String headers = new String(body, start, hdrEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, hdrEnd + 4, Math.max(hdrEnd + 4, end));
            String name = null, fileName = null, type = null;
            for (String line : headers.split("\r\n")) {
                String low = line.toLowerCase(Locale.ROOT);
                if (low.startsWith("content-disposition:")) { name = param(line, "name"); fileName = param(line, "filename"); }
                else if (low.startsWith("content-type:")) type = line.substring(13).trim();
            }
            if (name != null) {
                if (fileName != null) r.files.add(new FilePart(name, fileName, type, data));
                else r.fields.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String param(String header, String key) {
        for (String p : header.split(";")) {
            p = p.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(key)) {
                String v = p.substring(eq + 1).trim();
                return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
