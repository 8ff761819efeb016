/*
 * Stand-in for the app's server (https://backend.example): the VIN paths. It decodes a VIN from
 * the cars of the data file (a full VIN, or the last characters that its brand's vinLastCharCount
 * allows), counts the member's VIN query allowance (vinQueryCount) down for each decoded VIN (a
 * row of ServiceRoutes' VIN-count log) and answers resCode 2 without decoding once it is used up,
 * keeps each member's lookup history in memory (seeded from the data file's vinHistory), answers
 * today's statistics from it, clears it per brand, and computes a maintenance plan for a car from
 * its mileage and first-use date. A decoded car's picture and a history row's brand icon are
 * answered as their addresses under files/.
 * Other routes find a car by VIN through VinRoutes.car(data, vin).
 */
package com.velnerel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class VinRoutes {

    /** Mileage and months are rounded to the nearest service point of these steps. */
    private static final int SERVICE_STEP_KM = 5000;
    private static final int SERVICE_STEP_MONTHS = 6;

    private final BackendServer server;
    private final Map<Integer, List<JsonObject>> history = new HashMap<>();    // member id -> lookups, newest first

    private VinRoutes(BackendServer server) {
        this.server = server;
    }

    static void install(final BackendServer server) {
        final VinRoutes vin = new VinRoutes(server);
        vin.reset();
        server.onReset(new Runnable() {
            @Override
            public void run() {
                vin.reset();
            }
        });

        // ?vin -> CarInfo with resCode: 0 decoded, 1 not decodable, 2 allowance used up, 3 brand not served
        server.route("GET", "/api/epc/vin", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                return vin.decode(r.member(), r.query.get("vin"));
            }
        });

        // ?pageSize&pageIndex&brandCode&vin -> VinSearchHistroyResultData {items, pagination}
        server.route("GET", "/api/member/vin/query/history/list", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                return vin.page(r.member(), r.query.get("brandCode"), r.query.get("vin"),
                        r.intQuery("pageSize", 20), r.intQuery("pageIndex", 1));
            }
        });

        // -> List<Brand> of the brands in the member's history
        server.route("GET", "/api/member/vin/query/history/brand", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                return vin.historyBrands(r.member());
            }
        });

        // ?brandCode (none = every brand) -> UpdateUserInfoResultData
        server.route("DELETE", "/api/member/vin/query/history/clearall", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                vin.clear(r.member(), r.query.get("brandCode"));
                return new JsonObject();
            }
        });

        // -> List<VinSearchHistory> of today's lookups
        server.route("GET", "/api/app/vin/today", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                return vin.today(r.member());
            }
        });

        // -> List<Brand> whose cars have maintenance data
        server.route("GET", "/api/maintain/brands/list", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) {
                JsonArray brands = new JsonArray();
                for (JsonElement b : server.data().list("brands")) {
                    for (JsonElement c : server.data().list("cars")) {
                        if (same(c, b, "brandCode") && c.getAsJsonObject().has("maintain")) {
                            brands.add(b);
                            break;
                        }
                    }
                }
                return brands;
            }
        });

        // ?vin&distance&startTime -> GetMaintainInfoResponseData
        server.route("GET", "/api/maintain/list/vin", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                r.member();
                return vin.maintainPlan(r.query.get("vin"), r.query.get("distance"), r.query.get("startTime"));
            }
        });
    }

    /** The car of a full VIN in the CarInfo shape (a copy, resCode 0), or null. */
    public static JsonObject car(ReferenceData data, String vin) {
        for (JsonElement e : data.list("cars")) {
            JsonObject car = e.getAsJsonObject();
            if (car.get("vin").getAsString().equalsIgnoreCase(vin == null ? "" : vin.trim())) {
                return carInfo(car);
            }
        }
        return null;
    }

    /** The car with its picture (car/...) as its address under files/, which the app shows as it is. */
    static JsonObject pictured(BackendServer server, JsonObject car) {
        if (car.has("imageUrl")) car.addProperty("imageUrl", server.url() + BackendServer.FILES + car.get("imageUrl").getAsString());
        return car;
    }

    private static JsonObject carInfo(JsonObject car) {
        JsonObject o = car.deepCopy();
        o.remove("maintain");
        o.addProperty("resCode", 0);
        o.addProperty("resMessage", "");
        return o;
    }

    private synchronized void reset() {
        history.clear();
        for (JsonElement e : server.data().list("vinHistory")) {
            JsonObject row = e.getAsJsonObject();
            JsonObject car = car(server.data(), row.get("vin").getAsString());
            if (car != null) {
                rows(row.get("memberId").getAsInt()).add(entry(car, row.get("createdAt").getAsString()));
            }
        }
    }

    private List<JsonObject> rows(int memberId) {
        List<JsonObject> rows = history.get(memberId);
        if (rows == null) {
            rows = new ArrayList<>();
            history.put(memberId, rows);
        }
        return rows;
    }

    /** A history row as VinSearchHistory reads it. */
    private JsonObject entry(JsonObject car, String createdAt) {
        JsonObject brand = brand(car.get("brandCode").getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("vin", car.get("vin").getAsString());
        o.addProperty("brandCode", car.get("brandCode").getAsString());
        o.addProperty("brandName", car.get("brandName").getAsString());
        o.addProperty("modelName", car.get("name").getAsString());
        o.addProperty("iconUrl", brand == null ? "" : server.url() + BackendServer.FILES + brand.get("iconUrl").getAsString());
        o.addProperty("createdAt", createdAt);
        return o;
    }

    private JsonObject brand(String brandCode) {
        for (JsonElement e : server.data().list("brands")) {
            if (e.getAsJsonObject().get("brandCode").getAsString().equals(brandCode)) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean same(JsonElement a, JsonElement b, String name) {
        return a.getAsJsonObject().get(name).getAsString().equals(b.getAsJsonObject().get(name).getAsString());
    }

    private static JsonObject outcome(int resCode, String resMessage) {
        JsonObject o = new JsonObject();
        o.addProperty("resCode", resCode);
        o.addProperty("resMessage", resMessage);
        return o;
    }

    /** True for 17 characters, or for a length some VIN brand decodes from the VIN's end. */
    private boolean wellFormed(String vin) {
        if (!vin.matches("[A-HJ-NPR-Z0-9]+")) return false;
        return vin.length() == 17 || !suffixBrands(vin.length()).isEmpty();
    }

    private List<String> suffixBrands(int length) {
        List<String> codes = new ArrayList<>();
        for (JsonElement e : server.data().list("brands")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("vinLastCharCount").getAsInt() == length) codes.add(b.get("brandCode").getAsString());
        }
        return codes;
    }

    /** The car of a full VIN, or of the last characters as the brands of that suffix length take them. */
    private JsonObject find(String vin) {
        List<String> brands = vin.length() == 17 ? null : suffixBrands(vin.length());
        for (JsonElement e : server.data().list("cars")) {
            JsonObject car = e.getAsJsonObject();
            String full = car.get("vin").getAsString();
            if (brands == null ? full.equals(vin)
                    : brands.contains(car.get("brandCode").getAsString()) && full.endsWith(vin)) {
                return car;
            }
        }
        return null;
    }

    private JsonObject decode(Accounts.Member member, String vin) throws Accounts.Refusal {
        String v = vin == null ? "" : vin.trim().toUpperCase();
        if (!wellFormed(v)) throw new Accounts.Refusal("400", "VIN码格式不正确");
        synchronized (server.accounts()) {
            if (member.vinQueryCount <= 0) return outcome(2, "VIN查询次数已用完，请购买VIN查询服务");
            JsonObject car = find(v);
            if (car == null) return outcome(1, "无法解析该VIN码");
            JsonObject brand = brand(car.get("brandCode").getAsString());
            if (brand == null || !brand.get("vinEnabled").getAsBoolean()) {
                return outcome(3, "暂不支持" + car.get("brandName").getAsString() + "品牌的VIN查询");
            }
            member.vinQueryCount--;
            server.services().log(member, 2, -1, "VIN查询", v);
            String now = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
            synchronized (this) {
                rows(member.id).add(0, entry(car, now));
            }
            return pictured(server, carInfo(car));
        }
    }

    private synchronized JsonObject page(Accounts.Member member, String brandCode, String vin, int pageSize, int pageIndex) {
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject row : rows(member.id)) {
            if ((empty(brandCode) || brandCode.equals(row.get("brandCode").getAsString()))
                    && (empty(vin) || row.get("vin").getAsString().contains(vin.trim().toUpperCase()))) {
                matching.add(row);
            }
        }
        int size = Math.max(1, pageSize);
        int index = Math.max(1, pageIndex);
        JsonArray items = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(matching.size(), index * size); i++) {
            items.add(matching.get(i).deepCopy());
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("pageIndex", index);
        pagination.addProperty("pageSize", size);
        pagination.addProperty("totalCount", matching.size());
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.add("pagination", pagination);
        return o;
    }

    private synchronized JsonArray historyBrands(Accounts.Member member) {
        Map<String, JsonObject> brands = new LinkedHashMap<>();
        for (JsonObject row : rows(member.id)) {
            String code = row.get("brandCode").getAsString();
            JsonObject brand = brand(code);
            if (brand != null && !brands.containsKey(code)) brands.put(code, brand);
        }
        JsonArray list = new JsonArray();
        for (JsonObject b : brands.values()) list.add(b);
        return list;
    }

    private synchronized void clear(Accounts.Member member, String brandCode) {
        for (Iterator<JsonObject> it = rows(member.id).iterator(); it.hasNext(); ) {
            JsonObject row = it.next();
            if (empty(brandCode) || brandCode.equals(row.get("brandCode").getAsString())) it.remove();
        }
    }

    private synchronized JsonArray today(Accounts.Member member) {
        String today = LocalDate.now().toString();
        JsonArray list = new JsonArray();
        for (JsonObject row : rows(member.id)) {
            if (row.get("createdAt").getAsString().startsWith(today + "T")) list.add(row.deepCopy());
        }
        return list;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ---- maintenance plan ----------------------------------------------------------------

    /**
     * The plan of the car of a full VIN: every maintenance item of the data file whose parts the
     * car has, in groups with their parts and total price; an item is selected (due) when the
     * service point nearest to the mileage, or to the months since the first-use date, is a
     * multiple of its interval, as far as the car supports that kind of query.
     */
    private JsonObject maintainPlan(String vin, String distance, String startTime) throws Accounts.Refusal {
        String v = vin == null ? "" : vin.trim().toUpperCase();
        if (v.length() != 17 || !wellFormed(v)) return outcome(2, "VIN码格式不正确");
        JsonObject car = find(v);
        if (car == null) return outcome(1, "未查询到此车型");
        if (!car.has("maintain")) return outcome(3, "暂不支持" + car.get("brandName").getAsString() + "品牌的保养查询");
        JsonObject maintain = car.getAsJsonObject("maintain");
        boolean byDistance = maintain.get("distanceSupport").getAsBoolean();
        boolean byMonth = maintain.get("monthSupport").getAsBoolean();
        int km = byDistance ? kilometres(distance) : -1;
        int months = byMonth ? months(startTime) : -1;

        Map<String, JsonObject> parts = new HashMap<>();
        for (JsonElement p : maintain.getAsJsonArray("parts")) {
            parts.put(p.getAsJsonObject().get("name").getAsString(), p.getAsJsonObject());
        }
        JsonArray maintainGroups = new JsonArray();
        JsonArray wearingGroups = new JsonArray();
        for (JsonElement e : server.data().list("maintainItems")) {
            JsonObject item = e.getAsJsonObject();
            boolean wearing = item.get("wearing").getAsBoolean();
            boolean due = due(km, item.get("distance").getAsInt(), SERVICE_STEP_KM)
                    || due(months, item.get("months").getAsInt(), SERVICE_STEP_MONTHS);
            JsonArray rows = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement name : item.getAsJsonArray("parts")) {
                JsonObject part = parts.get(name.getAsString());
                if (part == null) continue;
                BigDecimal quantity = part.get("quantity").getAsBigDecimal();
                total = total.add(quantity.multiply(part.get("price").getAsBigDecimal()));
                String amount = quantity.stripTrailingZeros().toPlainString();
                JsonObject row = new JsonObject();
                row.addProperty("standardName", part.get("name").getAsString());
                row.addProperty(wearing ? "standardCode" : "partCode", part.get("code").getAsString());
                if (!wearing) row.addProperty("quantity", amount);
                row.addProperty("usage", amount + part.get("unit").getAsString());
                row.addProperty("description", part.get("spec").getAsString());
                row.addProperty("isSelected", due);
                rows.add(row);
            }
            if (rows.size() == 0) continue;
            JsonObject group = new JsonObject();
            group.addProperty("maintainCode", item.get("maintainCode").getAsString());
            group.addProperty("maintainName", item.get("maintainName").getAsString());
            group.addProperty("standardNameGroup", item.get("maintainName").getAsString());
            group.addProperty("totalPrice", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
            group.add(wearing ? "standardPartLists" : "SubItems", rows);
            (wearing ? wearingGroups : maintainGroups).add(group);
        }
        JsonObject support = new JsonObject();
        support.addProperty("distanceSupport", byDistance);
        support.addProperty("monthSupport", byMonth);
        JsonObject o = outcome(0, "");
        o.add("BrandInfo", brand(car.get("brandCode").getAsString()));
        o.add("VinInfo", carInfo(car));
        o.add("MaintainInfo", maintainGroups);
        o.add("WearingPartInfo", wearingGroups);
        o.add("QuerySupport", support);
        return o;
    }

    /** Due when the service point nearest to the value (at least the first one) is a multiple of the interval. */
    private static boolean due(int value, int interval, int step) {
        if (value < 0) return false;
        int point = Math.max(step, Math.round(value / (float) step) * step);
        return point % interval == 0;
    }

    private static int kilometres(String distance) throws Accounts.Refusal {
        if (empty(distance)) return -1;
        try {
            int km = Integer.parseInt(distance.trim());
            if (km >= 0) return km;
        } catch (NumberFormatException ignored) {
        }
        throw new Accounts.Refusal("400", "请输入正确的行驶里程");
    }

    private static int months(String startTime) throws Accounts.Refusal {
        if (empty(startTime)) return -1;
        try {
            LocalDate start = LocalDate.parse(startTime.trim().split(" ")[0]);
            if (!start.isAfter(LocalDate.now())) return (int) ChronoUnit.MONTHS.between(start, LocalDate.now());
        } catch (DateTimeParseException ignored) {
        }
        throw new Accounts.Refusal("400", "请选择正确的新车上路时间");
    }
}
