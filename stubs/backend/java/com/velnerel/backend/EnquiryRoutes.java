/*
 * Stand-in for the app's server (https://backend.example): the member's enquiries (EnquiryPresenter's
 * paths). Enquiries and drafts are kept per member, starting as the data file's "enquiries" and
 * "enquiryDrafts" rows. An enquiry names its vehicle by VIN or by brand and model, asks for parts
 * (a code or name with a count, memo and photos, or only a memo with photos), and has an address,
 * an invoice, quality labels, a state (2 open, 3 expired once its expiry time passes, 4 closed) and
 * an expiry. Its quotations are worked out from what it asks: every company of the data file's
 * "stocks" rows that holds an asked part of the enquiry's brand quotes it at the row's price, one
 * quotation per company, each offer under the stock row's id. Also here: which companies hold a
 * part (has-stock), and the brand -> series -> model-year tree of the car-model picker.
 */
package com.velnerel.backend;

import static com.velnerel.backend.PartListRoutes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class EnquiryRoutes {

    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private final BackendServer server;
    private final MemberLists enquiries;
    private final MemberLists drafts;
    private final Set<Integer> viewed = new HashSet<>();    // quotation ids the members have looked at

    private EnquiryRoutes(BackendServer server) {
        this.server = server;
        this.enquiries = new MemberLists(server, "enquiries");
        this.drafts = new MemberLists(server, "enquiryDrafts");
        server.onReset(() -> {
            synchronized (viewed) {
                viewed.clear();
            }
        });
    }

    static void install(final BackendServer server) {
        final EnquiryRoutes e = new EnquiryRoutes(server);
        // quotation goods (partFrom 2) in the cart and orders
        server.trade().source(2, e::quotedGood);
        // ?pageSize&pageIndex -> {items: List<EnquiryRequset>, pagination}, newest first
        server.route("GET", "/api/inquiry/list", r -> {
            Accounts.Member m = r.member();
            JsonArray list = new JsonArray();
            for (JsonObject row : e.newestFirst(e.enquiries, m, "inquiryTime")) list.add(e.request(row));
            return TradeRoutes.page(list, r);
        });
        // ?id -> EnquiryQuotationData {inquiry, quotations}
        server.route("GET", "/api/inquiry/detail", r -> e.detail(e.own(r)));
        // EnquiryRequset -> EnquiryQuotationData of the new enquiry (publishType 1 keeps it as a draft)
        server.route("POST", "/api/inquiry/publish", e::publish);
        // EnquiryAddRequest {inquiryId, parts}: more parts for an open enquiry
        server.route("POST", "/api/inquiry/append", r -> {
            JsonObject body = r.json();
            JsonObject row = e.own(r.member(), body.has("inquiryId") ? body.get("inquiryId").getAsInt() : 0);
            synchronized (e.enquiries) {
                if (state(row) != 2) throw new Accounts.Refusal("400", "询价单已失效，不能追加");
                JsonArray parts = parts(body);
                for (JsonElement p : parts) p.getAsJsonObject().addProperty("isAddition", true);
                row.getAsJsonArray("parts").addAll(parts);
            }
            return null;
        });
        // ?id: an open enquiry is closed
        server.route("PUT", "/api/inquiry/close", r -> {
            JsonObject row = e.own(r);
            synchronized (e.enquiries) {
                if (state(row) != 2) throw new Accounts.Refusal("400", "询价单已结束");
                row.addProperty("state", 4);
            }
            return null;
        });
        // ?id of a quotation the member has looked at
        server.route("PUT", "/api/inquiry/quotation/viewed", r -> {
            r.member();
            synchronized (e.viewed) {
                e.viewed.add(r.intQuery("id", 0));
            }
            return null;
        });
        // ?pageSize&pageIndex -> {items: List<EnquiryDraftData>, pagination}
        server.route("GET", "/api/inquiry/draft/list", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject row : e.newestFirst(e.drafts, r.member(), "lastUpdate")) list.add(row.deepCopy());
            return TradeRoutes.page(list, r);
        });
        // ?id
        server.route("DELETE", "/api/inquiry/draft/delete", r -> {
            Accounts.Member m = r.member();
            synchronized (e.drafts) {
                JsonObject row = e.drafts.find(m, "id", String.valueOf(r.intQuery("id", 0)));
                if (row == null) throw new Accounts.Refusal("404", "草稿不存在");
                e.drafts.of(m).remove(row);
            }
            return null;
        });
        // HasStockRequest {parts: [{brandCode, oeNo}]} -> List<HasStockResponseEntity>
        server.route("POST", "/api/part/hasstock", r -> {
            r.member();
            JsonArray answer = new JsonArray();
            JsonElement parts = r.json().get("parts");
            if (parts != null && parts.isJsonArray()) {
                for (JsonElement p : parts.getAsJsonArray()) {
                    String brandCode = str(p.getAsJsonObject(), "brandCode");
                    String oeNo = str(p.getAsJsonObject(), "oeNo");
                    JsonObject o = new JsonObject();
                    o.addProperty("OeNo", oeNo);
                    o.addProperty("BrandCode", brandCode);
                    o.addProperty("PartCode", oeNo);
                    o.addProperty("CompanyCount", e.offers(brandCode, oeNo).size());
                    answer.add(o);
                }
            }
            return answer;
        });
        // ?vin&keywords (comma-joined codes or names) -> List<Part>: the VIN's catalogue parts
        // matching each keyword, each with its keyword and its sub-group's diagram
        server.route("GET", "/api/inquiry/parts/match", r -> {
            r.member();
            JsonObject car = VinRoutes.car(server.data(), r.query.get("vin"));
            JsonArray answer = new JsonArray();
            if (car == null) return answer;
            for (String keyword : String.valueOf(r.query.get("keywords")).split(",")) {
                for (JsonElement p : server.data().list("catalogueParts")) {
                    JsonObject part = p.getAsJsonObject();
                    if (!str(part, "selectorId").equals(str(car, "selectorId"))) continue;
                    if (!plain(str(part, "partCode")).equals(plain(keyword)) && !str(part, "partName").equals(keyword.trim())) continue;
                    JsonObject m = part.deepCopy();
                    m.addProperty("keyword", keyword);
                    JsonObject sub = PartListRoutes.find(server.data().list("catalogueSubGroups"), "id", str(part, "subGroupId"));
                    if (sub != null) m.addProperty("imageUrl", server.url() + BackendServer.FILES + str(sub, "imageUrl"));
                    answer.add(m);
                    break;
                }
            }
            return answer;
        });
        // -> List<Brand> with items (series and model years) for the brands the data file has a tree for
        server.route("GET", "/api/common/brand/series", r -> {
            JsonArray answer = new JsonArray();
            for (JsonElement s : server.data().list("carSeries")) {
                for (JsonElement b : server.data().list("brands")) {
                    if (str(b.getAsJsonObject(), "brandCode").equals(str(s.getAsJsonObject(), "brandCode"))) {
                        JsonObject brand = b.getAsJsonObject().deepCopy();
                        brand.add("items", s.getAsJsonObject().get("items"));
                        answer.add(brand);
                    }
                }
            }
            return answer;
        });
    }

    // ---- enquiries -----------------------------------------------------------------------

    private JsonObject own(BackendServer.Request r) throws Accounts.Refusal {
        return own(r.member(), r.intQuery("id", 0));
    }

    private JsonObject own(Accounts.Member m, int id) throws Accounts.Refusal {
        JsonObject row = enquiries.find(m, "id", String.valueOf(id));
        if (row == null) throw new Accounts.Refusal("404", "询价单不存在");
        return row;
    }

    private List<JsonObject> newestFirst(MemberLists lists, Accounts.Member m, String time) {
        List<JsonObject> rows = new ArrayList<>();
        synchronized (lists) {
            for (JsonElement e : lists.of(m)) rows.add(e.getAsJsonObject().deepCopy());
        }
        rows.sort((a, b) -> str(b, time).compareTo(str(a, time)));
        return rows;
    }

    /** 2 open, 3 once an open enquiry's expiry time has passed, 4 closed. */
    private static int state(JsonObject row) {
        int state = row.get("state").getAsInt();
        return state == 2 && time(str(row, "expiryTime")) <= System.currentTimeMillis() ? 3 : state;
    }

    /** The row as EnquiryRequset {inquiry: OtherInfo, parts}. */
    private JsonObject request(JsonObject row) {
        JsonObject inquiry = row.deepCopy();
        inquiry.remove("parts");
        inquiry.remove("memberId");
        inquiry.addProperty("state", state(row));
        inquiry.addProperty("receiver", str(row, "inquiryer"));
        inquiry.addProperty("receiverPhone", str(row, "phone"));
        JsonArray quotations = quotations(row);
        int unseen = 0;
        synchronized (viewed) {
            for (JsonElement q : quotations) {
                if (!viewed.contains(q.getAsJsonObject().get("id").getAsInt())) unseen++;
            }
        }
        inquiry.addProperty("quotations", quotations.size());
        inquiry.addProperty("newQuotation", unseen);
        JsonObject o = new JsonObject();
        o.add("inquiry", inquiry);
        o.add("parts", row.getAsJsonArray("parts").deepCopy());
        return o;
    }

    private JsonObject detail(JsonObject row) {
        JsonObject o = new JsonObject();
        o.add("inquiry", request(row));
        o.add("quotations", quotations(row));
        return o;
    }

    private JsonElement publish(BackendServer.Request r) throws Accounts.Refusal {
        Accounts.Member m = r.member();
        JsonObject body = r.json();
        JsonObject info = body.has("inquiry") && body.get("inquiry").isJsonObject() ? body.getAsJsonObject("inquiry") : new JsonObject();
        JsonArray parts = parts(body);
        String vin = str(info, "vin");
        if (!vin.isEmpty() && VinRoutes.car(server.data(), vin) == null) throw new Accounts.Refusal("400", "车架号无法识别");
        if (vin.isEmpty() && str(info, "brandCode").isEmpty()) throw new Accounts.Refusal("400", "请选择品牌");
        if (parts.size() == 0) throw new Accounts.Refusal("400", "请添加配件");
        String now = new SimpleDateFormat(TIME).format(new Date());
        if (body.has("publishType") && body.get("publishType").getAsInt() == 1) {
            JsonObject draft = new JsonObject();
            draft.addProperty("memberId", m.id());
            draft.addProperty("id", drafts.newId());
            for (String f : new String[]{"vin", "brandCode", "brandName", "carModel"}) draft.addProperty(f, str(info, f));
            draft.addProperty("lastUpdate", now);
            draft.add("parts", parts);
            synchronized (drafts) {
                drafts.of(m).add(draft);
            }
            return null;
        }
        if (str(info, "categories").isEmpty()) throw new Accounts.Refusal("400", "请选择品质要求");
        if (str(info, "inquiryer").isEmpty() || str(info, "address").isEmpty()) throw new Accounts.Refusal("400", "请添加收货信息");
        JsonObject row = new JsonObject();
        row.addProperty("memberId", m.id());
        int id = enquiries.newId();
        row.addProperty("id", id);
        row.addProperty("sn", "XJ" + now.substring(0, 10).replace("-", "") + id);
        for (String f : new String[]{"vin", "brandCode", "brandName", "carModel", "invoice", "categories", "inquiryer",
                "phone", "province", "city", "area", "address"}) {
            row.addProperty(f, str(info, f));
        }
        row.addProperty("invoiceId", info.has("invoiceId") ? info.get("invoiceId").getAsInt() : 0);
        row.addProperty("inquiryTime", now);
        row.addProperty("expiryTime", new SimpleDateFormat(TIME).format(new Date(System.currentTimeMillis() + DAY)));
        row.addProperty("state", 2);
        row.add("parts", parts);
        synchronized (enquiries) {
            enquiries.of(m).add(row);
        }
        return detail(row);
    }

    /** The request's parts as EnquiryRequestPart rows (oeNo, name, quantity, memo, images). */
    private static JsonArray parts(JsonObject body) throws Accounts.Refusal {
        JsonArray parts = new JsonArray();
        JsonElement given = body.get("parts");
        if (given == null || !given.isJsonArray()) return parts;
        for (JsonElement p : given.getAsJsonArray()) {
            JsonObject part = p.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("oeNo", str(part, "oeNo"));
            o.addProperty("name", str(part, "name"));
            o.addProperty("quantity", part.has("quantity") ? Math.max(1, part.get("quantity").getAsInt()) : 1);
            o.addProperty("memo", str(part, "memo"));
            o.add("images", part.has("images") && part.get("images").isJsonArray() ? part.get("images") : new JsonArray());
            if (str(o, "oeNo").isEmpty() && str(o, "memo").isEmpty() && o.getAsJsonArray("images").size() == 0) {
                throw new Accounts.Refusal("400", "请添加配件需求");
            }
            parts.add(o);
        }
        return parts;
    }

    // ---- quotations ----------------------------------------------------------------------

    /** The stock rows of the brand that offer the part asked for by code or name. */
    private List<JsonObject> offers(String brandCode, String asked) {
        List<JsonObject> rows = new ArrayList<>();
        String k = plain(asked);
        if (k.isEmpty()) return rows;
        for (JsonElement e : server.data().list("stocks")) {
            JsonObject s = e.getAsJsonObject();
            if (!str(s, "brandCode").equals(brandCode)) continue;
            if (plain(str(s, "oeNo")).equals(k) || plain(str(s, "standardName")).equals(k) || plain(str(s, "displayName")).equals(k)) {
                rows.add(s);
            }
        }
        return rows;
    }

    /** One EnquiryQuotation per company holding asked parts, its offers under the stock rows' ids. */
    private JsonArray quotations(JsonObject row) {
        Map<Integer, JsonObject> byCompany = new LinkedHashMap<>();
        JsonArray parts = row.getAsJsonArray("parts");
        for (int i = 0; i < parts.size(); i++) {
            JsonObject part = parts.get(i).getAsJsonObject();
            for (JsonObject s : offers(str(row, "brandCode"), str(part, "oeNo"))) {
                if (s.get("price").getAsFloat() <= 0) continue;    // no price to quote
                int companyId = s.get("companyId").getAsInt();
                JsonObject q = byCompany.get(companyId);
                if (q == null) {
                    q = new JsonObject();
                    q.addProperty("id", row.get("id").getAsInt() * 10000 + companyId);
                    q.addProperty("quoterId", companyId);
                    q.addProperty("quoterCompanyName", str(s, "companyName"));
                    q.addProperty("quoterProvince", str(s, "province"));
                    q.addProperty("quoterCity", str(s, "city"));
                    q.addProperty("quoteTime", str(row, "inquiryTime"));
                    q.addProperty("expiryTime", str(row, "expiryTime"));
                    q.addProperty("invoice", str(row, "invoice"));
                    q.addProperty("invoiceId", row.get("invoiceId").getAsInt());
                    q.add("quotations", new JsonArray());
                    byCompany.put(companyId, q);
                }
                JsonObject item = null;
                for (JsonElement e : q.getAsJsonArray("quotations")) {
                    if (e.getAsJsonObject().get("inquiryItemId").getAsInt() == i + 1) item = e.getAsJsonObject();
                }
                if (item == null) {
                    item = new JsonObject();
                    item.addProperty("inquiryItemId", i + 1);
                    item.addProperty("name", str(s, "standardName"));
                    item.addProperty("quantity", part.get("quantity").getAsInt());
                    item.addProperty("oeNoInquiry", str(part, "oeNo"));
                    item.addProperty("oeNoQuotation", str(s, "oeNo"));
                    item.add("quotations", new JsonArray());
                    q.getAsJsonArray("quotations").add(item);
                }
                JsonObject offer = new JsonObject();
                offer.addProperty("id", s.get("id").getAsInt());
                offer.addProperty("name", str(s, "displayName"));
                offer.addProperty("oeNoQuotation", str(s, "oeNo"));
                offer.addProperty("category", str(s, "stockCategoryName"));
                offer.addProperty("channel", str(s, "companyCategory"));
                offer.add("price", s.get("price"));
                offer.addProperty("quantity", part.get("quantity").getAsInt());
                offer.addProperty("memo", str(s, "memo"));
                item.getAsJsonArray("quotations").add(offer);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject q : byCompany.values()) list.add(q);
        return list;
    }

    /**
     * The offer of that id in the member's newest enquiry quoting it, as a cart good with its
     * quotation's company; null once that enquiry is no longer open (the quotation has lapsed).
     */
    private JsonObject quotedGood(Accounts.Member m, int offerId) {
        for (JsonObject row : newestFirst(enquiries, m, "inquiryTime")) {
            for (JsonElement q : quotations(row)) {
                for (JsonElement item : q.getAsJsonObject().getAsJsonArray("quotations")) {
                    for (JsonElement o : item.getAsJsonObject().getAsJsonArray("quotations")) {
                        JsonObject offer = o.getAsJsonObject();
                        if (offer.get("id").getAsInt() != offerId) continue;
                        if (state(row) != 2) return null;
                        JsonObject company = q.getAsJsonObject();
                        JsonObject g = new JsonObject();
                        g.addProperty("sn", str(offer, "oeNoQuotation"));
                        g.addProperty("name", str(offer, "name"));
                        g.addProperty("quality", str(offer, "category"));
                        g.addProperty("stockCategoryName", str(offer, "category"));
                        g.addProperty("channel", str(offer, "channel"));
                        g.addProperty("memo", str(offer, "memo"));
                        g.add("price", offer.get("price"));
                        g.addProperty("brandCode", str(row, "brandCode"));
                        g.addProperty("brandName", str(row, "brandName"));
                        g.addProperty("stock", 10000);
                        g.add("companyId", company.get("quoterId"));
                        g.add("companyName", company.get("quoterCompanyName"));
                        g.add("province", company.get("quoterProvince"));
                        g.add("city", company.get("quoterCity"));
                        g.add("inquiryId", row.get("id"));
                        g.add("inquirySn", row.get("sn"));
                        g.add("invoiceRequirement", company.get("invoice"));
                        g.add("expiryTime", company.get("expiryTime"));
                        return g;
                    }
                }
            }
        }
        return null;
    }

    // ---- helpers -------------------------------------------------------------------------

    private static long time(String s) {
        try {
            return new SimpleDateFormat(TIME).parse(s).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String plain(String s) {
        return s.replaceAll("[\\s-]", "").toUpperCase();
    }
}
