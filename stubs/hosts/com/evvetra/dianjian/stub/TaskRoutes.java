// Part of the backend stand-in (BackendServer), a stand-in for the app's backend, which can't be had
// here: the inspection task routes (download and upload of tasks), the file uploads, the library and
// picker lists that the data sync caches, and the unread counts of the Manage tab. Every answer is
// computed from the store (seed tables and what the app posted).
package com.evvetra.dianjian.stub;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tables read: {@code inspectionTasks} (each task with its {@code equipmentList}, each equipment
 * with its {@code mappingList}), {@code equipments}, {@code companies}, {@code areas},
 * {@code platforms}, {@code dangerLibs}, {@code upkeepLibs}, {@code repairLibs},
 * {@code repairDemands}, {@code repairMeasures}, {@code alarms}, {@code diagnoses},
 * {@code messages}. Tables written: {@code inspectionTasks} (statuses), {@code inspectionCollects}
 * (the uploaded measurements), {@code files}.
 */
public class TaskRoutes {

    static void register(BackendServer server) {
        TaskRoutes r = new TaskRoutes(server);
        server.routes.put("app/common/inspectionTask/upload", r::uploadTasks);
        server.routes.put("app/common/inspectionTask/{userId}", r::tasks);
        server.routes.put("app/file/upload", r::uploadFile);
        server.routes.put("app/file/uploadDocument", r::uploadFile);
        server.routes.put("app/common/dangerLibList", req -> r.companyRecords(req, "dangerLibs"));
        server.routes.put("app/common/upkeepLibList", req -> r.companyRecords(req, "upkeepLibs"));
        server.routes.put("app/common/repairLibList", req -> r.companyRecords(req, "repairLibs"));
        server.routes.put("app/common/demandList", req -> r.copies("repairDemands"));
        server.routes.put("app/common/measureList", req -> r.copies("repairMeasures"));
        server.routes.put("app/common/statisticsCompanyAndArea", r::companyAndArea);
        server.routes.put("app/common/statisticsEquipment", r::equipments);
        server.routes.put("app/alarm/messageUnreadCount", r::unreadCount);
    }

    private final BackendServer server;

    TaskRoutes(BackendServer server) {
        this.server = server;
    }

