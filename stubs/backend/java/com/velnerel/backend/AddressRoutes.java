/*
 * Stand-in for the app's server (https://backend.example): the signed-in member's delivery
 * addresses (AddressPresenter's paths). They start as the data file's "addresses" of the member;
 * at most one is the default, and a new or edited default takes the flag from the others.
 */
package com.velnerel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AddressRoutes {

    private AddressRoutes() {
    }

    static void install(final BackendServer server) {
        final MemberLists addresses = new MemberLists(server, "addresses");

        // -> List<Address>, the default first
        server.route("GET", "/api/member/address/list", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                JsonArray rows = addresses.of(r.member());
                synchronized (addresses) {
                    JsonArray list = new JsonArray();
                    for (JsonElement e : rows) {
                        if (e.getAsJsonObject().get("isdefault").getAsBoolean()) list.add(e.deepCopy());
                    }
                    for (JsonElement e : rows) {
                        if (!e.getAsJsonObject().get("isdefault").getAsBoolean()) list.add(e.deepCopy());
                    }
                    return list;
                }
            }
        });

        // AddAddrRequest -> {id}
        server.route("POST", "/api/member/address/create", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                Accounts.Member m = r.member();
                JsonObject address = checked(server, r.json());
                synchronized (addresses) {
                    JsonArray rows = addresses.of(m);
                    address.addProperty("id", addresses.newId());
                    address.addProperty("memberId", m.id());
                    // a member's first address is the default
                    if (rows.size() == 0) address.addProperty("isdefault", true);
                    if (address.get("isdefault").getAsBoolean()) clearDefault(rows);
                    rows.add(address);
                    return idOf(address);
                }
            }
        });

        // AddAddrRequest with the id -> {id}
        server.route("PUT", "/api/member/address/update", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                Accounts.Member m = r.member();
                JsonObject req = r.json();
                JsonObject address = checked(server, req);
                synchronized (addresses) {
                    JsonObject row = addresses.find(m, "id", AccountRoutes.string(req, "id"));
                    if (row == null) throw new Accounts.Refusal("400", "地址不存在");
                    if (address.get("isdefault").getAsBoolean()) clearDefault(addresses.of(m));
                    for (String k : address.keySet()) row.add(k, address.get(k));
                    return idOf(row);
                }
            }
        });

        // ?id= -> {id}; deleting the default makes the oldest one left the default
        server.route("DELETE", "/api/member/address/delete", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                Accounts.Member m = r.member();
                synchronized (addresses) {
                    JsonObject row = addresses.find(m, "id", r.query.get("id"));
                    if (row == null) throw new Accounts.Refusal("400", "地址不存在");
                    JsonArray rows = addresses.of(m);
                    rows.remove(row);
                    if (row.get("isdefault").getAsBoolean() && rows.size() > 0) {
                        rows.get(0).getAsJsonObject().addProperty("isdefault", true);
                    }
                    return idOf(row);
                }
            }
        });
    }

    /** The address fields of the request, refused when one is missing or the area is unknown. */
    private static JsonObject checked(BackendServer server, JsonObject req) throws Accounts.Refusal {
        JsonObject a = new JsonObject();
        String[][] fields = {{"name", "请输入收货人姓名"}, {"phone", "请输入收货人电话"}, {"province", "请选择地区"},
                {"city", "请选择地区"}, {"area", "请选择地区"}, {"details", "请输入详细地址"}};
        for (String[] f : fields) {
            String v = AccountRoutes.string(req, f[0]);
            if (v == null || v.trim().isEmpty()) throw new Accounts.Refusal("400", f[1]);
            a.addProperty(f[0], v.trim());
        }
        if (!server.data().isArea(a.get("province").getAsString(), a.get("city").getAsString(), a.get("area").getAsString())) {
            throw new Accounts.Refusal("400", "请选择正确的地区");
        }
        a.addProperty("isdefault", req.has("isdefault") && req.get("isdefault").getAsBoolean());
        return a;
    }

    private static void clearDefault(JsonArray rows) {
        for (JsonElement e : rows) e.getAsJsonObject().addProperty("isdefault", false);
    }

    private static JsonObject idOf(JsonObject row) {
        JsonObject o = new JsonObject();
        o.addProperty("id", row.get("id").getAsInt());
        return o;
    }
}
