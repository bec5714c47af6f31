// Stand-in for a VB24H vibration sensor, which is a device: on Robolectric's Bluetooth shadows it
// advertises, takes the app's connection and pushes its 0x5C data frame each second (Modbus CRC by
// the app's own MyCrc), taking the app's 0x5C acknowledgements, which carry the phone's time. It
// keeps its parameters: the 0x41..0x44 writes change them, the 0x32 read and each 0x5C frame
// report them.
package com.evvetra.dianjian.stub;

import com.evvetra.dianjian.utils.MyCrc;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A sensor vibrating as a sine of the given frequency and acceleration peak per axis; it reports
 * acceleration peaks (m/s²; the high-frequency band's Z the same), velocity RMS (mm/s),
 * displacement peak to peak (µm), temperature, battery, its collect intervals and versions.
 * <p>
 * Frames, device to app: {@code AA 55 7F | cmd | status 10 | 2 bytes | len(2, LE) | data |
 * CRC16(data) | 7F AA ED}. The app's requests take their CRC over another range, so none is
 * rejected on it here.
 */
public class Vb24hSensorStandIn extends BleDeviceStandIn {
    private final int id;
    private float frequency = 25f;
    private final float[] accelPeak = {1.5f, 2.5f, 3.5f};
    private float temperature = 31.5f;
    private float battery = 3.5f;
    /** Levels and point counts: middle level, high level, middle points, high points, long high points (codes from 1). */
    private final int[] collect = {1, 2, 1, 1, 1};
    /** Intervals (s): middle, high, long high wave (0xFFFFFFFF: off), listen, feature collect, upload. */
    private final long[] intervals = {3600, 7200, 0xFFFFFFFFL, 30, 600, 1800};
    /**
     * Limits (hundredths): envelope max/min X, Y, Z, velocity max X, Y, Z, high-frequency
     * acceleration max Z, middle and high stop Z.
     */
    private final int[] limits = {1000, 0, 1000, 0, 1000, 0, 450, 450, 450, 2000, 100, 200};
    private int wlanF = 0;
    private int wlanChannel = 3;
    private final int rssi = 0xFFC4;
    /** Phone times (s) the app's acknowledgements carried. */
    public final List<Long> ackTimes = new ArrayList<>();

    /** id: the sensor's 24-bit id; its advertised name is VB24H-id. */
    public Vb24hSensorStandIn(String mac, int id) {
        super(mac);
        this.id = id;
    }

    @Override
    protected String name() {
        return "VB24H-" + id;
    }

    @Override
    protected byte[] manufacturerData() {
        return new byte[]{0x4A, 0x4A, (byte) id, (byte) (id >> 8), (byte) (id >> 16)};
    }

    public Vb24hSensorStandIn vibrate(float hz, float ax, float ay, float az) {
        frequency = hz;
        accelPeak[0] = ax;
        accelPeak[1] = ay;
        accelPeak[2] = az;
        return this;
    }

    public int getId() {
        return id;
    }

    /** The interval (s) it keeps: 0 middle, 1 high, 2 long high wave, 3 listen, 4 feature collect, 5 upload. */
    public long interval(int which) {
        return intervals[which];
    }

    public int getWlanChannel() {
        return wlanChannel;
    }

    public float getTemperature() {
        return temperature;
    }

    public float accelPeak(int axis) {
        return accelPeak[axis];
    }

    public float velocityRms(int axis) {
        return (float) (accelPeak[axis] / (2 * Math.PI * frequency) / Math.sqrt(2) * 1000);
    }

    public int displacementPp(int axis) {
        double w = 2 * Math.PI * frequency;
        return (int) Math.round(2 * accelPeak[axis] / (w * w) * 1e6);
    }

    @Override
    protected void tick() {
        byte[] d = new byte[113];
        d[0] = (byte) id;
        d[1] = (byte) (id >> 8);
        d[2] = (byte) (id >> 16);
        for (int i = 0; i < 3; i++) le16(d, 5 + 2 * i, Math.round(accelPeak[i] * 100));
        le16(d, 11, Math.round(accelPeak[2] * 100));
        for (int i = 0; i < 3; i++) le16(d, 13 + 2 * i, Math.round(velocityRms(i) * 100));
        for (int i = 0; i < 3; i++) le16(d, 19 + 2 * i, displacementPp(i));
        le16(d, 37, Math.round(temperature * 10));
        le16(d, 39, Math.round(battery * 100));
        d[41] = (byte) Math.max(0, Math.min(100, Math.round((battery - 3.0f) / 0.6f * 100)));
        le16(d, 42, 0xFFC4 & 0xFFFF);
        le32(d, 48, (int) (System.currentTimeMillis() / 1000));
        params(d, 47);
        d[109] = 0x01;
        d[110] = 0x02;
        d[111] = 0x03;
        d[112] = 0x01;
        send(frame(0x5C, d));
    }

    /** The parameter block as the 0x32 reply lays it out (index 5 to 61), moved by shift. */
    private void params(byte[] d, int shift) {
        d[5 + shift] = (byte) collect[0];
        d[6 + shift] = (byte) collect[1];
        for (int i = 0; i < 3; i++) d[9 + shift + i] = (byte) collect[2 + i];
        for (int i = 0; i < 6; i++) le32(d, 12 + shift + 4 * i, (int) intervals[i]);
        for (int i = 0; i < 12; i++) le16(d, 36 + shift + 2 * i, limits[i]);
        d[60 + shift] = (byte) wlanF;
        d[61 + shift] = (byte) wlanChannel;
    }

    /**
     * Requests: {@code AA 55 7F | cmd | 01 | 01 | 00 | len(2, LE) | id(3, LE) | 24 | selector | values | CRC | 7F AA ED}.
     * Only those sent to its own id are answered.
     */
    @Override
    protected void onFrame(byte[] f) {
        if (f.length < 18 || (f[0] & 0xFF) != 0xAA || f[1] != 0x55 || f[2] != 0x7F) return;
        int cmd = f[3] & 0xFF;
        if (cmd == 0x5C) {
            ackTimes.add((f[14] & 0xFFL) | (f[15] & 0xFFL) << 8 | (f[16] & 0xFFL) << 16 | (f[17] & 0xFFL) << 24);
            return;
        }
        int to = (f[9] & 0xFF) | (f[10] & 0xFF) << 8 | (f[11] & 0xFF) << 16;
        if (to != id) return;
        switch (cmd) {
            case 0x32: {
                byte[] d = new byte[68];
                head(d);
                params(d, 0);
                le16(d, 62, rssi);
                d[64] = 0x02;
                d[65] = 0x01;
                d[66] = 0x01;
                d[67] = 0x03;
                send(frame(0x32, d));
                return;
            }
            case 0x41:
                for (int i = 0; i < 5; i++) collect[i] = f[14 + i] & 0xFF;
                break;
            case 0x42:
                for (int i = 0; i < 6; i++) intervals[i] = u32(f, 14 + 4 * i);
                break;
            case 0x43: {
                // Envelope max/min X and max Y take 4 bytes each, the rest 2 (the app's layout).
                int[] at = {14, 18, 22, 26, 28, 30, 32, 34, 36};
                for (int i = 0; i < at.length; i++) limits[i] = (f[at[i]] & 0xFF) | (f[at[i] + 1] & 0xFF) << 8;
                break;
            }
            case 0x44:
                wlanChannel = f[14] & 0xFF;
                wlanF = f[15] & 0xFF;
                break;
            default:
                return;
        }
        byte[] d = new byte[5];
        head(d);
        send(frame(cmd, d));
    }

    private void head(byte[] d) {
        d[0] = (byte) id;
        d[1] = (byte) (id >> 8);
        d[2] = (byte) (id >> 16);
    }

    private static long u32(byte[] f, int at) {
        return (f[at] & 0xFFL) | (f[at + 1] & 0xFFL) << 8 | (f[at + 2] & 0xFFL) << 16 | (f[at + 3] & 0xFFL) << 24;
    }

    private byte[] frame(int cmd, byte[] data) {
        ByteArrayOutputStream f = new ByteArrayOutputStream();
        f.writeBytes(new byte[]{(byte) 0xAA, 0x55, 0x7F, (byte) cmd, 0x10, 0, 0, (byte) data.length, (byte) (data.length >> 8)});
        f.writeBytes(data);
        f.writeBytes(new MyCrc().addBytes(data).getCrc());
        f.writeBytes(new byte[]{0x7F, (byte) 0xAA, (byte) 0xED});
        return f.toByteArray();
    }

    private static void le16(byte[] d, int at, int v) {
        d[at] = (byte) v;
        d[at + 1] = (byte) (v >> 8);
    }

    private static void le32(byte[] d, int at, int v) {
        le16(d, at, v);
        le16(d, at + 2, v >> 16);
    }
}
