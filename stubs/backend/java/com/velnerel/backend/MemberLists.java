/*
 * Stand-in for the app's server (https://backend.example): per-member rows kept in memory (a
 * member's addresses, bank cards, ...). Each member's list starts as the rows of a data-file list
 * whose "memberId" is the member's, and goes back to them on BackendServer.reset().
 */
package com.velnerel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class MemberLists {

    private final BackendServer server;
    private final String name;
    private final Map<Integer, JsonArray> lists = new HashMap<>();
    private int nextId;

    /** Rows of the data file's list of that name; reset with the server. */
    MemberLists(BackendServer server, String name) {
        this.server = server;
        this.name = name;
        server.onReset(new Runnable() {
            @Override
            public void run() {
                reset();
            }
        });
        reset();
    }

    private synchronized void reset() {
        lists.clear();
        nextId = 1;
        for (JsonElement e : server.data().list(name)) {
            if (e.getAsJsonObject().has("id")) nextId = Math.max(nextId, e.getAsJsonObject().get("id").getAsInt() + 1);
        }
    }

    /** The member's rows (live, change them under a lock on this object). */
    synchronized JsonArray of(Accounts.Member member) {
        JsonArray rows = lists.get(member.id());
        if (rows == null) {
            rows = new JsonArray();
            for (JsonElement e : server.data().list(name)) {
                if (e.getAsJsonObject().get("memberId").getAsInt() == member.id()) rows.add(e);
            }
            lists.put(member.id(), rows);
        }
        return rows;
    }

    /** The member's row whose field has the value, or null. */
    synchronized JsonObject find(Accounts.Member member, String field, String value) {
        for (JsonElement e : of(member)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    synchronized int newId() {
        return nextId++;
    }
}
