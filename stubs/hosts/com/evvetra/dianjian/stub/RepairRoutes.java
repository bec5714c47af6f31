// Part of the backend stand-in (BackendServer), a stand-in for the app's backend, which can't be had
// here: the repair routes (repairs assigned to a user, a user's repair history, a new repair request,
// the handling of an assigned repair). Every answer is computed from the store (seed table "repairs"
// and what the app posted); the library, label and file routes are TaskRoutes'.
package com.evvetra.dianjian.stub;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Table {@code repairs}: one record per repair request as the app posts it ({@code JJRepairUpload})
 * with {@code id}, {@code repairSn}, {@code status} (1 not reviewed, 2 assigned, 3 handled),
 * {@code createdUser}, {@code createdTime}; an assigned one also has {@code repairHandleId} and
 * {@code handlerId} (review and assignment happen on the web platform, so only the seed has them);
 * a handled one {@code handleDesc}, {@code handleImg1..3}, {@code handleTime}. Read with
 * {@code equipments}, {@code companies}, {@code areas}, {@code users}, {@code repairLibs},
 * {@code repairDemands}, {@code repairMeasures}, {@code files}.
 */
public class RepairRoutes {

    static void register(BackendServer server) {
        RepairRoutes r = new RepairRoutes(server);
        server.routes.put("app/common/repairList/{userId}", r::assigned);
        server.routes.put("app/repair/repairHistoryList", r::history);
        server.routes.put("app/repair/addRepairMobile", r::add);
        server.routes.put("app/repair/handleRepairMobile", r::handle);
    }

    private final BackendServer server;

    RepairRoutes(BackendServer server) {
        this.server = server;
    }

    /** Repairs assigned to the user and not yet handled. */
    Object assigned(BackendServer.Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : server.table("repairs")) {
            if (BackendServer.same(r.get("handlerId"), req.params.get("userId")) && BackendServer.same(r.get("status"), 2)) out.add(view(r));
        }
        return out;
    }

    /** The user's repairs (requested or handled by them), newest first, one page. */
    Object history(BackendServer.Req req) {
        String userId = req.query.get("userId");
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> r : server.table("repairs")) {
            if (BackendServer.same(r.get("createdUser"), userId) || BackendServer.same(r.get("handlerId"), userId)) mine.add(r);
        }
        mine.sort((a, b) -> String.valueOf(b.get("createdTime")).compareTo(String.valueOf(a.get("createdTime"))) != 0
                ? String.valueOf(b.get("createdTime")).compareTo(String.valueOf(a.get("createdTime")))
                : Long.compare(((Number) b.get("id")).longValue(), ((Number) a.get("id")).longValue()));
        return BackendServer.page(req, mine, 20, this::view);
    }

    /** A new repair request of the caller: every field of the app's form is required; it starts not reviewed (1). */
    @SuppressWarnings("unchecked")
    Object add(BackendServer.Req req) {
        Map<String, Object> in = (Map<String, Object>) req.json();
        if (in == null) throw new BackendServer.ApiError(500, "no repair");
        for (String field : new String[]{"repairName", "faultPosition", "repairLevel", "faultEffect", "equipmentId", "areaId", "companyId"}) {
            if (in.get(field) == null || String.valueOf(in.get(field)).isEmpty()) throw new BackendServer.ApiError(500, field + " is required");
        }
        for (String field : new String[]{"content", "demand", "measure"}) {
            if (BackendServer.list(in.get(field)).isEmpty()) throw new BackendServer.ApiError(500, field + " is required");
        }
        Map<String, Object> equipment = server.find("equipments", "id", in.get("equipmentId"));
        if (equipment == null || !BackendServer.same(equipment.get("areaId"), in.get("areaId"))
                || !BackendServer.same(equipment.get("companyId"), in.get("companyId"))) {
            throw new BackendServer.ApiError(500, "no equipment " + in.get("equipmentId") + " in that area");
        }
        long id = 1;
        for (Map<String, Object> r : server.table("repairs")) id = Math.max(id, ((Number) r.get("id")).longValue() + 1);
        Map<String, Object> r = new LinkedHashMap<>(in);
        r.put("id", id);
        r.put("repairSn", String.format("RX-%04d", id));
        r.put("status", 1);
        r.put("createdUser", req.user.get("id"));
        r.put("createdTime", BackendServer.time(new Date()));
        server.table("repairs").add(r);
        return null;
    }

    /** The handler's answer to an assigned repair: it becomes handled (3). */
    @SuppressWarnings("unchecked")
    Object handle(BackendServer.Req req) {
        Map<String, Object> in = (Map<String, Object>) req.json();
        Map<String, Object> r = in == null ? null : server.find("repairs", "id", in.get("id"));
        if (r == null || !BackendServer.same(r.get("status"), 2) || !BackendServer.same(r.get("repairHandleId"), in.get("repairHandleId"))
                || !BackendServer.same(r.get("handlerId"), req.user.get("id"))) {
            throw new BackendServer.ApiError(500, "no repair to handle");
        }
        if (in.get("handleDesc") == null || String.valueOf(in.get("handleDesc")).isEmpty()) throw new BackendServer.ApiError(500, "handleDesc is required");
        r.put("status", 3);
        r.put("handleDesc", in.get("handleDesc"));
        for (int i = 1; i <= 3; i++) r.put("handleImg" + i, in.get("img" + i + "FileId"));
        r.put("handleTime", BackendServer.time(new Date()));
        return null;
    }

    /**
     * The record as JJRepairInfo: names and file URLs resolved from the store; repairTypes and
     * repairMeasures are the known demand and measure values joined by commas (the app keeps them as
     * its local handle copy's demandArr/measureArr and parses them as ints).
     */
    private Map<String, Object> view(Map<String, Object> r) {
        Map<String, Object> out = new LinkedHashMap<>(r);
        Map<String, Object> equipment = server.find("equipments", "id", r.get("equipmentId"));
        Map<String, Object> company = server.find("companies", "companyId", r.get("companyId"));
        Map<String, Object> area = server.find("areas", "areaId", r.get("areaId"));
        Map<String, Object> creator = server.find("users", "id", r.get("createdUser"));
        Map<String, Object> handler = server.find("users", "id", r.get("handlerId"));
        out.put("equipmentName", equipment == null ? null : equipment.get("name"));
        out.put("companyName", company == null ? null : company.get("name"));
        out.put("areaName", area == null ? null : area.get("areaName"));
        out.put("createName", creator == null ? null : creator.get("nickName"));
        out.put("repairUserName", handler == null ? null : handler.get("nickName"));
        out.remove("handlerId");
        for (int i = 1; i <= 3; i++) {
            out.put("file" + i, fileUrl(r.get("img" + i + "FileId")));
            out.put("handleImg" + i + "Url", fileUrl(r.get("handleImg" + i)));
        }
        out.put("repairTypes", values("repairDemands", r.get("demand")));
        out.put("repairMeasures", values("repairMeasures", r.get("measure")));
        return out;
    }

    private Object fileUrl(Object fileId) {
        Map<String, Object> f = fileId == null ? null : server.find("files", "id", fileId);
        return f == null ? null : f.get("fileUrl");
    }

    private String values(String table, Object values) {
        List<String> out = new ArrayList<>();
        for (Object v : BackendServer.list(values)) {
            Map<String, Object> label = server.find(table, "value", v);
            if (label != null) out.add(String.valueOf(label.get("value")));
        }
        return String.join(",", out);
    }
}
