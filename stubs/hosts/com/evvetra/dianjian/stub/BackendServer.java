// Stand-in for the app's backend, which can't be had here: a small working HTTP server on 127.0.0.1
// (JDK com.sun.net.httpserver, Gson) with an in-memory store filled from stubs/hosts/backend-seed.json
// and from what the app posts. Only the routes the app calls, each computing its answer from the store.
package com.evvetra.dianjian.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.module.ModuleDescriptor;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * The app's backend as {@code MyApi} reaches it: {@code <baseUrl>/mobile/api/<route>} answers the
 * envelope {@code {code,msg,data}} (code 200 success, 401 for a missing or unknown
 * {@code Token: Bearer <token>} header, except on login), and {@code <baseUrl>/files/...} serves
 * the stored files. Point the app at it with {@code MyApi.INSTANCE.changeAddress(getBaseUrl())} and
 * {@code changeUrlPath(getUrlPath())}, or the disk values {@code server_url}/{@code server_url_path}.
 */
public class BackendServer {

    public static final String API_PREFIX = "/mobile/api/";
    static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    /** An answer other than success: its code and message go into the envelope. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request as a route sees it: query and path parameters, the body, the caller. */
    public static class Req {
        public final String method;
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, String> params = new HashMap<>();
        public byte[] body;
        /** The logged-in user (store record); null only on open routes. */
        public Map<String, Object> user;

        Req(String method) {
            this.method = method;
        }

        public Object json() {
            return body == null || body.length == 0 ? null : GSON.fromJson(new String(body, StandardCharsets.UTF_8), Object.class);
        }
    }

    /** A route's answer is the envelope's {@code data}. */
    public interface Route {
        Object handle(Req req);
    }

    /** Store: table name to records, each a plain map, as read from the seed. */
    final Map<String, List<Map<String, Object>>> store = new LinkedHashMap<>();
    /** Bytes of the stored files by their fileUrl ("files/x.png"). */
    final Map<String, byte[]> fileBytes = new HashMap<>();
    /** Tokens handed out at login to the user's id. */
    final Map<String, Object> tokens = new HashMap<>();
    /** Paths after /mobile/api/ (may hold {name} segments) to routes. */
    final Map<String, Route> routes = new LinkedHashMap<>();
    /** Routes answered without a token. */
    final Set<String> openRoutes = new LinkedHashSet<>();

    private HttpServer server;
    private ExecutorService executor;

    public BackendServer() {
        routes.put("app/user/login", this::login);
        openRoutes.add("app/user/login");
        routes.put("app/user/getAppUserInfo", this::userInfo);
        routes.put("app/user/getPlatformLogo", this::platformLogo);
        routes.put("app/appver/apkVersionUpdate", this::apkVersion);
        routes.put("app/brief/getDetail", this::briefDetail);
        TaskRoutes.register(this);
        TroubleRoutes.register(this);
        RepairRoutes.register(this);
        SensorConfigRoutes.register(this);
        UpkeepRoutes.register(this);
        NewsRoutes.register(this);
        AlarmRoutes.register(this);
        RemoteRoutes.register(this);
    }

    // ---- routes ----

    Object login(Req req) {
        @SuppressWarnings("unchecked")
        Map<String, Object> in = (Map<String, Object>) req.json();
        Map<String, Object> user = in == null ? null : find("users", "userName", in.get("userName"));
        if (user == null || !String.valueOf(user.get("password")).equals(String.valueOf(in.get("password")))) {
            throw new ApiError(500, "用户名或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id"));
        user.put("loginDate", time(new Date()));
        user.put("loginIp", "127.0.0.1");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", user.get("id"));
        out.put("userName", user.get("userName"));
        out.put("token", token);
        return out;
    }

