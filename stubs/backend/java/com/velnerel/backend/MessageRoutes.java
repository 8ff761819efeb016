/*
 * Stand-in for the app's server (https://backend.example): the member's messages, kept in memory
 * per member from the data file's "messages" rows (status 0 unread, 1 read): the paged list,
 * newest first, marking all read, and the unread count; and the IM online state of accounts,
 * where nobody is signed in to IM (the IM SDK stays signed out), so each is "Offline".
 */
package com.velnerel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MessageRoutes {

    private MessageRoutes() {
    }

    static void install(BackendServer server) {
        final MemberLists messages = new MemberLists(server, "messages");

        // ?pageSize&pageIndex -> GetMessageListResultData {items: List<Message>, pagination}
        server.route("GET", "/api/member/message/list", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                JsonArray rows = messages.of(r.member());
                JsonArray newestFirst = new JsonArray();
                synchronized (messages) {
                    for (int i = rows.size() - 1; i >= 0; i--) newestFirst.add(rows.get(i).deepCopy());
                }
                return PartListRoutes.page(newestFirst, r.intQuery("pageIndex", 1), r.intQuery("pageSize", 10));
            }
        });

        server.route("POST", "/api/member/message/readall", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                JsonArray rows = messages.of(r.member());
                synchronized (messages) {
                    for (JsonElement row : rows) row.getAsJsonObject().addProperty("status", 1);
                }
                return null;
            }
        });

        // -> GetUnReadMsgResultData {unread}
        server.route("GET", "/api/member/message/unread", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                int unread = 0;
                JsonArray rows = messages.of(r.member());
                synchronized (messages) {
                    for (JsonElement e : rows) if (e.getAsJsonObject().get("status").getAsInt() == 0) unread++;
                }
                JsonObject o = new JsonObject();
                o.addProperty("unread", unread);
                return o;
            }
        });

        // {To_Account: [..]} -> List<UserState> {To_Account, State}
        server.route("POST", "/api/im/user/state", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                r.member();
                JsonArray states = new JsonArray();
                for (JsonElement account : r.json().getAsJsonArray("To_Account")) {
                    JsonObject state = new JsonObject();
                    state.add("To_Account", account);
                    state.addProperty("State", "Offline");
                    states.add(state);
                }
                return states;
            }
        });
    }
}
