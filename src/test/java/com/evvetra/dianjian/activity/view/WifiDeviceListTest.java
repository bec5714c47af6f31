package com.evvetra.dianjian.activity.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.evvetra.dianjian.start.WifiStandIn.row;
import static com.evvetra.dianjian.start.WifiStandIn.text;

import android.view.View;

import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.MineApplication;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.HomeActivity;
import com.evvetra.dianjian.dialog.SensorInstallDialog;
import com.evvetra.dianjian.model.WifiSensor;
import com.evvetra.dianjian.start.Session;
import com.evvetra.dianjian.start.WifiStandIn;
import com.evvetra.dianjian.stub.BackendServer;
import com.evvetra.dianjian.stub.WifiSensorDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** Over Wi-Fi: the device list finds the VB31 sensor by UDP, and connecting binds it over TCP. */
@RunWith(AppTestRunner.class)
public class WifiDeviceListTest {
    private BackendServer backend;
    private WifiSensorDevice device;

    @Before
    public void setUp() throws Exception {
        backend = Session.backend();
        // 0x0231 is 561, which the bound row later shows as "id:561".
        device = WifiStandIn.start("VB31-list", 0x0231);
    }

    @After
    public void tearDown() {
        WifiStandIn.stop(device);
        backend.stop();
    }

    @Test
    public void theListShowsTheSensorAndConnectingBindsItWithItsValues() throws Exception {
        HomeActivity home = Session.login("admin01", "admin123");
        DeviceList2Activity list = WifiStandIn.deviceList(home);

        // Discovery runs in the background, so the row may take several seconds to appear.
        WifiStandIn.until("the sensor in the list", 20, () -> row(list, device.name) != null);
        View row = row(list, device.name);
        assertEquals(list.getString(R.string.local_sensor_click_connect_hint), text(row, R.id.connB));

        row.findViewById(R.id.connB).performClick();
        // The row is looked up afresh on each poll, since the list rebuilds its rows as the values
        // arrive.
        WifiStandIn.until("the sensor's values", 20, () -> row(list, device.name) != null
                && text(row(list, device.name), R.id.idTV).equals("id:" + 0x0231));
        View bound = row(list, device.name);
        // The app's Wi-Fi manager keeps the bound sensor, whose id is the device's name.
        WifiSensor sensor = MineApplication.getWifiManage().nowBindWifiSensor;
        assertEquals(device.name, sensor.getId());
        assertEquals("4.0m/s\u00b2", text(bound, R.id.aZTV));
        assertEquals("80.0Hz", text(bound, R.id.fZTV));
        assertEquals(list.getString(R.string.local_sensor_collecting_hint), text(bound, R.id.connB));
        // Binding also opens the sensor install dialog, and it must still be showing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SensorInstallDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tappingTheBoundSensorAgainUnbindsIt() throws Exception {
        HomeActivity home = Session.login("admin01", "admin123");
        // Binds the sensor before the list screen is opened, so the list must show it as already
        // bound.
        WifiStandIn.connect(home, device);
        // Once connected, the link switches the sensor to data mode (up to 11 tries of 4 s) before
        // it polls; an unbind during those tries shows only once they end, so the tap waits for it.
        WifiStandIn.until("the link to poll", 20, () -> MineApplication.getWifiManage().nowBindWifiSensor.getTcpClientV2().isRun());
        DeviceList2Activity list = WifiStandIn.deviceList(home);
        String collecting = list.getString(R.string.local_sensor_collecting_hint);
        WifiStandIn.until("the bound row", 20, () -> row(list, device.name) != null
                && collecting.equals(text(row(list, device.name), R.id.connB)));
        row(list, device.name).findViewById(R.id.connB).performClick();

        String idle = list.getString(R.string.local_sensor_click_connect_hint);
        WifiStandIn.until("the row to offer connecting", 20, () -> idle.equals(text(row(list, device.name), R.id.connB)));
        // The unbind clears the manager's bound sensor as well as the row.
        assertNull(MineApplication.getWifiManage().nowBindWifiSensor);
    }
}
