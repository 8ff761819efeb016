/*
 * Stand-in for the app's server (https://backend.example, reached through ApiService): a small
 * HTTP server on the loopback address (JDK com.sun.net.httpserver, Gson for JSON) answering the ApiService
 * paths the app's jobs call, in the JSON its response classes read:
 *   {"statusCode":"200","errorMessage":null,"data":...}   (BaseResponse: "200" = success)
 * Accounts, sessions and validation codes are kept in memory (Accounts); reference data comes
 * from the data file (ReferenceData). Paths needing a sign-in read "Authorization: bearer <token>"
 * and answer statusCode 401 (unknown token), 402 (token ended by a sign-in elsewhere) or 498
 * (account disabled), which the app's ResponseSubscriber treats as logged out. While the
 * maintenance switch is on, every path answers statusCode 510. GET /files/<name> sends the file of
 * that name from files/ beside the data file as it is (pictures, downloads).
 *
 * Standalone: java com.velnerel.backend.BackendServer <port> [data file]; validation codes are
 * printed on the console, and the console takes the commands "maintenance on [message]",
 * "maintenance off", "disable <mobile>", "enable <mobile>", "confirm <mobile> <order sn>" (the
 * seller confirms the member's shop order, which is then to pay) and "quit".
 * In-process (tests): BackendServer.start(0) or BackendServer.shared(); codes via lastCode(mobile).
 */
