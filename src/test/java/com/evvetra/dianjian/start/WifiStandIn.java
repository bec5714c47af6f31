package com.evvetra.dianjian.start;

import com.evvetra.dianjian.MineApplication;
import com.evvetra.dianjian.stub.WifiSensorDevice;
import com.evvetra.dianjian.utils.TCPClientV2;
import com.evvetra.dianjian.utils.UDPClient;
import com.evvetra.dianjian.utils.WifiManage2;

import java.util.function.BooleanSupplier;

/**
 * Starts the Wi-Fi sensor stand-in and points the app's Wi-Fi settings at it before discovery
 * starts: UDPClient.REMOTE_HOST/PORT (discovery) and TCPClientV2.PORT (the sensor's link). The app's
 * discovery binds its port once per process, so that port is chosen once here.
 */
public class WifiStandIn {
    private static int discoveryPort;

    /** A VB31 sensor named name with the given id, vibrating at 80 Hz with 4 m/s² peak on its Z axis. */
    public static synchronized WifiSensorDevice start(String name, int sensorId) throws Exception {
        if (discoveryPort == 0) discoveryPort = WifiSensorDevice.freeUdpPort();
        UDPClient.REMOTE_HOST = "127.0.0.1";
        UDPClient.PORT = discoveryPort;
        WifiSensorDevice device = new WifiSensorDevice(name, sensorId, 80, 4).start(discoveryPort);
        TCPClientV2.PORT = device.getTcpPort();
        return device;
    }

    /** Drops the app's binding and its entry for the device, then stops the device. */
    public static void stop(WifiSensorDevice device) {
        WifiManage2 wifi = MineApplication.getWifiManage();
        if (wifi != null) {
            try {
                wifi.disconnect(wifi.nowBindWifiSensor);
            } catch (RuntimeException e) {
                // a link that never connected has no handler to close
            }
            wifi.removeSensor(device.name);
        }
        device.stop();
    }

    /** Runs the main looper until the condition holds; fails after the given seconds. */
    public static void until(String what, int seconds, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Screens.idle(100);
            Thread.sleep(100);
        }
    }
}
