/*
 * Stand-in for the app's server (https://backend.example): each member's parts list (配件清单,
 * the part_collection paths) and the shares made from it, kept in memory per member until reset().
 * A part added again under the same brand, code and group counts up the entry already there; the
 * price, cost and brand of an entry come from the catalogue parts and brands of the data file. A
 * share keeps a copy of the parts it was made from under a code of its own.
 */
package com.velnerel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class PartListRoutes {

    /** One member's parts list and shares. */
    private static class PartList {
        final List<JsonObject> parts = new ArrayList<>();
        final List<JsonObject> shares = new ArrayList<>();   // newest first
    }

    private final BackendServer server;
    private final Map<Integer, PartList> lists = new HashMap<>();
    private int nextPartId = 1;
    private int nextShare = 1;

    private PartListRoutes(BackendServer server) {
        this.server = server;
    }

    static void install(final BackendServer server) {
        final PartListRoutes r = new PartListRoutes(server);
        server.onReset(new Runnable() {
            @Override
            public void run() {
                synchronized (r) {
                    r.lists.clear();
                    r.nextPartId = 1;
                    r.nextShare = 1;
                }
            }
        });

        // -> List<CollectionPart>, in the order they were added
        server.route("GET", "/api/member/part_collection/list", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request q) throws Accounts.Refusal {
                synchronized (r) {
                    return copy(r.list(q).parts);
                }
            }
        });
        // AddPartCollectionRequest -> (status only)
        server.route("POST", "/api/member/part_collection/create", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request q) throws Accounts.Refusal {
                synchronized (r) {
                    r.add(r.list(q), q.json());
                    return new JsonObject();
                }
            }
        });
        // -> Count {count}: the number of entries
        server.route("POST", "/api/member/part_collection/count", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request q) throws Accounts.Refusal {
                synchronized (r) {
                    JsonObject o = new JsonObject();
                    o.addProperty("count", r.list(q).parts.size());
                    return o;
                }
            }
        });
        // UpdatePartCollectionCountRequest {id, buyCount} -> the same, as stored
        server.route("POST", "/api/service/part_collection/count_update", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request q) throws Accounts.Refusal {
                synchronized (r) {
                    PartList list = r.list(q);
                    JsonObject body = q.json();
                    int buyCount = body.has("buyCount") ? body.get("buyCount").getAsInt() : 0;
                    if (buyCount < 1) throw new Accounts.Refusal("400", "数量不能小于1");
                    JsonObject part = find(list.parts, "id", body.has("id") ? body.get("id").getAsString() : "");
                    if (part == null) throw new Accounts.Refusal("404", "配件不在清单中");
                    part.addProperty("buyCount", buyCount);
                    JsonObject o = new JsonObject();
                    o.addProperty("id", part.get("id").getAsInt());
                    o.addProperty("buyCount", buyCount);
                    return o;
                }
            }
        });
        // ?ids=3,7 -> (status only)
        server.route("DELETE", "/api/member/part_collection/multidelete", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request q) throws Accounts.Refusal {
                synchronized (r) {
                    List<JsonObject> chosen = chosen(r.list(q).parts, q.query.get("ids"));
                    if (chosen.isEmpty()) throw new Accounts.Refusal("400", "请选择要删除的配件");
                    r.list(q).parts.removeAll(chosen);
                    return new JsonObject();
                }
            }
        });

        // CreateShareRequest {ids: "3,7"} -> CreateShareResultData {code}
        server.route("POST", "/api/common/collection/share/create", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request q) throws Accounts.Refusal {
                synchronized (r) {
                    PartList list = r.list(q);
                    JsonObject body = q.json();
                    List<JsonObject> chosen = chosen(list.parts, body.has("ids") ? body.get("ids").getAsString() : "");
                    if (chosen.isEmpty()) throw new Accounts.Refusal("400", "请选择分享配件");
                    String code = String.format("PL%06d", r.nextShare++);
                    JsonObject share = new JsonObject();
                    share.addProperty("shareCode", code);
                    share.addProperty("createdAt", Accounts.now());
                    JsonArray parts = copy(chosen);
                    for (JsonElement p : parts) p.getAsJsonObject().addProperty("shareCode", code);
                    share.add("parts", parts);
                    list.shares.add(0, share);
                    JsonObject o = new JsonObject();
                    o.addProperty("code", code);
                    return o;
                }
            }
        });
        // ?pageIndex&pageSize -> {items: List<SharePartHistory>, pagination}, newest first
        server.route("GET", "/api/member/share/list", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request q) throws Accounts.Refusal {
                synchronized (r) {
                    return page(copy(r.list(q).shares), q.intQuery("pageIndex", 1), q.intQuery("pageSize", 10));
                }
            }
        });
        // ?code= -> (status only)
        server.route("DELETE", "/api/member/share/history/delete", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request q) throws Accounts.Refusal {
                synchronized (r) {
                    JsonObject share = find(r.list(q).shares, "shareCode", q.query.get("code"));
                    if (share == null) throw new Accounts.Refusal("404", "分享记录不存在");
                    r.list(q).shares.remove(share);
                    return new JsonObject();
                }
            }
        });
        server.route("DELETE", "/api/member/share/history/clearall", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request q) throws Accounts.Refusal {
                synchronized (r) {
                    r.list(q).shares.clear();
                    return new JsonObject();
                }
            }
        });
    }

    /** The signed-in member's parts list (refused when no one is signed in). */
    private PartList list(BackendServer.Request q) throws Accounts.Refusal {
        int id = q.member().id();
        PartList list = lists.get(id);
        if (list == null) {
            list = new PartList();
            lists.put(id, list);
        }
        return list;
    }

    private void add(PartList list, JsonObject req) throws Accounts.Refusal {
        String brandCode = str(req, "brandCode");
        String partCode = str(req, "partCode");
        String group = str(req, "originalGroup");
        if (partCode.isEmpty()) throw new Accounts.Refusal("400", "配件编号不能为空");
        int buyCount = Math.max(1, req.has("buyCount") ? req.get("buyCount").getAsInt() : 1);
        for (JsonObject p : list.parts) {
            if (str(p, "brandCode").equals(brandCode) && str(p, "partCode").equals(partCode)
                    && str(p, "originalGroup").equals(group)) {
                p.addProperty("buyCount", p.get("buyCount").getAsInt() + buyCount);
                return;
            }
        }
        JsonObject p = new JsonObject();
        p.addProperty("id", nextPartId++);
        for (String name : new String[]{"brandCode", "marketCode", "marketName", "originalGroup", "partCode", "partName",
                "count", "suitableModel"}) {
            p.addProperty(name, str(req, name));
        }
        p.addProperty("buyCount", buyCount);
        p.addProperty("createdAt", Accounts.now());
        JsonObject brand = find(server.data().list("brands"), "brandCode", brandCode);
        p.addProperty("brandName", brand != null ? str(brand, "brandName") : "");
        p.addProperty("brandIcon", brand != null ? str(brand, "iconUrl") : "");
        p.addProperty("icon", brand != null ? str(brand, "iconUrl") : "");
        JsonObject catalogued = cataloguePart(server, brandCode, partCode);
        p.addProperty("price", catalogued != null && catalogued.has("price") ? catalogued.get("price").getAsFloat() : 0);
        p.addProperty("cost", catalogued != null && catalogued.has("cost") ? catalogued.get("cost").getAsFloat() : 0);
        p.addProperty("priceUpdatedAt", catalogued != null ? str(catalogued, "priceUpdatedAt") : "");
        list.parts.add(p);
    }

    /** The catalogue part of the brand with the code (its first row), or null. */
    static JsonObject cataloguePart(BackendServer server, String brandCode, String partCode) {
        for (JsonElement e : server.data().list("catalogueParts")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "brandCode").equals(brandCode) && str(o, "partCode").equals(partCode)) return o;
        }
        return null;
    }

    /** The entries whose ids are in the comma-separated list. */
    private static List<JsonObject> chosen(List<JsonObject> parts, String ids) {
        List<JsonObject> chosen = new ArrayList<>();
        for (String id : (ids == null ? "" : ids).split(",")) {
            JsonObject p = find(parts, "id", id.trim());
            if (p != null && !chosen.contains(p)) chosen.add(p);
        }
        return chosen;
    }

    static JsonObject find(Iterable<?> rows, String name, String value) {
        if (value == null) return null;
        for (Object e : rows) {
            JsonObject o = e instanceof JsonObject ? (JsonObject) e : ((JsonElement) e).getAsJsonObject();
            if (value.equals(str(o, name))) return o;
        }
        return null;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonArray copy(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(o.deepCopy());
        return a;
    }

    /** One page (1-based) of the rows: {items, pagination {pageIndex, pageSize, totalCount}}. */
    static JsonObject page(JsonArray all, int pageIndex, int pageSize) {
        pageIndex = Math.max(1, pageIndex);
        pageSize = Math.max(1, pageSize);
        JsonArray items = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(all.size(), pageIndex * pageSize); i++) {
            items.add(all.get(i));
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("pageIndex", pageIndex);
        pagination.addProperty("pageSize", pageSize);
        pagination.addProperty("totalCount", all.size());
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.add("pagination", pagination);
        return o;
    }
}
