// Stand-in for the salon's backend server, written from the app's calls and the backend contract they follow:
// the HTTP plumbing (JDK com.sun.net.httpserver on 127.0.0.1:8083), request parsing, static files and the log.
package backend;

/*
 * Backend stand-in: what it is and what it starts with
 * ====================================================
 * A small working HTTP server that plays the salon's backend for the app (package com.example.lhp). It answers every
 * path of the backend contract that the app calls, on 127.0.0.1:8083 whatever the Host header (api.example, api.salon.example,
 * orders.example, backend.example, api.shop.example, www.app.example, downloads.example are all the same server; map
 * them with stubs/hosts). Replies are computed from the request and in-memory state (no canned replies); the state is
 * seeded fresh each time the server starts, with dates relative to the day it starts (T = today).
 *
 * Entry points: BackendServer.start() (idempotent, one instance per JVM, daemon threads), BackendServer.stop()
 * (a later start() begins again from the seed), main(String[]) (start and block), BackendServer.logFile().
 *
 * System property backend.extraPort (e.g. 80, needs root) makes it listen on that port of 127.0.0.1 as well, for the
 * app's port-less APK URLs (http://www.app.example/download/customer.apk); by default only 8083 is used.
 *
 * Log: System.out and the file named by system property backend.log (default target/backend.log), appended.
 *   SMS codes:     SMS to 13800000000: code 123456        (one line per code, newest last; see SmsGateway)
 *   requests:      [backend] POST api.example:8083/meirong/auth/signin -> {"result":true,"resultCode":"0000",...
 *
 * Behaviour (all replies HTTP 200; failures are result false, resultCode "1001" + a Chinese resultMsg; a call that needs a
 * session and has no valid token gets resultCode "0254"; an unknown path gets HTTP 404):
 *   signin issues a fresh token (earlier tokens stay valid); an SMS code is good for one sign-in; firstLogin is 1 only
 *   on an account's first sign-in. userReserve takes one use of the card's service (count/periodic/gift ticket; a card
 *   or period not yet started starts on its first booking); cancelReserve gives it back. A booked reservation whose end
 *   has passed becomes "awaiting confirmation" (2); finishWork moves 2 -> 3. activateTicket activates a gift ticket.
 *   Profile, nickname, birthday, preferences, remark, password and avatar (upload -> md5 -> updateMd5) are saved and
 *   show in later replies; reservation events add system messages. Uploaded bytes are served at /file/<md5>.
 *   Images (/img/**) are generated solid-colour PNGs; /web/** are small HTML pages; /download/*.apk is a stand-in file.
 *
 * Seed data
 * ---------
 * Store 7 "悦颜美容会所（示范店）", 深圳市南山区科技园南路88号, tel 0755-86668888, open 09:00:00-21:00:00 (a reservation
 *   must start at or after opening and before closing, not more than 30 min in the past; staff offered for a time are
 *   those with no booked/to-confirm reservation overlapping [start, start + service minutes)).
 * Staff (beauty = 美容师, for cardType != "2"): 201 王丽 "丽丽" 高级美容师, 202 陈静 "静静" 美容师, 203 刘芳 美容师,
 *   204 赵敏 "敏敏" 店长.  Hair (美发师, cardType "2"): 301 孙强 "强哥" 美发总监, 302 周杰 发型师.
 * Services: 100 补水护理 60min ¥198, 101 深层清洁 90min ¥268, 102 眼部护理 45min ¥158 (面部护理), 110 洗剪吹 45min ¥88,
 *   111 头皮护理 60min ¥168 (美发护理, cardType "2"), 120 肩颈SPA 90min ¥298, 121 精油开背 60min ¥258, 130 纤体塑形 90min ¥388.
 * Beauty preferences: beauty 1 补水保湿 2 美白淡斑 3 抗衰紧致 4 祛痘控油; body 5 肩颈放松 6 纤体塑形 7 排毒养生;
 *   other 8 美发造型 9 美甲美睫 10 安静环境.
 * App versions (appType 2): 1.1.5 (mandatory), 1.1.9, 1.2.0 (latest); appType 1: 2.0.3.
 *
 * Client 42, phone 13800000000 (has logged in before: firstLogin 0), 张晓美 "晓美", w, 金卡会员, exclusive beautician 201,
 *   birthday 1990-05-20 (solar), 165 cm, 52 kg, region 440300, preferences "1,5", credit 86,
 *   remark 对花粉过敏, avatar http://api.example:8083/img/avatar/42.png.
 *   Cards (bstid / setmealId):
 *     1/10 面部护理卡, type 1, in use T-60..T+305: 100 补水护理 count 8 left; 101 深层清洁 count 3 left;
 *          102 眼部护理 gift ticket (serviceType 4) not yet activated, ticketId 501, effMonth 3.
 *     2/11 美发尊享年卡, type 7 (unlimited time), in use T-30..T+335: 110 洗剪吹 intensive period running;
 *          111 头皮护理 periodic, 2 left before the end of this month, 10 left in all.
 *     3/12 身体SPA疗程卡, not yet activated (useable 0, NEW, gift card, 6 months from first booking): 120 肩颈SPA count 6;
 *          121 精油开背 period not started.
 *     4/13 纤体塑形卡, type 8, frozen since T-7: 130 纤体塑形 count 4.
 *   Reservations: 1001 booked T+1 10:00 补水护理 with 201; 1002 booked T+3 14:30 洗剪吹 with 301;
 *     1003 awaiting confirmation T-1 15:00 深层清洁 with 202; 1004 cancelled T-5 11:00; 1005-1016 completed,
 *     one every 7 days back from T-7 (12 rows = 2 pages). (Client 44's 1017 holds 202 at T+1 10:00, so at that time
 *     only 203 and 204 are offered.)
 *   Orders: paid DD<T-60>001 面部护理卡 ¥1580, DD<T-30>002 美发尊享年卡 ¥2680, DD<T-20>003 面膜×2 + 洁面乳;
 *     unpaid DD<T-1>004 修护眼霜 ¥268 (= debtAmount).
 *   Coupons: unused 满减券 ¥30 (满200可用) and 护理体验券 ¥50; used 新人礼券 ¥20; expired 国庆特惠券 ¥100 and 生日券 ¥88.
 *   Stored value (balance ¥1086): +5000 储值, -1580 面部护理卡, -2000 美发年卡 (+¥680 WeChat), -334 产品 (¥20 coupon).
 *   Product balance (¥632): +1000 充值, -368 精华液.   3 system messages.
 * Client 43, phone 13900000000, 李新客: never logged in (firstLogin 1 on the first sign-in, for the first-login
 *   wizard); nothing filled in, no cards, no history, one unused coupon 新客体验券 ¥50.
 * Client 44, phone 13700000000, 周女士 (logged in before): card 5/10 面部护理卡 (100 ×5), reservation 1017 T+1 10:00 with 202,
 *   product balance ¥432: 12 records (2 pages), +200 产品金充值 every 10 days from T-5 and -128 兑换产品：面膜 between.
 * These three phones sign in by SMS code (sendSmsForLogin, then signin with the code read from the log); other phones
 * are refused. All three have password 123456 (signin with type=password&password=... also works; changeable).
 */

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/** The stand-in server. Use {@link #start()} / {@link #stop()}; see the header comment for the seed data. */
public final class BackendServer {
    /** The loopback address it listens on; -Dbackend.host picks another one (e.g. 127.0.0.2) beside a running copy. */
    public static final String HOST = System.getProperty("backend.host", "127.0.0.1");
    public static final int PORT = 8083;
    /** Absolute URLs in replies (images, uploads, pages) point here; every host name maps to this server. */
    public static final String BASE_URL = "http://api.example:8083";

