/*
 * Stand-in for the app's server (https://backend.example): the signed-in member's payment password
 * (set with an SMS code to its mobile, AccountApi's path) and its stored invoice title with the
 * receiving address (InvoicePresenter's paths; from the data file's "invoiceInfos", in memory).
 */
package com.velnerel.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ProfileRoutes {

    private ProfileRoutes() {
    }

    static void install(final BackendServer server) {
        final MemberLists invoiceInfos = new MemberLists(server, "invoiceInfos");

        // ForgetRequest(mobile, password, validationCode) -> {id}
        server.route("PUT", "/api/member/paypassword/reset", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                Accounts.Member m = r.member();
                server.accounts().setPayPassword(m, r.json());
                JsonObject o = new JsonObject();
                o.addProperty("id", m.id());
                return o;
            }
        });

        // -> InvoiceInfo, or no data before the member saves one
        server.route("GET", "/api/member/invoice/info", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                Accounts.Member m = r.member();
                synchronized (invoiceInfos) {
                    return invoiceInfos.of(m).size() == 0 ? null : invoiceInfos.of(m).get(0).deepCopy();
                }
            }
        });

        // SaveInvoiceRequest {invoiceInfo: {head, taxCode, bank, bankAccount, invoiceAddress,
        // invoicePhone}, receiveInfo: {addressee, addresseePhone, address, addressDetail}} -> {id}
        server.route("PUT", "/api/member/invoice/info/save", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                Accounts.Member m = r.member();
                JsonObject req = r.json();
                JsonObject info = new JsonObject();
                for (String part : new String[]{"invoiceInfo", "receiveInfo"}) {
                    if (req.has(part) && req.get(part).isJsonObject()) {
                        for (String k : req.getAsJsonObject(part).keySet()) info.add(k, req.getAsJsonObject(part).get(k));
                    }
                }
                String head = AccountRoutes.string(info, "head");
                if (head == null || head.trim().isEmpty()) throw new Accounts.Refusal("400", "请输入发票抬头");
                synchronized (invoiceInfos) {
                    if (invoiceInfos.of(m).size() == 0) {
                        JsonObject row = new JsonObject();
                        row.addProperty("id", invoiceInfos.newId());
                        row.addProperty("memberId", m.id());
                        invoiceInfos.of(m).add(row);
                    }
                    JsonObject row = invoiceInfos.of(m).get(0).getAsJsonObject();
                    for (String k : info.keySet()) row.add(k, info.get(k));
                    JsonObject o = new JsonObject();
                    o.add("id", row.get("id"));
                    return o;
                }
            }
        });
    }
}