    /** The user's tasks, each equipment completed with its names, company and area from the store. */
    Object tasks(BackendServer.Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> task : server.table("inspectionTasks")) {
            if (!BackendServer.same(task.get("operatorId"), req.params.get("userId"))) continue;
            Map<String, Object> t = new LinkedHashMap<>(task);
            Map<String, Object> operator = server.find("users", "id", task.get("operatorId"));
            t.put("operatorName", operator == null ? null : operator.get("nickName"));
            List<Map<String, Object>> equipmentList = new ArrayList<>();
            for (Object o : BackendServer.list(task.get("equipmentList"))) {
                @SuppressWarnings("unchecked")
                Map<String, Object> e = new LinkedHashMap<>((Map<String, Object>) o);
                Map<String, Object> equipment = server.find("equipments", "id", e.get("equipmentId"));
                if (equipment != null) {
                    e.put("equipmentName", equipment.get("name"));
                    e.put("companyId", equipment.get("companyId"));
                    e.put("areaId", equipment.get("areaId"));
                    Map<String, Object> company = server.find("companies", "companyId", equipment.get("companyId"));
                    Map<String, Object> area = server.find("areas", "areaId", equipment.get("areaId"));
                    e.put("companyName", company == null ? null : company.get("name"));
                    e.put("areaName", area == null ? null : area.get("areaName"));
                }
                e.put("inspectTaskId", task.get("id"));
                List<Map<String, Object>> mappings = new ArrayList<>();
                for (Object m : BackendServer.list(e.get("mappingList"))) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> mapping = new LinkedHashMap<>((Map<String, Object>) m);
                    mapping.put("equipmentId", e.get("equipmentId"));
                    mapping.put("inspectTaskId", task.get("id"));
                    mappings.add(mapping);
                }
                e.put("mappingList", mappings);
                equipmentList.add(e);
            }
            t.put("equipmentList", equipmentList);
            out.add(t);
        }
        return out;
    }

    /**
     * Takes a list of task results: a task sent with status 2 is done; each listed equipment takes
     * the inspect status sent (1 done, 3 partly, 6 passed) and its remark; the measurements are
     * kept in inspectionCollects.
     */
    @SuppressWarnings("unchecked")
    Object uploadTasks(BackendServer.Req req) {
        List<?> results = BackendServer.list(req.json());
        for (Object o : results) {
            Map<String, Object> result = (Map<String, Object>) o;
            Map<String, Object> task = server.find("inspectionTasks", "id", result.get("inspectTaskId"));
            if (task == null || !BackendServer.same(task.get("operatorId"), req.user.get("id"))) {
                throw new BackendServer.ApiError(500, "no task " + result.get("inspectTaskId") + " for this user");
            }
            if (BackendServer.same(result.get("taskStatus"), 2)) task.put("taskStatus", result.get("taskStatus"));
            for (Object d : BackendServer.list(result.get("equipmentDataList"))) {
                Map<String, Object> data = (Map<String, Object>) d;
                for (Object e : BackendServer.list(task.get("equipmentList"))) {
                    Map<String, Object> equipment = (Map<String, Object>) e;
                    if (!BackendServer.same(equipment.get("equipmentId"), data.get("equipmentId"))) continue;
                    equipment.put("inspectStatus", data.get("inspectStatus"));
                    equipment.put("remark", data.get("remark"));
                }
                for (Object m : BackendServer.list(data.get("mappingDataList"))) {
                    Map<String, Object> collect = new LinkedHashMap<>((Map<String, Object>) m);
                    collect.put("inspectTaskId", task.get("id"));
                    collect.put("equipmentId", data.get("equipmentId"));
                    collect.put("userId", req.user.get("id"));
                    server.table("inspectionCollects").add(collect);
                }
            }
        }
        return null;
    }

    /** A multipart upload with one part "file": stored, and its record returned. */
    Object uploadFile(BackendServer.Req req) {
        byte[] body = req.body;
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int lineEnd = text.indexOf("\r\n");
        if (!text.startsWith("--") || lineEnd < 0) throw new BackendServer.ApiError(500, "not a multipart body");
        String boundary = text.substring(0, lineEnd);
        int at = 0;
        while ((at = text.indexOf(boundary, at)) >= 0) {
            int headersEnd = text.indexOf("\r\n\r\n", at);
            if (headersEnd < 0) break;
            String headers = text.substring(at + boundary.length(), headersEnd);
            int end = text.indexOf("\r\n" + boundary, headersEnd + 4);
            if (end < 0) break;
            if (headers.contains("name=\"file\"")) {
                int f = headers.indexOf("filename=\"");
                String name = f < 0 ? "upload" : headers.substring(f + 10, headers.indexOf('"', f + 10));
                byte[] bytes = new byte[end - headersEnd - 4];
                System.arraycopy(body, headersEnd + 4, bytes, 0, bytes.length);
                return server.addFile(name, bytes);
            }
            at = end + 2;
        }
        throw new BackendServer.ApiError(500, "no file part");
    }

    /** Copies of the table's records of the caller's company (records without a company are everyone's). */
    Object companyRecords(BackendServer.Req req, String table) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : server.table(table)) {
            if (r.get("companyId") != null && !BackendServer.same(r.get("companyId"), req.user.get("companyId"))) continue;
            Map<String, Object> copy = new LinkedHashMap<>(r);
            Map<String, Object> company = server.find("companies", "companyId", r.get("companyId"));
            if (company != null) copy.put("companyName", company.get("name"));
            copy.remove("companyId");
            out.add(copy);
        }
        return out;
    }

    Object copies(String table) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : server.table(table)) out.add(new LinkedHashMap<>(r));
        return out;
    }

    /** The caller's platform with its companies and their areas, each counting its equipment. */
    Object companyAndArea(BackendServer.Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Object> platform = server.find("platforms", "id", req.user.get("platformId"));
        if (platform == null) return out;
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", platform.get("id"));
        p.put("name", platform.get("name"));
        p.put("status", 0);
        p.put("createTime", platform.get("createTime"));
        List<Map<String, Object>> companies = new ArrayList<>();
        for (Map<String, Object> company : server.table("companies")) {
            if (!BackendServer.same(company.get("platformId"), platform.get("id"))) continue;
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("companyId", company.get("companyId"));
            c.put("name", company.get("name"));
            c.put("status", company.get("status"));
            c.put("createTime", company.get("createTime"));
            c.put("equipmentCount", count("companyId", company.get("companyId")));
            List<Map<String, Object>> areas = new ArrayList<>();
            for (Map<String, Object> area : server.table("areas")) {
                if (!BackendServer.same(area.get("companyId"), company.get("companyId"))) continue;
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("areaId", area.get("areaId"));
                a.put("areaName", area.get("areaName"));
                a.put("createTime", area.get("createTime"));
                a.put("equipmentCount", count("areaId", area.get("areaId")));
                areas.add(a);
            }
            c.put("areaList", areas);
            companies.add(c);
        }
        p.put("company", companies);
        out.add(p);
        return out;
    }

    private int count(String field, Object value) {
        int n = 0;
        for (Map<String, Object> e : server.table("equipments")) if (BackendServer.same(e.get(field), value)) n++;
        return n;
    }

    /** The equipment of the companies on the caller's platform. */
    Object equipments(BackendServer.Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : server.table("equipments")) {
            Map<String, Object> company = server.find("companies", "companyId", e.get("companyId"));
            if (company == null || !BackendServer.same(company.get("platformId"), req.user.get("platformId"))) continue;
            Map<String, Object> copy = new LinkedHashMap<>(e);
            copy.put("parentCompanyId", company.get("companyId"));
            out.add(copy);
        }
        return out;
    }

    /** Unread (isRead 2) alarms, diagnoses and messages of the caller's company. */
    Object unreadCount(BackendServer.Req req) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("alarmUnreadCount", unread("alarms", req));
        out.put("diagnosticUnreadCount", unread("diagnoses", req));
        out.put("messageUnreadCount", unread("messages", req));
        return out;
    }

    private int unread(String table, BackendServer.Req req) {
        int n = 0;
        for (Map<String, Object> r : server.table(table)) {
            if (BackendServer.same(r.get("isRead"), 2)
                    && (r.get("companyId") == null || BackendServer.same(r.get("companyId"), req.user.get("companyId")))) n++;
        }
        return n;
    }
}
