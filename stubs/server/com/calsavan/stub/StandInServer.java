/*
 * Stands in for the app's backend (https://biz.storyhub.example, test-biz.storyhub.example and the two dev
 * hosts), which does not exist here. It serves the paths the app calls from the small catalogue it ships
 * (catalogue.json next to this file) and keeps per-user state in memory. Google Play purchase verification
 * knows no purchase unless a test registers one through registerPurchase.
 */
package com.calsavan.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The backend stand-in: HTTPS on port 443 of the loopback address that the hosts file gives
 * biz.storyhub.example (stubs/hosts: 127.0.0.1), with the PKCS12 key store named by the system property
 * {@code stub.keystore} (password "changeit"; default target/stub/server.p12).
 * <p>
 * Every answer is HTTP 200 with {@code {"success":true,"code":1,"message":...,"data":...}}, or
 * {@code {"success":false,"code":"<code>","message":...}}; "90009" with {@code redirect:true} when a
 * request needs a user and none is known. Sessions: visitor, Facebook, Google login and refreshToken send
 * the session token in the response header {@code token}; a request belongs to the user whose token is in
 * {@code Authorization: Bearer<token>}, else to the user last signed in with its {@code udid} header.
 * Visitors have {@code loginType} 0, Facebook users 1, Google users 2.
 */
public final class StandInServer {

    public static final String HOST = "https://biz.storyhub.example";
    static final int VISITOR = 0;
    static final int FACEBOOK = 1;
    static final int GOOGLE = 2;
    private static final Object LOCK = new Object();
    private static final long DAY = 24L * 3600 * 1000;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static StandInServer running;

    private final HttpsServer http;
    private final Catalogue catalogue = loadCatalogue();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, User> devices = new HashMap<>();
    private final Map<String, User> accounts = new HashMap<>();
    private final Set<String> purchases = new HashSet<>();
    private final Map<String, String> usedPurchases = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final List<Feedback> feedback = new ArrayList<>();
    private final List<String> requestLogs = new ArrayList<>();
    private Map<String, Object> attribution;
    private final Set<String> offShelf = new HashSet<>();
    private final Set<String> failing = new HashSet<>();
    private Headers lastHeaders = new Headers();
    private int sequence;

