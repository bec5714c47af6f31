package com.evvetra.dianjian.stub;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the VB31 Wi-Fi vibration sensor, a device that can't be had here.
 * On 127.0.0.1 it announces itself by UDP ("127.0.0.1,&lt;name&gt;" to the app's discovery port) and
 * serves the sensor's TCP protocol on a free port: after a connect it pushes a 5B 03 data frame every
 * second, switches to wave mode on A2 (9-byte frames at the sampling rate of its frame type) and back
 * on A1, answers 91 (read parameters) and 81 (write parameters) from its own state. Values and wave
 * samples come from one simulated vibration: a sine of {@code hz} Hz with peak acceleration
 * {@code peak} m/s². {@link #silence()} makes it stop announcing and answering.
 */
public class WifiSensorDevice {
    /** Wave counts per m/s² of the version-1 sensor (the app multiplies by 0.00478532777612). */
    static final double WAVE_SCALE = 0.00478532777612;
    /** Samples per second of frame types 1 to 4. */
    static final int[] RATES = {6660, 3330, 1660, 833};

    public final String name;
    public final int sensorId;
    private final double hz;
    private final double peak;
    private final double temperature = 36.5;
    private final double battery = 3.6;
    /** Parameters as 91 reads them: frame type (1..4 = 6660, 3330, 1660, 833 samples/s) and a second value. */
    volatile int ftype = 1;
    volatile int value = 4;
    private volatile boolean silent;

    private ServerSocket server;
    private DatagramSocket udp;
    private int discoveryPort;
    private final List<Socket> links = new CopyOnWriteArrayList<>();

    public WifiSensorDevice(String name, int sensorId, double hz, double peak) {
        this.name = name;
        this.sensorId = sensorId;
        this.hz = hz;
        this.peak = peak;
    }

    /** A UDP port that is free now, for the app's discovery to bind. */
    public static int freeUdpPort() throws IOException {
        try (DatagramSocket s = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }

    /** Listens for TCP on a free loopback port and announces itself once a second to 127.0.0.1:discoveryPort. */
    public WifiSensorDevice start(int discoveryPort) throws IOException {
        this.discoveryPort = discoveryPort;
        server = new ServerSocket(0, 4, InetAddress.getLoopbackAddress());
        udp = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        daemon("vb31-accept", this::accept);
        daemon("vb31-announce", this::announce);
        return this;
    }

    public int getTcpPort() {
        return server.getLocalPort();
    }

    public int getFtype() {
        return ftype;
    }

    /** Stops announcing and drops every link; connects are refused from now on. */
    public void silence() {
        silent = true;
        closeQuietly(server);
        for (Socket s : links) closeQuietly(s);
    }

    public void stop() {
        silence();
        udp.close();
    }

    private void announce() {
        byte[] msg = ("127.0.0.1," + name).getBytes(StandardCharsets.US_ASCII);
        while (!silent) {
            try {
                udp.send(new DatagramPacket(msg, msg.length, InetAddress.getLoopbackAddress(), discoveryPort));
                Thread.sleep(1000);
            } catch (Exception e) {
                return;
            }
        }
    }

    private void accept() {
        while (!silent) {
            try {
                Socket s = server.accept();
                links.add(s);
                daemon("vb31-link", () -> serve(s));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One link: a sender that pushes data frames or wave frames by mode, and this reader of commands. */
    private void serve(Socket s) {
        Link link = new Link(s);
        daemon("vb31-push", link::push);
        try (InputStream in = s.getInputStream()) {
            byte[] buf = new byte[256];
            int len = 0;
            while (true) {
                int n = in.read(buf, len, buf.length - len);
                if (n < 0) break;
                len += n;
                len = link.commands(buf, len);
            }
        } catch (IOException ignored) {
        } finally {
            link.closed = true;
            links.remove(s);
            closeQuietly(s);
        }
    }

    private class Link {
        final Socket socket;
        volatile boolean wave;
        volatile boolean closed;
        long sample;

        Link(Socket socket) {
            this.socket = socket;
        }

        /** Reads the complete commands at the front of buf; returns how many bytes are left there. */
        int commands(byte[] buf, int len) throws IOException {
            int at = 0;
            while (len - at >= 16) {
                if ((buf[at] & 0xFF) != 0xAA || (buf[at + 1] & 0xFF) != 0x55 || (buf[at + 2] & 0xFF) != 0x7F) {
                    at++;
                    continue;
                }
                int dataLen = ((buf[at + 10] & 0xFF) << 8) | (buf[at + 11] & 0xFF);
                int total = 16 + dataLen;
                if (dataLen > 100) {
                    at++;
                    continue;
                }
                if (len - at < total) break;
                byte xor = buf[at + 3];
                for (int i = at + 4; i < at + 12 + dataLen; i++) xor ^= buf[i];
                int id = ((buf[at + 3] & 0xFF) << 8) | (buf[at + 4] & 0xFF);
                boolean tail = (buf[at + total - 3] & 0xFF) == 0x7F && (buf[at + total - 2] & 0xFF) == 0xAA
                        && (buf[at + total - 1] & 0xFF) == 0xED;
                if (xor == buf[at + 12 + dataLen] && tail && id == (sensorId & 0xFFFF)) {
                    command(buf[at + 5] & 0xFF, buf, at + 12, dataLen);
                }
                at += total;
            }
            System.arraycopy(buf, at, buf, 0, len - at);
            return len - at;
        }

        void command(int cmd, byte[] buf, int data, int dataLen) throws IOException {
            if (silent) return;
            switch (cmd) {
                case 0xA1: wave = false; break;
                case 0xA2: wave = true; break;
                case 0x91: send(frame(0x91, 0x10, new byte[]{(byte) ftype, (byte) value})); break;
                case 0x81:
                    if (dataLen >= 2) {
                        ftype = buf[data] & 0xFF;
                        value = buf[data + 1] & 0xFF;
                    }
                    send(frame(0x81, 0x10, new byte[]{(byte) ftype, (byte) value}));
                    break;
                default:
            }
        }

        /** Data frames once a second in data mode; in wave mode wave frames at the frame type's sampling rate. */
        void push() {
            long next = System.currentTimeMillis();
            long waveStart = 0;
            long sent = 0;
            try {
                while (!closed && !silent) {
                    if (wave) {
                        long now = System.currentTimeMillis();
                        if (waveStart == 0) {
                            waveStart = now;
                            sent = 0;
                        }
                        int rate = RATES[Math.max(1, Math.min(4, ftype)) - 1];
                        int due = (int) Math.min(rate / 10, (now - waveStart) * rate / 1000 - sent);
                        if (due > 0) {
                            byte[] out = new byte[due * 9];
                            for (int i = 0; i < due; i++) waveFrame(out, i * 9, rate);
                            send(out);
                            sent += due;
                        }
                        Thread.sleep(5);
                    } else if (System.currentTimeMillis() >= next) {
                        waveStart = 0;
                        send(frame(0x5B, 0x03, values()));
                        next = System.currentTimeMillis() + 1000;
                    } else {
                        waveStart = 0;
                        Thread.sleep(20);
                    }
                }
            } catch (Exception e) {
                closed = true;
            }
        }

        void waveFrame(byte[] out, int at, int rate) {
            double t = (sample++) / (double) rate;
            double a = peak * Math.sin(2 * Math.PI * hz * t);
            int x = (int) Math.round(a * 0.5 / WAVE_SCALE);
            int y = (int) Math.round(a * 0.3 / WAVE_SCALE);
            int z = (int) Math.round(a / WAVE_SCALE);
            out[at] = (byte) 0xAA;
            out[at + 1] = (byte) (x >> 8);
            out[at + 2] = (byte) x;
            out[at + 3] = (byte) (y >> 8);
            out[at + 4] = (byte) y;
            out[at + 5] = (byte) (z >> 8);
            out[at + 6] = (byte) z;
            byte sum = 0;
            for (int i = at + 1; i <= at + 6; i++) sum += out[i];
            out[at + 7] = sum;
            out[at + 8] = (byte) sensorId;
        }

        synchronized void send(byte[] bytes) throws IOException {
            OutputStream out = socket.getOutputStream();
            out.write(bytes);
            out.flush();
        }
    }

    /**
     * The 5B 03 payload: frequency (/10 Hz), peak acceleration (/100 m/s²), velocity RMS (/100 mm/s),
     * displacement peak-to-peak (μm), temperature ((raw·0.02) − 273.15 °C), battery (/100 V); per axis
     * X, Y, Z, little-endian words. The axes carry 0.5, 0.3 and 1 times the vibration.
     */
    byte[] values() {
        double w = 2 * Math.PI * hz;
        double[] axis = {0.5, 0.3, 1};
        int[] words = new int[15];
        for (int i = 0; i < 3; i++) {
            double a = peak * axis[i];
            words[i] = (int) Math.round(hz * 10);
            words[3 + i] = (int) Math.round(a * 100);
            words[6 + i] = (int) Math.round(a / w / Math.sqrt(2) * 1000 * 100);
            words[9 + i] = (int) Math.round(2 * a / (w * w) * 1e6);
        }
        words[12] = (int) Math.round((temperature + 273.15) / 0.02);
        words[13] = (int) Math.round(battery * 100);
        byte[] data = new byte[30];
        for (int i = 0; i < 15; i++) {
            data[2 * i] = (byte) words[i];
            data[2 * i + 1] = (byte) (words[i] >> 8);
        }
        return data;
    }

    /** AA 55 7F | id | version 00 01 | type | 00 | len | data | 00 | 7F AA ED. */
    byte[] frame(int type0, int type1, byte[] data) {
        byte[] f = new byte[16 + data.length];
        f[0] = (byte) 0xAA;
        f[1] = 0x55;
        f[2] = 0x7F;
        f[3] = (byte) (sensorId >> 8);
        f[4] = (byte) sensorId;
        f[5] = 0x00;
        f[6] = 0x01;
        f[7] = (byte) type0;
        f[8] = (byte) type1;
        f[9] = 0x00;
        f[10] = (byte) (data.length >> 8);
        f[11] = (byte) data.length;
        System.arraycopy(data, 0, f, 12, data.length);
        f[12 + data.length] = 0x00;
        f[13 + data.length] = 0x7F;
        f[14 + data.length] = (byte) 0xAA;
        f[15 + data.length] = (byte) 0xED;
        return f;
    }

    private static void daemon(String name, Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    private static void closeQuietly(java.io.Closeable c) {
        try {
            if (c != null) c.close();
        } catch (IOException ignored) {
        }
    }
}
