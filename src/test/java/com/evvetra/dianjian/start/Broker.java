/*
 * Starts a mosquitto process on a free loopback port, waits until it accepts connections, and
 * stores its URL as the app's mqtt_url disk value, so start must run before the app connects; stop
 * kills the process.
 */
package com.evvetra.dianjian.start;

import com.ixmero.wskbase.AppManager;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/** Debian's mosquitto, the app's MQTT broker, on a free loopback port, with the app's broker setting pointed at it. */
public class Broker {
    private final Process process;
    private final int port;

    private Broker(Process process, int port) {
        this.process = process;
        this.port = port;
    }

    public static Broker start() throws Exception {
        int port;
        // Port 0 makes the system pick a free port; the socket is closed again so that mosquitto
        // can bind it.
        try (ServerSocket socket = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        String command = new File("/usr/sbin/mosquitto").exists() ? "/usr/sbin/mosquitto" : "mosquitto";
        Process process = new ProcessBuilder(command, "-p", String.valueOf(port))
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Tries to connect up to 51 times with 100 ms pauses, about five seconds in all, then
        // rethrows the last failure.
        for (int i = 0; ; i++) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                break;
            } catch (IOException e) {
                if (i == 50) throw e;
                Thread.sleep(100);
            }
        }
        Broker broker = new Broker(process, port);
        AppManager.addDiskValue("mqtt_url", broker.url());
        return broker;
    }

    public String url() {
        return "tcp://127.0.0.1:" + port;
    }

    public void stop() {
        process.destroy();
    }
}
