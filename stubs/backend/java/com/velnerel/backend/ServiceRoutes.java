/*
 * Stand-in for the app's server (https://backend.example): the paid services of the Mine tab. The
 * services for sale and their notice come from the data file ("serviceTypes", "serviceNotice");
 * per member, in memory: the service orders (starting as the member's "serviceOrders" rows), the
 * account logs (type 2 VIN counts, type 3 points; from "accountLogs") and the points exchange.
 *
 * Buying is a purchase check and stays in force: an order is created unpaid (orderStatus 1), the
 * pay data for Alipay or WeChat is handed out, and nothing here ever marks it paid. Only a test may
 * set confirmPayments, which then has the order read back as paid, as the gateway's notice would
 * make it, and grants what was bought: VIN counts for type 1, an owned service for the others.
 */
package com.velnerel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class ServiceRoutes {

    private final BackendServer server;
    private final MemberLists orders;
    private final MemberLists logs;
    private int nextSn;

    /** For tests only: when true, a service order that was handed its pay data reads back as paid. */
    public volatile boolean confirmPayments;

    private ServiceRoutes(BackendServer server) {
        this.server = server;
        this.orders = new MemberLists(server, "serviceOrders");
        this.logs = new MemberLists(server, "accountLogs");
    }

    static ServiceRoutes install(final BackendServer server) {
        final ServiceRoutes s = new ServiceRoutes(server);
        server.onReset(() -> s.confirmPayments = false);
        // -> List<ServiceType> {typeId, serviceTypeName, tips, services: List<Service>}, each service
        // with its payPrice and its add-ons (attachment) filled from the services they name
        server.route("GET", "/api/service/list", r -> s.forSale());
        // -> GetServiceNoticeResultData {serviceNotice}
        server.route("GET", "/api/common/service/notice", r -> {
            JsonObject o = new JsonObject();
            o.add("serviceNotice", server.data().object("serviceNotice").get("text"));
            return o;
        });
        // CreateServiceOrderRequest {serviceId, count, payType} -> {orderNo}
        server.route("POST", "/api/service/order/create", s::createOrder);
        // ServicesOrderRequest {serviceIds: "id,add-on ids", score (100 points = 1 yuan off), payType,
        // quickBuy} -> {orderNo}
        server.route("POST", "/api/service/order/create/multi", s::createMultiOrder);
        // GetPaymentRequest {tradeNo, gatewayTradeType} -> {payType, payData}: Alipay's order
        // string, or WeChat's WxPayParam
        server.route("POST", "/payment", s::payment);
        // -> OrderInfo {id, sn, serviceName, amount, payType, orderStatus, createdAt, payAt}
        server.route("GET", "/api/service/service_order/get", r -> {
            JsonObject order = s.order(r.member(), r.query.get("sn"));
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "sn", "serviceName", "amount", "payType", "orderStatus", "createdAt", "payAt"}) {
                o.add(k, order.get(k));
            }
            return o;
        });
        // -> GetServiceOrdersResultData {items: List<ServiceOrder>, pagination}, newest first
        server.route("GET", "/api/service/member/order", r -> {
            Accounts.Member m = r.member();
            synchronized (s.orders) {
                return TradeRoutes.page(s.orders.of(m), r);
            }
        });
        // ?sn= -> List<Count>
        server.route("DELETE", "/api/service/order/delete", r -> {
            Accounts.Member m = r.member();
            synchronized (s.orders) {
                s.orders.of(m).remove(s.order(m, r.query.get("sn")));
                return new JsonArray();
            }
        });
        // ?type=2 (VIN counts) or 3 (points) -> GetVinCountHistoryResultData {items, pagination}
        server.route("GET", "/api/account/logs", r -> {
            Accounts.Member m = r.member();
            JsonArray rows = new JsonArray();
            synchronized (s.logs) {
                for (JsonElement e : s.logs.of(m)) {
                    if (e.getAsJsonObject().get("type").getAsInt() == r.intQuery("type", 0)) rows.add(e);
                }
            }
            return TradeRoutes.page(rows, r);
        });
        // ScoreExChangeRequest {score} -> {vinCountGet}: 100 points for each VIN query
        server.route("POST", "/api/account/score/exchange", s::exchange);
        return s;
    }

    private JsonElement createOrder(BackendServer.Request r) throws Accounts.Refusal {
        Accounts.Member m = r.member();
        JsonObject req = r.json();
        JsonObject service = service(req.has("serviceId") ? req.get("serviceId").getAsInt() : 0);
        int count = req.has("count") ? req.get("count").getAsInt() : 0;
        int payType = req.has("payType") ? req.get("payType").getAsInt() : 0;
        if (service == null) throw new Accounts.Refusal("400", "服务不存在");
        if (count < 1) throw new Accounts.Refusal("400", "请选择购买数量");
        if (payType != 1 && payType != 2) throw new Accounts.Refusal("400", "请选择支付方式");
        float price = service.get("price").getAsFloat();
        float unitPrice = payPrice(service);
        JsonObject order = new JsonObject();
        order.addProperty("serviceName", service.get("name").getAsString());
        order.addProperty("servicePrice", price);
        // in fen: the app reads an order's discount as an int, so a fraction of a yuan is kept whole
        order.addProperty("discount", Math.round((price - unitPrice) * count * 100));
        order.addProperty("count", count);
        order.addProperty("amount", Math.round(unitPrice * count * 100) / 100f);
        return place(m, order, service, payType);
    }

    /**
     * One unpaid order of a service and the add-ons it offers, less the points used: 100 points
     * take 1 yuan off, the points stay with the member until the order is paid.
     */
    private JsonElement createMultiOrder(BackendServer.Request r) throws Accounts.Refusal {
        Accounts.Member m = r.member();
        JsonObject req = r.json();
        String ids = AccountRoutes.string(req, "serviceIds");
        String[] parts = ids == null ? new String[0] : ids.split(",");
        JsonObject service = parts.length == 0 ? null : service(Integer.parseInt(parts[0].trim()));
        if (service == null) throw new Accounts.Refusal("400", "服务不存在");
        int payType = req.has("payType") ? req.get("payType").getAsInt() : 0;
        if (payType != 1 && payType != 2) throw new Accounts.Refusal("400", "请选择支付方式");
        float total = payPrice(service);
        String name = service.get("name").getAsString();
        JsonArray addonIds = new JsonArray();
        for (int i = 1; i < parts.length; i++) {
            JsonObject addon = addon(service, Integer.parseInt(parts[i].trim()));
            if (addon == null) throw new Accounts.Refusal("400", "附加服务不存在");
            total += payPrice(addon);
            name += "+" + addon.get("name").getAsString();
            addonIds.add(addon.get("id"));
        }
        int score = req.has("score") ? req.get("score").getAsInt() : 0;
        if (score < 0 || score > m.score) throw new Accounts.Refusal("400", "积分不足");
        float amount = Math.max(0, total - score / 100);
        JsonObject order = new JsonObject();
        order.add("addonIds", addonIds);
        order.addProperty("serviceName", name);
        order.addProperty("servicePrice", total);
        order.addProperty("discount", Math.round((total - amount) * 100));
        order.addProperty("score", score / 100 * 100);
        order.addProperty("count", 1);
        order.addProperty("amount", Math.round(amount * 100) / 100f);
        return place(m, order, service, payType);
    }

    /** Files the order of the service, unpaid, first in the member's list; answers its number. */
    private JsonElement place(Accounts.Member m, JsonObject order, JsonObject service, int payType) {
        synchronized (orders) {
            order.addProperty("id", orders.newId());
            order.addProperty("sn", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++nextSn));
            order.addProperty("memberId", m.id());
            order.addProperty("serviceId", service.get("id").getAsInt());
            order.add("serviceDescription", service.get("description"));
            order.addProperty("payType", payType);
            order.addProperty("orderStatus", 1);
            order.addProperty("createdAt", Accounts.now());
            order.addProperty("updatedAt", Accounts.now());
            prepend(orders.of(m), order);
        }
        JsonObject o = new JsonObject();
        o.add("orderNo", order.get("sn"));
        return o;
    }

    private JsonElement payment(BackendServer.Request r) throws Accounts.Refusal {
        Accounts.Member m = r.member();
        JsonObject order = order(m, AccountRoutes.string(r.json(), "tradeNo"));
        if (order.get("orderStatus").getAsInt() == 2) throw new Accounts.Refusal("400", "订单已支付");
        order.addProperty("payRequested", true);
        JsonObject o = new JsonObject();
        o.add("payType", order.get("payType"));
        if (order.get("payType").getAsInt() == 1) {
            o.addProperty("payData", "out_trade_no=" + order.get("sn").getAsString() + "&subject="
                    + order.get("serviceName").getAsString() + "&total_amount=" + order.get("amount").getAsString());
        } else {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "wx-stand-in");
            wx.addProperty("mch_id", "1000000001");
            wx.addProperty("prepay_id", "wx" + order.get("sn").getAsString());
            wx.addProperty("nonce_str", Integer.toHexString(order.get("sn").getAsString().hashCode()));
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            o.add("payData", wx);
        }
        return o;
    }

    /** The member's order of that number (read back as paid under the test switch); refused when none. */
    private JsonObject order(Accounts.Member m, String sn) throws Accounts.Refusal {
        synchronized (orders) {
            JsonObject order = orders.find(m, "sn", sn == null ? "" : sn);
            if (order == null) throw new Accounts.Refusal("400", "订单不存在");
            if (confirmPayments && order.has("payRequested") && order.get("orderStatus").getAsInt() != 2) {
                order.addProperty("orderStatus", 2);
                order.addProperty("payAt", Accounts.now());
                grant(m, order, order.get("serviceId").getAsInt());
                if (order.has("addonIds")) {
                    for (JsonElement id : order.getAsJsonArray("addonIds")) grant(m, order, id.getAsInt());
                }
                int used = order.has("score") ? order.get("score").getAsInt() : 0;
                if (used > 0) {
                    synchronized (server.accounts()) {
                        m.score -= used;
                    }
                    log(m, 3, -used, "积分抵现", order.get("serviceName").getAsString());
                }
            }
            return order;
        }
    }

    /** What a paid order brings: VIN counts (type 1, count times the service's), or an owned service. */
    private void grant(Accounts.Member m, JsonObject order, int serviceId) {
        JsonObject service = service(serviceId);
        int count = order.get("count").getAsInt();
        if (service.get("typeId").getAsInt() == 1) {
            int n = service.get("count").getAsInt() * count;
            synchronized (server.accounts()) {
                m.vinQueryCount += n;
            }
            log(m, 2, n, "购买服务", order.get("serviceName").getAsString());
            return;
        }
        Calendar until = Calendar.getInstance();
        int unit = service.get("unit").getAsInt();
        until.add(unit == 2 ? Calendar.DATE : unit == 5 ? Calendar.YEAR : Calendar.MONTH, unit == 4 ? 3 * count : count);
        String deadAt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(until.getTime());
        order.addProperty("effectAt", order.get("payAt").getAsString());
        order.addProperty("deadAt", deadAt);
        JsonObject owned = new JsonObject();
        owned.addProperty("serviceId", String.valueOf(service.get("id").getAsInt()));
        owned.add("serviceName", service.get("name"));
        owned.add("serviceType", service.get("typeId"));
        owned.add("supportBrands", service.get("supportBrands"));
        owned.add("effectAt", order.get("payAt"));
        owned.addProperty("deadAt", deadAt);
        synchronized (server.accounts()) {
            m.services.add(owned);
        }
    }

    private JsonElement exchange(BackendServer.Request r) throws Accounts.Refusal {
        Accounts.Member m = r.member();
        JsonObject req = r.json();
        int score = req.has("score") ? req.get("score").getAsInt() : 0;
        if (score < 100 || score % 100 != 0) throw new Accounts.Refusal("400", "请输入100的整数倍");
        int count = score / 100;
        synchronized (server.accounts()) {
            if (score > m.score) throw new Accounts.Refusal("400", "积分不足");
            m.score -= score;
            m.vinQueryCount += count;
        }
        log(m, 3, -score, "积分兑换", "兑换" + count + "次VIN查询");
        log(m, 2, count, "积分兑换", "消耗" + score + "积分");
        JsonObject o = new JsonObject();
        o.addProperty("vinCountGet", count);
        return o;
    }

    /** What the member paid for services (its paid orders' amounts), which it may invoice. */
    float paidTotal(Accounts.Member m) {
        float sum = 0;
        synchronized (orders) {
            for (JsonElement e : orders.of(m)) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("orderStatus").getAsInt() == 2) sum += order.get("amount").getAsFloat();
            }
        }
        return sum;
    }

    /** The points the member's log shows under that summary, summed. */
    int points(Accounts.Member m, String summary) {
        int sum = 0;
        synchronized (logs) {
            for (JsonElement e : logs.of(m)) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("type").getAsInt() == 3 && summary.equals(row.get("summary").getAsString())) sum += row.get("value").getAsInt();
            }
        }
        return sum;
    }

    /** Adds a row to the member's log of that type (newest first). */
    void log(Accounts.Member m, int type, int value, String summary, String description) {
        JsonObject row = new JsonObject();
        row.addProperty("memberId", m.id());
        row.addProperty("type", type);
        row.addProperty("value", value);
        row.addProperty("summary", summary);
        row.addProperty("description", description);
        row.addProperty("createdAt", Accounts.now());
        synchronized (logs) {
            prepend(logs.of(m), row);
        }
    }

    /** Puts the row first in the live list. */
    static void prepend(JsonArray list, JsonObject row) {
        JsonArray rest = new JsonArray();
        rest.addAll(list);
        while (list.size() > 0) list.remove(0);
        list.add(row);
        list.addAll(rest);
    }

    /** The services for sale, each with its payPrice and its add-ons described. */
    private JsonArray forSale() {
        JsonArray types = server.data().list("serviceTypes");
        for (JsonElement t : types) {
            for (JsonElement e : t.getAsJsonObject().getAsJsonArray("services")) {
                JsonObject service = e.getAsJsonObject();
                service.addProperty("payPrice", payPrice(service));
                if (!service.has("attachment")) continue;
                for (JsonElement a : service.getAsJsonArray("attachment")) {
                    JsonObject addon = a.getAsJsonObject();
                    JsonObject offered = service(addon.get("serviceId").getAsInt());
                    addon.add("serviceName", offered.get("name"));
                    addon.add("typeName", offered.get("serviceTypeName"));
                    addon.add("unit", offered.get("unit"));
                    addon.add("description", offered.get("description"));
                    addon.addProperty("price", payPrice(offered));
                }
            }
        }
        return types;
    }

    /** The add-on of that id that the service offers, or null. */
    private JsonObject addon(JsonObject service, int id) {
        if (!service.has("attachment")) return null;
        for (JsonElement a : service.getAsJsonArray("attachment")) {
            if (a.getAsJsonObject().get("serviceId").getAsInt() == id) return service(id);
        }
        return null;
    }

    /** The price paid for one: the discount price when there is a lower one. */
    private static float payPrice(JsonObject service) {
        float price = service.get("price").getAsFloat();
        float discount = service.has("discountPrice") ? service.get("discountPrice").getAsFloat() : 0;
        return discount > 0 && discount < price ? discount : price;
    }

    /** The service for sale of that id, or null. */
    private JsonObject service(int id) {
        for (JsonElement t : server.data().list("serviceTypes")) {
            for (JsonElement e : t.getAsJsonObject().getAsJsonArray("services")) {
                if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
            }
        }
        return null;
    }
}
