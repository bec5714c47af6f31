// Part of the backend stand-in (BackendServer), a stand-in for the app's backend, which can't be had
// here: the upkeep (service) routes, the upkeeps assigned to a user, the pages of a user's upkeep
// history, and the creation and handling of an upkeep from the app. Every answer is computed from
// the store (seed table "upkeeps" and what the app posted).
package com.evvetra.dianjian.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Table written and read: {@code upkeeps} (status 1 created and not reviewed, 2 assigned to
 * {@code upkeepUser} under {@code upkeepHandleId} and not handled, 3 finished). Names are resolved
 * from {@code equipments}, {@code areas}, {@code companies}, {@code users}, image URLs from
 * {@code files}. Review and assignment (1 to 2) happen on the web platform, which no app call
 * reaches: the seed holds an assigned upkeep. The library list and the file upload are TaskRoutes'.
 */
public class UpkeepRoutes {

    static void register(BackendServer server) {
        UpkeepRoutes r = new UpkeepRoutes(server);
        server.routes.put("app/common/upkeepList/{userId}", r::assigned);
        server.routes.put("app/upkeep/upkeepHistoryList", r::page);
        server.routes.put("app/upkeep/addUpkeepMobile", r::add);
        server.routes.put("app/upkeep/handleUpkeepMobile", r::handle);
    }

    private final BackendServer server;

    UpkeepRoutes(BackendServer server) {
        this.server = server;
    }

    /** The upkeeps assigned to the user and not handled yet (status 2). */
    Object assigned(BackendServer.Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : server.table("upkeeps")) {
            if (BackendServer.same(u.get("status"), 2) && BackendServer.same(u.get("upkeepUser"), req.params.get("userId"))) {
                out.add(view(u));
            }
        }
        return out;
    }

    /** One page of the user's upkeeps (created or handled by the user), newest first. */
    Object page(BackendServer.Req req) {
        String userId = req.query.get("userId");
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> u : server.table("upkeeps")) {
            if (userId != null && !BackendServer.same(u.get("createdUser"), userId) && !BackendServer.same(u.get("upkeepUser"), userId)) continue;
            all.add(u);
        }
        all.sort((a, b) -> String.valueOf(b.get("createdTime")).compareTo(String.valueOf(a.get("createdTime"))));
        return BackendServer.page(req, all, 10, this::view);
    }

    /** An upkeep created from the app: stored as not reviewed (status 1), by the caller, with a new number. */
    @SuppressWarnings("unchecked")
    Object add(BackendServer.Req req) {
        Map<String, Object> in = (Map<String, Object>) req.json();
        if (in == null) throw new BackendServer.ApiError(500, "no upkeep");
        for (String field : new String[]{"companyId", "areaId", "equipmentId", "upkeepName", "upkeepLevel"}) {
            if (in.get(field) == null || String.valueOf(in.get(field)).isEmpty()) throw new BackendServer.ApiError(500, field + " is required");
        }
        if (BackendServer.list(in.get("content")).isEmpty()) throw new BackendServer.ApiError(500, "content is required");
        if (server.find("equipments", "id", in.get("equipmentId")) == null) throw new BackendServer.ApiError(500, "no equipment " + in.get("equipmentId"));
        long id = 1;
        for (Map<String, Object> u : server.table("upkeeps")) id = Math.max(id, ((Number) u.get("id")).longValue() + 1);
        Map<String, Object> u = new LinkedHashMap<>();
        for (String field : new String[]{"companyId", "areaId", "equipmentId", "upkeepName", "upkeepLevel", "remark", "content",
                "img1FileId", "img2FileId", "img3FileId"}) {
            if (in.get(field) != null) u.put(field, in.get(field));
        }
        u.put("id", id);
        u.put("upkeepSn", String.format("BY-%04d", id));
        u.put("status", 1);
        u.put("createdUser", req.user.get("id"));
        u.put("createdTime", "now");
        return view(server.insert("upkeeps", u));
    }

    /** The handling of an assigned upkeep by its handler: finished (status 3) with the description and images. */
    @SuppressWarnings("unchecked")
    Object handle(BackendServer.Req req) {
        Map<String, Object> in = (Map<String, Object>) req.json();
        Map<String, Object> u = in == null ? null : server.find("upkeeps", "id", in.get("id"));
        if (u == null || !BackendServer.same(u.get("upkeepHandleId"), in.get("upkeepHandleId"))
                || !BackendServer.same(u.get("upkeepUser"), req.user.get("id"))) {
            throw new BackendServer.ApiError(500, "no upkeep " + (in == null ? null : in.get("id")) + " to handle for this user");
        }
        if (!BackendServer.same(u.get("status"), 2)) throw new BackendServer.ApiError(500, "upkeep " + u.get("id") + " is not waiting for handling");
        if (in.get("handleDesc") == null || String.valueOf(in.get("handleDesc")).isEmpty()) throw new BackendServer.ApiError(500, "handleDesc is required");
        u.put("status", 3);
        u.put("handleDesc", in.get("handleDesc"));
        for (int i = 1; i <= 3; i++) {
            if (in.get("img" + i + "FileId") != null) u.put("handleImg" + i, in.get("img" + i + "FileId"));
        }
        u.put("handleTime", BackendServer.time(new java.util.Date()));
        return null;
    }

    /** A copy of the upkeep as the app reads it: names resolved from their ids, image URLs from the files. */
    private Map<String, Object> view(Map<String, Object> u) {
        Map<String, Object> out = new LinkedHashMap<>(u);
        out.remove("upkeepUser");
        Map<String, Object> equipment = server.find("equipments", "id", u.get("equipmentId"));
        out.put("equipmentName", equipment == null ? null : equipment.get("name"));
        Map<String, Object> area = server.find("areas", "areaId", u.get("areaId"));
        out.put("areaName", area == null ? null : area.get("areaName"));
        Map<String, Object> company = server.find("companies", "companyId", u.get("companyId"));
        out.put("companyName", company == null ? null : company.get("name"));
        Map<String, Object> creator = server.find("users", "id", u.get("createdUser"));
        out.put("createName", creator == null ? null : creator.get("nickName"));
        Map<String, Object> handler = server.find("users", "id", u.get("upkeepUser"));
        out.put("upkeepUserName", handler == null ? null : handler.get("nickName"));
        for (int i = 1; i <= 3; i++) {
            out.put("file" + i, url(u.get("img" + i + "FileId")));
            out.put("handleImg" + i + "Url", url(u.get("handleImg" + i)));
        }
        return out;
    }

    private String url(Object fileId) {
        Map<String, Object> f = fileId == null ? null : server.find("files", "id", fileId);
        return f == null ? null : (String) f.get("fileUrl");
    }
}
