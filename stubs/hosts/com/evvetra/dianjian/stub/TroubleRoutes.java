// Part of the backend stand-in (BackendServer), a stand-in for the app's backend, which can't be had
// here: the trouble (hidden danger) routes, the dangers assigned to a user, the pages of a user's
// dangers by status, and the report and handling of a danger from the app. Every answer is computed
// from the store (seed table "dangers" and what the app posted).
package com.evvetra.dianjian.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Table written and read: {@code dangers} (status 1 reported and not reviewed, 2 assigned to
 * {@code handleUser} under {@code dangerHandleId} and not handled, 3 finished). Names are resolved
 * from {@code dangerLibs}, {@code equipments}, {@code areas}, {@code companies}, {@code users} and
 * image URLs from {@code files}. Review and assignment (1 to 2) happen on the web platform, which no
 * app call reaches: the seed holds an assigned danger.
 */
public class TroubleRoutes {

    static void register(BackendServer server) {
        TroubleRoutes r = new TroubleRoutes(server);
        server.routes.put("app/common/dangerList/{userId}", r::assigned);
        server.routes.put("app/danger/dangerList", r::page);
        server.routes.put("app/danger/addDangerMobile", r::add);
        server.routes.put("app/danger/handleDangerMobile", r::handle);
    }

    private final BackendServer server;

    TroubleRoutes(BackendServer server) {
        this.server = server;
    }

    /** The dangers assigned to the user and not handled yet (status 2). */
    Object assigned(BackendServer.Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : server.table("dangers")) {
            if (BackendServer.same(d.get("status"), 2) && BackendServer.same(d.get("handleUser"), req.params.get("userId"))) {
                out.add(view(d));
            }
        }
        return out;
    }

    /** One page of the user's dangers (reported or handled by the user) with the status asked, newest first. */
    Object page(BackendServer.Req req) {
        String userId = req.query.get("userId");
        String status = req.query.get("status");
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> d : server.table("dangers")) {
            if (status != null && !BackendServer.same(d.get("status"), status)) continue;
            if (userId != null && !BackendServer.same(d.get("createdUser"), userId) && !BackendServer.same(d.get("handleUser"), userId)) continue;
            all.add(d);
        }
        all.sort((a, b) -> String.valueOf(b.get("createdTime")).compareTo(String.valueOf(a.get("createdTime"))));
        return BackendServer.page(req, all, 10, this::view);
    }

    /** A danger reported from the app: stored as not reviewed (status 1), by the caller, with a new number. */
    @SuppressWarnings("unchecked")
    Object add(BackendServer.Req req) {
        Map<String, Object> in = (Map<String, Object>) req.json();
        if (in == null) throw new BackendServer.ApiError(500, "no danger");
        for (String field : new String[]{"companyId", "areaId", "equipmentId", "dangerLibId", "dangerName", "dangerLevel"}) {
            if (in.get(field) == null || String.valueOf(in.get(field)).isEmpty()) throw new BackendServer.ApiError(500, field + " is required");
        }
        if (server.find("equipments", "id", in.get("equipmentId")) == null) throw new BackendServer.ApiError(500, "no equipment " + in.get("equipmentId"));
        if (server.find("dangerLibs", "id", in.get("dangerLibId")) == null) throw new BackendServer.ApiError(500, "no danger library item " + in.get("dangerLibId"));
        long id = 1;
        for (Map<String, Object> d : server.table("dangers")) id = Math.max(id, ((Number) d.get("id")).longValue() + 1);
        Map<String, Object> d = new LinkedHashMap<>();
        for (String field : new String[]{"companyId", "areaId", "equipmentId", "inspectTaskId", "dangerLibId", "dangerName", "dangerLevel",
                "dangerDesc", "dangerReason", "dangerSolution", "img1FileId", "img2FileId", "img3FileId"}) {
            if (in.get(field) != null) d.put(field, in.get(field));
        }
        d.put("id", id);
        d.put("dangerSn", String.format("YH-%04d", id));
        d.put("status", 1);
        d.put("createdUser", req.user.get("id"));
        d.put("createdTime", "now");
        return view(server.insert("dangers", d));
    }

    /** The handling of an assigned danger by its handler: finished (status 3) with the description and images. */
    @SuppressWarnings("unchecked")
    Object handle(BackendServer.Req req) {
        Map<String, Object> in = (Map<String, Object>) req.json();
        Map<String, Object> d = in == null ? null : server.find("dangers", "id", in.get("dangerId"));
        if (d == null || !BackendServer.same(d.get("dangerHandleId"), in.get("dangerHandleId"))
                || !BackendServer.same(d.get("handleUser"), req.user.get("id"))) {
            throw new BackendServer.ApiError(500, "no danger " + (in == null ? null : in.get("dangerId")) + " to handle for this user");
        }
        if (!BackendServer.same(d.get("status"), 2)) throw new BackendServer.ApiError(500, "danger " + d.get("id") + " is not waiting for handling");
        d.put("status", 3);
        d.put("handleDesc", in.get("handleDesc"));
        for (int i = 1; i <= 3; i++) {
            if (in.get("img" + i + "FileId") != null) d.put("handleImg" + i, in.get("img" + i + "FileId"));
        }
        d.put("handleTime", BackendServer.time(new java.util.Date()));
        return null;
    }

    /** A copy of the danger as the app reads it: names resolved from their ids, image URLs from the files. */
    private Map<String, Object> view(Map<String, Object> d) {
        Map<String, Object> out = new LinkedHashMap<>(d);
        out.remove("handleUser");
        Map<String, Object> lib = server.find("dangerLibs", "id", d.get("dangerLibId"));
        out.put("dangerLibName", lib == null ? null : lib.get("dangerName"));
        out.put("dangerLibSn", lib == null ? null : lib.get("dangerLibSn"));
        Map<String, Object> equipment = server.find("equipments", "id", d.get("equipmentId"));
        out.put("equipmentName", equipment == null ? null : equipment.get("name"));
        Map<String, Object> area = server.find("areas", "areaId", d.get("areaId"));
        out.put("areaName", area == null ? null : area.get("areaName"));
        Map<String, Object> company = server.find("companies", "companyId", d.get("companyId"));
        out.put("companyName", company == null ? null : company.get("name"));
        Map<String, Object> user = server.find("users", "id", d.get("createdUser"));
        out.put("createdUserName", user == null ? null : user.get("nickName"));
        for (int i = 1; i <= 3; i++) {
            out.put("img" + i + "FileIdUrl", url(d.get("img" + i + "FileId")));
            out.put("handleImg" + i + "Url", url(d.get("handleImg" + i)));
        }
        return out;
    }

    private String url(Object fileId) {
        Map<String, Object> f = fileId == null ? null : server.find("files", "id", fileId);
        return f == null ? null : (String) f.get("fileUrl");
    }
}