    Object userInfo(Req req) {
        Map<String, Object> user = new LinkedHashMap<>(req.user);
        user.remove("password");
        Map<String, Object> company = find("companies", "companyId", user.get("companyId"));
        Map<String, Object> area = find("areas", "areaId", user.get("areaId"));
        user.put("companyName", company == null ? null : company.get("name"));
        user.put("areaName", area == null ? null : area.get("areaName"));
        Map<String, Object> platform = find("platforms", "id", user.get("platformId"));
        user.put("platformUrl", platform == null ? null : platform.get("platformUrl"));
        Set<String> permissions = new LinkedHashSet<>();
        List<String> roleKeys = new ArrayList<>();
        List<Map<String, Object>> roles = new ArrayList<>();
        for (Object roleId : list(user.get("roleIds"))) {
            Map<String, Object> role = find("roles", "id", roleId);
            if (role == null) continue;
            roles.add(role);
            roleKeys.add(String.valueOf(role.get("roleKey")));
            for (Object p : list(role.get("permissions"))) permissions.add(String.valueOf(p));
        }
        user.put("roles", roles);
        Map<String, Object> out = new LinkedHashMap<>();
        String expire = (String) user.get("expireTime");
        out.put("expireTime", expire);
        out.put("isSoonExpire", expire != null && parseTime(expire) - System.currentTimeMillis() < 30L * 86400000L ? 1 : 0);
        out.put("permissions", new ArrayList<>(permissions));
        out.put("roles", roleKeys);
        out.put("user", user);
        return out;
    }

    Object platformLogo(Req req) {
        String language = req.query.getOrDefault("languageType", "cn");
        for (Map<String, Object> logo : table("logos")) {
            if (same(logo.get("platformId"), req.user.get("platformId")) && language.equals(logo.get("languageType"))) {
                Map<String, Object> out = new LinkedHashMap<>(logo);
                out.remove("platformId");
                out.remove("languageType");
                return out;
            }
        }
        throw new ApiError(500, "no logo for platform " + req.user.get("platformId") + " (" + language + ")");
    }

    Object apkVersion(Req req) {
        Map<String, Object> newest = null;
        for (Map<String, Object> v : table("versions")) {
            if (same(v.get("appId"), req.query.get("appId"))
                    && (newest == null || ModuleDescriptor.Version.parse(String.valueOf(v.get("appVersion")))
                            .compareTo(ModuleDescriptor.Version.parse(String.valueOf(newest.get("appVersion")))) > 0)) {
                newest = v;
            }
        }
        if (newest == null) throw new ApiError(500, "no version of app " + req.query.get("appId"));
        return newest;
    }

    Object briefDetail(Req req) {
        Map<String, Object> brief = find("briefs", "companyId", req.user.get("companyId"));
        if (brief == null) throw new ApiError(500, "no brief for company " + req.user.get("companyId"));
        Map<String, Object> out = new LinkedHashMap<>(brief);
        out.remove("companyId");
        return out;
    }

    // ---- store ----

