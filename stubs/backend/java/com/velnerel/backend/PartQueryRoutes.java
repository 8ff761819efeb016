/*
 * Stand-in for the app's server (https://backend.example): part searches over the data file's
 * catalogue parts. The quick keyword search for one car (its sub-groups holding matching parts),
 * each brand's suggested keywords (commonParts), the brands and the parts matching part codes or a
 * name, today's part-query count against the member's daily allowance (partQueryLimits; none means
 * 0), refused with status 605 once used up, and each member's part-number lookup history: a search
 * term that matched a part number goes to it, newest first. Kept in memory until reset().
 */
package com.velnerel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PartQueryRoutes {

    private final BackendServer server;
    /** Per member: the day and the part queries made on it. */
    private final Map<Integer, String> queryDay = new HashMap<>();
    private final Map<Integer, Integer> queriesUsed = new HashMap<>();
    private final Map<Integer, List<JsonObject>> histories = new HashMap<>();
    private int nextHistoryId = 1;

    private PartQueryRoutes(BackendServer server) {
        this.server = server;
    }

    static void install(final BackendServer server) {
        final PartQueryRoutes r = new PartQueryRoutes(server);
        server.onReset(() -> {
            synchronized (r) {
                r.queryDay.clear();
                r.queriesUsed.clear();
                r.histories.clear();
                r.nextHistoryId = 1;
            }
        });

        // ?brandCode -> List<Commonpart {keyword}>
        server.route("GET", "/api/common/brand/commonpart", q -> {
            JsonArray keywords = new JsonArray();
            for (JsonElement e : server.data().list("commonParts")) {
                if (PartListRoutes.str(e.getAsJsonObject(), "brandCode").equals(q.query.get("brandCode"))) keywords.add(e);
            }
            return keywords;
        });

        // ?brandCode&vin&selectorId&keywords -> SearchEpcPartResultData {hits, mainGroups, subGroups}
        server.route("GET", "/api/epc/parts/search", q -> {
            q.member();
            return r.carSearch(q.query.get("selectorId"), q.query.get("vin"), q.query.get("keywords"));
        });

        // ?keywords&codes -> List<Brand> of the parts matching
        server.route("GET", "/api/part/querybrandsfromparts", q -> {
            q.member();
            Map<String, JsonObject> brands = new LinkedHashMap<>();
            for (JsonObject p : r.matching("", q.query.get("keywords"), q.query.get("codes"))) {
                String code = PartListRoutes.str(p, "brandCode");
                JsonObject brand = PartListRoutes.find(server.data().list("brands"), "brandCode", code);
                if (brand != null && !brands.containsKey(code)) brands.put(code, brand);
            }
            JsonArray a = new JsonArray();
            for (JsonObject b : brands.values()) a.add(b);
            return a;
        });

        // ?brandCode ("" for all)&keywords&codes -> SearchPartsResultData {parts, hits}; counts today's queries
        server.route("GET", "/api/part/query", q -> {
            Accounts.Member member = q.member();
            synchronized (r) {
                if (r.used(member) >= r.limit(member)) {
                    throw new Accounts.Refusal("605", "今日配件查询次数已用完，请联系商城客服");
                }
                r.queriesUsed.put(member.id, r.used(member) + 1);
                return r.query(member, q.query.get("brandCode"), q.query.get("keywords"), q.query.get("codes"));
            }
        });

        // -> PartSearchStatisticResponseData {limit, used}
        server.route("GET", "/api/app/partquery/today", q -> {
            Accounts.Member member = q.member();
            synchronized (r) {
                JsonObject o = new JsonObject();
                o.addProperty("limit", r.limit(member));
                o.addProperty("used", r.used(member));
                return o;
            }
        });

        // ?pageSize&pageIndex&brandCode -> {items: List<CarPartHistory>, pagination}, newest first
        server.route("GET", "/api/member/part/query/history/list", q -> {
            Accounts.Member member = q.member();
            synchronized (r) {
                JsonArray rows = new JsonArray();
                for (JsonObject h : r.history(member)) {
                    if (empty(q.query.get("brandCode")) || q.query.get("brandCode").equals(PartListRoutes.str(h, "brandCode"))) {
                        rows.add(h.deepCopy());
                    }
                }
                return PartListRoutes.page(rows, q.intQuery("pageIndex", 1), q.intQuery("pageSize", 20));
            }
        });
        // ?brandCode&partCode -> (status only)
        server.route("POST", "/api/member/part/query/history/create", q -> {
            Accounts.Member member = q.member();
            if (empty(q.query.get("partCode"))) throw new Accounts.Refusal("400", "配件编号不能为空");
            synchronized (r) {
                r.remember(member, q.query.get("brandCode"), q.query.get("partCode"));
            }
            return new JsonObject();
        });
        // ?brandCode (none: all brands) -> (status only)
        server.route("DELETE", "/api/member/part/query/history/clearall", q -> {
            Accounts.Member member = q.member();
            synchronized (r) {
                r.history(member).removeIf(h -> empty(q.query.get("brandCode"))
                        || q.query.get("brandCode").equals(PartListRoutes.str(h, "brandCode")));
            }
            return new JsonObject();
        });
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private int limit(Accounts.Member member) {
        JsonObject row = PartListRoutes.find(server.data().list("partQueryLimits"), "memberId", String.valueOf(member.id));
        return row == null ? 0 : row.get("limit").getAsInt();
    }

    private int used(Accounts.Member member) {
        String today = LocalDate.now().toString();
        if (!today.equals(queryDay.get(member.id))) {
            queryDay.put(member.id, today);
            queriesUsed.put(member.id, 0);
        }
        return queriesUsed.get(member.id);
    }

    private List<JsonObject> history(Accounts.Member member) {
        return histories.computeIfAbsent(member.id, id -> new ArrayList<>());
    }

    private void remember(Accounts.Member member, String brandCode, String partCode) {
        List<JsonObject> rows = history(member);
        rows.removeIf(h -> PartListRoutes.str(h, "brandCode").equals(brandCode) && PartListRoutes.str(h, "partCode").equals(partCode));
        JsonObject brand = PartListRoutes.find(server.data().list("brands"), "brandCode", brandCode);
        JsonObject h = new JsonObject();
        h.addProperty("id", nextHistoryId++);
        h.addProperty("brandCode", brandCode == null ? "" : brandCode);
        h.addProperty("brandName", brand == null ? "" : PartListRoutes.str(brand, "brandName"));
        h.addProperty("iconUrl", brand == null ? "" : PartListRoutes.str(brand, "iconUrl"));
        h.addProperty("partCode", partCode);
        h.addProperty("createdAt", Accounts.now());
        rows.add(0, h);
    }

    /** The terms searched: the comma-separated codes, else the keyword. */
    private static List<String> terms(String keywords, String codes) {
        List<String> terms = new ArrayList<>();
        for (String t : (empty(codes) ? (keywords == null ? "" : keywords) : codes).split(",")) {
            if (!t.trim().isEmpty()) terms.add(t.trim());
        }
        return terms;
    }

    /** Whether a catalogue part matches the term: its code (as SearchRoutes.code compares) or a name holding it. */
    private static boolean matches(JsonObject p, String term, boolean byCode) {
        String code = SearchRoutes.code(PartListRoutes.str(p, "partCode"));
        if (byCode) return code.equals(SearchRoutes.code(term));
        return code.contains(SearchRoutes.code(term)) || PartListRoutes.str(p, "partName").contains(term);
    }

    /** One catalogue row per brand and part code, of the brand (all for ""), matching any term. */
    private List<JsonObject> matching(String brandCode, String keywords, String codes) {
        Map<String, JsonObject> found = new LinkedHashMap<>();
        for (String term : terms(keywords, codes)) {
            for (JsonElement e : server.data().list("catalogueParts")) {
                JsonObject p = e.getAsJsonObject();
                String key = PartListRoutes.str(p, "brandCode") + "/" + PartListRoutes.str(p, "partCode");
                if ((empty(brandCode) || brandCode.equals(PartListRoutes.str(p, "brandCode")))
                        && matches(p, term, !empty(codes)) && !found.containsKey(key)) {
                    found.put(key, p);
                }
            }
        }
        return new ArrayList<>(found.values());
    }

    private JsonObject query(Accounts.Member member, String brandCode, String keywords, String codes) {
        JsonArray parts = new JsonArray();
        JsonArray hits = new JsonArray();
        for (JsonObject row : matching(brandCode, keywords, codes)) {
            JsonObject p = row.deepCopy();
            p.remove("belongToVin");
            JsonObject brand = PartListRoutes.find(server.data().list("brands"), "brandCode", PartListRoutes.str(row, "brandCode"));
            p.addProperty("brandName", brand == null ? "" : PartListRoutes.str(brand, "brandName"));
            parts.add(p);
            hits.add(hit(p, terms(keywords, codes)));
        }
        for (String term : terms(keywords, codes)) {
            for (JsonElement p : parts) {
                if (SearchRoutes.code(PartListRoutes.str(p.getAsJsonObject(), "partCode")).equals(SearchRoutes.code(term))) {
                    remember(member, PartListRoutes.str(p.getAsJsonObject(), "brandCode"), PartListRoutes.str(p.getAsJsonObject(), "partCode"));
                    break;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("parts", parts);
        o.add("hits", hits);
        return o;
    }

    /** Hit {partCode, highLights [{field, texts}]}: the part's name or code with the matched term in <b></b>. */
    private static JsonObject hit(JsonObject p, List<String> terms) {
        JsonArray highLights = new JsonArray();
        for (String field : new String[]{"partName", "partCode"}) {
            String text = PartListRoutes.str(p, field);
            for (String term : terms) {
                if (!term.isEmpty() && text.contains(term)) {
                    JsonObject h = new JsonObject();
                    h.addProperty("field", field);
                    JsonArray texts = new JsonArray();
                    texts.add(text.replace(term, "<b>" + term + "</b>"));
                    h.add("texts", texts);
                    highLights.add(h);
                    break;
                }
            }
        }
        JsonObject hit = new JsonObject();
        hit.addProperty("partCode", PartListRoutes.str(p, "partCode"));
        hit.add("highLights", highLights);
        return hit;
    }

    /** The car's sub-groups holding parts whose name or code matches, with their main groups and the hits. */
    private JsonObject carSearch(String selectorId, String vin, String keyword) {
        JsonArray hits = new JsonArray();
        Map<String, JsonObject> subGroups = new LinkedHashMap<>();
        Map<String, JsonObject> mainGroups = new LinkedHashMap<>();
        for (JsonElement e : server.data().list("catalogueParts")) {
            JsonObject p = e.getAsJsonObject();
            if (empty(keyword) || !PartListRoutes.str(p, "selectorId").equals(selectorId) || !matches(p, keyword.trim(), false)) continue;
            hits.add(hit(p, terms(keyword, null)));
            JsonObject g = PartListRoutes.find(server.data().list("catalogueSubGroups"), "id", PartListRoutes.str(p, "subGroupId"));
            if (g == null || subGroups.containsKey(PartListRoutes.str(g, "id"))) continue;
            JsonObject sub = g.deepCopy();
            sub.remove("points");
            sub.addProperty("imageUrl", server.url() + BackendServer.FILES + PartListRoutes.str(g, "imageUrl"));
            // Without a VIN (a car picked by model) every sub-group belongs to it.
            sub.addProperty("belongTo", empty(vin) || !g.has("belongTo") || g.get("belongTo").getAsBoolean());
            subGroups.put(PartListRoutes.str(g, "id"), sub);
            JsonObject main = PartListRoutes.find(server.data().list("catalogueMainGroups"), "id", PartListRoutes.str(g, "mainGroupId"));
            if (main != null) mainGroups.put(PartListRoutes.str(main, "id"), main);
        }
        JsonObject o = new JsonObject();
        o.add("hits", hits);
        o.add("mainGroups", PartListRoutes.copy(new ArrayList<>(mainGroups.values())));
        o.add("subGroups", PartListRoutes.copy(new ArrayList<>(subGroups.values())));
        return o;
    }
}
