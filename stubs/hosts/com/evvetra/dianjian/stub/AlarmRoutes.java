// Part of the backend stand-in (BackendServer), a stand-in for the app's backend, which can't be had
// here: the alarm and diagnosis notification routes (pages with status filter and search, detail with
// its read state, an alarm's eigenvalue trend, the handling of an alarm, the diagnoses and their fault
// statistics). Every answer is computed from the store (seed tables "alarms", "diagnoses" and what
// the app posted). The unread counts are TaskRoutes' messageUnreadCount.
package com.evvetra.dianjian.stub;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Tables written and read: {@code alarms} (alarmStatus 0 unhandled / 2 handled, dealStatus 0/1/2,
 * isRead 1 read / 2 unread, alarmType 1..10, alarmLevel 0..3, the measured values of the detail,
 * {@code readings}: the eigenvalues around the alarm, each with its time), {@code diagnoses}
 * (faultSn, faultTypeList, suggestTypeList, isRead). Names come from {@code equipments},
 * {@code areas} and {@code companies}; attachments must be stored {@code files}.
 */
public class AlarmRoutes {

    static void register(BackendServer server) {
        AlarmRoutes r = new AlarmRoutes(server);
        server.routes.put("app/alarm/pageList", r::alarmPage);
        server.routes.put("app/alarm/getDetail", r::alarmDetail);
        server.routes.put("app/alarm/autoRead", r::autoRead);
        server.routes.put("app/alarm/queryAlarmData/{alarmId}", r::alarmData);
        server.routes.put("app/alarm/alarmProcessing", r::process);
        server.routes.put("app/alarm/pageDiagnosisList", r::diagnosisPage);
        server.routes.put("app/alarm/getDiagnosisDetail", r::diagnosisDetail);
        server.routes.put("app/alarm/getFaultAnalysisStatistics", r::faultStatistics);
    }

    /** Per alarm type (1..10), the fields of a reading that go into y1, y2, y3, or into y alone. */
    private static final String[][] AXES = {
            null,
            {"vx", "vy", "vz"}, {"kurtX", "kurtY", "kurtZ"}, {"peakX", "peakY", "peakZ"}, {"tem"}, {"battery"},
            null, null, {"envelopeX", "envelopeY", "envelopeZ"}, {"azhigh"}, {"vx", "vy", "vz"}
    };

    private final BackendServer server;

    AlarmRoutes(BackendServer server) {
        this.server = server;
    }

    /** A page of the company's alarms, newest first: alarmStatus (absent: all) and equipment name (empty: all). */
    Object alarmPage(BackendServer.Req req) {
        String status = req.query.get("alarmStatus");
        return page(req, "alarms", a -> status == null || status.isEmpty() || BackendServer.same(a.get("alarmStatus"), status));
    }

    /** The alarm, now read by the caller (isRead 1). */
    Object alarmDetail(BackendServer.Req req) {
        Map<String, Object> a = own(req, "alarms", req.query.get("id"));
        a.put("isRead", 1);
        Map<String, Object> out = view(a);
        out.remove("readings");
        return out;
    }

    /** Every alarm of the caller's company is read. */
    Object autoRead(BackendServer.Req req) {
        for (Map<String, Object> a : server.table("alarms")) {
            if (ofCompany(req, a)) a.put("isRead", 1);
        }
        return null;
    }

