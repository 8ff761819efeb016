/*
 * Stand-in for the app's server (https://backend.example): the member's invoices for what it paid
 * for services. Per member, in memory: the invoices applied for (from the data file's
 * "invoiceLogs"; status 0 pending, 1 issued, 2 failed) and the invoice details last used for each
 * invoice type (from "invoiceConfigs"; type 0 ordinary, 1 special VAT, 2 personal). The amount
 * that may still be invoiced is the paid service orders' total less the invoices not failed.
 */
package com.velnerel.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class InvoiceRoutes {

    private static final String[] FIELDS = {"head", "taxCode", "enterpriseRegisterAddress", "enterpriseRegisterPhone",
            "bank", "bankAccount", "email", "phone"};

    private final BackendServer server;
    private final MemberLists logs;
    private final MemberLists configs;

    private InvoiceRoutes(BackendServer server) {
        this.server = server;
        this.logs = new MemberLists(server, "invoiceLogs");
        this.configs = new MemberLists(server, "invoiceConfigs");
    }

    static void install(final BackendServer server) {
        final InvoiceRoutes inv = new InvoiceRoutes(server);
        // -> GetAccountTotalInfoResultData {totalAmount, totalInvoice}
        server.route("GET", "/api/account/invoice/totalinfo", r -> {
            Accounts.Member m = r.member();
            JsonObject o = new JsonObject();
            o.addProperty("totalAmount", server.services().paidTotal(m));
            o.addProperty("totalInvoice", inv.invoiced(m));
            return o;
        });
        // -> GetInvoiceHistoryResultData {items: List<InvoiceHistory>, pagination}, newest first
        server.route("GET", "/api/account/member_invoice_log/list", r -> {
            Accounts.Member m = r.member();
            synchronized (inv.logs) {
                return TradeRoutes.page(inv.logs.of(m), r);
            }
        });
        // -> List<InvoiceProperty>: the details last used for each type
        server.route("GET", "/api/account/invoice/configs", r -> {
            Accounts.Member m = r.member();
            synchronized (inv.configs) {
                return inv.configs.of(m).deepCopy();
            }
        });
        // CreateInvoiceRequest -> {}: checked as the app checks it, then pending (status 0)
        server.route("POST", "/api/member/invoice/create", inv::create);
    }

    private float invoiced(Accounts.Member m) {
        float sum = 0;
        synchronized (logs) {
            for (JsonElement e : logs.of(m)) {
                if (e.getAsJsonObject().get("status").getAsInt() != 2) sum += e.getAsJsonObject().get("amount").getAsFloat();
            }
        }
        return sum;
    }

    private JsonElement create(BackendServer.Request r) throws Accounts.Refusal {
        Accounts.Member m = r.member();
        JsonObject req = r.json();
        int type = req.has("type") ? req.get("type").getAsInt() : -1;
        float amount = req.has("amount") ? req.get("amount").getAsFloat() : 0;
        if (type < 0 || type > 2) throw new Accounts.Refusal("400", "请选择发票类型");
        if (amount < 200) throw new Accounts.Refusal("400", "开票金额小于200");
        // the fields each type needs: head; the tax code but for personal ones; all for special VAT
        int needed = type == 1 ? 6 : type == 0 ? 2 : 1;
        for (int i = 0; i < needed; i++) {
            if (Accounts.isBlank(AccountRoutes.string(req, FIELDS[i]))) throw new Accounts.Refusal("400", "请填写完整的发票信息");
        }
        if (Accounts.isBlank(AccountRoutes.string(req, "email")) && Accounts.isBlank(AccountRoutes.string(req, "phone"))) {
            throw new Accounts.Refusal("400", "邮箱手机号至少填写一个");
        }
        JsonObject row = new JsonObject();
        synchronized (logs) {
            if (amount > server.services().paidTotal(m) - invoiced(m)) throw new Accounts.Refusal("400", "开票金额大于可开票金额");
            row.addProperty("memberId", m.id());
            row.addProperty("amount", amount);
            row.addProperty("type", type);
            row.addProperty("status", 0);
            for (String k : FIELDS) row.addProperty(k, AccountRoutes.string(req, k));
            row.addProperty("createdAt", Accounts.now());
            ServiceRoutes.prepend(logs.of(m), row);
        }
        synchronized (configs) {
            JsonObject config = null;
            for (JsonElement e : configs.of(m)) {
                if (e.getAsJsonObject().get("type").getAsInt() == type) config = e.getAsJsonObject();
            }
            if (config == null) {
                config = new JsonObject();
                config.addProperty("id", configs.newId());
                config.addProperty("memberId", m.id());
                config.addProperty("type", type);
                configs.of(m).add(config);
            }
            for (String k : FIELDS) config.add(k, row.get(k));
        }
        return new JsonObject();
    }
}
