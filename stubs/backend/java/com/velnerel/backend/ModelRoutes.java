/*
 * Stand-in for the app's server (https://backend.example): picking a car by brand and model
 * levels. The data file's carModels holds one tree per brand code: a level is {title, items}, an
 * item with items leads to a further level, an item without is a model. GET /api/epc/model
 * answers one level (the brand's top level for an empty id), GET /api/epc/model/info the car of a
 * model: the decoded car of the VIN the model names in cars, else a car described by the levels
 * picked down to it. Either comes without a VIN, since no single car was identified.
 */
package com.velnerel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ModelRoutes {

    private ModelRoutes() {
    }

    static void install(final BackendServer server) {
        // ?brandCode&type=1&id -> EpcModel {title, items: List<EpcModelItem {id, name, hasNext}>}
        server.route("GET", "/api/epc/model", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                r.member();
                JsonObject tree = tree(server, r.query.get("brandCode"));
                String id = r.query.get("id");
                JsonObject level = id == null || id.isEmpty() ? tree : last(path(tree, id));
                if (!level.has("items")) throw new Accounts.Refusal("404", "没有下一级车型");
                JsonArray items = new JsonArray();
                for (JsonElement e : level.getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject();
                    JsonObject o = new JsonObject();
                    o.add("id", item.get("id"));
                    o.add("name", item.get("name"));
                    o.addProperty("hasNext", item.has("items"));
                    items.add(o);
                }
                JsonObject o = new JsonObject();
                o.add("title", level.get("title"));
                o.add("items", items);
                return o;
            }
        });

        // ?brandCode&id (a model) -> CarInfo
        server.route("GET", "/api/epc/model/info", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                r.member();
                String brandCode = r.query.get("brandCode");
                JsonObject tree = tree(server, brandCode);
                List<JsonObject> path = path(tree, r.query.get("id"));
                JsonObject model = last(path);
                if (model.has("items")) throw new Accounts.Refusal("400", "请继续选择车型");
                JsonObject car = model.has("vin") ? VinRoutes.car(server.data(), model.get("vin").getAsString()) : null;
                if (car == null) car = described(server, brandCode, tree, path);
                car.addProperty("vin", "");
                return VinRoutes.pictured(server, car);
            }
        });
    }

    private static JsonObject tree(BackendServer server, String brandCode) throws Accounts.Refusal {
        JsonElement models = server.data().object("carModels").get(brandCode == null ? "" : brandCode);
        if (models == null) throw new Accounts.Refusal("404", "该品牌暂不支持车型选择");
        return models.getAsJsonObject();
    }

    /** The items from the top level down to the one of the id; refused when the tree has none. */
    private static List<JsonObject> path(JsonObject level, String id) throws Accounts.Refusal {
        List<JsonObject> path = new ArrayList<>();
        if (id == null || !find(level, id, path)) throw new Accounts.Refusal("404", "车型不存在");
        return path;
    }

    private static boolean find(JsonObject level, String id, List<JsonObject> path) {
        if (!level.has("items")) return false;
        for (JsonElement e : level.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            path.add(item);
            if (id.equals(item.get("id").getAsString()) || find(item, id, path)) return true;
            path.remove(path.size() - 1);
        }
        return false;
    }

    private static JsonObject last(List<JsonObject> path) {
        return path.get(path.size() - 1);
    }

    /** A car named and described by the levels picked: each level's title with the name picked. */
    private static JsonObject described(BackendServer server, String brandCode, JsonObject tree, List<JsonObject> path) {
        String brandName = brandCode;
        for (JsonElement e : server.data().list("brands")) {
            if (brandCode.equals(e.getAsJsonObject().get("brandCode").getAsString())) {
                brandName = e.getAsJsonObject().get("brandName").getAsString();
            }
        }
        JsonArray props = new JsonArray();
        props.add(prop("品牌", brandName));
        StringBuilder name = new StringBuilder(brandName);
        String title = tree.get("title").getAsString();
        for (JsonObject item : path) {
            String[] names = item.get("name").getAsString().split("@");
            props.add(prop(title, names[names.length - 1]));
            name.append(' ').append(names[names.length - 1]);
            if (item.has("title")) title = item.get("title").getAsString();
        }
        JsonObject car = new JsonObject();
        car.addProperty("name", name.toString());
        car.addProperty("description", path.get(0).get("name").getAsString().replace('@', ' '));
        car.addProperty("brandCode", brandCode);
        car.addProperty("brandName", brandName);
        car.addProperty("selectorId", last(path).get("id").getAsString());
        car.addProperty("selectorType", "1");
        car.add("props", props);
        car.add("features", new JsonArray());
        car.addProperty("resCode", 0);
        return car;
    }

    private static JsonObject prop(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("value", value);
        return o;
    }
}
