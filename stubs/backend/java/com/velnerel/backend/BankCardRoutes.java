/*
 * Stand-in for the app's server (https://backend.example) and the payment gateway behind it: the
 * signed-in member's bound bank cards (BankCardPresenter's paths). Cards and the account holder on
 * file start as the data file's "bankCards" and "bankHolders"; the bank is found from the card
 * number by the "bankBins" prefixes. Binding takes two steps: an SMS code to the card's reserved
 * mobile (printed on the console, like every code of the stand-in), then that code with the SMS
 * order it belongs to. The first card bound also puts its holder on file.
 */
package com.velnerel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

final class BankCardRoutes {

    private BankCardRoutes() {
    }

    /** Returns the members' cards, which payments are made with. */
    static MemberLists install(final BackendServer server) {
        final MemberLists cards = new MemberLists(server, "bankCards");
        final MemberLists holders = new MemberLists(server, "bankHolders");
        // SMS order id -> the card it binds, with memberId and the holder
        final Map<String, JsonObject> orders = new HashMap<>();
        final int[] orderCount = {0};
        server.onReset(new Runnable() {
            @Override
            public void run() {
                synchronized (orders) {
                    orders.clear();
                    orderCount[0] = 0;
                }
            }
        });

        // -> List<BankCard>
        server.route("GET", "/api/account/bankcard/list", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                return copy(cards, r.member());
            }
        });

        // ?bindCardId= -> {id}
        server.route("DELETE", "/api/account/bankcard/delete", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                Accounts.Member m = r.member();
                synchronized (cards) {
                    JsonObject card = cards.find(m, "bindCardId", r.query.get("bindCardId"));
                    if (card == null) throw new Accounts.Refusal("400", "银行卡不存在");
                    cards.of(m).remove(card);
                    JsonObject o = new JsonObject();
                    o.addProperty("id", card.get("id").getAsInt());
                    return o;
                }
            }
        });

        // -> HfActInfo {user_name, cert_id}, or no data when no holder is on file yet
        server.route("GET", "/api/account/bankcard/holder", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                Accounts.Member m = r.member();
                synchronized (holders) {
                    return holders.of(m).size() == 0 ? null : holders.of(m).get(0).deepCopy();
                }
            }
        });

        // BindSmsRequest {user_name, id_card (only without a holder on file), card_num, card_mobile}
        // -> BindSmsData {sms_order_date, sms_order_id, hfSeqNo}
        server.route("POST", "/api/account/bankcard/bind/sms", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                Accounts.Member m = r.member();
                JsonObject req = r.json();
                String cardNo = AccountRoutes.string(req, "card_num");
                String mobile = AccountRoutes.string(req, "card_mobile");
                if (cardNo == null || !cardNo.matches("\\d{16,19}")) throw new Accounts.Refusal("400", "请输入正确的银行卡号");
                JsonObject bank = bankOf(server, cardNo);
                if (bank == null) throw new Accounts.Refusal("400", "暂不支持该银行的银行卡");
                if (mobile == null || !mobile.matches("1\\d{10}")) throw new Accounts.Refusal("400", "请输入正确的银行预留手机号");
                JsonObject holder;
                synchronized (holders) {
                    holder = holders.of(m).size() == 0 ? null : holders.of(m).get(0).getAsJsonObject().deepCopy();
                }
                if (holder == null) {
                    String name = AccountRoutes.string(req, "user_name");
                    String id = AccountRoutes.string(req, "id_card");
                    if (name == null || name.trim().isEmpty()) throw new Accounts.Refusal("400", "请输入真实姓名");
                    if (id == null || !id.matches("\\d{17}[\\dXx]")) throw new Accounts.Refusal("400", "请输入正确的身份证号码");
                    holder = new JsonObject();
                    holder.addProperty("memberId", m.id());
                    holder.addProperty("user_name", name.trim());
                    holder.addProperty("cert_id", id.toUpperCase());
                }
                synchronized (cards) {
                    for (JsonElement e : cards.of(m)) {
                        if (e.getAsJsonObject().get("cardNo").getAsString().equals(masked(cardNo))) {
                            throw new Accounts.Refusal("400", "该银行卡已绑定");
                        }
                    }
                }
                server.accounts().issueCode(mobile, Accounts.SCENE_BIND_CARD);

                JsonObject card = new JsonObject();
                card.addProperty("memberId", m.id());
                card.add("bankName", bank.get("bankName"));
                card.add("bankShortEng", bank.get("bankShortEng"));
                card.addProperty("cardNo", masked(cardNo));
                card.addProperty("cardMobile", mobile);
                card.addProperty("qpFlag", "1");
                card.addProperty("cashFlag", "1");
                card.addProperty("awFlag", "1");
                JsonObject order = new JsonObject();
                order.add("card", card);
                order.add("holder", holder);
                JsonObject data = new JsonObject();
                synchronized (orders) {
                    String id = String.format("%012d", ++orderCount[0]);
                    data.addProperty("sms_order_date", new SimpleDateFormat("yyyyMMdd").format(new Date()));
                    data.addProperty("sms_order_id", id);
                    data.addProperty("hfSeqNo", "HF" + id);
                    order.add("sms", data.deepCopy());
                    orders.put(id, order);
                }
                return data;
            }
        });

        // BindCardRequest {order_date, order_id, sms_code} -> {id}
        server.route("POST", "/api/account/bankcard/bind", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                Accounts.Member m = r.member();
                JsonObject req = r.json();
                JsonObject order;
                synchronized (orders) {
                    order = orders.get(AccountRoutes.string(req, "order_id"));
                }
                JsonObject card = order == null ? null : order.getAsJsonObject("card");
                if (card == null || card.get("memberId").getAsInt() != m.id()
                        || !order.getAsJsonObject("sms").get("sms_order_date").getAsString().equals(AccountRoutes.string(req, "order_date"))) {
                    throw new Accounts.Refusal("400", "请先获取验证码");
                }
                server.accounts().consumeCode(card.get("cardMobile").getAsString(), Accounts.SCENE_BIND_CARD,
                        AccountRoutes.string(req, "sms_code"));
                synchronized (orders) {
                    orders.remove(AccountRoutes.string(req, "order_id"));
                }
                synchronized (holders) {
                    if (holders.of(m).size() == 0) holders.of(m).add(order.get("holder"));
                }
                synchronized (cards) {
                    int id = cards.newId();
                    card.addProperty("id", id);
                    card.addProperty("bindCardId", String.format("BC%06d", id));
                    cards.of(m).add(card);
                }
                System.out.println("[bank card] member " + m.id() + " bound " + card.get("cardNo").getAsString());
                JsonObject o = new JsonObject();
                o.add("id", card.get("id"));
                return o;
            }
        });
        return cards;
    }

    private static JsonArray copy(MemberLists lists, Accounts.Member m) {
        synchronized (lists) {
            return lists.of(m).deepCopy();
        }
    }

    /** The bank whose number prefix the card number starts with, or null. */
    private static JsonObject bankOf(BackendServer server, String cardNo) {
        for (JsonElement e : server.data().list("bankBins")) {
            if (cardNo.startsWith(e.getAsJsonObject().get("prefix").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** The card number as the list shows it: first four and last four digits. */
    private static String masked(String cardNo) {
        return cardNo.substring(0, 4) + " **** **** " + cardNo.substring(cardNo.length() - 4);
    }
}