    private StandInServer() throws Exception {
        String path = System.getProperty("stub.keystore", "target/stub/server.p12");
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(path)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(keys.getKeyManagers(), null, null);
        initJsse(ssl);
        http = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("biz.storyhub.example"), 443), 50);
        http.setHttpsConfigurator(new HttpsConfigurator(ssl));
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        http.start();
    }

    /**
     * The JDK's TLS classes set up their tables once, on first use, from the first provider that offers
     * each algorithm. Robolectric puts Conscrypt first, whose EC parameters reject some curves and break
     * that set-up, so it is done here with the JDK's providers ahead.
     */
    private static void initJsse(SSLContext ssl) {
        synchronized (Security.class) {
            Provider first = Security.getProviders()[0];
            boolean moved = first.getName().equals("Conscrypt") || first.getName().equals("AndroidOpenSSL");
            if (moved) {
                Security.removeProvider(first.getName());
            }
            try {
                ssl.createSSLEngine();
            } finally {
                if (moved) {
                    Security.insertProviderAt(first, 1);
                }
            }
        }
    }

    /** Starts the stand-in, or returns the one already running in this JVM. */
    public static synchronized StandInServer start() {
        if (running == null) {
            try {
                running = new StandInServer();
            } catch (Exception e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
        }
        return running;
    }

    /** Makes the next request for this path fail as a broken link would: HTTP 503 with no body. */
    public void failNext(String path) {
        synchronized (LOCK) {
            failing.add(path);
        }
    }

    /** Stops the stand-in; a later start() makes a fresh one with empty state. */
    public void stop() {
        synchronized (StandInServer.class) {
            http.stop(0);
            if (running == this) {
                running = null;
            }
        }
    }

    /**
     * Makes a Google Play purchase token known, as if Play had billed it: /consume/core/pay/call/google
     * then accepts it once for an order, and the order's user becomes VIP for the product's days. Every
     * other token is answered as unpaid.
     */
    public void registerPurchase(String purchaseToken) {
        synchronized (LOCK) {
            purchases.add(purchaseToken);
        }
    }

    /**
     * Makes /book/core/client/getAdvertiseChapter answer once with this book (an ad attribution waiting
     * for the device); it answers data:null otherwise.
     */
    public void setPendingAttribution(String bookId, String chapterId, int adChannelId, int language) {
        synchronized (LOCK) {
            BookDef book = catalogue.book(bookId);
            attribution = obj("adChannelId", adChannelId, "bookId", bookId, "bookName", book == null ? "" : book.name,
                    "chapterId", chapterId, "language", language);
        }
    }

    /** Takes a book off (or back onto) the market: lists then send it with open:false (true). */
    public void setOffShelf(String bookId, boolean off) {
        synchronized (LOCK) {
            if (off) {
                offShelf.add(bookId);
            } else {
                offShelf.remove(bookId);
            }
        }
    }

    /** The value of the named header in the latest API request (images excluded), or null. */
    public String lastHeader(String name) {
        synchronized (LOCK) {
            return lastHeaders.getFirst(name);
        }
    }

    /** The user with this session token or this user id, or null. */
    public User user(String tokenOrId) {
        synchronized (LOCK) {
            User user = tokens.get(tokenOrId);
            return user != null ? user : users.get(tokenOrId);
        }
    }

    /** Feedback submitted so far, oldest first. */
    public List<Feedback> feedback() {
        synchronized (LOCK) {
            return new ArrayList<>(feedback);
        }
    }

    /** Uploaded files (avatars and feedback photos) by the URL they are served at. */
    public Map<String, byte[]> uploads() {
        synchronized (LOCK) {
            return new LinkedHashMap<>(uploads);
        }
    }

    /** The msg texts the app sent to /book/log/request, oldest first. */
    public List<String> requestLogs() {
        synchronized (LOCK) {
            return new ArrayList<>(requestLogs);
        }
    }

    /** Book names of the shipped catalogue, in catalogue order. */
    public static List<String> bookNames() {
        List<String> names = new ArrayList<>();
        for (BookDef book : loadCatalogue().books) {
            names.add(book.name);
        }
        return names;
    }

    // ---------------------------------------------------------------------------------------------

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            synchronized (LOCK) {
                if (failing.remove(path)) {
                    exchange.sendResponseHeaders(503, -1);
                    return;
                }
            }
            Map<String, String> p = new HashMap<>();
            Forms.parseUrlEncoded(exchange.getRequestURI().getRawQuery(), p);
            byte[] body = exchange.getRequestBody().readAllBytes();
            Map<String, Forms.Part> files = new HashMap<>();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                Forms.parseMultipart(type, body, p, files);
            } else if (body.length > 0) {
                Forms.parseUrlEncoded(new String(body, StandardCharsets.UTF_8), p);
            }
            if (path.startsWith("/img/")) {
                byte[] image;
                synchronized (LOCK) {
                    image = uploads.containsKey(HOST + path) ? uploads.get(HOST + path)
                            : images.computeIfAbsent(path, k -> k.startsWith("/img/cover/")
                            ? Forms.placeholderPng(k, 240, 320) : Forms.placeholderPng(k, 96, 96));
                }
                send(exchange, path.endsWith(".jpg") ? "image/jpeg" : "image/png", image);
                return;
            }
            String json;
            synchronized (LOCK) {
                json = route(path, p, files, exchange.getRequestHeaders(), exchange.getResponseHeaders());
            }
            send(exchange, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, "application/json; charset=utf-8",
                    fail("500", String.valueOf(e)).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String route(String path, Map<String, String> p, Map<String, Forms.Part> files, Headers in, Headers out) {
        lastHeaders = in;
        User me = caller(in);
        String udid = in.getFirst("udid");
        if (me == null && (path.startsWith("/user/user/") || path.startsWith("/user/account/") || path.startsWith("/user/read/")
                || path.startsWith("/consume/") && !path.endsWith("/vip/grade") || path.equals("/user/auth/logout")
                || path.equals("/user/auth/delete"))) {
            return notLoggedIn();
        }
        switch (path) {
            // ---- sessions
            case "/user/third/auth/visitor/login":
                return signIn(accounts.get("visitor:" + udid), VISITOR, udid == null ? null : "visitor:" + udid, "Guest", udid, out);
            case "/user/third/auth/app/facebook":
                if (blank(p.get("thirdUserId")) || blank(p.get("facebookToken"))) {
                    return fail("400", "Facebook login failed");
                }
                return signIn(accounts.get("facebook:" + p.get("thirdUserId")), FACEBOOK, "facebook:" + p.get("thirdUserId"),
                        blank(p.get("thirdUserName")) ? "Reader" : p.get("thirdUserName"), udid, out);
            case "/user/third/auth/login/google":
                if (blank(p.get("token"))) {
                    return fail("400", "Google login failed");
                }
                return signIn(accounts.get("google:" + p.get("token")), GOOGLE, "google:" + p.get("token"), "Reader", udid, out);
            case "/user/auth/refreshToken": {
                User user = tokens.remove(String.valueOf(p.get("refreshToken")).replaceFirst("^Bearer", "").trim());
                if (user == null) {
                    return fail("90009", "session expired", true);
                }
                out.set("token", newToken(user));
                return ok(null);
            }
            case "/user/auth/logout":
                tokens.remove(bearer(in));
                devices.remove(udid, me);
                return ok(null);
            case "/user/auth/delete":
                users.remove(me.id);
                tokens.values().removeIf(u -> u == me);
                devices.values().removeIf(u -> u == me);
                accounts.values().removeIf(u -> u == me);
                return ok(null);
            // ---- account
            case "/user/account/info":
                return ok(userInfo(me));
            case "/user/account/username/modify":
                if (blank(p.get("userName"))) {
                    return fail("400", "Nickname cannot be empty");
                }
                me.name = p.get("userName").trim();
                return ok("Nickname updated", null);
            case "/user/account/gender/modify":
                if (!Arrays.asList("1", "2", "3").contains(p.get("gender"))) {
                    return fail("400", "Unknown gender");
                }
                me.gender = Integer.parseInt(p.get("gender"));
                return ok(null);
            case "/user/account/icon/save": {
                String url = store(files.get("iconFile"));
                if (url == null) {
                    return fail("400", "No image uploaded");
                }
                me.iconUrl = url;
                return ok(obj("iconUrl", url));
            }
            case "/interact/feed/back/upload/photo": {
                String url = store(files.get("photo"));
                return url == null ? fail("400", "No image uploaded") : ok(url);
            }
            case "/interact/feed/back/submit":
                if (blank(p.get("ideaContent"))) {
                    return fail("400", "Feedback cannot be empty");
                }
                feedback.add(new Feedback(me == null ? null : me.id, p.get("ideaContent"), p.get("email"), p.get("picUrls")));
                return ok("Thank you for your feedback", null);
            // ---- shelf, likes, history
            case "/user/user/shelf/add":
            case "/user/user/collect/add": {
                if (catalogue.book(p.get("bookId")) == null) {
                    return fail("404", "Book not found");
                }
                (path.contains("shelf") ? me.shelf : me.likes).add(p.get("bookId"));
                return ok(null);
            }
            case "/user/user/shelf/del":
            case "/user/user/collect/del":
            case "/user/read/record/del":
                Set<String> set = path.contains("shelf") ? me.shelf : path.contains("collect") ? me.likes : me.history;
                set.removeAll(Arrays.asList(String.valueOf(p.get(path.contains("shelf") ? "ids" : "bookIds")).split(",")));
                return ok(null);
            case "/user/user/shelf/list": {
                List<Object> items = new ArrayList<>();
                for (String id : newestFirst(me.shelf)) {
                    items.add(book(catalogue.book(id)));
                }
                return ok(page(items, p.get("pageNum"), p.get("pageSize"), "items"));
            }
            case "/user/read/record/list/forNs": {
                List<Object> items = new ArrayList<>();
                for (String id : newestFirst(me.history)) {
                    items.add(shelfBook(catalogue.book(id), null));
                }
                return ok(page(items, p.get("pageNum"), p.get("pageSize"), "items"));
            }
            // ---- reading
            case "/book/short/client/content":
                return chapters(me, catalogue.book(p.get("bookId")));
            case "/book/short/tf": {
                BookDef book = catalogue.book(p.get("queryString"));
                return ok(book == null ? null : obj("adChannelId", 0, "bookId", book.id, "bookName", book.name,
                        "chapterId", "0", "language", 2));
            }
            case "/book/core/client/getAdvertiseChapter": {
                Map<String, Object> pending = attribution;
                attribution = null;
                return ok(pending);
            }
            // ---- catalogue
            case "/book/cdn/home/banner": {
                List<Object> tabs = new ArrayList<>();
                for (Tab tab : catalogue.tabs) {
                    tabs.add(obj("id", tab.id, "name", tab.name, "layoutType", tab.layoutType));
                }
                return ok(tabs);
            }
            case "/book/cdn/home":
                for (Tab tab : catalogue.tabs) {
                    if (tab.id.equals(p.get("pageId"))) {
                        List<Object> shelves = new ArrayList<>();
                        for (ShelfDef shelf : tab.shelves) {
                            shelves.add(obj("id", shelf.id, "name", shelf.name, "layoutId", shelf.layoutId,
                                    "content", shelfBooks(shelf.books, shelf.id)));
                        }
                        return ok(obj("id", tab.id, "name", tab.name, "shelves", shelves));
                    }
                }
                return fail("404", "Page not found");
            case "/book/cdn/shelf/searchDiv":
                return ok(obj("content", shelfBooks(catalogue.searchHints, null)));
            case "/book/cdn/shelf":
                for (Tab tab : catalogue.tabs) {
                    for (ShelfDef shelf : tab.shelves) {
                        if (shelf.id.equals(p.get("shelfId"))) {
                            List<Object> items = new ArrayList<>();
                            for (String id : shelf.books) {
                                items.add(book(catalogue.book(id)));
                            }
                            return ok(page(items, p.get("pageNum"), p.get("pageSize"), "items"));
                        }
                    }
                }
                return fail("404", "Shelf not found");
            case "/book/client/sort/list":
                return ok(catalogue.categories);
            case "/search/query": {
                String query = String.valueOf(p.getOrDefault("queryString", "")).trim().toLowerCase(Locale.ROOT);
                List<Object> found = new ArrayList<>();
                for (BookDef b : catalogue.books) {
                    String text = (b.name + "\n" + b.introduce + "\n" + b.author.name + "\n" + b.tags).toLowerCase(Locale.ROOT);
                    if (!query.isEmpty() && text.contains(query)) {
                        found.add(book(b));
                    }
                }
                return ok(page(found, p.getOrDefault("page", p.get("pageNum")), p.getOrDefault("size", p.get("pageSize")), "content"));
            }
            case "/search/all": {
                Set<Integer> codes = new HashSet<>();
                for (String code : String.valueOf(p.getOrDefault("sorts", "")).split(",")) {
                    if (code.trim().matches("\\d+")) {
                        codes.add(Integer.parseInt(code.trim()));
                    }
                }
                List<Object> found = new ArrayList<>();
                for (BookDef b : catalogue.books) {
                    if (codes.isEmpty() || b.sorts.stream().anyMatch(codes::contains)) {
                        found.add(book(b));
                    }
                }
                return ok(page(found, p.get("page"), p.get("size"), "content"));
            }
            case "/book/coming/soon/subscribe/remind": {
                List<Object> soon = new ArrayList<>();
                for (String id : catalogue.comingSoon) {
                    BookDef b = catalogue.book(id);
                    soon.add(obj("bookId", b.id, "bookName", b.name, "description", b.introduce, "picUrl", image("cover", b.id)));
                }
                return ok(soon);
            }
            case "/user/common/cdn/version":
                return ok(catalogue.version);
            case "/book/log/request":
                requestLogs.add(String.valueOf(p.get("msg")));
                return ok(null);
            // ---- VIP and orders
            case "/consume/core/pay/short/vip/grade":
                return ok(obj("vipProduct", catalogue.products, "vipIntroduce", catalogue.vipIntroduce,
                        "lastDays", me == null ? 0 : me.vipDaysLeft(), "vipStatus", me != null && me.isVip()));
            case "/consume/core/pay/order/google": {
                Product product = catalogue.product(p.get("productId"));
                if (product == null) {
                    return fail("404", "Product not found");
                }
                Order order = new Order(String.valueOf(900000 + ++sequence), me.id, product);
                orders.put(order.id, order);
                return ok(obj("topUpId", order.id));
            }
            case "/consume/core/pay/call/google": {
                String token = p.get("purchaseToken");
                Order order = orders.get(p.get("topUpId"));
                if (order == null || !order.userId.equals(me.id)) {
                    return fail("404", "Order not found");
                }
                if (order.id.equals(usedPurchases.get(token))) {
                    return ok("Purchase already verified", null);
                }
                if (token == null || !purchases.remove(token)) {
                    return fail("402", "Purchase not paid");
                }
                usedPurchases.put(token, order.id);
                order.paid = true;
                me.vipUntil = Math.max(me.vipUntil, System.currentTimeMillis()) + Integer.parseInt(order.product.days) * DAY;
                return ok("Purchase verified", null);
            }
            case "/consume/core/pay/list/order": {
                List<Object> items = new ArrayList<>();
                for (Order order : orders.values()) {
                    if (order.userId.equals(me.id)) {
                        items.add(0, obj("id", order.id, "channelName", "Google Play", "money", order.product.money,
                                "status", order.paid ? "paid" : "unpaid", "createTime", order.createTime,
                                "productName", order.product.text, "yuanBi", "0", "vouchers", "0"));
                    }
                }
                return ok(page(items, p.get("pageNo"), p.get("pageSize"), "items"));
            }
            case "/consume/core/pay/shell/list":
                return ok(page(new ArrayList<>(), p.get("pageNum"), p.get("pageSize"), "items"));
            default:
                return fail("404", "No such endpoint: " + path);
        }
    }

    /** The user of a request: token from "Authorization: Bearer<token>", else the udid's signed-in user. */
    private User caller(Headers in) {
        User user = tokens.get(bearer(in));
        return user != null || in.getFirst("udid") == null ? user : devices.get(in.getFirst("udid"));
    }

    private static String bearer(Headers in) {
        String auth = in.getFirst("Authorization");
        return auth == null ? "" : auth.replaceFirst("^Bearer", "").trim();
    }

    /** Finds or makes the account, gives it a new token (header "token") and answers its UserInfo. */
    private String signIn(User user, int loginType, String account, String name, String udid, Headers out) {
        if (user == null) {
            user = new User(String.valueOf(10000000 + ++sequence), loginType);
            user.name = loginType == VISITOR ? name + " " + user.id : name;
            users.put(user.id, user);
            if (account != null) {
                accounts.put(account, user);
            }
        }
        user.lastLogin = now();
        if (udid != null) {
            devices.put(udid, user);
        }
        out.set("token", newToken(user));
        return ok(userInfo(user));
    }

    private String newToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    private String chapters(User me, BookDef book) {
        if (book == null) {
            return fail("404", "Book not found");
        }
        boolean vip = me != null && me.isVip();
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < book.chapters.size() && (vip || i < book.free); i++) {
            ChapterDef chapter = book.chapters.get(i);
            list.add(obj("id", book.id + "-" + (i + 1), "name", chapter.name, "key", "", "content", chapter.content));
        }
        if (me != null) {
            me.history.remove(book.id);
            me.history.add(book.id);
        }
        return ok(obj("bookId", book.id, "bookName", book.name, "introduce", book.introduce, "tags", book.tags,
                "author", author(book), "collected", me != null && me.likes.contains(book.id),
                "addShelf", me != null && me.shelf.contains(book.id), "popUpVip", list.size() < book.chapters.size(),
                "chapterList", list));
    }

    private Map<String, Object> userInfo(User user) {
        Map<String, Object> last = null;
        if (!user.history.isEmpty()) {
            BookDef book = catalogue.book(newestFirst(user.history).get(0));
            last = obj("bookId", book.id, "bookName", book.name, "chapterId", book.id + "-1", "chapterName", book.chapters.get(0).name);
        }
        return obj("id", user.id, "mobile", "", "name", user.name, "gender", user.gender, "iconUrlSmall", user.iconUrl,
                "loginType", user.loginType, "faceBookName", user.loginType == FACEBOOK ? user.name : "",
                "bookShelf", String.valueOf(user.shelf.size()), "yuanBi", 0, "coin", 0, "giveCoin", "0",
                "hasPassword", false, "lastLoginTime", user.lastLogin, "lastReadRecord", last, "writer", false,
                "thirdBindInfo", obj("facebook", obj("thirdUserName", user.loginType == FACEBOOK ? user.name : "", "bound", user.loginType == FACEBOOK),
                        "google", obj("thirdUserName", user.loginType == GOOGLE ? user.name : "", "bound", user.loginType == GOOGLE)),
                "vip", user.isVip(), "vipLastDays", String.valueOf(user.vipDaysLeft()));
    }

    private Map<String, Object> book(BookDef b) {
        String cover = image("cover", b.id);
        int likes = 0;
        for (User user : users.values()) {
            likes += user.likes.contains(b.id) ? 1 : 0;
        }
        Category sort = catalogue.category(b.sorts.get(0));
        ChapterDef last = b.chapters.get(b.chapters.size() - 1);
        return obj("id", b.id, "name", b.name, "iconUrl", cover, "iconUrlSmall", cover, "iconUrlMedium", cover,
                "iconUrlLarge", cover, "imgUrl", cover, "introduce", b.introduce, "tags", b.tags,
                "collectNum", String.valueOf(b.collectNum + likes), "hotNum", String.valueOf(b.collectNum * 3),
                "clickNum", String.valueOf(b.collectNum * 5), "label", sort.desc, "sort", sort.code, "sortName", sort.desc,
                "chapterTotalNum", b.chapters.size(), "extendRecommend", b.extendRecommend, "open", !offShelf.contains(b.id), "openBook", true,
                "finished", b.finished, "status", b.finished ? 1 : 0, "free", false, "author", author(b),
                "authorid", b.author.id, "authorname", b.author.name, "words", wordCount(b),
                "lastchapterid", b.id + "-" + b.chapters.size(), "lastchaptername", last.name);
    }

    private List<Object> shelfBooks(List<String> ids, String shelfId) {
        List<Object> list = new ArrayList<>();
        for (String id : ids) {
            list.add(shelfBook(catalogue.book(id), shelfId));
        }
        return list;
    }

    private Map<String, Object> shelfBook(BookDef b, String shelfId) {
        return obj("bookId", b.id, "name", b.name, "imgUrl", image("cover", b.id), "introduce", b.introduce,
                "shelfId", shelfId, "book", book(b));
    }

    private static Map<String, Object> author(BookDef b) {
        return obj("id", b.author.id, "name", b.author.name, "iconUrlSmall", image("author", b.author.id));
    }

    private static int wordCount(BookDef b) {
        int words = 0;
        for (ChapterDef chapter : b.chapters) {
            words += chapter.content.split("\\s+").length;
        }
        return words;
    }

    private static String image(String kind, String id) {
        return HOST + "/img/" + kind + "/" + id + ".png";
    }

    /** Stores an uploaded file and returns the URL it is served at, or null without a file. */
    private String store(Forms.Part part) {
        if (part == null || part.data.length == 0) {
            return null;
        }
        String ext = part.contentType != null && part.contentType.contains("png") ? ".png" : ".jpg";
        String url = HOST + "/img/upload/" + UUID.randomUUID().toString().replace("-", "") + ext;
        uploads.put(url, part.data);
        return url;
    }

    /** One page (1-based number, size default 10) of items, with hasNextPage and total. */
    private static Map<String, Object> page(List<Object> all, String number, String size, String key) {
        int n = number != null && number.matches("\\d+") ? Math.max(1, Integer.parseInt(number)) : 1;
        int s = size != null && size.matches("\\d+") ? Math.max(1, Integer.parseInt(size)) : 10;
        int from = Math.min(all.size(), (n - 1) * s);
        int to = Math.min(all.size(), from + s);
        return obj(key, new ArrayList<>(all.subList(from, to)), "pageNum", n, "pageSize", s, "total", all.size(),
                "hasNextPage", to < all.size());
    }

    private static List<String> newestFirst(Set<String> ids) {
        List<String> list = new ArrayList<>(ids);
        Collections.reverse(list);
        return list;
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) {
                map.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        }
        return map;
    }

    private static String ok(Object data) {
        return ok("ok", data);
    }

    private static String ok(String message, Object data) {
        return "{\"success\":true,\"code\":1,\"message\":" + GSON.toJson(message) + ",\"data\":" + GSON.toJson(data) + "}";
    }

    private static String fail(String code, String message) {
        return fail(code, message, false);
    }

    private static String fail(String code, String message, boolean redirect) {
        return GSON.toJson(obj("success", false, "code", code, "message", message, "redirect", redirect ? true : null));
    }

    private static String notLoggedIn() {
        return fail("90009", "Please log in", true);
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static Catalogue loadCatalogue() {
        try (InputStream in = StandInServer.class.getResourceAsStream("catalogue.json")) {
            return GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Catalogue.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------------------------------------

    /** A user of the stand-in; the getters read the live state. */
    public static final class User {
        final String id;
        final int loginType;
        String name;
        int gender;
        String iconUrl = "";
        String lastLogin;
        long vipUntil;
        final Set<String> shelf = new LinkedHashSet<>();
        final Set<String> likes = new LinkedHashSet<>();
        final Set<String> history = new LinkedHashSet<>();

        User(String id, int loginType) {
            this.id = id;
            this.loginType = loginType;
        }

        public String getId() {
            return id;
        }

        /** 0 visitor, 1 Facebook, 2 Google. */
        public int getLoginType() {
            return loginType;
        }

        public String getName() {
            synchronized (LOCK) {
                return name;
            }
        }

        /** 0 unset, 1 male, 2 female, 3 secret. */
        public int getGender() {
            synchronized (LOCK) {
                return gender;
            }
        }

        /** The avatar URL, "" until one is uploaded. */
        public String getAvatarUrl() {
            synchronized (LOCK) {
                return iconUrl;
            }
        }

        public boolean isVip() {
            synchronized (LOCK) {
                return vipUntil > System.currentTimeMillis();
            }
        }

        /** Book ids on the shelf, in the order added. */
        public List<String> getShelf() {
            synchronized (LOCK) {
                return new ArrayList<>(shelf);
            }
        }

        /** Liked book ids, in the order liked. */
        public List<String> getLikes() {
            synchronized (LOCK) {
                return new ArrayList<>(likes);
            }
        }

        /** Book ids whose content was served to this user, newest first. */
        public List<String> getHistory() {
            synchronized (LOCK) {
                return newestFirst(history);
            }
        }

        int vipDaysLeft() {
            long left = vipUntil - System.currentTimeMillis();
            return left <= 0 ? 0 : (int) ((left + DAY - 1) / DAY);
        }
    }

    /** One submitted feedback. */
    public static final class Feedback {
        /** The sender's user id, or null when nobody was signed in. */
        public final String userId;
        public final String ideaContent;
        public final String email;
        /** The photo URLs joined by ",". */
        public final String picUrls;

        Feedback(String userId, String ideaContent, String email, String picUrls) {
            this.userId = userId;
            this.ideaContent = ideaContent;
            this.email = email;
            this.picUrls = picUrls;
        }
    }

    private static final class Order {
        final String id;
        final String userId;
        final Product product;
        final String createTime = now();
        boolean paid;

        Order(String id, String userId, Product product) {
            this.id = id;
            this.userId = userId;
            this.product = product;
        }
    }

    // catalogue.json, read with Gson
    private static final class Catalogue {
        List<Category> categories;
        List<BookDef> books;
        List<Tab> tabs;
        List<String> searchHints;
        List<String> comingSoon;
        List<Product> products;
        String vipIntroduce;
        Map<String, Integer> version;

        BookDef book(String id) {
            for (BookDef b : books) {
                if (b.id.equals(id)) {
                    return b;
                }
            }
            return null;
        }

        Category category(int code) {
            for (Category c : categories) {
                if (c.code == code) {
                    return c;
                }
            }
            return null;
        }

        Product product(String id) {
            for (Product product : products) {
                if (product.productId.equals(id)) {
                    return product;
                }
            }
            return null;
        }
    }

    private static final class Category {
        int code;
        String desc;
    }

    private static final class BookDef {
        String id;
        String name;
        String introduce;
        String tags;
        String extendRecommend;
        AuthorDef author;
        List<Integer> sorts;
        int free;
        int collectNum;
        boolean finished;
        List<ChapterDef> chapters;
    }

    private static final class AuthorDef {
        String id;
        String name;
    }

    private static final class ChapterDef {
        String name;
        String content;
    }

    private static final class Tab {
        String id;
        String name;
        int layoutType;
        List<ShelfDef> shelves;
    }

    private static final class ShelfDef {
        String id;
        String name;
        int layoutId;
        List<String> books;
    }

    private static final class Product {
        String productId;
        String money;
        String days;
        boolean defaultSelect;
        String yuanBi;
        String giveBi;
        String tips;
        String text;
        boolean visualEffect;
    }
}
