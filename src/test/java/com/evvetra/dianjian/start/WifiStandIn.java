package com.evvetra.dianjian.start;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvetra.dianjian.MineApplication;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.HomeActivity;
import com.evvetra.dianjian.activity.view.DeviceList2Activity;
import com.evvetra.dianjian.dialog.SensorInstallDialog;
import com.evvetra.dianjian.stub.WifiSensorDevice;
import com.evvetra.dianjian.utils.TCPClientV2;
import com.evvetra.dianjian.utils.UDPClient;
import com.evvetra.dianjian.utils.WifiManage2;

import com.ixmero.wskbase.views.SwipeLoadMoreLayout;

import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * Starts the Wi-Fi sensor stand-in and points the app's Wi-Fi settings at it before discovery
 * starts: UDPClient.REMOTE_HOST/PORT (discovery) and TCPClientV2.PORT (the sensor's link). The app's
 * discovery binds its port once per process, so that port is chosen once here.
 */
public class WifiStandIn {
    private static int discoveryPort;
    private static int serial;

    /**
     * A VB31 sensor with the given id, vibrating at 80 Hz with 4 m/s² peak on its Z axis. Its name
     * is prefix and a serial: the app matches late reports of an earlier link by name.
     */
    public static synchronized WifiSensorDevice start(String prefix, int sensorId) throws Exception {
        String name = prefix + "-" + (++serial);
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
            wifi.disconnect(wifi.nowBindWifiSensor);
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

    /** Opens the device list from Home's Local tab (the connect card). */
    public static DeviceList2Activity deviceList(HomeActivity home) {
        home.findViewById(R.id.rb1).performClick();
        Screens.idle(500);
        Screens.visible(home, R.id.connectLL).performClick();
        return (DeviceList2Activity) Screens.next();
    }

    /** The device list's row of the sensor with this id, or null while the list does not show it. */
    public static View row(DeviceList2Activity list, String id) {
        SwipeLoadMoreLayout swipe = list.findViewById(R.id.swipeL);
        RecyclerView rv = swipe.getRecyclerView();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView mac = rv.getChildAt(i).findViewById(R.id.macTV);
            if (mac != null && id.contentEquals(mac.getText())) return rv.getChildAt(i);
        }
        return null;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Binds the sensor as a user does: the device list, the row's connect button, then the install
     * dialog that its first values open, whose right button closes the list again.
     */
    public static void connect(HomeActivity home, WifiSensorDevice device) throws InterruptedException {
        DeviceList2Activity list = deviceList(home);
        until("the sensor in the list", 20, () -> row(list, device.name) != null);
        row(list, device.name).findViewById(R.id.connB).performClick();
        until("the install dialog", 20, () -> ShadowDialog.getLatestDialog() instanceof SensorInstallDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rightB).performClick();
        Screens.idle(100);
    }
}
