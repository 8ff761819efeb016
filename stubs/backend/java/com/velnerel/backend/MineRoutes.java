/*
 * Stand-in for the app's server (https://backend.example): the paths of the Mine tab. Uploaded
 * images (POST /api/common/icon/upload, multipart) are kept in memory and served back under
 * /upload/ at the address the upload answers. Per member, in memory: the feedback sent (types
 * from the data file's "feedbackTypes"); the invitations are the members registered with the
 * member's invitation code. State lives in this object and goes back to the data file's state on
 * BackendServer.reset().
 */
package com.velnerel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class MineRoutes {

    /** One uploaded file: who sent it, under which category, and its bytes. */
    static final class Upload {
        final int memberId;
        final String category;
        final String contentType;
        final byte[] bytes;

        Upload(int memberId, String category, String contentType, byte[] bytes) {
            this.memberId = memberId;
            this.category = category;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final BackendServer server;
    private final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    private int nextUpload;
    final MemberLists feedback;

    private MineRoutes(BackendServer server) {
        this.server = server;
        this.feedback = new MemberLists(server, "feedback");
    }

    static MineRoutes install(final BackendServer server) {
        final MineRoutes mine = new MineRoutes(server);
        server.onReset(new Runnable() {
            @Override
            public void run() {
                mine.reset();
            }
        });

        // multipart, one part named "file" with its filename; query category -> UploadIconResultData {icon}
        server.route("POST", "/api/common/icon/upload", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                JsonObject o = new JsonObject();
                o.addProperty("icon", mine.upload(r.member(), r));
                return o;
            }
        });
        // UpdateUserInfoRequest {companyName, displayName, contactWay, iconUrl}: all four are sent
        server.route("PUT", "/api/member/profile/update", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                Accounts.Member m = r.member();
                JsonObject req = r.json();
                String displayName = AccountRoutes.string(req, "displayName");
                if (Accounts.isBlank(displayName)) throw new Accounts.Refusal("400", "请输入名称");
                synchronized (server.accounts()) {
                    m.displayName = displayName.trim();
                    m.companyName = AccountRoutes.string(req, "companyName");
                    m.contactWay = AccountRoutes.string(req, "contactWay");
                    m.iconUrl = AccountRoutes.string(req, "iconUrl");
                    m.updatedAt = Accounts.now();
                }
                return idOf(m);
            }
        });
        // UpdatePwdRequest {oldPassword, password}: the old one must be the member's
        server.route("PUT", "/api/member/password/reset", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                Accounts.Member m = r.member();
                JsonObject req = r.json();
                String password = AccountRoutes.string(req, "password");
                synchronized (server.accounts()) {
                    if (m.password == null || !m.password.equals(AccountRoutes.string(req, "oldPassword"))) {
                        throw new Accounts.Refusal("400", "原密码错误");
                    }
                    Accounts.checkPassword(password);
                    m.password = password;
                    m.updatedAt = Accounts.now();
                }
                return idOf(m);
            }
        });
        // -> GetShareListResultData {items: List<ShareHistory> {phone, iconUrl, time}, pagination
        // with totalCount and totalAmount, the points the invitations brought (the member's
        // 邀请奖励 rows of the points log)}
        server.route("GET", "/api/member/invitation/list", r -> {
            Accounts.Member m = r.member();
            JsonArray rows = new JsonArray();
            for (Accounts.Member invited : server.accounts().invitedBy(m)) {
                JsonObject row = new JsonObject();
                row.addProperty("phone", invited.mobile.substring(0, 3) + "****" + invited.mobile.substring(7));
                row.addProperty("iconUrl", invited.iconUrl);
                row.addProperty("time", invited.registeredAt);
                rows.add(row);
            }
            JsonObject page = TradeRoutes.page(rows, r);
            page.getAsJsonObject("pagination").addProperty("totalAmount", server.services().points(m, "邀请奖励"));
            return page;
        });
        // -> List<FeedBackType> {id, title}
        server.route("GET", "/api/common/feedback/list", r -> server.data().list("feedbackTypes"));
        // CreateFeedBackRequest {type, title, content, images: "u1,u2"} -> {id}; kept with the member
        server.route("PUT", "/api/member/feedback/create", r -> {
            Accounts.Member m = r.member();
            JsonObject req = r.json();
            String content = AccountRoutes.string(req, "content");
            if (Accounts.isBlank(content)) throw new Accounts.Refusal("400", "请输入问题描述");
            JsonObject row = new JsonObject();
            synchronized (mine.feedback) {
                row.addProperty("id", mine.feedback.newId());
                row.addProperty("memberId", m.id());
                for (String k : new String[]{"type", "title", "content", "images"}) row.add(k, req.get(k));
                row.addProperty("createdAt", Accounts.now());
                mine.feedback.of(m).add(row);
            }
            JsonObject o = new JsonObject();
            o.add("id", row.get("id"));
            return o;
        });
        // the uploaded files, at the addresses the upload answered
        server.context("/upload/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                mine.serveUpload(exchange);
            }
        });
        return mine;
    }

    private static JsonObject idOf(Accounts.Member m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        return o;
    }

    private synchronized void reset() {
        uploads.clear();
        nextUpload = 0;
    }

    // ---- uploads -------------------------------------------------------------------------

    /** Keeps the first file part of the multipart body; returns the address it is served at. */
    private synchronized String upload(Accounts.Member member, BackendServer.Request r) throws Accounts.Refusal {
        String type = r.contentType == null ? "" : r.contentType;
        int b = type.indexOf("boundary=");
        if (b < 0) throw new Accounts.Refusal("400", "请选择图片");
        String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
        // ISO-8859-1 keeps one char per byte, so the file's bytes come back unchanged.
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String headers = new String(part.substring(0, end).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            int f = headers.indexOf("filename=\"");
            if (f < 0) continue;
            String filename = headers.substring(f + 10, headers.indexOf('"', f + 10));
            String content = part.substring(end + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            if (content.isEmpty()) continue;
            String contentType = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                if (line.regionMatches(true, 0, "Content-Type:", 0, 13)) contentType = line.substring(13).trim();
            }
            int dot = filename.lastIndexOf('.');
            String name = ++nextUpload + (dot < 0 ? "" : filename.substring(dot).toLowerCase());
            String category = r.query.get("category");
            uploads.put(name, new Upload(member.id, category == null ? "" : category, contentType,
                    content.getBytes(StandardCharsets.ISO_8859_1)));
            return server.url() + "/upload/" + name;
        }
        throw new Accounts.Refusal("400", "请选择图片");
    }

    private void serveUpload(HttpExchange exchange) throws IOException {
        try {
            Upload u = uploads.get(exchange.getRequestURI().getPath().substring("/upload/".length()));
            if (u == null || !"GET".equalsIgnoreCase(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", u.contentType);
            exchange.sendResponseHeaders(200, u.bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(u.bytes);
            }
        } finally {
            exchange.close();
        }
    }
}
