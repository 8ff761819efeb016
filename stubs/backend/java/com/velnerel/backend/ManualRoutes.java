/*
 * Stand-in for the app's server (https://backend.example): the repair-manual catalogue, answered
 * from the data file for a signed-in member. "manuals" gives, per brand of "brands", its catalogue
 * tree (car types, then manuals: manualType 2 is read on the web at its entry, the others are
 * picture books by modelId); "manualBooks" gives each book's chapter tree, whose leaves list their
 * picture pages, files under files/ that GET /files/<name> serves.
 */
package com.velnerel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ManualRoutes {

    private ManualRoutes() {
    }

    static void install(final BackendServer server) {
        // -> List<Brand>, each with its catalog tree; only brands that have manuals
        server.route("GET", "/api/book/brands", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                r.member();
                JsonArray manuals = server.data().list("manuals");
                JsonArray result = new JsonArray();
                for (JsonElement b : server.data().list("brands")) {
                    JsonObject brand = b.getAsJsonObject();
                    for (JsonElement m : manuals) {
                        if (m.getAsJsonObject().get("brandCode").equals(brand.get("brandCode"))) {
                            JsonObject catalog = m.getAsJsonObject().getAsJsonObject("catalog");
                            absoluteEntries(server, catalog);
                            brand.add("catalog", catalog);
                            result.add(brand);
                        }
                    }
                }
                return result;
            }
        });

        // modelId -> List<Catalog>: the book's chapter tree (empty for a model with no book)
        server.route("GET", "/api/book/catalogs", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                r.member();
                int modelId = r.intQuery("modelId", 0);
                for (JsonElement b : server.data().list("manualBooks")) {
                    if (b.getAsJsonObject().get("modelId").getAsInt() == modelId) {
                        JsonArray catalogs = b.getAsJsonObject().getAsJsonArray("catalogs");
                        for (JsonElement c : catalogs) {
                            dropPages(c.getAsJsonObject());
                        }
                        return catalogs;
                    }
                }
                return new JsonArray();
            }
        });

        // catalogId -> List<BookPic> {originName, url}: the pages of one chapter leaf
        server.route("GET", "/api/book/pics", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                r.member();
                int catalogId = r.intQuery("catalogId", 0);
                JsonArray pics = new JsonArray();
                for (JsonElement b : server.data().list("manualBooks")) {
                    JsonObject leaf = find(b.getAsJsonObject().getAsJsonArray("catalogs"), catalogId);
                    if (leaf != null && leaf.has("pages")) {
                        for (JsonElement p : leaf.getAsJsonArray("pages")) {
                            JsonObject pic = new JsonObject();
                            pic.add("originName", p.getAsJsonObject().get("originName"));
                            pic.addProperty("url", server.url() + BackendServer.FILES + p.getAsJsonObject().get("file").getAsString());
                            pics.add(pic);
                        }
                    }
                }
                return pics;
            }
        });
    }

    /** An entry on the stand-in ("/files/...") becomes its full address; an empty one stays empty. */
    private static void absoluteEntries(BackendServer server, JsonObject catalog) {
        if (catalog.has("entry") && catalog.get("entry").getAsString().startsWith("/")) {
            catalog.addProperty("entry", server.url() + catalog.get("entry").getAsString());
        }
        if (catalog.has("subCatalogs")) {
            for (JsonElement sub : catalog.getAsJsonArray("subCatalogs")) {
                absoluteEntries(server, sub.getAsJsonObject());
            }
        }
    }

    private static void dropPages(JsonObject catalog) {
        catalog.remove("pages");
        if (catalog.has("subCatalogs")) {
            for (JsonElement sub : catalog.getAsJsonArray("subCatalogs")) {
                dropPages(sub.getAsJsonObject());
            }
        }
    }

    private static JsonObject find(JsonArray catalogs, int id) {
        if (catalogs == null) return null;
        for (JsonElement c : catalogs) {
            JsonObject catalog = c.getAsJsonObject();
            if (catalog.get("id").getAsInt() == id) return catalog;
            JsonObject found = find(catalog.getAsJsonArray("subCatalogs"), id);
            if (found != null) return found;
        }
        return null;
    }
}
