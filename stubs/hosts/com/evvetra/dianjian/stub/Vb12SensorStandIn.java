// Stand-in for a VB12 vibration sensor (the VB11/VB12/VB13 family), which is a device: on
// Robolectric's Bluetooth shadows it advertises, takes the app's connection, pushes a value frame
// each second and answers the app's parameter and wave reads with frames of that family.
package com.evvetra.dianjian.stub;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A sensor vibrating as a sine of the given frequency and acceleration peak per axis. From that
 * state it reports the acceleration peak (m/s²), velocity RMS (mm/s), displacement peak to peak
 * (µm), the frequency, its temperature and battery; a wave read sends {@link #WAVE_POINTS} samples
 * of that sine per axis at {@link #SAMPLE_RATE} Hz.
 * <p>
 * Frames, device to app: {@code AA 55 7F | id(2, BE) | cmd(2) | param(2) | err | len(2, BE) | data |
 * 1 byte | 7F AA ED}; app to device: 16 bytes {@code AA 55 7F | id(2) | cmd(2) | ...}.
 */
public class Vb12SensorStandIn extends BleDeviceStandIn {
    public static final int WAVE_POINTS = 400;
    /** The rate its sampling setting (ftype 2) stands for in the app. */
    public static final int SAMPLE_RATE = 3330;
    /** Wave packets carry at most this many bytes (200 points). */
    private static final int PACKET = 1200;

    private final int id;
    private float frequency = 50f;
    private final float[] accelPeak = {2.0f, 3.0f, 4.0f};
    private float temperature = 25.0f;
    private float battery = 3.6f;
    private int ftype = 2;
    /** The wave being sent: its packets, and how many have gone out. */
    private List<byte[]> wavePackets;
    private int waveSent;
    /** Frames the app wrote, in order. */
    public final List<byte[]> received = new ArrayList<>();

    public Vb12SensorStandIn(String mac, int id) {
        super(mac);
        this.id = id;
    }

    @Override
    protected String name() {
        return "VB12-" + id;
    }

    @Override
    protected byte[] manufacturerData() {
        return new byte[]{0x4A, 0x4A, (byte) (id >> 8), (byte) id};
    }

    /** Sets the vibration: frequency in Hz and acceleration peak per axis in m/s². */
    public Vb12SensorStandIn vibrate(float hz, float ax, float ay, float az) {
        frequency = hz;
        accelPeak[0] = ax;
        accelPeak[1] = ay;
        accelPeak[2] = az;
        return this;
    }

    public Vb12SensorStandIn setTemperature(float celsius) {
        temperature = celsius;
        return this;
    }

    public Vb12SensorStandIn setBattery(float volts) {
        battery = volts;
        return this;
    }

    public int getId() {
        return id;
    }

    public float getFrequency() {
        return frequency;
    }

    public float accelPeak(int axis) {
        return accelPeak[axis];
    }

    /** Velocity RMS in mm/s of a sine with this acceleration peak. */
    public float velocityRms(int axis) {
        return (float) (accelPeak[axis] / (2 * Math.PI * frequency) / Math.sqrt(2) * 1000);
    }

    /** Displacement peak to peak in µm. */
    public int displacementPp(int axis) {
        double w = 2 * Math.PI * frequency;
        return (int) Math.round(2 * accelPeak[axis] / (w * w) * 1e6);
    }

    /** Sample n of the wave on an axis, in m/s², as the sensor rounds it (hundredths). */
    public float waveSample(int axis, int n) {
        double v = accelPeak[axis] * Math.sin(2 * Math.PI * frequency * n / SAMPLE_RATE + axis * Math.PI / 3);
        return Math.round(v * 100) / 100f;
    }

    @Override
    protected void tick() {
        ByteArrayOutputStream d = new ByteArrayOutputStream();
        for (int i = 0; i < 3; i++) le16(d, Math.round(frequency * 10));
        for (int i = 0; i < 3; i++) le16(d, Math.round(accelPeak[i] * 100));
        for (int i = 0; i < 3; i++) le16(d, Math.round(velocityRms(i) * 100));
        for (int i = 0; i < 3; i++) le16(d, displacementPp(i));
        le16(d, Math.round((temperature + 273.15f) / 0.02f));
        le16(d, Math.round(battery * 100));
        send(frame(0x5B, 0x03, 0x12, 0x01, d.toByteArray()));
    }

    @Override
    protected void onFrame(byte[] f) {
        received.add(f);
        if (f.length < 16 || (f[0] & 0xFF) != 0xAA || f[1] != 0x55 || f[2] != 0x7F) return;
        byte check = 0;
        for (int i = 3; i < 12; i++) check ^= f[i];
        if (check != f[12]) return;
        int to = (f[3] & 0xFF) << 8 | (f[4] & 0xFF);
        if (to != id) return;
        int cmd = (f[5] & 0xFF) << 8 | (f[6] & 0xFF);
        if (cmd == 0x9101) {
            send(frame(0x91, 0x10, 0x12, 0x01, new byte[]{(byte) ftype}));
        } else if (cmd == 0x0101) {
            startWave();
        } else if ((f[6] & 0xFF) == 0x20 && wavePackets != null) {
            // ACK of the start frame or of a packet: the next packet follows.
            if (waveSent < wavePackets.size()) {
                waveSent++;
                send(frame(0x01, 0x02, waveSent >> 8, waveSent, wavePackets.get(waveSent - 1)));
            } else {
                wavePackets = null;
            }
        }
    }

    private void startWave() {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        for (int n = 0; n < WAVE_POINTS; n++) {
            for (int axis = 0; axis < 3; axis++) le16(all, Math.round(waveSample(axis, n) * 100));
        }
        byte[] bytes = all.toByteArray();
        wavePackets = new ArrayList<>();
        for (int i = 0; i < bytes.length; i += PACKET) {
            wavePackets.add(java.util.Arrays.copyOfRange(bytes, i, Math.min(bytes.length, i + PACKET)));
        }
        waveSent = 0;
        // The start frame carries the point count (the app reads only the packet count in param).
        send(frame(0x01, 0x10, wavePackets.size() >> 8, wavePackets.size(), new byte[]{(byte) (WAVE_POINTS >> 8), (byte) WAVE_POINTS}));
    }

    private byte[] frame(int cmd0, int cmd1, int param0, int param1, byte[] data) {
        ByteArrayOutputStream f = new ByteArrayOutputStream();
        f.writeBytes(new byte[]{(byte) 0xAA, 0x55, 0x7F, (byte) (id >> 8), (byte) id, (byte) cmd0, (byte) cmd1,
                (byte) param0, (byte) param1, 0, (byte) (data.length >> 8), (byte) data.length});
        f.writeBytes(data);
        byte sum = 0;
        for (byte b : data) sum += b;
        f.writeBytes(new byte[]{sum, 0x7F, (byte) 0xAA, (byte) 0xED});
        return f.toByteArray();
    }

    private static void le16(ByteArrayOutputStream out, int v) {
        out.write(v & 0xFF);
        out.write((v >> 8) & 0xFF);
    }
}