    /** Name of the daemon thread that owns the running server: it marks "running in this JVM" for every class loader. */
    private static final String OWNER = "backend-server-owner";
    private static BackendServer instance;
    private final List<HttpServer> servers = new ArrayList<>();
    private final ExecutorService pool;
    private final Store store;
    private final Api api;

    /**
     * Starts the server once per JVM and returns the instance; later calls return it again. All its threads are daemons.
     * If another class loader (e.g. a second Robolectric sandbox) already started it, returns a handle to that one.
     */
    public static synchronized BackendServer start() {
        if (instance != null && owner() != null) return instance;
        if (owner() != null) return instance = new BackendServer();
        AtomicReference<Object> made = new AtomicReference<>();
        CountDownLatch ready = new CountDownLatch(1);
        Thread t = new Thread(() -> {   // daemon, so the HTTP dispatcher thread it creates is a daemon too
            BackendServer s;
            try {
                s = new BackendServer(true);
                made.set(s);
            } catch (Throwable e) {
                made.set(e);
                return;
            } finally {
                ready.countDown();
            }
            try {
                new CountDownLatch(1).await();   // until stop() interrupts this thread
            } catch (InterruptedException e) {
                for (HttpServer h : s.servers) h.stop(0);
                s.pool.shutdownNow();
            }
        }, OWNER);
        t.setDaemon(true);
        t.start();
        try { ready.await(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        if (!(made.get() instanceof BackendServer))
            throw new IllegalStateException("backend stand-in cannot listen on " + HOST + ":" + PORT, (Throwable) made.get());
        instance = (BackendServer) made.get();
        log("[backend] listening on http://" + HOST + ":" + PORT + " (log " + logFile() + ")");
        return instance;
    }

    /** Stops the server if running (whoever started it); a later start() begins again from the seed data. */
    public static synchronized void stop() {
        instance = null;
        Thread t = owner();
        if (t == null) return;
        t.interrupt();
        try { t.join(5000); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        log("[backend] stopped");
    }

    private static Thread owner() {
        for (Thread t : Thread.getAllStackTraces().keySet()) if (OWNER.equals(t.getName()) && t.isAlive()) return t;
        return null;
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();   // block; stop with Ctrl-C / kill
    }

    /** The log file (system property backend.log, default target/backend.log). */
    public static Path logFile() {
        return Paths.get(System.getProperty("backend.log", "target/backend.log")).toAbsolutePath();
    }

    /** Appends one line to System.out and the log file, flushed before returning. */
    static synchronized void log(String line) {
        System.out.println(line);
        File f = logFile().toFile();
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        try (OutputStream o = new FileOutputStream(f, true)) {
            o.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            System.err.println("[backend] cannot write log " + f + ": " + e);
        }
    }

    /** A handle to a server started from another class loader. */
    private BackendServer() { pool = null; store = null; api = null; }

    private BackendServer(boolean listen) throws IOException {
        store = new Store();
        api = new Api(store);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        servers.add(listen(PORT));
        // Optional second port (e.g. -Dbackend.extraPort=80 when run as root) for the app's port-less URLs
        // http://www.app.example/download/customer.apk and http://downloads.example/download/*.apk.
        String extra = System.getProperty("backend.extraPort", "").trim();
        if (!extra.isEmpty()) {
            try {
                servers.add(listen(Integer.parseInt(extra)));
            } catch (IOException | RuntimeException e) {
                log("[backend] cannot also listen on port " + extra + ": " + e);
            }
        }
    }

    private HttpServer listen(int port) throws IOException {
        HttpServer h = HttpServer.create(new InetSocketAddress(InetAddress.getByName(HOST), port), 64);
        h.setExecutor(pool);
        h.createContext("/", this::handle);
        h.start();
        return h;
    }

    // ---- request handling --------------------------------------------------------------------
    /** One request: method, Host, normalised path, and its text parameters (query + form/multipart/JSON body). */
    static final class Req {
        String method = "GET", host = "", path = "/";
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();

        String p(String k) { String v = params.get(k); return v == null ? "" : v; }

        boolean has(String k) { return params.containsKey(k); }

        /** Lenient int: "5", " 5 ", "5.0" (Gson turns Object numbers into "5.0"); else the default. */
        int i(String k, int def) {
            try { return (int) Math.round(Double.parseDouble(p(k).trim())); } catch (NumberFormatException e) { return def; }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json;charset=UTF-8";
        int status = 200;
        Req r = new Req();
        try {
            parse(ex, r);
            if (api.knows(r.path)) {
                String json = api.call(r);
                log("[backend] " + r.method + " " + r.host + r.path + " -> " + (json.length() > 60 ? json.substring(0, 60) + "..." : json));
                out = json.getBytes(StandardCharsets.UTF_8);
            } else {
                Object[] file = staticFile(r.path);
                if (file != null) {
                    type = (String) file[0];
                    out = (byte[]) file[1];
                } else {
                    status = 404;
                    out = J.fail("1001", "接口不存在：" + r.path).json().getBytes(StandardCharsets.UTF_8);
                    log("[backend] " + r.method + " " + r.host + r.path + " -> 404");
                }
            }
        } catch (Throwable e) {
            log("[backend] " + r.method + " " + r.host + r.path + " failed: " + e);
            out = J.fail("1001", "服务器内部错误：" + e).json().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(r.method);
        ex.sendResponseHeaders(status, head ? -1 : out.length);
        if (!head) try (OutputStream o = ex.getResponseBody()) { o.write(out); }
        ex.close();
    }

    private static void parse(HttpExchange ex, Req r) throws IOException {
        r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String h = ex.getRequestHeaders().getFirst("Host");
        r.host = h == null ? "" : h;
        String path = percentDecode(ex.getRequestURI().getRawPath(), false).replaceAll("/{2,}", "/");
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        if (path.startsWith("/app/")) path = "/meirong/" + path.substring(5);   // /app/x and /meirong/x are one operation
        r.path = path;
        form(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) return;
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
        if (ct.startsWith("multipart/") && b.find()) {
            multipart(body, b.group(1), r);
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet())
                r.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        } else {
            form(text, r.params);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
        return o.toByteArray();
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = percentDecode(eq < 0 ? pair : pair.substring(0, eq), true);
            if (!k.isEmpty()) into.put(k, eq < 0 ? "" : percentDecode(pair.substring(eq + 1), true));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);   // byte-for-byte, split on the boundary
        Pattern name = Pattern.compile("(?<![A-Za-z])name=\"([^\"]*)\"");
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (part.startsWith("--") || end < 0) continue;
            String headers = part.substring(0, end), value = part.substring(end + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            Matcher m = name.matcher(headers);
            if (!m.find()) continue;
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) r.files.put(m.group(1), bytes);
            else r.params.put(m.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    /** Lenient %XX decoding as UTF-8 (a malformed % stays as it is); '+' means space only in form data. */
    static String percentDecode(String s, boolean plusIsSpace) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length() && isHex(s.charAt(i + 1)) && isHex(s.charAt(i + 2))) {
                o.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else if (c == '+' && plusIsSpace) {
                o.write(' ');
            } else {
                byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                if (Character.isHighSurrogate(c) && i + 1 < s.length()) b = s.substring(i, ++i + 1).getBytes(StandardCharsets.UTF_8);
                o.write(b, 0, b.length);
            }
        }
        return new String(o.toByteArray(), StandardCharsets.UTF_8);
    }

    private static boolean isHex(char c) { return Character.digit(c, 16) >= 0; }

    // ---- static files ------------------------------------------------------------------------
    /** {content type, bytes} for GET paths that are files rather than API calls, or null. */
    private Object[] staticFile(String path) {
        if (path.startsWith("/file/")) {
            byte[] data;
            synchronized (store) { data = store.files.get(path.substring(6).toLowerCase(Locale.ROOT)); }
            if (data == null) return null;
            boolean png = data.length > 3 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G';
            boolean jpg = data.length > 2 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8;
            return new Object[]{png ? "image/png" : jpg ? "image/jpeg" : "application/octet-stream", data};
        }
        if (path.startsWith("/img/")) {
            boolean wide = path.startsWith("/img/banner/");
            return new Object[]{"image/png", png(0x808080 | (path.hashCode() & 0x7f7f7f), wide ? 320 : 96, wide ? 160 : 96)};
        }
        if (path.matches("/download/[A-Za-z0-9_-]+\\.apk")) {
            String text = "STAND-IN APK " + path + ": not a real Android package. Served by the salon backend stand-in"
                    + " (stubs/backend) so the update download has something to fetch.\n";
            return new Object[]{"application/vnd.android.package-archive", text.getBytes(StandardCharsets.UTF_8)};
        }
        if (path.startsWith("/web/")) {
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + path + "</title></head><body>"
                    + "<h1>" + store.storeName + "</h1><p>Stand-in page " + path + " served by the backend stand-in.</p></body></html>";
            return new Object[]{"text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8)};
        }
        return null;
    }

    /** A solid-colour RGB PNG, written by hand (no AWT needed). */
    static byte[] png(int rgb, int w, int h) {
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;   // filter: none
            for (int x = 0; x < w; x++) { raw[i++] = (byte) (rgb >> 16); raw[i++] = (byte) (rgb >> 8); raw[i++] = (byte) rgb; }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        d.end();
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(o, "IHDR", new byte[]{(byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
                (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(o, "IDAT", z.toByteArray());
        chunk(o, "IEND", new byte[0]);
        return o.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream o, String type, byte[] data) {
        int n = data.length;
        o.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n}, 0, 4);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        o.write(t, 0, 4);
        o.write(data, 0, n);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        o.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c}, 0, 4);
    }
}
