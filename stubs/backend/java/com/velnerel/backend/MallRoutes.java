/*
 * Stand-in for the app's server (https://backend.example): the malls a member may enter and the
 * one chosen (MallPresenter's and AccountApi.selectMall's paths). The malls are the data file's
 * "malls"; which of them a member may choose, and the first choice, come from its "memberMalls"
 * row; a choice is kept in memory until reset(). A mall's logo is answered as its address under files/.
 */
package com.velnerel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MallRoutes {

    private MallRoutes() {
    }

    static void install(final BackendServer server) {
        final MemberLists memberMalls = new MemberLists(server, "memberMalls");

        // -> {items: List<Mall>, current: Mall}; no malls for a member without a row
        server.route("GET", "/api/member/mall/list", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                Accounts.Member m = r.member();
                JsonObject o = new JsonObject();
                JsonArray items = new JsonArray();
                o.add("items", items);
                synchronized (memberMalls) {
                    JsonArray rows = memberMalls.of(m);
                    if (rows.size() == 0) return o;
                    JsonObject row = rows.get(0).getAsJsonObject();
                    for (JsonElement code : row.getAsJsonArray("malls")) {
                        JsonObject mall = mall(server, code.getAsString());
                        items.add(mall);
                        if (code.equals(row.get("current"))) o.add("current", mall);
                    }
                }
                return o;
            }
        });

        // {mallCode} -> {id}: one of the member's malls becomes the chosen one
        server.route("POST", "/api/member/mall/select", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                Accounts.Member m = r.member();
                String code = AccountRoutes.string(r.json(), "mallCode");
                synchronized (memberMalls) {
                    JsonArray rows = memberMalls.of(m);
                    JsonObject row = rows.size() == 0 ? null : rows.get(0).getAsJsonObject();
                    JsonObject mall = mall(server, code);
                    if (row == null || mall == null || !row.getAsJsonArray("malls").contains(mall.get("code"))) {
                        throw new Accounts.Refusal("400", "无权进入该商城");
                    }
                    row.addProperty("current", code);
                    JsonObject o = new JsonObject();
                    o.add("id", mall.get("id"));
                    return o;
                }
            }
        });
    }

    private static JsonObject mall(BackendServer server, String code) {
        for (JsonElement e : server.data().list("malls")) {
            JsonObject mall = e.getAsJsonObject();
            if (!mall.get("code").getAsString().equals(code)) continue;
            mall.addProperty("logo", server.url() + BackendServer.FILES + PartListRoutes.str(mall, "logo"));
            return mall;
        }
        return null;
    }
}
