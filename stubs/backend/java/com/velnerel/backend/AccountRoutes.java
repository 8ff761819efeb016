/*
 * Stand-in for the app's server (https://backend.example): the account paths of ApiService, i.e.
 * sign-in (POST /token), profile, mobile check, SMS codes, member types, register and password
 * reset. Bodies are the app's request classes as GsonUtils.toJson2 writes them.
 */
package com.velnerel.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void install(final BackendServer server) {
        final Accounts accounts = server.accounts();

        // LoginRequest(memberCode, password) -> LoginResponse, not wrapped in data. A wrong
        // account or password is answered HTTP 400, a disabled account HTTP 403.
        server.rawRoute("POST", "/token", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                JsonObject req = r.json();
                String account = string(req, "memberCode");
                String token;
                try {
                    token = accounts.signIn(account == null ? null : account.replace(" ", ""), string(req, "password"));
                } catch (Accounts.Refusal refusal) {
                    throw new BackendServer.HttpRefusal(Integer.parseInt(refusal.statusCode), refusal.getMessage());
                }
                Accounts.Member m = accounts.member(account.replace(" ", ""));
                JsonObject o = new JsonObject();
                o.addProperty("statusCode", "200");
                o.addProperty("id", m.id);
                o.addProperty("name", m.displayName);
                o.addProperty("alias", m.mobile);
                o.addProperty("role", m.type);
                o.addProperty("access_token", token);
                o.addProperty("token_type", "bearer");
                o.addProperty("iconUrl", m.iconUrl);
                o.addProperty("address", join(m.province, m.city, m.area));
                o.addProperty("rongId", "member" + m.id);
                o.addProperty("rongCloudToken", token.substring(0, 16));
                return o;
            }
        });

        // VerifyMoblieExistsRequest(mobile) -> VerifyMoblieExistsData {count}
        server.route("POST", "/api/member/verify/mobile/exists", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                JsonObject o = new JsonObject();
                o.addProperty("count", accounts.exists(string(r.json(), "mobile")) ? 1 : 0);
                return o;
            }
        });

        // SendValidationCodeRequest(mobile, scene) -> SendValidationCodeData {code: 1 = sent}
        server.route("POST", "/api/member/send/validation/code", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                JsonObject req = r.json();
                int scene = req.has("scene") ? req.get("scene").getAsInt() : 0;
                accounts.sendCode(string(req, "mobile"), scene);
                JsonObject o = new JsonObject();
                o.addProperty("code", 1);
                return o;
            }
        });

        // -> List<MemberType>
        server.route("GET", "/api/member/type/list", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) {
                return server.data().list("memberTypes");
            }
        });

        // RegisterRequest -> RegisterResultData {id}
        server.route("POST", "/api/member/register", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                Accounts.Member m = accounts.register(r.json());
                System.out.println("[member] registered " + m.mobile + " as " + m.id);
                JsonObject o = new JsonObject();
                o.addProperty("id", m.id);
                return o;
            }
        });

        // ForgetRequest(mobile, password, validationCode) -> UpdateUserInfoResultData
        server.route("PUT", "/api/member/password/forget", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                Accounts.Member m = accounts.forgetPassword(r.json());
                JsonObject o = new JsonObject();
                o.addProperty("id", m.id);
                return o;
            }
        });
    }

    static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String join(String province, String city, String area) {
        return (province == null ? "" : province) + (city == null ? "" : city) + (area == null ? "" : area);
    }
}
