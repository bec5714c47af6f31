// Part of the backend stand-in (BackendServer), a stand-in for the app's backend, which can't be had
// here: the online monitoring routes of the Remote tab (equipment and sensor counts, an equipment's
// sensors with their latest reading, eigenvalue series, the wave list and the waves with their
// spectra). Every answer is computed from the store (seed tables and what the app posted); waves are
// stored as generating numbers (sample rate, length, tones) and their samples are computed here.
package com.evvetra.dianjian.stub;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Tables read: {@code equipments}, {@code companies}, {@code onlineMappings} (a measuring point of an
 * equipment with its sensor: {@code mappingId, equipmentId, mappingName, sensorId, sensorType, online,
 * alarmLevel} (1 normal, 2 C, 3 D), {@code fileList}, an {@code installPhoto} drawn on first listing), {@code onlineReadings} (a mapping's eigenvalues
 * at {@code createTime}, fields as the app uploads them: {@code accX.., veloX.., disX.., temperature,
 * voltage, rssi}, ...), {@code onlineWaves} ({@code waveId, mappingId, createTime, mhfHz, sampleRate,
 * length, tones:[{hz, x, y, z}]}, the tones' peak accelerations in m/s²) and {@code alarms}
 * ({@code equipmentId, alarmLevel, createTime}).
 */
public class RemoteRoutes {

    static void register(BackendServer server) {
        RemoteRoutes r = new RemoteRoutes(server);
        server.routes.put("app/online/onlineEquipmentStatistics", r::equipmentStatistics);
        server.routes.put("app/online/onlineSensorStatistics/{equipmentId}", r::sensorStatistics);
        server.routes.put("app/online/getEigenDataList", r::eigenData);
        server.routes.put("app/online/getWaveDataList", r::waveList);
        server.routes.put("app/online/getWaveData", r::wave);
    }

    /** Reading fields by the app's chartType: three for the axis types, one for the others. */
    static final Map<Integer, String[]> EIGEN_FIELDS = new LinkedHashMap<>();

    static {
        EIGEN_FIELDS.put(1, new String[]{"accX", "accY", "accZ"});
        EIGEN_FIELDS.put(2, new String[]{"veloX", "veloY", "veloZ"});
        EIGEN_FIELDS.put(3, new String[]{"disX", "disY", "disZ"});
        EIGEN_FIELDS.put(4, new String[]{"temperature"});
        EIGEN_FIELDS.put(5, new String[]{"surfaceTemperature"});
        EIGEN_FIELDS.put(6, new String[]{"kurtX", "kurtY", "kurtZ"});
        EIGEN_FIELDS.put(7, new String[]{"crestX", "crestY", "crestZ"});
        EIGEN_FIELDS.put(8, new String[]{"envelopeX", "envelopeY", "envelopeZ"});
        EIGEN_FIELDS.put(9, new String[]{"value"});
        EIGEN_FIELDS.put(10, new String[]{"dipX", "dipY", "dipZ"});
        EIGEN_FIELDS.put(11, new String[]{"voltage"});
        EIGEN_FIELDS.put(13, new String[]{"temperature2"});
        EIGEN_FIELDS.put(14, new String[]{"rssi"});
        EIGEN_FIELDS.put(15, new String[]{"frequency"});
    }

    private final BackendServer server;

    RemoteRoutes(BackendServer server) {
        this.server = server;
    }

    // ---- counts ----

    /** Equipment of the caller's platform under the filter (an absent company or area matches all). */
    List<Map<String, Object>> equipments(BackendServer.Req req, String companyId, String areaId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : server.table("equipments")) {
            Map<String, Object> company = server.find("companies", "companyId", e.get("companyId"));
            if (company == null || !BackendServer.same(company.get("platformId"), req.user.get("platformId"))) continue;
            if (companyId != null && !BackendServer.same(e.get("companyId"), companyId)) continue;
            if (areaId != null && !BackendServer.same(e.get("areaId"), areaId)) continue;
            out.add(e);
        }
        return out;
    }

    List<Map<String, Object>> mappings(Object equipmentId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : server.table("onlineMappings")) {
            if (BackendServer.same(m.get("equipmentId"), equipmentId)) out.add(m);
        }
        return out;
    }

    static int level(Object alarmLevel) {
        return alarmLevel instanceof Number ? ((Number) alarmLevel).intValue() : 1;
    }

    static boolean online(Object flag) {
        return flag instanceof Number && ((Number) flag).intValue() != 0;
    }

    static Map<String, Object> counts() {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("cAlarm", 0L);
        c.put("dAlarm", 0L);
        c.put("normal", 0L);
        c.put("offAlarm", 0L);
        return c;
    }

    /** Counts one item: offline, else by its alarm level (2 C, 3 D, otherwise normal). */
    static void count(Map<String, Object> counts, boolean online, int level) {
        String key = !online ? "offAlarm" : level == 3 ? "dAlarm" : level == 2 ? "cAlarm" : "normal";
        counts.put(key, (Long) counts.get(key) + 1);
    }

    Object equipmentStatistics(BackendServer.Req req) {
        Map<String, Object> equipmentCounts = counts();
        Map<String, Object> sensorCounts = counts();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> e : equipments(req, req.query.get("companyId"), req.query.get("areaId"))) {
            Map<String, Object> sensorLevels = counts();
            Map<String, Object> worst = null;
            for (Map<String, Object> m : mappings(e.get("id"))) {
                count(sensorLevels, online(m.get("online")), level(m.get("alarmLevel")));
                count(sensorCounts, online(m.get("online")), level(m.get("alarmLevel")));
                if (worst == null || level(m.get("alarmLevel")) > level(worst.get("alarmLevel"))) worst = m;
            }
            int level = worst == null ? 1 : level(worst.get("alarmLevel"));
            count(equipmentCounts, online(e.get("online")), level);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("equipmentId", e.get("id"));
            row.put("equipmentName", e.get("name"));
            row.put("equipmentImg", e.get("equipmentImg"));
            row.put("alarmLevel", level);
            row.put("online", online(e.get("online")) ? 1 : 0);
            row.put("mappingId", worst == null ? null : worst.get("mappingId"));
            row.put("mappingName", worst == null ? null : worst.get("mappingName"));
            row.put("sensorId", worst == null ? null : worst.get("sensorId"));
            row.put("isDiagnosis", false);
            row.put("equipmentCollect", false);
            row.put("sensorAlarmLevel", sensorLevels);
            list.add(row);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("equipment", equipmentCounts);
        out.put("sensor", sensorCounts);
        out.put("equipmentList", list);
        return out;
    }

    /** The newest reading of a mapping, or null. */
    Map<String, Object> latest(Object mappingId) {
        Map<String, Object> latest = null;
        for (Map<String, Object> r : server.table("onlineReadings")) {
            if (!BackendServer.same(r.get("mappingId"), mappingId)) continue;
            if (latest == null || String.valueOf(r.get("createTime")).compareTo(String.valueOf(latest.get("createTime"))) > 0) latest = r;
        }
        return latest;
    }

    Object sensorStatistics(BackendServer.Req req) {
        Map<String, Object> e = server.find("equipments", "id", req.params.get("equipmentId"));
        if (e == null) throw new BackendServer.ApiError(500, "no equipment " + req.params.get("equipmentId"));
        Map<String, Object> sensorCounts = counts();
        List<Map<String, Object>> sensors = new ArrayList<>();
        for (Map<String, Object> m : mappings(e.get("id"))) {
            count(sensorCounts, online(m.get("online")), level(m.get("alarmLevel")));
            Map<String, Object> s = new LinkedHashMap<>();
            for (String key : new String[]{"mappingId", "mappingName", "sensorId", "sensorType"}) s.put(key, m.get(key));
            s.put("fileList", photos(m));
            s.put("online", online(m.get("online")) ? 1 : 0);
            s.put("alarmLevel", level(m.get("alarmLevel")));
            Map<String, Object> r = latest(m.get("mappingId"));
            if (r != null) {
                s.put("battery", r.get("voltage"));
                s.put("temp", r.get("temperature"));
                s.put("vibrateX", r.get("veloX"));
                s.put("vibrateY", r.get("veloY"));
                s.put("vibrateZ", r.get("veloZ"));
                double max = 0;
                for (String k : new String[]{"veloX", "veloY", "veloZ"}) {
                    if (r.get(k) instanceof Number) max = Math.max(max, ((Number) r.get(k)).doubleValue());
                }
                s.put("vibrate", max);
                s.put("createTime", r.get("createTime"));
            }
            sensors.add(s);
        }
        // C and D alarms of the equipment per day, the last seven days
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        List<Map<String, Object>> days = new ArrayList<>();
        for (int i = 6; i >= 0; i--) {
            String d = day.format(new Date(System.currentTimeMillis() - i * 86400000L));
            long c = 0, dd = 0;
            for (Map<String, Object> a : server.table("alarms")) {
                if (!BackendServer.same(a.get("equipmentId"), e.get("id")) || !String.valueOf(a.get("createTime")).startsWith(d)) continue;
                if (level(a.get("alarmLevel")) == 2) c++;
                if (level(a.get("alarmLevel")) == 3) dd++;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("cAlarmCount", c);
            data.put("dAlarmCount", dd);
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("day", d);
            entry.put("dayData", data);
            days.add(entry);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("equipmentId", e.get("id"));
        out.put("equipmentName", e.get("name"));
        out.put("equipmentImg", e.get("equipmentImg"));
        out.put("companyId", e.get("companyId"));
        out.put("areaId", e.get("areaId"));
        out.put("sensor", sensorCounts);
        out.put("sensorList", sensors);
        out.put("dayDataList", days);
        return out;
    }

    /** The mapping's install photos; a seeded {@code installPhoto} (name and colour) is drawn and stored as a file the first time. */
    Object photos(Map<String, Object> m) {
        Object spec = m.remove("installPhoto");
        if (spec instanceof Map) {
            Map<?, ?> photo = (Map<?, ?>) spec;
            BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.decode(String.valueOf(photo.get("png"))));
            g.fillRect(0, 0, 64, 48);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("fileUrl", "/" + server.addFile(String.valueOf(photo.get("name")), out.toByteArray()).get("fileUrl"));
            List<Object> files = new ArrayList<>(BackendServer.list(m.get("fileList")));
            files.add(file);
            m.put("fileList", files);
        }
        return m.get("fileList");
    }

    // ---- eigenvalues ----

    /** The mapping's readings of the last {@code day} days, oldest first, projected on the chartType's fields. */
    Object eigenData(BackendServer.Req req) {
        String[] fields = EIGEN_FIELDS.get(Integer.valueOf(req.query.getOrDefault("chartType", "1")));
        if (fields == null) throw new BackendServer.ApiError(500, "unknown chartType " + req.query.get("chartType"));
        int days = Integer.parseInt(req.query.getOrDefault("day", "1"));
        String from = BackendServer.time(new Date(System.currentTimeMillis() - days * 86400000L));
        List<Map<String, Object>> readings = new ArrayList<>();
        for (Map<String, Object> r : server.table("onlineReadings")) {
            if (BackendServer.same(r.get("mappingId"), req.query.get("mappingId"))
                    && String.valueOf(r.get("createTime")).compareTo(from) >= 0) readings.add(r);
        }
        readings.sort((a, b) -> String.valueOf(a.get("createTime")).compareTo(String.valueOf(b.get("createTime"))));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : readings) {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("x", r.get("createTime"));
            v.put("mappingId", r.get("mappingId"));
            if (fields.length == 1) {
                v.put("y", r.get(fields[0]));
            } else {
                for (int i = 0; i < 3; i++) v.put("y" + (i + 1), r.get(fields[i]));
            }
            out.add(v);
        }
        return out;
    }

    // ---- waves ----

    /** The mapping's waves stored between startTime and endTime, newest first. */
    Object waveList(BackendServer.Req req) {
        String start = req.query.get("startTime"), end = req.query.get("endTime");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : server.table("onlineWaves")) {
            String time = String.valueOf(w.get("createTime"));
            if (!BackendServer.same(w.get("mappingId"), req.query.get("mappingId"))) continue;
            if (start != null && time.compareTo(start) < 0 || end != null && time.compareTo(end) > 0) continue;
            Map<String, Object> h = new LinkedHashMap<>();
            h.put("waveId", w.get("waveId"));
            h.put("mhfHz", w.get("mhfHz") == null ? null : String.valueOf(w.get("mhfHz")));
            h.put("createTime", time);
            out.add(h);
        }
        out.sort((a, b) -> String.valueOf(b.get("createTime")).compareTo(String.valueOf(a.get("createTime"))));
        return out;
    }

    /**
     * A stored wave by chartType: 100 acceleration (m/s²), 102 velocity (mm/s), 106 displacement (µm)
     * as time waves ({@code interval} = 1 / sample rate), and their amplitude spectra 101, 103, 107,
     * plus 104 the envelope spectrum (gE), each by a plain DFT ({@code interval} = the bin width).
     */
    Object wave(BackendServer.Req req) {
        Map<String, Object> w = server.find("onlineWaves", "waveId", req.query.get("waveId"));
        if (w == null) throw new BackendServer.ApiError(500, "no wave " + req.query.get("waveId"));
        int type = Integer.parseInt(req.query.getOrDefault("chartType", "100"));
        double rate = ((Number) w.get("sampleRate")).doubleValue();
        int n = ((Number) w.get("length")).intValue();
        double[][] axes = new double[3][];
        String[] names = {"x", "y", "z"};
        for (int a = 0; a < 3; a++) {
            double[] acc = new double[n];
            for (Object o : BackendServer.list(w.get("tones"))) {
                @SuppressWarnings("unchecked") Map<String, Object> tone = (Map<String, Object>) o;
                double hz = ((Number) tone.get("hz")).doubleValue();
                double amp = tone.get(names[a]) instanceof Number ? ((Number) tone.get(names[a])).doubleValue() : 0;
                for (int i = 0; i < n; i++) acc[i] += amp * Math.sin(2 * Math.PI * hz * i / rate);
            }
            axes[a] = transform(acc, rate, type);
        }
        boolean spectrum = type == 101 || type == 103 || type == 104 || type == 107;
        List<Map<String, Object>> points = new ArrayList<>();
        for (int i = 0; i < axes[0].length; i++) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("x", i);
            p.put("y1", axes[0][i]);
            p.put("y2", axes[1][i]);
            p.put("y3", axes[2][i]);
            points.add(p);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("interval", spectrum ? rate / n : 1 / rate);
        out.put("waveData", points);
        return out;
    }

    static double[] transform(double[] acc, double rate, int type) {
        int n = acc.length;
        double[][] f = dft(acc);
        switch (type) {
            case 100:
                return acc;
            case 101:
                return amplitudes(f, n, rate, 0, 1);
            case 102:
                return inverse(integrate(f, n, rate, 1), 1000);
            case 103:
                return amplitudes(f, n, rate, 1, 1000);
            case 106:
                return inverse(integrate(f, n, rate, 2), 1e6);
            case 107:
                return amplitudes(f, n, rate, 2, 1e6);
            case 104: {
                // envelope: magnitude of the analytic signal (positive frequencies doubled, negative dropped), in g
                double[][] analytic = new double[2][n];
                for (int k = 0; k < n; k++) {
                    double gain = k == 0 || 2 * k == n ? 1 : 2 * k < n ? 2 : 0;
                    analytic[0][k] = f[0][k] * gain;
                    analytic[1][k] = f[1][k] * gain;
                }
                double[][] s = idft(analytic);
                double[] env = new double[n];
                double mean = 0;
                for (int i = 0; i < n; i++) {
                    env[i] = Math.hypot(s[0][i], s[1][i]) / 9.80665;
                    mean += env[i] / n;
                }
                for (int i = 0; i < n; i++) env[i] -= mean;
                return amplitudes(dft(env), n, rate, 0, 1);
            }
            default:
                throw new BackendServer.ApiError(500, "unknown chartType " + type);
        }
    }

    /** Single-sided amplitudes of bins 0..n/2-1, divided by (2πf)^order (integration) and scaled. */
    static double[] amplitudes(double[][] f, int n, double rate, int order, double scale) {
        double[] out = new double[n / 2];
        for (int k = 0; k < n / 2; k++) {
            double amp = Math.hypot(f[0][k], f[1][k]) * (k == 0 ? 1.0 : 2.0) / n;
            if (order > 0) amp = k == 0 ? 0 : amp / Math.pow(2 * Math.PI * k * rate / n, order);
            out[k] = amp * scale;
        }
        return out;
    }

    /** The spectrum divided by (j2πf)^order, with no DC: integration in the frequency domain. */
    static double[][] integrate(double[][] f, int n, double rate, int order) {
        double[][] out = new double[2][n];
        for (int k = 1; k < n; k++) {
            double hz = (k <= n / 2 ? k : k - n) * rate / n;
            double w = 2 * Math.PI * hz;
            double re = f[0][k], im = f[1][k];
            for (int o = 0; o < order; o++) {
                // (re + j im) / (j w) = (im - j re) / w
                double r2 = im / w, i2 = -re / w;
                re = r2;
                im = i2;
            }
            out[0][k] = re;
            out[1][k] = im;
        }
        return out;
    }

    static double[] inverse(double[][] f, double scale) {
        double[] re = idft(f)[0];
        for (int i = 0; i < re.length; i++) re[i] *= scale;
        return re;
    }

    static double[][] dft(double[] x) {
        int n = x.length;
        double[][] out = new double[2][n];
        for (int k = 0; k < n; k++) {
            for (int i = 0; i < n; i++) {
                double a = -2 * Math.PI * k * i / n;
                out[0][k] += x[i] * Math.cos(a);
                out[1][k] += x[i] * Math.sin(a);
            }
        }
        return out;
    }

    static double[][] idft(double[][] f) {
        int n = f[0].length;
        double[][] out = new double[2][n];
        for (int i = 0; i < n; i++) {
            for (int k = 0; k < n; k++) {
                double a = 2 * Math.PI * k * i / n;
                out[0][i] += (f[0][k] * Math.cos(a) - f[1][k] * Math.sin(a)) / n;
                out[1][i] += (f[0][k] * Math.sin(a) + f[1][k] * Math.cos(a)) / n;
            }
        }
        return out;
    }
}