package com.velnerel.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class BackendServer {

    /** The system property the app reads its server address from (xhero ApiConfig.serverUrl). */
    public static final String SERVER_PROPERTY = "autoparts.server";

    /** The app's picture hosts (xhero ApiConfig) and the folder of files/ that stands in for each. */
    public static final String[][] PICTURE_PROPERTIES = {
            {"autoparts.images.catalog", ""}, {"autoparts.images.shop", ""}, {"autoparts.images.bank", "bank/"}};

    /** One request as a route sees it. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        final String body;
        /** The body as sent, and its Content-Type header (a multipart upload is read from these). */
        final byte[] raw;
        final String contentType;
        final String authorization;
        final BackendServer server;

        Request(BackendServer server, String method, String path, Map<String, String> query, byte[] raw, String contentType, String authorization) {
            this.server = server;
            this.method = method;
            this.path = path;
            this.query = query;
            this.raw = raw;
            this.body = new String(raw, StandardCharsets.UTF_8);
            this.contentType = contentType;
            this.authorization = authorization;
        }

        /** The JSON body (an ApiClient request made by GsonUtils.toJson2); refused when it is not an object. */
        public JsonObject json() throws Accounts.Refusal {
            try {
                JsonElement e = new JsonParser().parse(body == null ? "" : body);
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (RuntimeException ignored) {
            }
            throw new Accounts.Refusal("400", "请求格式错误");
        }

        /** The signed-in member of the bearer token; refused (401/402/498) otherwise. */
        public Accounts.Member member() throws Accounts.Refusal {
            String token = null;
            if (authorization != null && authorization.regionMatches(true, 0, "bearer ", 0, 7)) {
                token = authorization.substring(7).trim();
            }
            return server.accounts.session(token);
        }

        public int intQuery(String name, int fallback) {
            try {
                return query.containsKey(name) ? Integer.parseInt(query.get(name)) : fallback;
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** Answers one path: returns the data of a successful answer, or throws a Refusal. */
    public interface Route {
        JsonElement answer(Request request) throws Accounts.Refusal;
    }

    /** Path prefix of the files the stand-in serves from files/ beside the data file (its CDN). */
    public static final String FILES = "/files/";

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static BackendServer shared;

    private final HttpServer http;
    private final ExecutorService executor;
    private final ReferenceData data;
    private final Accounts accounts;
    private final CreditRoutes credit;
    private final TradeRoutes trade;
    private final ServiceRoutes services;
    private final MineRoutes mine;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Set<String> rawRoutes = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    private final List<Runnable> resetHooks = new CopyOnWriteArrayList<>();
    private volatile String maintenance;
    private volatile PrintStream requestLog;

    private BackendServer(int port, ReferenceData data, PrintStream console) throws IOException {
        this.data = data;
        this.accounts = new Accounts(data, console);
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }
        });
        http.setExecutor(executor);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        AccountRoutes.install(this);
        CommonRoutes.install(this);
        mine = MineRoutes.install(this);
        HomeRoutes.install(this);
        AddressRoutes.install(this);
        MemberLists bankCards = BankCardRoutes.install(this);
        VinRoutes.install(this);
        ManualRoutes.install(this);
        credit = CreditRoutes.install(this, CompanyRoutes.install(this));
        trade = TradeRoutes.install(this, bankCards);
        PartListRoutes.install(this);
        ModelRoutes.install(this);
        EpcRoutes.install(this);
        SearchRoutes.install(this);
        PartQueryRoutes.install(this);
        MallRoutes.install(this);
        ProfileRoutes.install(this);
        EnquiryRoutes.install(this);
        services = ServiceRoutes.install(this);
        MessageRoutes.install(this);
        InvoiceRoutes.install(this);
    }

    /** Starts on the loopback address at the port (0 = any free port) with the data file ReferenceData.load() finds. */
    public static BackendServer start(int port) throws IOException {
        return start(port, ReferenceData.load(), System.out);
    }

    public static BackendServer start(int port, ReferenceData data, PrintStream console) throws IOException {
        BackendServer server = new BackendServer(port, data, console);
        server.http.start();
        return server;
    }

    /**
     * One server per class loader, started on a free port on first use; sets the system property
     * autoparts.server to it and the picture hosts' to its files, so call this before the app
     * starts. Tests share it (the app's ServiceFactory keeps the first address it reads) and call
     * reset() between them.
     */
    public static synchronized BackendServer shared() throws IOException {
        if (shared == null) {
            shared = start(0);
        }
        System.setProperty(SERVER_PROPERTY, shared.url());
        for (String[] p : PICTURE_PROPERTIES) System.setProperty(p[0], shared.url() + FILES + p[1]);
        return shared;
    }

    /** Adds or replaces the route of a method and path, e.g. route("GET", "/api/common/areas", ...). */
    public void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
        rawRoutes.remove(method + " " + path);
    }

    /** A route whose answer is sent as it is, not wrapped in statusCode/data (POST /token). */
    public void rawRoute(String method, String path, Route route) {
        routes.put(method + " " + path, route);
        rawRoutes.add(method + " " + path);
    }

    /** Serves every path under the prefix with the handler as it is (files such as uploaded images). */
    public void context(String prefix, HttpHandler handler) {
        http.createContext(prefix, handler);
    }

    /** Runs the hook on every reset(): a routes file brings its own in-memory state back with it. */
    public void onReset(Runnable hook) {
        resetHooks.add(hook);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address to give the app, e.g. http://localhost:8080 (the loopback address it listens on). */
    public String url() {
        return "http://" + InetAddress.getLoopbackAddress().getHostName() + ":" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last validation code issued to the mobile (the SMS the stand-in did not send), or null. */
    public String lastCode(String mobile) {
        return accounts.lastCode(mobile);
    }

    /** Turns the maintenance switch on with a message (null or empty gives the app's default text), or off. */
    public void setMaintenance(boolean on, String message) {
        maintenance = on ? (message == null ? "" : message) : null;
    }

    /** Prints one line per request (method, path, answered statusCode) on the stream; null stops it. */
    public void logRequests(PrintStream out) {
        requestLog = out;
    }

    /** Marks an account disabled or enabled again. */
    public void setDisabled(String mobile, boolean disabled) {
        accounts.setDisabled(mobile, disabled);
    }

    /** The seller confirms the shop order of that number of the member of that mobile (state 1 to 2, to pay); false if none waits. */
    public boolean confirmOrder(String mobile, String sn) {
        Accounts.Member m = accounts.member(mobile);
        return m != null && trade.confirmOrder(m, sn);
    }

    /** Back to the data file's state: members reloaded, no session, no code, maintenance off. */
    public void reset() {
        accounts.reset();
        for (Runnable hook : resetHooks) hook.run();
        maintenance = null;
    }

    public Accounts accounts() {
        return accounts;
    }

    /** The members' credit accounts. */
    public CreditRoutes credit() {
        return credit;
    }

    /** The mall, carts, orders and returns (TradeRoutes). */
    public TradeRoutes trade() {
        return trade;
    }

    /** The paid services and service orders (ServiceRoutes), e.g. for its test switch confirmPayments. */
    public ServiceRoutes services() {
        return services;
    }

    /** The feedback the member of that mobile sent (type, title, content, images), oldest first. */
    public JsonArray feedback(String mobile) {
        synchronized (mine.feedback) {
            return mine.feedback.of(accounts.member(mobile)).deepCopy();
        }
    }

    public ReferenceData data() {
        return data;
    }

    // ---- HTTP ----------------------------------------------------------------------------

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod().toUpperCase();
            String path = exchange.getRequestURI().getPath();
            Request request = new Request(this, method, path, query(exchange.getRequestURI().getRawQuery()),
                    read(exchange.getRequestBody()), exchange.getRequestHeaders().getFirst("Content-Type"),
                    exchange.getRequestHeaders().getFirst("Authorization"));

            if (method.equals("GET") && path.startsWith(FILES)) {
                sendFile(exchange, data.file(path.substring(FILES.length())));
                return;
            }
            if (maintenance != null) {
                send(exchange, 200, answer("510", maintenance, null));
                return;
            }
            Route route = routes.get(method + " " + path);
            if (route == null) {
                send(exchange, 404, answer("404", "接口不存在: " + method + " " + path, null));
                return;
            }
            try {
                JsonElement result = route.answer(request);
                send(exchange, 200, rawRoutes.contains(method + " " + path) ? result : answer("200", null, result));
            } catch (Accounts.Refusal refusal) {
                if (refusal instanceof HttpRefusal) {
                    JsonObject o = new JsonObject();
                    o.addProperty("error", "invalid_grant");
                    o.addProperty("error_description", refusal.getMessage());
                    send(exchange, ((HttpRefusal) refusal).httpStatus, o);
                } else {
                    send(exchange, 200, answer(refusal.statusCode, refusal.getMessage(), null));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, answer("500", "服务异常", null));
        } finally {
            exchange.close();
        }
    }

    /** A refusal answered with an HTTP error status instead of a statusCode in the body (POST /token). */
    static class HttpRefusal extends Accounts.Refusal {
        final int httpStatus;

        HttpRefusal(int httpStatus, String message) {
            super(String.valueOf(httpStatus), message);
            this.httpStatus = httpStatus;
        }
    }

    static JsonObject answer(String statusCode, String errorMessage, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", statusCode);
        o.addProperty("errorMessage", errorMessage);
        if (data != null) o.add("data", data);
        return o;
    }

    private void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        PrintStream log = requestLog;
        if (log != null) {
            JsonElement code = body.isJsonObject() ? body.getAsJsonObject().get("statusCode") : null;
            log.println("[http] " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status
                    + (code != null && !code.isJsonNull() ? " statusCode " + code.getAsString() : ""));
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Sends a file's bytes as they are (404 when there is no such file). */
    private void sendFile(HttpExchange exchange, byte[] bytes) throws IOException {
        PrintStream log = requestLog;
        if (log != null) {
            log.println("[http] GET " + exchange.getRequestURI() + " -> " + (bytes == null ? 404 : 200));
        }
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                map.put(k, v);
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }

    // ---- standalone ----------------------------------------------------------------------

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: BackendServer <port> [data file]");
            System.exit(2);
        }
        ReferenceData data = args.length > 1 ? ReferenceData.load(Paths.get(args[1])) : ReferenceData.load();
        final BackendServer server = start(Integer.parseInt(args[0]), data, System.out);
        server.logRequests(System.out);
        System.out.println("Backend stand-in listening on " + server.url()
                + "  (start the app with -D" + SERVER_PROPERTY + "=" + server.url() + ")");
        System.out.println("Commands: maintenance on [message] | maintenance off | disable <mobile> | enable <mobile> | confirm <mobile> <order sn> | quit");
        Thread console = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
                    String line;
                    while ((line = in.readLine()) != null) {
                        String[] w = line.trim().split("\\s+", 3);
                        if (w[0].equals("quit")) {
                            server.stop();
                            System.exit(0);
                        } else if (w[0].equals("maintenance") && w.length > 1) {
                            server.setMaintenance(w[1].equals("on"), w.length > 2 ? w[2] : null);
                            System.out.println("maintenance " + (w[1].equals("on") ? "on" : "off"));
                        } else if ((w[0].equals("disable") || w[0].equals("enable")) && w.length > 1) {
                            server.setDisabled(w[1], w[0].equals("disable"));
                            System.out.println(w[0] + "d " + w[1]);
                        } else if (w[0].equals("confirm") && w.length > 2) {
                            System.out.println(server.confirmOrder(w[1], w[2]) ? "confirmed " + w[2] : "no order to confirm: " + w[2]);
                        } else if (!w[0].isEmpty()) {
                            System.out.println("unknown command: " + line);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, "backend-console");
        console.setDaemon(true);
        console.start();
        Thread.currentThread().join();
    }
}
