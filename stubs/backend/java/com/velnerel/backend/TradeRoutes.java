/*
 * Stand-in for the app's server (https://backend.example): the parts mall and the member's trade.
 * The mall is the data file's standard-part tree ("standardParts"), its stock goods ("stocks",
 * partFrom 1: searched by standard part or free text, filtered by brand, paged) and its special
 * offers ("specials", partFrom 4). Per member, in memory: the cart (goods with quantity, selection
 * and the company they come from), the shop orders (made from what was submitted, starting as the
 * member's "shopOrders" rows) and the after-sales requests (starting as "shopReturns"); reset()
 * brings them back to the data file. Quotation goods (partFrom 2) come from the source the enquiry
 * routes register with source(2, ...).
 *
 * States as the app reads them: orders 1 to confirm, 2 to pay, 3 paid, 4 shipped, 5 done, -1
 * cancelled; returns 1 pending, 2 in progress, 3 and 4 done, -1 cancelled. A new order waits for
 * the seller, whom the console's confirm command stands in for (confirmOrder). Nothing here confirms
 * a payment: a card payment sends an SMS code to the bound card's mobile and checks it, a credit
 * payment checks the payment password, and the order stays to pay (a bill repayment too).
 */
package com.velnerel.backend;

import static com.velnerel.backend.PartListRoutes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class TradeRoutes {

    /** A good of another area for the cart and orders: ShopGood fields plus its company's. */
    public interface GoodSource {
        JsonObject good(Accounts.Member member, int instanceId);
    }

    private static final long DAY = 24L * 60 * 60 * 1000;

    private final BackendServer server;
    private final JsonArray stocks;
    private final JsonArray specials;
    private final Map<Integer, GoodSource> sources = new HashMap<>();
    private final Map<Integer, Shop> shops = new HashMap<>();
    private final MemberLists bankCards;
    /** SMS order id -> the payment it is for: memberId, mobile, orderId (0 for a bill). */
    private final Map<String, JsonObject> payments = new HashMap<>();
    private int paymentCount;

    private static class Shop {
        final List<JsonObject> cart = new ArrayList<>();
        final List<JsonObject> orders = new ArrayList<>();
        final List<JsonObject> returns = new ArrayList<>();
        int nextId = 1000;
    }

    private TradeRoutes(BackendServer server, MemberLists bankCards) {
        this.server = server;
        this.bankCards = bankCards;
        this.stocks = server.data().list("stocks");
        this.specials = server.data().list("specials");
    }

    static TradeRoutes install(final BackendServer server, MemberLists bankCards) {
        final TradeRoutes t = new TradeRoutes(server, bankCards);
        server.onReset(t::reset);
        // -> List<StandardPartEntity> (value, label, keywords, children): the mall's tree, which is
        // also the enquiry part picker's
        server.route("GET", "/api/inquiry/standardparts", r -> server.data().list("standardParts"));
        // -> GetShopGoodsResponseData {items: List<Stock>, pagination, brands}
        server.route("GET", "/api/shop/goods", t::goods);
        // -> GetSPGoodsResponseData {items: List<SPGood>, pagination}
        server.route("GET", "/api/shop/specials/list", r -> page(t.specials, r));
        // -> SPGoodDetail
        server.route("GET", "/api/shop/specials/get", r -> {
            JsonObject row = byId(t.specials, r.intQuery("id", 0));
            if (row == null) throw new Accounts.Refusal("404", "商品不存在");
            return row;
        });

        server.route("GET", "/api/shop/cart/list", r -> t.cart(r.member()));
        server.route("GET", "/api/shop/cart/count", r -> t.cartCount(r.member()));
        server.route("POST", "/api/shop/cart/add", t::addToCart);
        server.route("PUT", "/api/shop/cart/quantity", t::cartQuantity);
        server.route("PUT", "/api/shop/cart/select", t::cartSelect);
        server.route("DELETE", "/api/shop/cart/delete", t::cartDelete);

        server.route("POST", "/api/shop/order/create", t::createOrder);
        server.route("GET", "/api/shop/order/list", r -> t.list(t.shop(r.member()).orders, r, false));
        server.route("GET", "/api/shop/order/get", r -> t.order(r.member(), r.intQuery("id", 0)));
        server.route("PUT", "/api/shop/order/cancel", t::cancelOrder);
        server.route("PUT", "/api/shop/order/receive", t::confirmReceipt);

        // PaySmsRequest {bind_card_id, zpc_order_sn} / RePaySmsRequest {bind_card_id, repaySn} -> PaySmsData
        server.route("POST", "/api/shop/order/pay/sms", r -> t.paySms(r, true));
        server.route("POST", "/api/account/credit/repay/sms", r -> t.paySms(r, false));
        server.route("POST", "/api/account/bankcard/pay", t::payByCard);
        server.route("POST", "/api/shop/order/pay/credit", t::payByCredit);

        server.route("POST", "/api/shop/returns/create", t::createReturn);
        server.route("GET", "/api/shop/returns/list", r -> t.list(t.shop(r.member()).returns, r, true));
        server.route("GET", "/api/shop/returns/get", r -> t.returnItem(r.member(), r.intQuery("id", 0)));
        server.route("PUT", "/api/shop/returns/cancel", t::cancelReturn);
        return t;
    }

    /** Every member's cart, orders and returns back to the data file. */
    public synchronized void reset() {
        shops.clear();
        payments.clear();
    }

    /** Registers where goods of a partFrom other than 1 and 4 come from. */
    public synchronized void source(int partFrom, GoodSource source) {
        sources.put(partFrom, source);
    }

    // ---- mall ----------------------------------------------------------------------------

    private JsonElement goods(BackendServer.Request r) {
        String keywords = text(r, "keywords");
        boolean standard = "true".equalsIgnoreCase(r.query.get("isStdKeyword"));
        String brandCode = text(r, "brandCode");
        JsonArray matches = new JsonArray();
        Map<String, Boolean> brandCodes = new LinkedHashMap<>();
        for (JsonElement e : stocks) {
            JsonObject row = e.getAsJsonObject();
            if (!matches(row, keywords, standard)) continue;
            brandCodes.put(str(row, "brandCode"), true);
            if (!brandCode.isEmpty() && !brandCode.equals(str(row, "brandCode"))) continue;
            // sn is the part's OE number, as the cart and the orders give it
            JsonObject good = row.deepCopy();
            good.addProperty("sn", str(row, "oeNo"));
            matches.add(good);
        }
        JsonArray brands = new JsonArray();
        for (JsonElement b : server.data().list("brands")) {
            if (brandCodes.containsKey(str(b.getAsJsonObject(), "brandCode"))) brands.add(b);
        }
        JsonObject o = page(matches, r);
        o.add("brands", brands);
        return o;
    }

    /** A standard keyword list names standard parts exactly; free text is looked for in names and numbers. */
    private static boolean matches(JsonObject row, String keywords, boolean standard) {
        if (keywords.isEmpty()) return true;
        if (standard) {
            for (String k : keywords.split(",")) {
                if (k.trim().equals(str(row, "standardName"))) return true;
            }
            return false;
        }
        String k = plain(keywords);
        for (String field : new String[]{"oeNo", "sn", "displayName", "standardName", "brandName"}) {
            if (plain(str(row, field)).contains(k)) return true;
        }
        return false;
    }

    private static String plain(String s) {
        return s.replaceAll("[\\s-]", "").toUpperCase();
    }

    // ---- cart ----------------------------------------------------------------------------

    /** The good of a partFrom and instance id as the cart and orders show it, or null. */
    private JsonObject good(Accounts.Member member, int partFrom, int instanceId) {
        JsonObject g = new JsonObject();
        if (partFrom == 1) {
            JsonObject s = byId(stocks, instanceId);
            if (s == null) return null;
            for (String f : new String[]{"brandName", "brandCode", "carModel", "origin", "province", "city", "price",
                    "stock", "hasStock", "stockDisplay", "stockCategoryName", "memo", "companyId", "companyName"}) {
                g.add(f, s.get(f));
            }
            g.addProperty("sn", str(s, "oeNo"));
            g.addProperty("name", str(s, "displayName"));
            g.addProperty("imagePath", images(s.getAsJsonArray("images"), "image"));
        } else if (partFrom == 4) {
            JsonObject s = byId(specials, instanceId);
            if (s == null) return null;
            for (String f : new String[]{"oemNo", "name", "province", "city", "price", "specialsPrice", "stock",
                    "buyLimit", "taxed", "memo"}) {
                g.add(f, s.get(f));
            }
            g.addProperty("sn", str(s, "oemNo"));
            g.addProperty("brandName", str(s, "brand"));
            g.addProperty("stockCategoryName", str(s.getAsJsonObject("stockCategory"), "name"));
            g.addProperty("imagePath", images(s.getAsJsonArray("images"), null));
            g.add("companyId", s.getAsJsonObject("companyInfo").get("companyId"));
            g.add("companyName", s.getAsJsonObject("companyInfo").get("companyName"));
        } else {
            GoodSource source;
            synchronized (this) {
                source = sources.get(partFrom);
            }
            JsonObject s = source == null ? null : source.good(member, instanceId);
            if (s == null) return null;
            g = s.deepCopy();
        }
        g.addProperty("partFrom", partFrom);
        g.addProperty("instanceId", instanceId);
        return g;
    }

    private synchronized JsonArray cart(Accounts.Member member) {
        Map<String, JsonObject> companies = new LinkedHashMap<>();
        List<JsonObject> entries = new ArrayList<>(shop(member).cart);
        for (int i = entries.size() - 1; i >= 0; i--) {
            JsonObject entry = entries.get(i);
            JsonObject g = good(member, entry.get("partFrom").getAsInt(), entry.get("instanceId").getAsInt());
            boolean valid = g != null;
            if (!valid) g = entry.getAsJsonObject("snapshot").deepCopy();
            for (String f : new String[]{"id", "quantity", "checked", "createTime"}) g.add(f, entry.get(f));
            g.addProperty("validate", valid);
            String key = str(g, "inquirySn") + "/" + str(g, "companyId");
            JsonObject company = companies.get(key);
            if (company == null) {
                company = new JsonObject();
                for (String f : new String[]{"companyId", "companyName", "province", "city", "inquiryId", "inquirySn",
                        "invoiceRequirement", "expiryTime"}) {
                    if (g.has(f)) company.add(f, g.get(f));
                }
                company.add("shoppingItems", new JsonArray());
                companies.put(key, company);
            }
            company.getAsJsonArray("shoppingItems").add(g);
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : companies.values()) list.add(c);
        return list;
    }

    private synchronized JsonElement cartCount(Accounts.Member member) {
        int count = 0;
        for (JsonObject entry : shop(member).cart) count += entry.get("quantity").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("count", count);
        return o;
    }

    /** Body: a list of Good (partFrom, instanceId, quantity); a good already in the cart adds up. */
    private JsonElement addToCart(BackendServer.Request r) throws Accounts.Refusal {
        Accounts.Member member = r.member();
        JsonElement body;
        try {
            body = new JsonParser().parse(r.body == null ? "" : r.body);
        } catch (RuntimeException e) {
            body = null;
        }
        if (body == null || !body.isJsonArray() || body.getAsJsonArray().size() == 0) {
            throw new Accounts.Refusal("400", "请选择商品");
        }
        synchronized (this) {
            Shop shop = shop(member);
            for (JsonElement e : body.getAsJsonArray()) {
                JsonObject want = e.getAsJsonObject();
                int partFrom = want.get("partFrom").getAsInt();
                int instanceId = want.get("instanceId").getAsInt();
                int quantity = want.get("quantity").getAsInt();
                JsonObject g = good(member, partFrom, instanceId);
                if (g == null) throw new Accounts.Refusal("404", "商品不存在");
                if (quantity < 1) throw new Accounts.Refusal("400", "数量错误");
                JsonObject entry = null;
                for (JsonObject c : shop.cart) {
                    if (c.get("partFrom").getAsInt() == partFrom && c.get("instanceId").getAsInt() == instanceId) entry = c;
                }
                if (entry == null) {
                    entry = new JsonObject();
                    entry.addProperty("id", shop.nextId++);
                    entry.addProperty("partFrom", partFrom);
                    entry.addProperty("instanceId", instanceId);
                    entry.addProperty("quantity", 0);
                    entry.addProperty("createTime", time(System.currentTimeMillis()));
                    shop.cart.add(entry);
                }
                entry.addProperty("quantity", entry.get("quantity").getAsInt() + quantity);
                entry.addProperty("checked", true);
                entry.add("snapshot", g);
            }
        }
        return null;
    }

    private JsonElement cartQuantity(BackendServer.Request r) throws Accounts.Refusal {
        Accounts.Member member = r.member();
        int quantity = r.intQuery("quantity", 0);
        if (quantity < 1) throw new Accounts.Refusal("400", "数量错误");
        synchronized (this) {
            cartEntry(member, r.intQuery("id", 0)).addProperty("quantity", quantity);
        }
        return null;
    }

    /** Body: UpdateSelectRequest {data: [{id, checked}]}. */
    private JsonElement cartSelect(BackendServer.Request r) throws Accounts.Refusal {
        Accounts.Member member = r.member();
        JsonArray items = r.json().getAsJsonArray("data");
        if (items == null) throw new Accounts.Refusal("400", "请选择商品");
        synchronized (this) {
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                cartEntry(member, item.get("id").getAsInt()).add("checked", item.get("checked"));
            }
        }
        return null;
    }

    private JsonElement cartDelete(BackendServer.Request r) throws Accounts.Refusal {
        Accounts.Member member = r.member();
        synchronized (this) {
            for (String id : text(r, "ids").split(",")) {
                if (!id.trim().isEmpty()) shop(member).cart.remove(cartEntry(member, Integer.parseInt(id.trim())));
            }
        }
        return null;
    }

    private JsonObject cartEntry(Accounts.Member member, int id) throws Accounts.Refusal {
        JsonObject entry = byId(shop(member).cart, id);
        if (entry == null) throw new Accounts.Refusal("404", "购物车中没有该商品");
        return entry;
    }

    // ---- orders --------------------------------------------------------------------------

    /**
     * Body: OrderRequest {from, payType, addresseeInfo {phone, name, address}, orderList: [OrderItem
     * {partFrom, invoice, express, memo, items: [{id: instance id, quantity}]}]}; one order per
     * OrderItem, waiting for the seller's confirmation. Ordered goods leave the cart when from is 0.
     */
    private JsonElement createOrder(BackendServer.Request r) throws Accounts.Refusal {
        Accounts.Member member = r.member();
        JsonObject req = r.json();
        JsonObject addressee = req.getAsJsonObject("addresseeInfo");
        JsonArray list = req.getAsJsonArray("orderList");
        if (addressee == null || str(addressee, "address").isEmpty()) throw new Accounts.Refusal("400", "请完善收货人信息");
        if (list == null || list.size() == 0) throw new Accounts.Refusal("400", "无效订单");
        synchronized (this) {
            Shop shop = shop(member);
            List<JsonObject> made = new ArrayList<>();
            for (JsonElement e : list) {
                JsonObject item = e.getAsJsonObject();
                JsonArray goods = new JsonArray();
                for (JsonElement ge : item.getAsJsonArray("items")) {
                    JsonObject want = ge.getAsJsonObject();
                    JsonArray g = new JsonArray();
                    g.add(item.get("partFrom"));
                    g.add(want.get("id"));
                    g.add(want.get("quantity"));
                    goods.add(g);
                }
                made.add(makeOrder(member, shop, shop.nextId++, 1, goods, item, req.get("payType").getAsInt(), addressee,
                        System.currentTimeMillis()));
            }
            shop.orders.addAll(made);
            if (req.has("from") && req.get("from").getAsInt() == 0) {
                for (JsonObject order : made) {
                    for (JsonElement ge : order.getAsJsonArray("items")) {
                        JsonObject g = ge.getAsJsonObject();
                        shop.cart.removeIf(c -> c.get("partFrom").getAsInt() == g.get("partFrom").getAsInt()
                                && c.get("instanceId").getAsInt() == g.get("instanceId").getAsInt());
                    }
                }
            }
        }
        return null;
    }

    /**
     * An order of goods [[partFrom, instanceId, quantity], ...] in a state, with the times and
     * flows of the steps it has passed; refused when a good is gone or over its stock or limit.
     */
    private JsonObject makeOrder(Accounts.Member member, Shop shop, int id, int state, JsonArray goods,
                                 JsonObject terms, int payType, JsonObject addressee, long created) throws Accounts.Refusal {
        JsonObject o = new JsonObject();
        String sn = "SO" + new SimpleDateFormat("yyyyMMdd").format(new Date(created)) + String.format("%05d", id);
        String invoice = str(terms, "invoice");
        JsonArray items = new JsonArray();
        float total = 0;
        for (JsonElement e : goods) {
            JsonArray want = e.getAsJsonArray();
            int partFrom = want.get(0).getAsInt();
            int quantity = want.get(2).getAsInt();
            JsonObject g = good(member, partFrom, want.get(1).getAsInt());
            if (g == null) throw new Accounts.Refusal("404", "商品不存在");
            if (quantity < 1) throw new Accounts.Refusal("400", "数量错误");
            if (partFrom == 1 && g.get("hasStock").getAsBoolean() && quantity > g.get("stock").getAsInt()) {
                throw new Accounts.Refusal("400", "库存不足");
            }
            if (partFrom == 4) {
                int limit = g.get("buyLimit").getAsInt();
                if (quantity > g.get("stock").getAsInt() || (limit > 0 && quantity > limit)) {
                    throw new Accounts.Refusal("400", "超出可购数量");
                }
                // the special price the app showed for the invoice chosen
                float price = g.get("specialsPrice").getAsFloat();
                boolean taxed = g.get("taxed").getAsBoolean();
                if ("无需发票".equals(invoice) && taxed) price *= 0.93f;
                if (!invoice.isEmpty() && !"无需发票".equals(invoice) && !taxed) price *= 1.07f;
                g.addProperty("price", Math.round(price * 100) / 100f);
            }
            g.addProperty("id", shop.nextId++);
            g.addProperty("quantity", quantity);
            g.addProperty("supportReturn", true);
            g.add("returns", new JsonArray());
            g.addProperty("orderNo", sn);
            g.addProperty("hidden", 0);
            total += g.get("price").getAsFloat() * quantity;
            items.add(g);
        }
        JsonObject first = items.get(0).getAsJsonObject();
        JsonObject seller = new JsonObject();
        seller.add("id", first.get("companyId"));
        seller.add("name", first.get("companyName"));
        seller.add("province", first.get("province"));
        seller.add("city", first.get("city"));
        o.addProperty("id", id);
        o.addProperty("sn", sn);
        o.addProperty("state", state);
        o.add("partFrom", first.get("partFrom"));
        o.addProperty("inquirySn", str(first, "inquirySn"));
        o.add("addressee", addressee);
        o.add("items", items);
        o.addProperty("invoice", invoice);
        o.addProperty("express", str(terms, "express"));
        o.addProperty("memo", str(terms, "memo"));
        o.addProperty("payType", payType);
        o.add("seller", seller);
        o.addProperty("price", Math.round(total * 100) / 100f);
        o.addProperty("createTime", time(created));
        o.addProperty("timePayDeadline", time(created + DAY));
        o.addProperty("timeReveivedDeadline", time(created + 10 * DAY));
        o.add("deliveries", new JsonArray());
        o.add("flows", new JsonArray());
        flow(o, created, "提交订单，等待商家确认");
        if (state >= 2) {
            // Each step passed is dated at a fixed offset from creation: confirmation one minute
            // after, payment two minutes after, shipping a day after and receipt three days after.
            // A seeded cancellation always gets the same reason, and a shipped order gets an
            // express number built from its id.
            o.addProperty("timeConfirm", time(created + 60000));
            flow(o, created + 60000, "商家已确认订单");
        }
        if (state >= 3) {
            o.addProperty("timePay", time(created + 120000));
            flow(o, created + 120000, "买家已付款");
        }
        if (state >= 4) {
            JsonObject d = new JsonObject();
            d.addProperty("id", id);
            d.addProperty("createTime", time(created + DAY));
            d.addProperty("expressInfo", "顺丰速运 SF10" + String.format("%08d", id));
            o.getAsJsonArray("deliveries").add(d);
            flow(o, created + DAY, "商家已发货：" + str(d, "expressInfo"));
        }
        if (state >= 5) {
            o.addProperty("timeReceived", time(created + 3 * DAY));
            flow(o, created + 3 * DAY, "买家已确认收货");
        }
        if (state == -1) {
            o.addProperty("cancelBy", "买家");
            o.addProperty("cancelReason", "不想要了");
            flow(o, created + 60000, "买家取消订单：不想要了");
        }
        return o;
    }

    private JsonObject order(Accounts.Member member, int id) throws Accounts.Refusal {
        synchronized (this) {
            JsonObject o = byId(shop(member).orders, id);
            if (o == null) throw new Accounts.Refusal("404", "订单不存在");
            return o.deepCopy();
        }
    }

    /** Body: CancelOrderRequest {id, cancelReason}; only an order to confirm or to pay. */
    private JsonElement cancelOrder(BackendServer.Request r) throws Accounts.Refusal {
        Accounts.Member member = r.member();
        JsonObject req = r.json();
        String reason = str(req, "cancelReason").trim();
        if (reason.isEmpty()) throw new Accounts.Refusal("400", "请选择取消原因");
        synchronized (this) {
            JsonObject o = byId(shop(member).orders, req.has("id") ? req.get("id").getAsInt() : 0);
            if (o == null) throw new Accounts.Refusal("404", "订单不存在");
            int state = o.get("state").getAsInt();
            if (state != 1 && state != 2) throw new Accounts.Refusal("400", "该订单不能取消");
            o.addProperty("state", -1);
            o.addProperty("cancelBy", "买家");
            o.addProperty("cancelReason", reason);
            flow(o, System.currentTimeMillis(), "买家取消订单：" + reason);
        }
        return new JsonObject();
    }

    /** The seller's confirmation of the member's order of that number, if it waits for one: it is then to pay. */
    synchronized boolean confirmOrder(Accounts.Member member, String sn) {
        for (JsonObject o : shop(member).orders) {
            if (str(o, "sn").equals(sn) && o.get("state").getAsInt() == 1) {
                long now = System.currentTimeMillis();
                o.addProperty("state", 2);
                o.addProperty("timeConfirm", time(now));
                flow(o, now, "商家已确认订单");
                return true;
            }
        }
        return false;
    }

    private JsonElement confirmReceipt(BackendServer.Request r) throws Accounts.Refusal {
        Accounts.Member member = r.member();
        synchronized (this) {
            JsonObject o = byId(shop(member).orders, r.intQuery("id", 0));
            if (o == null) throw new Accounts.Refusal("404", "订单不存在");
            if (o.get("state").getAsInt() != 4) throw new Accounts.Refusal("400", "该订单不能确认收货");
            long now = System.currentTimeMillis();
            o.addProperty("state", 5);
            o.addProperty("timeReceived", time(now));
            flow(o, now, "买家已确认收货");
        }
        return null;
    }

    // ---- payment -------------------------------------------------------------------------

    /** An SMS code to the bound card's mobile for an order to pay, or for a bill of the credit account. */
    private JsonElement paySms(BackendServer.Request r, boolean order) throws Accounts.Refusal {
        Accounts.Member member = r.member();
        JsonObject req = r.json();
        JsonObject card = bankCards.find(member, "bindCardId", str(req, "bind_card_id"));
        if (card == null) throw new Accounts.Refusal("400", "请选择银行卡");
        JsonObject payment = new JsonObject();
        payment.addProperty("memberId", member.id());
        payment.add("mobile", card.get("cardMobile"));
        payment.addProperty("orderId", 0);
        if (order) {
            JsonObject o = null;
            synchronized (this) {
                for (JsonObject row : shop(member).orders) {
                    if (str(row, "sn").equals(str(req, "zpc_order_sn"))) o = row;
                }
            }
            if (o == null) throw new Accounts.Refusal("404", "订单不存在");
            if (o.get("state").getAsInt() != 2) throw new Accounts.Refusal("400", "该订单不是待付款订单");
            payment.add("orderId", o.get("id"));
        } else if (server.credit().billBySn(member, str(req, "repaySn")) == null) {
            throw new Accounts.Refusal("400", "账单不存在");
        }
        server.accounts().issueCode(str(card, "cardMobile"), Accounts.SCENE_PAY);
        JsonObject data = new JsonObject();
        synchronized (this) {
            String id = String.format("P%011d", ++paymentCount);
            data.addProperty("smsOrderDate", new SimpleDateFormat("yyyyMMdd").format(new Date()));
            data.addProperty("smsOrderId", id);
            data.addProperty("merPriv", String.valueOf(member.id()));
            data.addProperty("extension", "");
            payments.put(id, payment);
        }
        return data;
    }

    /** PayRequest {order_id, order_date, sms_code, ...}: the code of that SMS order checked. */
    private JsonElement payByCard(BackendServer.Request r) throws Accounts.Refusal {
        Accounts.Member member = r.member();
        JsonObject req = r.json();
        JsonObject payment;
        synchronized (this) {
            payment = payments.get(str(req, "order_id"));
        }
        if (payment == null || payment.get("memberId").getAsInt() != member.id()) throw new Accounts.Refusal("400", "请先获取验证码");
        // Only the SMS code is checked here. The pending payment is dropped and the answer is
        // empty, but no order or bill changes state, so a card payment never moves an order past
        // state 2 in this stub.
        server.accounts().consumeCode(str(payment, "mobile"), Accounts.SCENE_PAY, str(req, "sms_code"));
        synchronized (this) {
            payments.remove(str(req, "order_id"));
        }
        return null;
    }

    /** Body {orderId, payPassword}: an order to pay, on the credit account. */
    private JsonElement payByCredit(BackendServer.Request r) throws Accounts.Refusal {
        Accounts.Member member = r.member();
        JsonObject req = r.json();
        JsonObject o = order(member, req.has("orderId") ? req.get("orderId").getAsInt() : 0);
        if (o.get("state").getAsInt() != 2) throw new Accounts.Refusal("400", "该订单不是待付款订单");
        if (member.payPassword == null) throw new Accounts.Refusal("400", "请先设置支付密码");
        if (!member.payPassword.equals(str(req, "payPassword"))) throw new Accounts.Refusal("400", "支付密码错误");
        // Even when the payment password matches, this always refuses and leaves the order at
        // state 2, so a credit payment never completes in this stub. A working credit payment
        // would settle the order instead.
        throw new Accounts.Refusal("400", "支付未完成，订单仍待付款");
    }

    // ---- after-sales ---------------------------------------------------------------------

    /**
     * Body: AddReturnsRequest {orderItemId, quantity, memoApply, returnImage: "url,url"}: a good
     * of a paid order, at most what is not yet returned, with a reason.
     */
    private JsonElement createReturn(BackendServer.Request r) throws Accounts.Refusal {
        Accounts.Member member = r.member();
        JsonObject req = r.json();
        String reason = str(req, "memoApply").trim();
        if (reason.isEmpty()) throw new Accounts.Refusal("400", "请输入申请原因");
        String images = str(req, "returnImage");
        synchronized (this) {
            Shop shop = shop(member);
            addReturn(shop, shop.nextId++, req.has("orderItemId") ? req.get("orderItemId").getAsInt() : 0,
                    req.has("quantity") ? req.get("quantity").getAsInt() : 0, reason, images.isEmpty() ? new String[0] : images.split(","),
                    1, System.currentTimeMillis());
        }
        return null;
    }

    private JsonObject addReturn(Shop shop, int id, int orderItemId, int quantity, String reason, String[] images,
                                 int state, long created) throws Accounts.Refusal {
        JsonObject order = null;
        JsonObject good = null;
        for (JsonObject o : shop.orders) {
            for (JsonElement e : o.getAsJsonArray("items")) {
                if (e.getAsJsonObject().get("id").getAsInt() == orderItemId) {
                    order = o;
                    good = e.getAsJsonObject();
                }
            }
        }
        if (good == null) throw new Accounts.Refusal("404", "订单商品不存在");
        if (order.get("state").getAsInt() < 3) throw new Accounts.Refusal("400", "该订单不能申请售后");
        int returned = 0;
        for (JsonElement e : good.getAsJsonArray("returns")) returned += e.getAsJsonObject().get("quantity").getAsInt();
        if (quantity < 1 || quantity > good.get("quantity").getAsInt() - returned) {
            throw new Accounts.Refusal("400", "申请数量超出可售后数量");
        }
        JsonObject ret = new JsonObject();
        ret.addProperty("id", id);
        ret.addProperty("sn", "TH" + new SimpleDateFormat("yyyyMMdd").format(new Date(created)) + String.format("%05d", id));
        ret.addProperty("state", state);
        ret.addProperty("quantity", quantity);
        ret.addProperty("memoApply", reason);
        ret.addProperty("amountReturn", Math.round(good.get("price").getAsFloat() * quantity * 100) / 100f);
        ret.addProperty("createTime", time(created));
        ret.add("orderSn", order.get("sn"));
        ret.add("partFrom", good.get("partFrom"));
        ret.add("orderItem", good.deepCopy());
        ret.add("seller", order.get("seller"));
        JsonArray pictures = new JsonArray();
        for (String url : images) {
            JsonObject p = new JsonObject();
            p.addProperty("url", url);
            p.addProperty("image", url);
            pictures.add(p);
        }
        ret.add("images", pictures);
        ret.add("flows", new JsonArray());
        flow(ret, created, "买家提交售后申请：" + reason);
        if (state >= 2 || state == -1) {
            ret.addProperty("timeRead", time(created + 60000));
        }
        if (state >= 2) flow(ret, created + 60000, "商家已受理");
        if (state >= 3) {
            ret.addProperty("timeDeal", time(created + DAY));
            ret.addProperty("timeReturn", time(created + DAY));
            flow(ret, created + DAY, state == 3 ? "商家已退款" : "商家已处理");
        }
        if (state == -1) {
            ret.addProperty("timeCancel", time(created + 120000));
            flow(ret, created + 120000, "买家取消售后");
        } else {
            JsonObject counted = new JsonObject();
            counted.addProperty("returnId", id);
            counted.addProperty("quantity", quantity);
            good.getAsJsonArray("returns").add(counted);
        }
        shop.returns.add(ret);
        return ret;
    }

    private JsonObject returnItem(Accounts.Member member, int id) throws Accounts.Refusal {
        synchronized (this) {
            JsonObject o = byId(shop(member).returns, id);
            if (o == null) throw new Accounts.Refusal("404", "售后不存在");
            return o.deepCopy();
        }
    }

    /** Only a pending or in-progress request; its quantity may be applied for again. */
    private JsonElement cancelReturn(BackendServer.Request r) throws Accounts.Refusal {
        Accounts.Member member = r.member();
        synchronized (this) {
            Shop shop = shop(member);
            JsonObject ret = byId(shop.returns, r.intQuery("id", 0));
            if (ret == null) throw new Accounts.Refusal("404", "售后不存在");
            int state = ret.get("state").getAsInt();
            if (state != 1 && state != 2) throw new Accounts.Refusal("400", "该售后不能取消");
            long now = System.currentTimeMillis();
            ret.addProperty("state", -1);
            ret.addProperty("timeCancel", time(now));
            flow(ret, now, "买家取消售后");
            for (JsonObject o : shop.orders) {
                for (JsonElement e : o.getAsJsonArray("items")) {
                    JsonArray returns = e.getAsJsonObject().getAsJsonArray("returns");
                    for (int i = returns.size() - 1; i >= 0; i--) {
                        if (returns.get(i).getAsJsonObject().get("returnId").getAsInt() == ret.get("id").getAsInt()) returns.remove(i);
                    }
                }
            }
        }
        return null;
    }

    // ---- per member ----------------------------------------------------------------------

    /** The member's shop, made from the data file's rows on first use. */
    private synchronized Shop shop(Accounts.Member member) {
        Shop shop = shops.get(member.id());
        if (shop != null) return shop;
        shop = new Shop();
        shops.put(member.id(), shop);
        JsonObject addressee = new JsonObject();
        addressee.addProperty("phone", member.mobile);
        addressee.addProperty("name", member.contact);
        addressee.addProperty("address", member.province + member.city + member.area + member.details);
        long now = System.currentTimeMillis();
        try {
            for (JsonElement e : server.data().list("shopOrders")) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("memberId").getAsInt() != member.id()) continue;
                int id = row.get("id").getAsInt();
                // the older the id, the earlier it was made; an order to pay is still within its day,
                // a shipped one within its days to confirm receipt
                int state = row.get("state").getAsInt();
                // The data file gives no times, so the stub derives creation times from the ids
                // and states. For example, an order to pay with id 3 is dated three hours back,
                // and a done order with id 30 is dated ten days back.
                long created = state == 2 || state == 1 ? now - 3600000L * id
                        : state == 4 ? now - 2 * DAY - 3600000L * id : now - DAY * (40 - id);
                shop.orders.add(makeOrder(member, shop, id, state, row.getAsJsonArray("goods"), row,
                        row.get("payType").getAsInt(), addressee, created));
            }
            for (JsonElement e : server.data().list("shopReturns")) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("memberId").getAsInt() != member.id()) continue;
                JsonObject order = byId(shop.orders, row.get("orderId").getAsInt());
                int item = order.getAsJsonArray("items").get(row.get("item").getAsInt()).getAsJsonObject().get("id").getAsInt();
                addReturn(shop, row.get("id").getAsInt(), item, row.get("quantity").getAsInt(), str(row, "memoApply"),
                        new String[0], row.get("state").getAsInt(), now - DAY * (20 - row.get("id").getAsInt()));
            }
        } catch (Accounts.Refusal refusal) {
            throw new IllegalStateException("data file: " + refusal.getMessage());
        }
        return shop;
    }

    /**
     * One page of the rows newest first, filtered by the query's state (0 = all; for returns 3
     * means 3 and 4), with the count of each state.
     */
    private synchronized JsonElement list(List<JsonObject> rows, BackendServer.Request r, boolean returns) {
        int state = r.intQuery("state", 0);
        JsonArray matches = new JsonArray();
        Map<Integer, Integer> counts = new TreeMap<>();
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject row = rows.get(i);
            int s = row.get("state").getAsInt();
            counts.merge(s, 1, Integer::sum);
            if (state == 0 || s == state || (returns && state == 3 && s == 4)) matches.add(row.deepCopy());
        }
        JsonObject o = page(matches, r);
        JsonArray groups = new JsonArray();
        for (Map.Entry<Integer, Integer> c : counts.entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("state", c.getKey());
            g.addProperty("count", c.getValue());
            groups.add(g);
        }
        o.add("stateGroups", groups);
        return o;
    }

    // ---- helpers -------------------------------------------------------------------------

    /** {items, pagination} of the query's pageIndex (from 1) and pageSize (10 by default), rows copied. */
    static JsonObject page(JsonArray rows, BackendServer.Request r) {
        int size = Math.max(1, r.intQuery("pageSize", 10));
        int index = Math.max(1, r.intQuery("pageIndex", 1));
        JsonArray items = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(rows.size(), index * size); i++) items.add(rows.get(i).deepCopy());
        JsonObject pagination = new JsonObject();
        pagination.addProperty("pageIndex", index);
        pagination.addProperty("pageSize", size);
        pagination.addProperty("totalCount", rows.size());
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.add("pagination", pagination);
        return o;
    }

    private static JsonObject byId(Iterable<? extends JsonElement> rows, int id) {
        for (JsonElement e : rows) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static void flow(JsonObject o, long at, String content) {
        JsonObject f = new JsonObject();
        f.addProperty("createTime", time(at));
        f.addProperty("content", content);
        o.getAsJsonArray("flows").add(f);
    }

    /** The images of a row joined by commas, each the field of an object or the string itself. */
    private static String images(JsonArray images, String field) {
        StringBuilder sb = new StringBuilder();
        if (images != null) {
            for (JsonElement e : images) {
                sb.append(sb.length() > 0 ? "," : "").append(field == null ? e.getAsString() : str(e.getAsJsonObject(), field));
            }
        }
        return sb.toString();
    }


    private static String text(BackendServer.Request r, String name) {
        String v = r.query.get(name);
        return v == null ? "" : v.trim();
    }

    static String time(long at) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(at));
    }
}