    /** The alarm's readings in time order, as the chart's points: the alarm type's axes in y1..y3 (or its one value in y). */
    @SuppressWarnings("unchecked")
    Object alarmData(BackendServer.Req req) {
        Map<String, Object> a = own(req, "alarms", req.params.get("alarmId"));
        int type = ((Number) a.get("alarmType")).intValue();
        String[] axes = type > 0 && type < AXES.length ? AXES[type] : null;
        List<Map<String, Object>> readings = new ArrayList<>((List<Map<String, Object>>) BackendServer.list(a.get("readings")));
        readings.sort((p, q) -> String.valueOf(p.get("time")).compareTo(String.valueOf(q.get("time"))));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : readings) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("x", r.get("time"));
            if (axes != null && axes.length == 1) {
                p.put("y", r.get(axes[0]));
            } else if (axes != null) {
                for (int i = 0; i < 3; i++) p.put("y" + (i + 1), r.get(axes[i]));
            }
            p.put("az", r.getOrDefault("az", 0));
            p.put("bfZ", r.getOrDefault("bfZ", 0));
            p.put("rotateSpeed", r.getOrDefault("rotateSpeed", 0));
            p.put("mappingId", a.get("mappingId"));
            p.put("waveId", r.getOrDefault("waveId", a.get("waveId")));
            out.add(p);
        }
        return out;
    }

    /** An unhandled alarm handled by hand: finished (alarmStatus 2, dealStatus 2) with remark, handler and attachments. */
    @SuppressWarnings("unchecked")
    Object process(BackendServer.Req req) {
        Map<String, Object> in = (Map<String, Object>) req.json();
        if (in == null) throw new BackendServer.ApiError(500, "no processing");
        Map<String, Object> a = own(req, "alarms", in.get("alarmId"));
        if (!BackendServer.same(a.get("alarmStatus"), 0)) throw new BackendServer.ApiError(500, "alarm " + a.get("id") + " is already handled");
        if (in.get("processingUser") == null || String.valueOf(in.get("processingUser")).trim().isEmpty()) {
            throw new BackendServer.ApiError(500, "processingUser is required");
        }
        List<Map<String, Object>> attachments = new ArrayList<>();
        for (Object o : BackendServer.list(in.get("attachVOList"))) {
            Map<String, Object> att = (Map<String, Object>) o;
            if (server.find("files", "id", att.get("attachFileId")) == null) {
                throw new BackendServer.ApiError(500, "no file " + att.get("attachFileId"));
            }
            attachments.add(att);
        }
        a.put("alarmStatus", 2);
        a.put("dealStatus", 2);
        a.put("remark", in.get("processingRemark"));
        a.put("lastUser", in.get("processingUser"));
        a.put("handleUserId", req.user.get("id"));
        a.put("handleTime", BackendServer.time(new Date()));
        a.put("attachments", attachments);
        return null;
    }

    /** A page of the company's diagnoses, newest first, by equipment name (empty: all). */
    Object diagnosisPage(BackendServer.Req req) {
        return page(req, "diagnoses", d -> true);
    }

    /** The diagnosis, now read by the caller (isRead 1). */
    Object diagnosisDetail(BackendServer.Req req) {
        Map<String, Object> d = own(req, "diagnoses", req.query.get("id"));
        d.put("isRead", 1);
        return view(d);
    }

    /** How often each fault type was diagnosed in the company's diagnoses with this fault number. */
    Object faultStatistics(BackendServer.Req req) {
        String sn = req.query.get("faultSn");
        Map<Object, Integer> counts = new LinkedHashMap<>();
        for (Map<String, Object> d : server.table("diagnoses")) {
            if (!ofCompany(req, d) || !BackendServer.same(d.get("faultSn"), sn)) continue;
            for (Object t : BackendServer.list(d.get("faultTypeList"))) {
                counts.merge(((Number) t).intValue(), 1, Integer::sum);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Object, Integer> e : counts.entrySet()) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("faultType", e.getKey());
            c.put("count", e.getValue());
            list.add(c);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("faultSn", sn);
        out.put("faultTypeCountList", list);
        return out;
    }

    // ---- helpers ----

    private Object page(BackendServer.Req req, String table, Predicate<Map<String, Object>> filter) {
        String name = req.query.getOrDefault("equipmentName", "");
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> r : server.table(table)) {
            if (!ofCompany(req, r) || !filter.test(r)) continue;
            Map<String, Object> v = view(r);
            if (!name.isEmpty() && !String.valueOf(v.get("equipmentName")).contains(name)) continue;
            v.remove("readings");
            all.add(v);
        }
        all.sort((a, b) -> String.valueOf(b.get("createTime")).compareTo(String.valueOf(a.get("createTime"))));
        return BackendServer.page(req, all, 20, r -> r);
    }

    /** The record of the caller's company with this id, or an error. */
    private Map<String, Object> own(BackendServer.Req req, String table, Object id) {
        Map<String, Object> r = server.find(table, "id", id);
        if (r == null || !ofCompany(req, r)) throw new BackendServer.ApiError(500, "no " + table + " record " + id);
        return r;
    }

    private static boolean ofCompany(BackendServer.Req req, Map<String, Object> r) {
        return BackendServer.same(r.get("companyId"), req.user.get("companyId"));
    }

    /** A copy with the equipment, area and company names resolved from their ids. */
    private Map<String, Object> view(Map<String, Object> r) {
        Map<String, Object> out = new LinkedHashMap<>(r);
        Map<String, Object> equipment = server.find("equipments", "id", r.get("equipmentId"));
        out.put("equipmentName", equipment == null ? null : equipment.get("name"));
        Map<String, Object> area = server.find("areas", "areaId", r.get("areaId"));
        out.put("areaName", area == null ? null : area.get("areaName"));
        Map<String, Object> company = server.find("companies", "companyId", r.get("companyId"));
        out.put("companyName", company == null ? null : company.get("name"));
        return out;
    }
}
