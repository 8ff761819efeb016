/*
 * Stand-in for the app's server (https://backend.example): the member's company certification and
 * the company register the form searches (CompanyInfoPresenter's paths), and the member's details,
 * whose approval follows those records. Certification records
 * start as the data file's "approvals" of the member and are kept in memory; a submission becomes a
 * new record in state 1 (pending review), which an operator would later set to 2 (approved) or 3
 * (refused, with a memo). Their pictures are answered as addresses: the data file's names are files
 * under files/ (placeholder pictures, company/). The register is the data file's "companies".
 */
package com.velnerel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CompanyRoutes {

    private CompanyRoutes() {
    }

    /** Returns the members' certification records, which CreditRoutes reads. */
    static MemberLists install(final BackendServer server) {
        final MemberLists approvals = new MemberLists(server, "approvals");

        // -> UserInfo of the signed-in member, its approval 1 while a record of it is approved
        server.route("GET", "/api/member/get/details", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                JsonObject o = r.member().details();
                o.addProperty("approval", approvals.find(r.member(), "state", "2") == null ? 0 : 1);
                return o;
            }
        });

        // ?type= -> ApprovalInfoData {approved: the record in force, unapproved: a later one under review or refused}
        server.route("GET", "/api/member/approval/get", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                Accounts.Member m = r.member();
                JsonObject o = new JsonObject();
                synchronized (approvals) {
                    JsonArray rows = approvals.of(m);
                    for (JsonElement e : rows) {
                        JsonObject record = e.getAsJsonObject().deepCopy();
                        for (String f : new String[]{"licensePic", "banpics"}) {
                            record.addProperty(f, addresses(server, PartListRoutes.str(record, f)));
                        }
                        boolean approved = record.get("state").getAsInt() == 2;
                        o.add(approved ? "approved" : "unapproved", record);
                        if (approved) o.remove("unapproved");
                    }
                }
                return o;
            }
        });

        // RenzhengRequset -> {id}: a new record under review
        server.route("POST", "/api/member/approval/create", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                Accounts.Member m = r.member();
                if (!m.isSuper) throw new Accounts.Refusal("400", "抱歉，员工暂无修改权限");
                JsonObject req = r.json();
                JsonObject record = new JsonObject();
                String[][] fields = {{"companyName", "请输入公司名称"}, {"taxCode", "请输入正确的公司税号"},
                        {"province", "请选择公司地址"}, {"city", "请选择公司地址"}, {"area", "请选择公司地址"},
                        {"address", "请输入公司详细地址"}, {"licensePic", "请上传营业执照"}, {"banpics", "请上传门头照片"}};
                for (String[] f : fields) {
                    String v = AccountRoutes.string(req, f[0]);
                    if (v == null || v.trim().isEmpty()) throw new Accounts.Refusal("400", f[1]);
                    record.addProperty(f[0].equals("taxCode") ? "taxcode" : f[0], v.trim());
                }
                if (!record.get("taxcode").getAsString().matches("[0-9A-Za-z]{18}")) {
                    throw new Accounts.Refusal("400", "请输入正确的公司税号");
                }
                if (!server.data().isArea(record.get("province").getAsString(), record.get("city").getAsString(),
                        record.get("area").getAsString())) {
                    throw new Accounts.Refusal("400", "请选择公司地址");
                }
                synchronized (approvals) {
                    JsonArray rows = approvals.of(m);
                    if (rows.size() > 0 && rows.get(rows.size() - 1).getAsJsonObject().get("state").getAsInt() == 1) {
                        throw new Accounts.Refusal("400", "认证信息审核中，请耐心等待");
                    }
                    record.addProperty("memberId", m.id());
                    record.addProperty("id", approvals.newId());
                    record.addProperty("state", 1);
                    record.addProperty("memo", "");
                    rows.add(record);
                }
                JsonObject o = new JsonObject();
                o.add("id", record.get("id"));
                return o;
            }
        });

        // ?keywords= -> List<CompanyItem> whose name contains them
        server.route("GET", "/api/common/company/search", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                r.member();
                String keywords = r.query.get("keywords") == null ? "" : r.query.get("keywords").trim();
                JsonArray found = new JsonArray();
                for (JsonElement e : server.data().list("companies")) {
                    if (!keywords.isEmpty() && e.getAsJsonObject().get("companyName").getAsString().contains(keywords)) {
                        found.add(e);
                    }
                }
                return found;
            }
        });
        return approvals;
    }

    /** Comma-joined pictures, each a file of files/ (the data file's) as its address there, or an upload's address as it is. */
    private static String addresses(BackendServer server, String pics) {
        StringBuilder sb = new StringBuilder();
        for (String p : pics.split(",")) {
            if (p.isEmpty()) continue;
            sb.append(sb.length() > 0 ? "," : "").append(p.contains("://") ? p : server.url() + BackendServer.FILES + p);
        }
        return sb.toString();
    }
}
