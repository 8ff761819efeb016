/*
 * Stand-in for the app's server (https://backend.example): the reference-data paths the app's
 * start and its account screens call (areas, home banners, notices, brands, owned services),
 * answered from the data file; the signed-in ones need a valid token.
 */
package com.velnerel.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CommonRoutes {

    private CommonRoutes() {
    }

    static void install(final BackendServer server) {
        // -> List<Area> (name, code, children)
        server.route("GET", "/api/common/areas", list(server, "areas"));
        // -> List<Banner>; sent without a token by the app
        server.route("GET", "/api/common/app/banner", list(server, "banners"));
        // -> List<Notice>; sent without a token by the app
        server.route("GET", "/api/app/system/notice/list", list(server, "notices"));
        // -> List<Brand>; sent without a token by the app
        server.route("GET", "/api/common/brand/all", list(server, "brands"));

        // -> List<MineService> of the signed-in member
        server.route("GET", "/api/account/service/owned", new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) throws Accounts.Refusal {
                return r.member().services.deepCopy();
            }
        });
    }

    private static BackendServer.Route list(final BackendServer server, final String name) {
        return new BackendServer.Route() {
            @Override
            public JsonElement answer(BackendServer.Request r) {
                return server.data().list(name);
            }
        };
    }
}