    public List<Map<String, Object>> table(String name) {
        return store.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first record of the table whose field equals the value (numbers and their text alike). */
    public Map<String, Object> find(String table, String field, Object value) {
        for (Map<String, Object> r : table(table)) {
            if (value != null && same(r.get(field), value)) return r;
        }
        return null;
    }

    /** Adds a record (times written as offsets from now are resolved) and returns it. */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> insert(String table, Map<String, Object> record) {
        Map<String, Object> r = (Map<String, Object>) resolveTimes(new LinkedHashMap<>(record), System.currentTimeMillis());
        table(table).add(r);
        return r;
    }

    /** Stores a file's bytes under fileUrl "files/<name>" and records it in the "files" table. */
    public synchronized Map<String, Object> addFile(String name, byte[] bytes) {
        long id = 1;
        for (Map<String, Object> f : table("files")) id = Math.max(id, ((Number) f.get("id")).longValue() + 1);
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("id", id);
        f.put("fileName", name);
        f.put("fileSuffix", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "");
        f.put("fileUrl", "files/" + name);
        f.put("createTime", time(new Date()));
        table("files").add(f);
        fileBytes.put("files/" + name, bytes);
        return f;
    }

    /**
     * Page pageNum (from 1) of pageSize records (defaultSize when not asked) of the sorted list,
     * each through view, with the counts the app reads.
     */
    static Map<String, Object> page(Req req, List<Map<String, Object>> all, int defaultSize, UnaryOperator<Map<String, Object>> view) {
        long current = Math.max(1, Long.parseLong(req.query.getOrDefault("pageNum", "1")));
        long size = Math.max(1, Long.parseLong(req.query.getOrDefault("pageSize", String.valueOf(defaultSize))));
        List<Map<String, Object>> records = new ArrayList<>();
        for (long i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) records.add(view.apply(all.get((int) i)));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("records", records);
        out.put("total", all.size());
        out.put("size", size);
        out.put("current", current);
        out.put("pages", (all.size() + size - 1) / size);
        out.put("searchCount", true);
        return out;
    }

    static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    static List<?> list(Object o) {
        return o instanceof List ? (List<?>) o : new ArrayList<>();
    }

    static String time(Date d) {
        return new SimpleDateFormat(TIME_FORMAT).format(d);
    }

    static long parseTime(String s) {
        try {
            return new SimpleDateFormat(TIME_FORMAT).parse(s).getTime();
        } catch (java.text.ParseException e) {
            throw new ApiError(500, "bad time " + s);
        }
    }

    private static final Pattern OFFSET = Pattern.compile("now(?:([+-]\\d+)([smhd]))?");
    private static final String OFFSET_UNITS = "smhd";
    private static final long[] UNITS = {1000L, 60000L, 3600000L, 86400000L};

    /** Replaces every string "now", "now-2d", "now+8h" in the tree by that time. */
    static Object resolveTimes(Object o, long now) {
        if (o instanceof Map) {
            @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) o;
            m.replaceAll((k, v) -> resolveTimes(v, now));
        } else if (o instanceof List) {
            @SuppressWarnings("unchecked") List<Object> l = (List<Object>) o;
            l.replaceAll(v -> resolveTimes(v, now));
        } else if (o instanceof String) {
            Matcher m = OFFSET.matcher((String) o);
            if (m.matches()) {
                long offset = m.group(1) == null ? 0 : Long.parseLong(m.group(1)) * UNITS[OFFSET_UNITS.indexOf(m.group(2))];
                return time(new Date(now + offset));
            }
        }
        return o;
    }

    /** Fills the store from the seed (the "newsFiles" table joins "files"); files marked "png", "html" or "zip" get their bytes made here. */
    @SuppressWarnings("unchecked")
    void load(String json) throws IOException {
        Map<String, Object> seed = GSON.fromJson(json, new TypeToken<Map<String, Object>>() {}.getType());
        resolveTimes(seed, System.currentTimeMillis());
        for (Map.Entry<String, Object> e : seed.entrySet()) {
            if (e.getKey().startsWith("_")) continue;
            for (Object r : list(e.getValue())) table(e.getKey()).add((Map<String, Object>) r);
        }
        List<Map<String, Object>> newsFiles = store.remove("newsFiles");
        if (newsFiles != null) table("files").addAll(newsFiles);
        for (Map<String, Object> f : table("files")) {
            String url = (String) f.get("fileUrl");
            String name = url.substring(url.lastIndexOf('/') + 1);
            f.putIfAbsent("fileName", name);
            f.putIfAbsent("fileSuffix", name.substring(name.lastIndexOf('.') + 1));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (f.get("png") != null) {
                BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
                int rgb = Color.decode((String) f.remove("png")).getRGB();
                for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
                ImageIO.write(img, "png", out);
            } else if (f.get("html") != null) {
                out.write(((String) f.remove("html")).getBytes(StandardCharsets.UTF_8));
            } else if (f.get("zip") != null) {
                try (ZipOutputStream zip = new ZipOutputStream(out)) {
                    for (Map.Entry<String, Object> entry : ((Map<String, Object>) f.remove("zip")).entrySet()) {
                        zip.putNextEntry(new ZipEntry(entry.getKey()));
                        zip.write(String.valueOf(entry.getValue()).getBytes(StandardCharsets.UTF_8));
                        zip.closeEntry();
                    }
                }
            }
            fileBytes.put(url, out.toByteArray());
        }
    }

