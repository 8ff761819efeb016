/*
 * Stand-in for the app's server (https://backend.example): the signed-in member's credit account
 * (挂账, CreditPresenter's paths). The account, its bills and their trade lines start as the data
 * file's "credits", "creditBills" and "creditTrades" of the member; the seller it is held with and
 * its contract template come from "creditSellers". Account states: 1 applied (pending review),
 * 2 normal, 3 frozen, 4 refused; only a member whose company certification (CompanyRoutes' records) is
 * approved may apply. Bill states: 1 the current period, 5 billed and waiting for the
 * member's check, 2 checked and waiting for repayment, 4 overdue, 3 repaid. A repayment is a
 * payment like any other and is never confirmed here. The account's pictures are answered as
 * addresses: the data file's names are files under files/ (credit/), an upload's address stays.
 */
package com.velnerel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class CreditRoutes {

    static final int PAGE_SIZE = 10;

    private final BackendServer server;
    private final MemberLists credits;
    private final MemberLists bills;
    private final MemberLists trades;
    private final MemberLists approvals;

    private CreditRoutes(BackendServer server, MemberLists approvals) {
        this.server = server;
        this.approvals = approvals;
        credits = new MemberLists(server, "credits");
        bills = new MemberLists(server, "creditBills");
        trades = new MemberLists(server, "creditTrades");
    }

    static CreditRoutes install(final BackendServer server, MemberLists approvals) {
        final CreditRoutes credit = new CreditRoutes(server, approvals);

        // -> CreditInfo {credit (none before an application), creditContractUrl, page: {items: bills, pagination}}
        server.route("GET", "/api/account/credit/get", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                return credit.info(r.member());
            }
        });

        // ApplyRequest {images: [{type: 2 contract page | 1 ID card side, image}]} -> {id}
        server.route("POST", "/api/account/credit/apply", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                return credit.apply(r.member(), r.json());
            }
        });

        // ?pageIndex= -> BillMXResponseData {items, pagination}: the account's trade lines, newest first
        server.route("GET", "/api/account/credit/trades", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                return credit.trades(r.member(), -1, r.intQuery("pageIndex", 1));
            }
        });

        // ?billId= -> BillMXResponseData {items, pagination}: the bill's trade lines
        server.route("GET", "/api/account/credit/bill/trades", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                Accounts.Member m = r.member();
                credit.bill(m, r.query.get("billId"));
                return credit.trades(m, r.intQuery("billId", 0), 0);
            }
        });

        // ?billId= -> {id}: the member agrees with a bill waiting for the check
        server.route("PUT", "/api/account/credit/bill/confirm", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                Accounts.Member m = r.member();
                synchronized (credit) {
                    JsonObject bill = credit.bill(m, r.query.get("billId"));
                    if (bill.has("checkTime") && !bill.get("checkTime").isJsonNull()) {
                        throw new Accounts.Refusal("400", "账单已对账");
                    }
                    bill.addProperty("checkTime", now());
                    if (bill.get("state").getAsInt() == 5) {
                        bill.addProperty("state", 2);
                        bill.addProperty("stateName", "待还款");
                    }
                    JsonObject o = new JsonObject();
                    o.add("id", bill.get("id"));
                    return o;
                }
            }
        });
        return credit;
    }

    private synchronized JsonObject info(Accounts.Member m) {
        JsonObject o = new JsonObject();
        JsonArray own = credits.of(m);
        JsonObject credit = own.size() == 0 ? null : own.get(0).getAsJsonObject().deepCopy();
        if (credit != null && credit.has("images")) {
            for (JsonElement i : credit.getAsJsonArray("images")) {
                String image = i.getAsJsonObject().get("image").getAsString();
                if (!image.contains("://")) i.getAsJsonObject().addProperty("image", server.url() + BackendServer.FILES + image);
            }
        }
        o.add("credit", credit);
        o.add("creditContractUrl", seller(own).get("contractUrl"));
        JsonArray items = new JsonArray();
        JsonArray rows = bills.of(m);
        for (int i = rows.size() - 1; i >= 0; i--) items.add(rows.get(i).deepCopy());
        o.add("page", page(items, 1, items.size()));
        return o;
    }

    private synchronized JsonObject apply(Accounts.Member m, JsonObject req) throws Accounts.Refusal {
        JsonArray own = credits.of(m);
        int state = own.size() == 0 ? 0 : own.get(0).getAsJsonObject().get("state").getAsInt();
        if (state == 1) throw new Accounts.Refusal("400", "挂账申请审核中，请耐心等待");
        if (state == 2 || state == 3) throw new Accounts.Refusal("400", "已开通挂账账户");
        if (approvals.find(m, "state", "2") == null) throw new Accounts.Refusal("400", "您的企业尚未认证，认证后才能申请挂账");
        JsonArray images = new JsonArray();
        int contract = 0, idCard = 0;
        if (req.has("images") && req.get("images").isJsonArray()) {
            for (JsonElement e : req.getAsJsonArray("images")) {
                String image = AccountRoutes.string(e.getAsJsonObject(), "image");
                if (image == null || image.isEmpty()) continue;
                int type = e.getAsJsonObject().get("type").getAsInt();
                if (type == 2) contract++;
                if (type == 1) idCard++;
                JsonObject i = new JsonObject();
                i.addProperty("image", image);
                images.add(i);
            }
        }
        if (contract == 0) throw new Accounts.Refusal("400", "请上传合同照片");
        if (idCard != 2) throw new Accounts.Refusal("400", "请上传身份证正反面照片");
        JsonObject seller = seller(own);
        JsonObject c = new JsonObject();
        c.addProperty("memberId", m.id());
        c.addProperty("id", credits.newId());
        c.addProperty("state", 1);
        c.addProperty("stateName", "审核中");
        c.addProperty("creditAmountLimit", 0);
        c.addProperty("creditAmount", 0);
        c.addProperty("overdueAmount", 0);
        c.addProperty("customerId", m.id());
        c.add("sellerId", seller.get("sellerId"));
        c.add("sellerName", seller.get("sellerName"));
        c.addProperty("userName", m.displayName());
        c.addProperty("createTime", now());
        c.add("images", images);
        if (own.size() > 0) own.remove(0);
        own.add(c);
        System.out.println("[credit] member " + m.id() + " applied for a credit account");
        JsonObject o = new JsonObject();
        o.add("id", c.get("id"));
        return o;
    }

    /** billId -1: all of the member's lines, pageIndex 0 or 1 the first page; else one bill's lines. */
    private synchronized JsonObject trades(Accounts.Member m, int billId, int pageIndex) {
        JsonArray items = new JsonArray();
        JsonArray rows = trades.of(m);
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject t = rows.get(i).getAsJsonObject();
            if (billId < 0 || t.get("billId").getAsInt() == billId) items.add(t.deepCopy());
        }
        return billId < 0 ? page(items, Math.max(pageIndex, 1), PAGE_SIZE) : page(items, 1, items.size());
    }

    /** The member's bill of that number, or null. */
    synchronized JsonObject billBySn(Accounts.Member m, String sn) {
        return bills.find(m, "sn", sn);
    }

    /** The member's bill of that id; refused when there is none. */
    private synchronized JsonObject bill(Accounts.Member m, String id) throws Accounts.Refusal {
        JsonObject bill = bills.find(m, "id", id);
        if (bill == null) throw new Accounts.Refusal("400", "账单不存在");
        return bill;
    }

    /** The seller of the member's account, or the first one for a new application. */
    private JsonObject seller(JsonArray own) {
        JsonArray sellers = server.data().list("creditSellers");
        for (JsonElement e : sellers) {
            if (own.size() > 0 && e.getAsJsonObject().get("sellerId").equals(own.get(0).getAsJsonObject().get("sellerId"))) {
                return e.getAsJsonObject();
            }
        }
        return sellers.get(0).getAsJsonObject();
    }

    private static JsonObject page(JsonArray all, int pageIndex, int pageSize) {
        JsonArray items = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < all.size() && i < pageIndex * pageSize; i++) items.add(all.get(i));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("pageIndex", pageIndex);
        pagination.addProperty("pageSize", pageSize);
        pagination.addProperty("totalCount", all.size());
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.add("pagination", pagination);
        return o;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
