// Part of the backend stand-in (BackendServer), a stand-in for the app's backend, which can't be had
// here: the cloud records of VB24H sensors and of gateways, read by their ids and changed by the
// configuration uploads. Every answer is computed from the store (seed tables and what the app
// posted).
package com.evvetra.dianjian.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tables read: {@code sensors24h} (each sensor with its {@code sensorSetList}, one set per
 * {@code mhfFlag}), {@code gateways}, {@code companies}, {@code areas}, {@code equipments}.
 * Tables written: {@code sensors24h}, {@code gateways}.
 */
public class SensorConfigRoutes {

    /** Fields of a sensor record that the sensor upload may change. */
    private static final String[] SENSOR_FIELDS = {"aZHighCMax", "envelopeXCMax", "envelopeYCMax", "envelopeZCMax",
            "highZSs", "lowZSs", "sleepT", "vXCMax", "vYCMax", "vZCMax", "wirelessChannel", "wirelessFrequency"};
    /** Fields of a collection set that the sensor upload may change. */
    private static final String[] SET_FIELDS = {"axis", "mhfHz", "mhfUse", "samplingInterval", "wavePoint"};
    /** Fields of a gateway record that the gateway upload may change. */
    private static final String[] GATEWAY_FIELDS = {"dhcp", "gatewayIp", "staticIp", "subnetMask", "wirelessChannel", "wirelessFrequency"};

    static void register(BackendServer server) {
        SensorConfigRoutes r = new SensorConfigRoutes(server);
        server.routes.put("sensor/24h/getSensorById", r::sensor);
        server.routes.put("sensor/24h/editSensor", r::editSensor);
        server.routes.put("sensor/24h/getGatewayById", r::gateway);
        server.routes.put("sensor/24h/editGateway", r::editGateway);
    }

    private final BackendServer server;

    SensorConfigRoutes(BackendServer server) {
        this.server = server;
    }

    /** The record of one company's device, or an error when it is unknown or another company's. */
    private Map<String, Object> record(BackendServer.Req req, String table, String field, Object id, String what) {
        Map<String, Object> r = server.find(table, field, id);
        if (r == null || !BackendServer.same(r.get("companyId"), req.user.get("companyId"))) {
            throw new BackendServer.ApiError(500, what + " " + id + " not found");
        }
        return r;
    }

    /** A copy with the names of its company, area and equipment. */
    private Map<String, Object> named(Map<String, Object> r) {
        Map<String, Object> out = new LinkedHashMap<>(r);
        Map<String, Object> company = server.find("companies", "companyId", r.get("companyId"));
        Map<String, Object> area = server.find("areas", "areaId", r.get("areaId"));
        out.put("companyName", company == null ? null : company.get("name"));
        out.put("areaName", area == null ? null : area.get("areaName"));
        if (r.containsKey("equipmentId")) {
            Map<String, Object> equipment = server.find("equipments", "id", r.get("equipmentId"));
            out.put("equipmentName", equipment == null ? null : equipment.get("name"));
        }
        return out;
    }

    Object sensor(BackendServer.Req req) {
        Map<String, Object> sensor = named(record(req, "sensors24h", "id", req.query.get("sensorId"), "sensor"));
        Map<String, Object> gateway = server.find("gateways", "id", sensor.get("gatewayId"));
        sensor.put("gateWayName", gateway == null ? null : gateway.get("name"));
        List<Object> sets = new ArrayList<>();
        for (Object set : BackendServer.list(sensor.get("sensorSetList"))) {
            @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) set;
            sets.add(new LinkedHashMap<>(m));
        }
        sensor.put("sensorSetList", sets);
        return sensor;
    }

    @SuppressWarnings("unchecked")
    Object editSensor(BackendServer.Req req) {
        Map<String, Object> in = (Map<String, Object>) req.json();
        if (in == null) throw new BackendServer.ApiError(500, "no sensor in the request");
        Map<String, Object> sensor = record(req, "sensors24h", "id", in.get("sensorId"), "sensor");
        copy(in, sensor, SENSOR_FIELDS);
        List<Object> sets = (List<Object>) sensor.computeIfAbsent("sensorSetList", k -> new ArrayList<>());
        for (Object o : BackendServer.list(in.get("sensorSetList"))) {
            Map<String, Object> set = (Map<String, Object>) o;
            Map<String, Object> kept = null;
            for (Object s : sets) {
                Map<String, Object> m = (Map<String, Object>) s;
                if (set.get("id") != null ? BackendServer.same(m.get("id"), set.get("id"))
                        : BackendServer.same(m.get("mhfFlag"), set.get("mhfFlag"))) {
                    kept = m;
                }
            }
            if (kept == null) {
                if (set.get("id") != null) throw new BackendServer.ApiError(500, "set " + set.get("id") + " not found");
                kept = new LinkedHashMap<>();
                kept.put("id", nextSetId());
                kept.put("mhfFlag", set.get("mhfFlag"));
                sets.add(kept);
            }
            copy(set, kept, SET_FIELDS);
        }
        sensor.put("updateTime", BackendServer.time(new java.util.Date()));
        return null;
    }

    @SuppressWarnings("unchecked")
    private long nextSetId() {
        long id = 1;
        for (Map<String, Object> sensor : server.table("sensors24h")) {
            for (Object s : BackendServer.list(sensor.get("sensorSetList"))) {
                Object sid = ((Map<String, Object>) s).get("id");
                if (sid instanceof Number) id = Math.max(id, ((Number) sid).longValue() + 1);
            }
        }
        return id;
    }

    Object gateway(BackendServer.Req req) {
        return named(record(req, "gateways", "devID", req.query.get("gatewayId"), "gateway"));
    }

    @SuppressWarnings("unchecked")
    Object editGateway(BackendServer.Req req) {
        Map<String, Object> in = (Map<String, Object>) req.json();
        if (in == null) throw new BackendServer.ApiError(500, "no gateway in the request");
        Map<String, Object> gateway = record(req, "gateways", "devID", in.get("gatewayId"), "gateway");
        copy(in, gateway, GATEWAY_FIELDS);
        gateway.put("updateTime", BackendServer.time(new java.util.Date()));
        return null;
    }

    /** The given (non-null) fields of in onto the record. */
    private static void copy(Map<String, Object> in, Map<String, Object> record, String[] fields) {
        for (String f : fields) {
            if (in.get(f) != null) record.put(f, in.get(f));
        }
    }
}