    // ---- server ----

    /** Loads the seed (class path resource "backend-seed.json", else stubs/hosts/ under the project) and listens on a free loopback port. */
    public synchronized BackendServer start() throws IOException {
        String seed;
        try (InputStream in = BackendServer.class.getClassLoader().getResourceAsStream("backend-seed.json")) {
            seed = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : new String(Files.readAllBytes(seedPath()), StandardCharsets.UTF_8);
        }
        load(seed);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        return this;
    }

    static Path seedPath() {
        return Paths.get("stubs", "hosts", "backend-seed.json");
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
        server = null;
    }

    /** "http://127.0.0.1:<port>", the value for the app's server_url. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The value for the app's server_url_path. */
    public String getUrlPath() {
        return "/mobile/api";
    }

    void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith(API_PREFIX)) {
                byte[] body;
                synchronized (this) {
                    body = GSON.toJson(api(ex, path.substring(API_PREFIX.length()))).getBytes(StandardCharsets.UTF_8);
                }
                send(ex, 200, "application/json;charset=utf-8", body);
                return;
            }
            String key = URLDecoder.decode(path.replaceFirst("^/+", ""), "UTF-8");
            byte[] bytes;
            synchronized (this) {
                bytes = fileBytes.get(key);
            }
            if (bytes == null || !"GET".equals(ex.getRequestMethod())) {
                send(ex, 404, "text/plain", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                String type = URLConnection.guessContentTypeFromName(key);
                if (key.endsWith(".apk")) type = "application/vnd.android.package-archive";
                send(ex, 200, type == null ? "application/octet-stream" : type, bytes);
            }
        } finally {
            ex.close();
        }
    }

    /** Runs the route for the path and wraps its answer in the envelope. */
    Map<String, Object> api(HttpExchange ex, String path) throws IOException {
        Map<String, Object> env = new LinkedHashMap<>();
        Req req = new Req(ex.getRequestMethod());
        try {
            String key = match(path.replaceAll("/+$", ""), req);
            if (key == null) throw new ApiError(404, "no route " + path);
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int i = pair.indexOf('=');
                    if (i > 0) req.query.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
            req.body = ex.getRequestBody().readAllBytes();
            if (!openRoutes.contains(key)) {
                String header = ex.getRequestHeaders().getFirst("Token");
                Object userId = header != null && header.startsWith("Bearer ") ? tokens.get(header.substring(7).trim()) : null;
                req.user = userId == null ? null : find("users", "id", userId);
                if (req.user == null) throw new ApiError(401, "token missing or unknown");
            }
            env.put("code", 200);
            env.put("msg", "操作成功");
            env.put("data", routes.get(key).handle(req));
        } catch (ApiError e) {
            env.put("code", e.code);
            env.put("msg", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            env.put("code", 500);
            env.put("msg", String.valueOf(e));
        }
        return env;
    }

    /** The route key for the path: an exact key, or one whose {name} segments take the path's (put into req.params). */
    String match(String path, Req req) {
        if (routes.containsKey(path)) return path;
        String[] parts = path.split("/");
        for (String key : routes.keySet()) {
            String[] k = key.split("/");
            if (k.length != parts.length || !key.contains("{")) continue;
            Map<String, String> params = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < k.length && ok; i++) {
                if (k[i].startsWith("{") && k[i].endsWith("}")) params.put(k[i].substring(1, k[i].length() - 1), parts[i]);
                else ok = k[i].equals(parts[i]);
            }
            if (ok) {
                req.params.putAll(params);
                return key;
            }
        }
        return null;
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the stand-in alone until killed, printing its base URL. */
    public static void main(String[] args) throws Exception {
        BackendServer s = new BackendServer().start();
        System.out.println(s.getBaseUrl() + s.getUrlPath());
        Thread.currentThread().join();
    }
}
