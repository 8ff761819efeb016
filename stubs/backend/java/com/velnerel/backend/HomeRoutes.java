/*
 * Stand-in for the app's server (https://backend.example): the paths of the Home and news tabs
 * and of the FAQ list, answered from the data file. Likes are kept in memory per member (a member
 * likes an article once) and counted on top of the data file's like count; reset() forgets them.
 * An article's pictures are answered as their addresses under files/.
 */
package com.velnerel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void install(final BackendServer server) {
        // news id -> ids of the members who liked it
        final Map<Integer, Set<Integer>> likes = new HashMap<>();
        server.onReset(new Runnable() {
            @Override
            public void run() {
                synchronized (likes) {
                    likes.clear();
                }
            }
        });

        // -> GetNewsListResponseData {items: List<Article>, pagination}; the app asks for no page,
        // so every article comes on one page, with the member's own likes.
        server.route("GET", "/api/app/news/list", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                int member = r.member().id();
                JsonArray items = server.data().list("news");
                synchronized (likes) {
                    for (JsonElement e : items) {
                        JsonObject article = e.getAsJsonObject();
                        Set<Integer> by = likes.get(article.get("id").getAsInt());
                        int count = by == null ? 0 : by.size();
                        article.addProperty("like", article.get("like").getAsInt() + count);
                        article.addProperty("liked", by != null && by.contains(member));
                        JsonArray pictures = new JsonArray();
                        for (JsonElement pic : article.getAsJsonArray("picture")) {
                            pictures.add(server.url() + BackendServer.FILES + pic.getAsString());
                        }
                        article.add("picture", pictures);
                    }
                }
                JsonObject pagination = new JsonObject();
                pagination.addProperty("pageIndex", 1);
                pagination.addProperty("pageSize", items.size());
                pagination.addProperty("totalCount", items.size());
                JsonObject o = new JsonObject();
                o.add("items", items);
                o.add("pagination", pagination);
                return o;
            }
        });

        // ?id= -> nothing; refused for an unknown article or one the member already liked
        server.route("POST", "/api/app/news/like", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                int member = r.member().id();
                int id = r.intQuery("id", -1);
                boolean known = false;
                for (JsonElement e : server.data().list("news")) {
                    known |= e.getAsJsonObject().get("id").getAsInt() == id;
                }
                if (!known) throw new Accounts.Refusal("404", "资讯不存在");
                synchronized (likes) {
                    Set<Integer> by = likes.get(id);
                    if (by == null) likes.put(id, by = new HashSet<>());
                    if (!by.add(member)) throw new Accounts.Refusal("400", "您已经赞过了");
                }
                return null;
            }
        });

        // -> List<Problem> {id, question, summary}
        server.route("GET", "/api/common/fqa/app", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) {
                return server.data().list("faqs");
            }
        });
    }
}
