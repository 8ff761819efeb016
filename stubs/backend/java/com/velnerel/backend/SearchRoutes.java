/*
 * Stand-in for the app's server (https://backend.example): brand parts (aftermarket parts of the
 * data file's `suppliers`, searched by article number, OE number or name, 10 a page, with the
 * supplier and manufacturer filters of what matched, and one part's detail). Pages after the
 * first and the detail need a brand-part service (a service of the member whose name holds
 * "品牌件", still in effect); without one they answer status 607, which the app reads as its
 * limit ("上限" for pages, "受限" for the detail). Part pictures and supplier logos are answered
 * as their addresses under files/.
 */
package com.velnerel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class SearchRoutes {

    static final int BRAND_PART_PAGE = 10;

    private SearchRoutes() {
    }

    static void install(final BackendServer server) {
        // ?acronym&pageSize&pageIndex -> GetBPartSuppliersResponseData {Suppliers, Pagination, HasError, Message}
        server.route("GET", "/api/part/brandautopart/suppliers", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request q) throws Accounts.Refusal {
                q.member();
                String acronym = q.query.containsKey("acronym") ? q.query.get("acronym") : "";
                JsonArray all = new JsonArray();
                for (JsonElement e : server.data().list("suppliers")) {
                    JsonObject s = e.getAsJsonObject();
                    if (acronym.isEmpty() || acronym.equalsIgnoreCase(PartListRoutes.str(s, "Acronym"))) all.add(logo(server, s));
                }
                JsonObject page = PartListRoutes.page(all, q.intQuery("pageIndex", 1), q.intQuery("pageSize", 20));
                JsonObject o = new JsonObject();
                o.add("Suppliers", page.get("items"));
                o.add("Pagination", page.get("pagination"));
                o.addProperty("HasError", false);
                o.addProperty("Message", "");
                return o;
            }
        });

        // ?partCode&pageIndex[&supplierId&manufacturerId] (0 = any) -> {items, pagination, suppliers, manufacturers};
        // an item is read both as BPItem and as BrandPart
        server.route("GET", "/api/part/brandautoparts", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request q) throws Accounts.Refusal {
                Accounts.Member member = q.member();
                int pageIndex = q.intQuery("pageIndex", 1);
                if (pageIndex > 1 && !hasBrandPartService(member)) {
                    throw new Accounts.Refusal("607", "今日品牌件查询已达上限，请购买品牌件查询服务包");
                }
                int supplierId = q.intQuery("supplierId", 0);
                int manufacturerId = q.intQuery("manufacturerId", 0);
                String key = code(q.query.get("partCode"));
                JsonArray found = new JsonArray();
                Map<Integer, String> suppliers = new LinkedHashMap<>();
                Map<Integer, String> manufacturers = new LinkedHashMap<>();
                for (JsonElement e : server.data().list("brandParts")) {
                    JsonObject p = e.getAsJsonObject();
                    if (key.isEmpty() || !matches(p, key, q.query.get("partCode"))) continue;
                    JsonObject supplier = supplier(server, p.get("supplierId").getAsInt());
                    suppliers.put(p.get("supplierId").getAsInt(), PartListRoutes.str(supplier, "Name"));
                    boolean ofManufacturer = manufacturerId == 0;
                    for (JsonElement oe : p.getAsJsonArray("oe")) {
                        int id = oe.getAsJsonObject().get("manufacturerId").getAsInt();
                        manufacturers.put(id, PartListRoutes.str(oe.getAsJsonObject(), "Brand"));
                        ofManufacturer |= id == manufacturerId;
                    }
                    if ((supplierId == 0 || supplierId == p.get("supplierId").getAsInt()) && ofManufacturer) {
                        found.add(item(server, p, supplier));
                    }
                }
                JsonObject o = PartListRoutes.page(found, pageIndex, BRAND_PART_PAGE);
                o.add("suppliers", filters(suppliers));
                o.add("manufacturers", filters(manufacturers));
                return o;
            }
        });

        // ?supplierId&partCode (the article number) -> BPDetailResponseData
        server.route("GET", "/api/part/brandautopartdetail", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request q) throws Accounts.Refusal {
                if (!hasBrandPartService(q.member())) {
                    throw new Accounts.Refusal("607", "您暂未开通品牌件查询服务，请购买品牌件查询服务包");
                }
                int supplierId = q.intQuery("supplierId", 0);
                for (JsonElement e : server.data().list("brandParts")) {
                    JsonObject p = e.getAsJsonObject();
                    if (p.get("supplierId").getAsInt() == supplierId
                            && PartListRoutes.str(p, "articleNumber").equals(q.query.get("partCode"))) {
                        return detail(server, p, supplier(server, supplierId));
                    }
                }
                throw new Accounts.Refusal("404", "未查询到该品牌件");
            }
        });
    }

    /** A code as the searches compare it: upper case, without spaces, dashes, dots and slashes. */
    static String code(String s) {
        return s == null ? "" : s.toUpperCase().replaceAll("[\\s\\-./]", "");
    }

    private static boolean matches(JsonObject p, String key, String raw) {
        if (code(PartListRoutes.str(p, "articleNumber")).contains(key)) return true;
        for (JsonElement oe : p.getAsJsonArray("oe")) {
            if (code(PartListRoutes.str(oe.getAsJsonObject(), "OENumber")).contains(key)) return true;
        }
        return PartListRoutes.str(p, "productName").contains(raw.trim());
    }

    private static boolean hasBrandPartService(Accounts.Member member) {
        String now = Accounts.now();
        for (JsonElement e : member.services) {
            JsonObject s = e.getAsJsonObject();
            if (PartListRoutes.str(s, "serviceName").contains("品牌件") && PartListRoutes.str(s, "deadAt").compareTo(now) > 0) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject supplier(BackendServer server, int id) {
        JsonObject s = PartListRoutes.find(server.data().list("suppliers"), "Id", String.valueOf(id));
        return s != null ? logo(server, s) : new JsonObject();
    }

    /** The supplier with its logo as its address on the stand-in (files/supplier/...). */
    private static JsonObject logo(BackendServer server, JsonObject s) {
        s.addProperty("LogoUrl", file(server, PartListRoutes.str(s, "LogoUrl")));
        return s;
    }

    /** A picture of files/ as its address on the stand-in; an empty name stays empty. */
    private static String file(BackendServer server, String name) {
        return name.isEmpty() ? "" : server.url() + BackendServer.FILES + name;
    }

    private static JsonObject item(BackendServer server, JsonObject p, JsonObject supplier) {
        JsonObject o = new JsonObject();
        o.add("supplierId", p.get("supplierId"));
        o.addProperty("supplierName", PartListRoutes.str(supplier, "Name"));
        o.addProperty("supplierLogoUrl", PartListRoutes.str(supplier, "LogoUrl"));
        o.add("dataSupplierArticleNumber", p.get("articleNumber"));
        for (String name : new String[]{"productId", "productName", "state", "attributes"}) o.add(name, p.get(name));
        o.addProperty("pictureUrl", file(server, PartListRoutes.str(p, "pictureUrl")));
        return o;
    }

    private static JsonObject detail(BackendServer server, JsonObject p, JsonObject supplier) {
        JsonObject o = new JsonObject();
        o.add("ArticleNumber", p.get("articleNumber"));
        o.add("ProductName", p.get("productName"));
        o.addProperty("SupplierName", PartListRoutes.str(supplier, "Name"));
        o.addProperty("SupplierLogoUrl", PartListRoutes.str(supplier, "LogoUrl"));
        JsonArray images = new JsonArray();
        images.add(file(server, PartListRoutes.str(p, "pictureUrl")));
        o.add("ImageUrls", images);
        JsonObject info = new JsonObject();
        info.add("GeneralItems", p.get("general"));
        info.add("CriteriaItems", p.get("criteria"));
        info.add("InformationItems", p.get("information"));
        o.add("BasicInfo", info);
        JsonArray oes = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("oe")) {
            JsonObject oe = new JsonObject();
            oe.add("Brand", e.getAsJsonObject().get("Brand"));
            oe.add("OENumber", e.getAsJsonObject().get("OENumber"));
            oes.add(oe);
        }
        o.add("OENumbers", oes);
        o.add("UsedInVehicles", p.get("vehicles"));
        o.addProperty("HasError", false);
        o.addProperty("Message", "");
        return o;
    }

    private static JsonArray filters(Map<Integer, String> items) {
        JsonArray a = new JsonArray();
        for (Map.Entry<Integer, String> e : items.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", e.getKey());
            o.addProperty("name", e.getValue());
            a.add(o);
        }
        return a;
    }
}
