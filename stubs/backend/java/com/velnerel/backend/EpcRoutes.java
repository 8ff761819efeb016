/*
 * Stand-in for the app's server (https://backend.example): the EPC catalogue of the data file's
 * cars (by their selectorId): main groups (catalogueMainGroups, each with an icon under files/),
 * sub-groups (catalogueSubGroups, each with a diagram under files/ and hot spots naming part SNs),
 * parts (catalogueParts), and per
 * part code its detail (epcPartDetails: manufacturer prices of other markets, replacements, more
 * fit models), its fit models 10 a page, and the stock offers of the data file's stocks rows for
 * it and its replacements; and the contacts of the companies offering stock (companyContacts).
 * With a VIN, a sub-group or part of that car's catalogue marked "belongTo"/"belongToVin" false
 * does not belong to it; without one (a car picked by model) all do. Parts need a VIN query
 * service of the member covering the brand, else status 680.
 */
package com.velnerel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class EpcRoutes {

    static final int FIT_MODEL_PAGE = 10;

    private final BackendServer server;

    private EpcRoutes(BackendServer server) {
        this.server = server;
    }

    static void install(final BackendServer server) {
        final EpcRoutes e = new EpcRoutes(server);

        // ?brandCode&id (the car's selectorId)&vin -> List<MainGroup>
        server.route("GET", "/api/epc/group/main", r -> {
            JsonArray groups = new JsonArray();
            for (JsonObject g : e.rows("catalogueMainGroups", "selectorId", r.query.get("id"))) {
                g.addProperty("imageUrl", e.url(PartListRoutes.str(g, "imageUrl")));
                groups.add(g);
            }
            return groups;
        });

        // ?brandCode&id (main group)&vin&selectorId -> List<SubGroup>, belongTo for the VIN
        server.route("GET", "/api/epc/group/sub", r -> {
            JsonArray groups = new JsonArray();
            for (JsonObject g : e.rows("catalogueSubGroups", "mainGroupId", r.query.get("id"))) {
                groups.add(e.subGroup(g, r.query.get("vin")));
            }
            return groups;
        });

        // ?brandCode&id (sub-group)&vin&selectorId&mainGroupId -> List<Part>, belongToVin for the VIN
        server.route("GET", "/api/epc/parts", r -> {
            e.checkService(r.member(), r.query.get("brandCode"));
            JsonArray parts = new JsonArray();
            for (JsonObject p : e.rows("catalogueParts", "subGroupId", r.query.get("id"))) {
                parts.add(e.part(p, r.query.get("vin")));
            }
            return parts;
        });

        // same parameters -> GetHotsResultData {imgs: [HotImage {url, points}]}
        server.route("GET", "/api/epc/hotpoints", r -> {
            JsonObject o = new JsonObject();
            JsonArray imgs = new JsonArray();
            for (JsonObject g : e.rows("catalogueSubGroups", "id", r.query.get("id"))) imgs.add(e.hotImage(g));
            o.add("imgs", imgs);
            return o;
        });

        // ?brandCode&partId (a catalogue part's id) -> GetHotsResultData: its sub-group's diagram
        // with the hot spots of the part's SN
        server.route("GET", "/api/epc/part/points", r -> {
            JsonObject o = new JsonObject();
            JsonArray imgs = new JsonArray();
            JsonObject part = PartListRoutes.find(server.data().list("catalogueParts"), "id", r.query.get("partId"));
            if (part != null) {
                for (JsonObject g : e.rows("catalogueSubGroups", "id", PartListRoutes.str(part, "subGroupId"))) {
                    JsonObject img = e.hotImage(g);
                    JsonArray points = new JsonArray();
                    for (JsonElement pt : img.getAsJsonArray("points")) {
                        if (PartListRoutes.str(pt.getAsJsonObject(), "sn").equals(PartListRoutes.str(part, "imageSN"))) points.add(pt);
                    }
                    img.add("points", points);
                    imgs.add(img);
                }
            }
            o.add("imgs", imgs);
            return o;
        });

        // ?brandCode&partId&selectorId&mainGroupId&subGroupId&partCode&marketCode -> PartDetail
        server.route("GET", "/api/epc/part", r -> {
            r.member();
            JsonObject row = PartListRoutes.find(server.data().list("catalogueParts"), "id", r.query.get("partId"));
            if (row == null) row = PartListRoutes.cataloguePart(server, r.query.get("brandCode"), r.query.get("partCode"));
            if (row == null) throw new Accounts.Refusal("404", "未查询到该配件");
            return e.detail(row);
        });

        // ?brandCode&partCode&pageIndex -> FitModleResultData {items, pagination}
        server.route("GET", "/api/epc/parts/fitmodels", r -> e.fitModels(r.query.get("brandCode"), r.query.get("partCode"), r.intQuery("pageIndex", 1)));

        // GetStocksRequest {parts: [{brandCode, oeNo, isReplace}]} -> List<StockResponseData {Part, Stocks}>
        server.route("POST", "/api/part/stocks", r -> {
            r.member();
            JsonArray answer = new JsonArray();
            JsonArray wanted = r.json().has("parts") ? r.json().getAsJsonArray("parts") : new JsonArray();
            for (JsonElement w : wanted) answer.add(e.stocks(w.getAsJsonObject()));
            return answer;
        });

        // ?companyId -> List<CompanyInfo {companyId, companyName, contacts, ims, ...}>
        server.route("GET", "/api/common/company/contact", r -> {
            JsonArray companies = new JsonArray();
            for (JsonObject c : e.rows("companyContacts", "companyId", r.query.get("companyId"))) companies.add(c);
            return companies;
        });
    }

    /** Copies of the rows of a data list whose field equals the value, in the file's order. */
    private List<JsonObject> rows(String list, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement el : server.data().list(list)) {
            if (PartListRoutes.str(el.getAsJsonObject(), field).equals(value)) rows.add(el.getAsJsonObject());
        }
        return rows;
    }

    /**
     * Refused with 680 unless a catalogue service of the member (a 组合包, type 2, or a 单项, type 3),
     * still in effect, covers the brand.
     */
    private void checkService(Accounts.Member member, String brandCode) throws Accounts.Refusal {
        JsonObject brand = PartListRoutes.find(server.data().list("brands"), "brandCode", brandCode);
        String name = brand == null ? "" : PartListRoutes.str(brand, "brandName");
        for (JsonElement el : member.services) {
            JsonObject s = el.getAsJsonObject();
            String brands = PartListRoutes.str(s, "supportBrands");
            int type = s.get("serviceType").getAsInt();
            if ((type == 2 || type == 3) && PartListRoutes.str(s, "deadAt").compareTo(Accounts.now()) > 0
                    && (brands.equals("全部品牌") || (!name.isEmpty() && brands.contains(name)))) {
                return;
            }
        }
        throw new Accounts.Refusal("680", "您暂未开通该品牌的配件查询服务，请购买查询服务");
    }

    /** False only for a row of the VIN's own car marked so in the flag; true without a VIN. */
    private boolean belongs(JsonObject row, String flag, String vin) {
        if (vin == null || vin.trim().isEmpty()) return true;
        JsonObject car = VinRoutes.car(server.data(), vin);
        return car == null || !PartListRoutes.str(car, "selectorId").equals(PartListRoutes.str(row, "selectorId"))
                || !row.has(flag) || row.get(flag).getAsBoolean();
    }

    private String url(String file) {
        return server.url() + BackendServer.FILES + file;
    }

    private JsonObject subGroup(JsonObject row, String vin) {
        JsonObject g = row.deepCopy();
        g.remove("points");
        g.addProperty("belongTo", belongs(row, "belongTo", vin));
        g.addProperty("imageUrl", url(PartListRoutes.str(row, "imageUrl")));
        JsonArray urls = new JsonArray();
        urls.add(g.get("imageUrl"));
        g.add("imageUrls", urls);
        return g;
    }

    private JsonObject part(JsonObject row, String vin) {
        JsonObject p = row.deepCopy();
        p.addProperty("belongToVin", belongs(row, "belongToVin", vin));
        JsonObject brand = PartListRoutes.find(server.data().list("brands"), "brandCode", PartListRoutes.str(row, "brandCode"));
        p.addProperty("brandName", brand == null ? "" : PartListRoutes.str(brand, "brandName"));
        return p;
    }

    /** The sub-group's diagram with its hot spots. */
    private JsonObject hotImage(JsonObject subGroup) {
        JsonObject img = new JsonObject();
        img.addProperty("url", url(PartListRoutes.str(subGroup, "imageUrl")));
        img.add("points", subGroup.has("points") ? subGroup.get("points") : new JsonArray());
        return img;
    }

    /** The epcPartDetails row of the brand's part code, or an empty one. */
    private JsonObject extra(String brandCode, String partCode) {
        for (JsonObject d : rows("epcPartDetails", "partCode", partCode)) {
            if (PartListRoutes.str(d, "brandCode").equals(brandCode)) return d;
        }
        return new JsonObject();
    }

    private JsonArray list(JsonObject o, String name) {
        return o.has(name) ? o.getAsJsonArray(name) : new JsonArray();
    }

    private JsonObject detail(JsonObject row) {
        JsonObject d = part(row, null);
        d.remove("belongToVin");
        d.addProperty("id", row.get("partId").getAsInt());
        JsonObject extra = extra(PartListRoutes.str(row, "brandCode"), PartListRoutes.str(row, "partCode"));
        d.addProperty("description", PartListRoutes.str(extra, "description"));
        d.add("props", list(extra, "props"));
        JsonArray prices = new JsonArray();
        for (JsonElement el : list(extra, "prices")) {
            JsonObject a = el.getAsJsonObject().deepCopy();
            for (String f : new String[]{"brandCode", "brandName", "partCode"}) a.add(f, d.get(f));
            prices.add(a);
        }
        d.add("partAttributes", prices);
        JsonArray replacements = new JsonArray();
        int id = 1;
        for (JsonElement el : list(extra, "replacements")) {
            JsonObject a = el.getAsJsonObject().deepCopy();
            a.addProperty("id", id++);
            for (String f : new String[]{"brandCode", "brandName", "marketCode", "marketName", "priceUpdatedAt"}) a.add(f, d.get(f));
            if (!a.has("latest")) a.addProperty("latest", false);
            replacements.add(a);
        }
        d.add("replacements", replacements);
        return d;
    }

    private JsonObject fitModels(String brandCode, String partCode, int pageIndex) {
        JsonArray all = new JsonArray();
        JsonObject first = null;
        for (JsonObject p : rows("catalogueParts", "partCode", partCode)) {
            if (!PartListRoutes.str(p, "brandCode").equals(brandCode)) continue;
            JsonObject car = PartListRoutes.find(server.data().list("cars"), "selectorId", PartListRoutes.str(p, "selectorId"));
            JsonObject m = fitModel(p, car == null ? "" : PartListRoutes.str(car, "name"));
            if (first == null) first = m;
            all.add(m);
        }
        for (JsonElement name : list(extra(brandCode, partCode), "fitModels")) {
            JsonObject m = first == null ? new JsonObject() : first.deepCopy();
            m.add("description", name);
            all.add(m);
        }
        return PartListRoutes.page(all, pageIndex, FIT_MODEL_PAGE);
    }

    /** A model the part fits: where it sits in that model's catalogue, with the diagram. */
    private JsonObject fitModel(JsonObject part, String description) {
        JsonObject m = new JsonObject();
        m.addProperty("description", description);
        JsonObject main = PartListRoutes.find(server.data().list("catalogueMainGroups"), "id", PartListRoutes.str(part, "mainGroupId"));
        JsonObject sub = PartListRoutes.find(server.data().list("catalogueSubGroups"), "id", PartListRoutes.str(part, "subGroupId"));
        m.addProperty("mainGroupName", main == null ? "" : PartListRoutes.str(main, "name"));
        m.addProperty("subGroupName", sub == null ? "" : PartListRoutes.str(sub, "name"));
        m.addProperty("subGroupCode", sub == null ? "" : PartListRoutes.str(sub, "code"));
        m.addProperty("imageSN", PartListRoutes.str(part, "imageSN"));
        JsonArray imgs = new JsonArray();
        if (sub != null) {
            imgs.add(hotImage(sub));
            m.addProperty("imageUrl", url(PartListRoutes.str(sub, "imageUrl")));
        }
        m.add("imgs", imgs);
        return m;
    }

    /** The stock rows of one asked part: its own code, and with isReplace its replacements' too. */
    private JsonObject stocks(JsonObject wanted) {
        String brandCode = PartListRoutes.str(wanted, "brandCode");
        String oeNo = PartListRoutes.str(wanted, "oeNo");
        List<String> replacements = new ArrayList<>();
        if (wanted.has("isReplace") && wanted.get("isReplace").getAsBoolean()) {
            for (JsonElement el : list(extra(brandCode, oeNo), "replacements")) {
                replacements.add(SearchRoutes.code(PartListRoutes.str(el.getAsJsonObject(), "partCode")));
            }
        }
        JsonArray found = new JsonArray();
        for (JsonElement el : server.data().list("stocks")) {
            JsonObject s = el.getAsJsonObject();
            if (!PartListRoutes.str(s, "brandCode").equals(brandCode)) continue;
            String code = SearchRoutes.code(PartListRoutes.str(s, "oeNo"));
            if (code.equals(SearchRoutes.code(oeNo)) || replacements.contains(code)) {
                JsonObject row = s.deepCopy();
                row.addProperty("isReplacement", replacements.contains(code));
                // sn is the part's OE number, as the mall's goods give it
                row.addProperty("sn", PartListRoutes.str(s, "oeNo"));
                found.add(row);
            }
        }
        JsonObject part = new JsonObject();
        part.addProperty("BrandCode", brandCode);
        part.addProperty("OeNo", oeNo);
        JsonObject o = new JsonObject();
        o.add("Part", part);
        o.add("Stocks", found);
        return o;
    }
}
