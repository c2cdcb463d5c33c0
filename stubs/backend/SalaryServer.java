// Replacement for the 薪酬宝 backend (https://www.salary-service.example/), which can't be had.
// A small HTTP server on 127.0.0.1 (JDK HttpServer + Gson) with in-memory state seeded from /backend/seed.json;
// uploaded files are served over HTTPS (HttpsServer, the self-signed certificate for 127.0.0.1 in /backend/tls.p12).
// This file holds the plumbing (requests, envelope, sessions, routing) and the few methods tests use;
// the endpoints are in UserRoutes and TradeRoutes. Point the app at it with -Dsalary.api.baseUrl=<baseUrl()>.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.*;
import java.math.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.YearMonth;
import java.util.*;
import java.util.regex.*;
import javax.net.ssl.*;

public class SalaryServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().registerTypeAdapter(Double.class, (JsonSerializer<Double>) (d, t, c) ->
            new JsonPrimitive(d == Math.rint(d) && !d.isInfinite() ? (Number) d.longValue() : d)).create();
    static final SecureRandom RND = new SecureRandom();

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A refused request: answered with the error envelope (HTTP 200 unless a code is given). */
    static class Fail extends RuntimeException {
        final int code;

        Fail(String msg) {
            this(200, msg);
        }

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A body sent as it is (files). */
    record Raw(byte[] body, String type) {
    }

    /** A JSON body sent without the envelope. */
    record Bare(Object body) {
    }

    static class Req {
        String method, path, rest, token, device, base, newToken;
        User user;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        String get(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        String need(String key, String msg) {
            String v = get(key);
            if (v.isEmpty()) throw new Fail(msg);
            return v;
        }
    }

    static class User {
        String userId, mobile, email, password, userType, name, tradePwd, realName, idNo, secret, hermes = "NOTOPEN";
        boolean authed, tradeReset;
        Object lastTask;
        Map<String, Object> person, sos, phf;
        final Map<String, Integer> jobs = new HashMap<>();
        final List<Map<String, Object>> orders = new ArrayList<>(), services = new ArrayList<>(), tasks = new ArrayList<>(),
                messages = new ArrayList<>(), slips = new ArrayList<>(), ledger = new ArrayList<>(), recharges = new ArrayList<>();
    }

    final JsonObject seed;
    final Map<String, Handler> routes = new HashMap<>();
    final Set<String> open = new HashSet<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>(), codes = new HashMap<>(), resets = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    String version;
    int seq = 1000;
    private HttpServer http;
    private HttpsServer https;

    public SalaryServer() throws IOException {
        try (Reader in = new InputStreamReader(SalaryServer.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(in).getAsJsonObject();
        }
        version = seed.getAsJsonObject("version").get("version").getAsString();
        UserRoutes.install(this);
        TradeRoutes.install(this);
        for (Map<String, Object> d : list("demoUsers")) createUser(s(d.get("mobile")), s(d.get("password")), s(d.get("userType")));
    }

    public static SalaryServer start(int port) throws IOException {
        SalaryServer s = new SalaryServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", s::serve);
        s.http.start();
        s.https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        s.https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        s.https.createContext("/files/", s::serve);
        s.https.start();
        return s;
    }

    public static void main(String[] args) throws Exception {
        SalaryServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("薪酬宝 backend replacement: " + s.baseUrl());
        Thread.currentThread().join();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** TLS with the certificate of 127.0.0.1 in /backend/tls.p12, which it also trusts (a device installs it to reach the files). */
    public static SSLContext tls() {
        try (InputStream in = SalaryServer.class.getResourceAsStream("/backend/tls.p12")) {
            char[] pass = "backend".toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, pass);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(ks, pass);
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(ks);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
            return tls;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- for tests: read and set the server's state ----

    /** The last code sent to a phone number or email, or null. */
    public synchronized String smsCode(String logonId) {
        return codes.get(logonId);
    }

    /** Registers a user (with the new-user seed data) and returns its userId. */
    public synchronized String createUser(String mobile, String password, String userType) {
        User u = new User();
        u.userId = "u" + (++seq);
        u.mobile = mobile;
        u.name = mobile;
        u.password = password;
        u.userType = userType;
        users.put(u.userId, u);
        TradeRoutes.seed(this, u);
        return u.userId;
    }

    /** A new session token for the user, as a login would give. */
    public synchronized String loginToken(String userId) {
        String t = new BigInteger(130, RND).toString(32);
        sessions.put(t, userId);
        return t;
    }

    public synchronized String userId(String logonId) {
        User u = byLogon(logonId);
        return u == null ? null : u.userId;
    }

    /** The user as home.json shows it. */
    public synchronized Map<String, Object> user(String userId) {
        return copy(view(users.get(userId)));
    }

    /** The account statement, newest first, with the balance after each entry. */
    public synchronized List<Map<String, Object>> ledger(String userId) {
        return copy(UserRoutes.ledger(users.get(userId)));
    }

    public synchronized List<Map<String, Object>> orders(String userId) {
        return copy(users.get(userId).orders);
    }

    /** Service orders, which include the applications (PHF_PICKUP, SOS_MEDIC, MODIFY_MOBILE). */
    public synchronized List<Map<String, Object>> serviceOrders(String userId) {
        return copy(users.get(userId).services);
    }

    public synchronized List<Map<String, Object>> tasks(String userId) {
        return copy(users.get(userId).tasks);
    }

    /** Takes away the user's payslips (a user with no pay records). */
    public synchronized void clearPayslips(String userId) {
        users.get(userId).slips.clear();
    }

    public synchronized List<Map<String, Object>> feedback() {
        return copy(feedback);
    }

    /** The app version the server offers (the seed's by default). */
    public synchronized void setVersion(String version) {
        this.version = version;
    }

    // ---- plumbing ----

    void on(String key, Handler h) {
        routes.put(key, h);
    }

    void pub(String key, Handler h) {
        routes.put(key, h);
        open.add(key);
    }

    private void serve(HttpExchange ex) throws IOException {
        Req r = new Req();
        int status = 200;
        Object out;
        try {
            parse(ex, r);
            synchronized (this) {
                out = dispatch(r);
            }
        } catch (Fail f) {
            status = f.code;
            out = m("status", "error", "errMsg", f.getMessage());
        } catch (Exception e) {
            status = 500;
            out = m("status", "error", "errMsg", "服务器错误：" + e);
        }
        String type = "application/json;charset=UTF-8";
        byte[] body;
        if (out instanceof Raw raw) {
            body = raw.body();
            type = raw.type();
        } else {
            body = GSON.toJson(out instanceof Bare bare ? bare.body() : out).getBytes(StandardCharsets.UTF_8);
        }
        if (r.newToken != null) ex.getResponseHeaders().set("X-Access-Token", r.newToken);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private Object dispatch(Req r) throws Exception {
        String key = r.method + " " + r.path;
        Handler h = routes.get(key);
        int slash = r.path.lastIndexOf('/');
        if (h == null && slash > 0) {
            key = r.method + " " + r.path.substring(0, slash + 1);
            h = routes.get(key);
            r.rest = r.path.substring(slash + 1);
        }
        r.user = r.token == null ? null : users.get(sessions.get(r.token));
        if (h == null && users.containsKey(r.path)) {
            // ServiceApi.getByUrl(userId): the user's own profile
            if (r.user == null || !r.user.userId.equals(r.path)) throw new Fail(401, "登录已失效，请重新登录");
            return m("status", "success", "data", m("logonedUser", view(r.user)));
        }
        if (h == null) throw new Fail(404, "接口不存在：" + r.path);
        if (r.user == null && !open.contains(key)) throw new Fail(401, "登录已失效，请重新登录");
        Object o = h.handle(r);
        return o instanceof Raw || o instanceof Bare ? o : m("status", "success", "data", o);
    }

    private static void parse(HttpExchange ex, Req r) throws IOException {
        r.method = ex.getRequestMethod();
        r.path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8").replaceAll("^/+", "");
        r.token = ex.getRequestHeaders().getFirst("X-Access-Token");
        r.device = String.valueOf(ex.getRequestHeaders().getFirst("X-Mobile-UUID"));
        r.base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), r.p);
        } else if (type.startsWith("multipart/")) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            String boundary = type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : all.split(Pattern.quote("--" + boundary))) {
                int i = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(i < 0 ? "" : part.substring(0, i));
                if (!name.find()) continue;
                String data = part.substring(i + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
                if (part.substring(0, i).contains("filename=")) r.files.put(name.group(1), bytes);
                else r.p.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    // ---- state helpers shared by the routes ----

    User byLogon(String id) {
        for (User u : users.values()) if (id.equals(u.mobile) || id.equals(u.email)) return u;
        return null;
    }

    void sendCode(String logonId) {
        codes.put(logonId, String.format("%06d", RND.nextInt(1000000)));
    }

    void checkCode(String logonId, String code) {
        if (code.isEmpty() || !code.equals(codes.get(logonId))) throw new Fail("验证码错误");
        codes.remove(logonId);
    }

    String nextId(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq);
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> list(String key) {
        return (List<Map<String, Object>>) GSON.fromJson(seed.get(key), Object.class);
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> obj(String key) {
        return (Map<String, Object>) GSON.fromJson(seed.get(key), Object.class);
    }

    static Map<String, Object> view(User u) {
        String mask = u.idNo == null ? null : u.idNo.substring(0, 4) + "**********" + u.idNo.substring(14);
        return m("userId", u.userId, "name", u.name, "userType", u.userType, "mobile", u.mobile, "email", u.email, "isAuthed", u.authed,
                "hasTradePwd", u.tradePwd != null, "uInfo", m("realName", u.realName, "idNo", u.idNo, "idNoMask", mask), "mOid", m("logonId", u.mobile));
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static List<Object> l(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> maps(Object o) {
        return (List<Map<String, Object>>) o;
    }

    /** Keeps an uploaded photo and answers its URL, on the HTTPS server. */
    String upload(Req r, String name, byte[] bytes) {
        uploads.put(name + ".jpg", bytes);
        return "https://127.0.0.1:" + https.getAddress().getPort() + "/files/" + name + ".jpg";
    }

    @SuppressWarnings("unchecked")
    static <T> T copy(Object o) {
        return (T) GSON.fromJson(GSON.toJson(o), Object.class);
    }

    static Map<String, Object> find(List<Map<String, Object>> list, String key, String value) {
        for (Map<String, Object> o : list) if (s(o.get(key)).equals(value)) return o;
        return null;
    }

    static <T> List<T> page(List<T> list, String pageNo, String pageSize) {
        int size = num(pageSize, 20), from = Math.min(Math.max(num(pageNo, 1) - 1, 0) * size, list.size());
        return new ArrayList<>(list.subList(from, Math.min(from + size, list.size())));
    }

    static String s(Object o) {
        return o == null ? "" : o instanceof Double ? BigDecimal.valueOf((Double) o).stripTrailingZeros().toPlainString() : o.toString();
    }

    static int num(String v, int def) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    static BigDecimal dec(Object o) {
        String v = s(o);
        return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
    }

    static String money(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static YearMonth ym(String v) {
        Matcher mt = Pattern.compile("(\\d{4})\\D*(\\d{1,2})").matcher(v);
        if (!mt.find()) throw new Fail("月份格式不正确：" + v);
        return YearMonth.of(Integer.parseInt(mt.group(1)), Integer.parseInt(mt.group(2)));
    }

    static String phone(String v) {
        if (!v.matches("1\\d{10}")) throw new Fail("请输入正确的11位手机号码");
        return v;
    }

    static Map<String, Object> charge(String orderNo, BigDecimal amount, String channel, String subject) {
        long now = System.currentTimeMillis() / 1000;
        int cents = amount.movePointRight(2).intValue();
        String id = "ch_" + new BigInteger(96, RND).toString(36);
        return m("id", id, "object", "charge", "created", now, "livemode", false, "paid", false, "app", "app_salary", "channel", channel,
                "order_no", orderNo, "client_ip", "127.0.0.1", "amount", cents, "currency", "cny", "subject", subject, "body", subject,
                "time_expire", now + 7200, "credential", m("object", "credential"));
    }
}
