/*
 * Robolectric tests of the device list screen, run against the backend that `Session.backend()`
 * starts and two powered sensors: a VB12 at C0:00:00:00:01:31 with id 305 and a 24h sensor at
 * C0:00:00:00:02:41 with id 4660. The first test binds the VB12 through `Radio.bind`, then checks
 * the list rows, the sensor `BleUtils` now holds and the connect labels on the home screen. The
 * second test makes the VB12 refuse connections, then moves both the wall clock and the looper
 * clock past their timeouts so the failure toast appears. After each test, `tearDown` clears
 * `BleUtils` and stops the backend.
 */
package com.evvetra.dianjian.activity.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;


import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.HomeActivity;
import com.evvetra.dianjian.ble.BleUtils;
import com.evvetra.dianjian.start.Radio;
import com.evvetra.dianjian.start.Screens;
import com.evvetra.dianjian.start.Session;
import com.evvetra.dianjian.stub.BackendServer;
import com.evvetra.dianjian.stub.Vb12SensorStandIn;
import com.evvetra.dianjian.stub.Vb24hSensorStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** The device list finds the sensors in range, connects one, takes its install settings and binds it. */
@RunWith(AppTestRunner.class)
public class DeviceList2ActivityTest {
    private BackendServer backend;
    private Vb12SensorStandIn vb12;
    private Vb24hSensorStandIn vb24h;

    @Before
    public void setUp() throws Exception {
        backend = Session.backend();
        Radio.on();
        // The result of `powerOn` is cast back to the concrete type because the tests call
        // VB12-only methods such as `accelPeak` and `isConnected`.
        vb12 = (Vb12SensorStandIn) new Vb12SensorStandIn("C0:00:00:00:01:31", 305).powerOn();
        vb24h = (Vb24hSensorStandIn) new Vb24hSensorStandIn("C0:00:00:00:02:41", 4660).powerOn();
    }

    @After
    public void tearDown() {
        BleUtils.destroy();
        backend.stop();
    }

    /**
     * Reads the text of the view with this id inside a list row; a ClassCastException is thrown if
     * that view is not a TextView.
     */
    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsBothSensorsBindsTheOneConnectedWithItsInstallModeAndHomeShowsIt() throws Exception {
        HomeActivity home = Session.login("admin01", "admin123");
        Activity list = Radio.bind(home, "C0:00:00:00:01:31", 1);
        Radio.layout(list);
        // Both sensors get a row, even though only the VB12 is bound.
        assertNotNull(Radio.row(list, "C0:00:00:00:02:41"));
        assertEquals("id:305", text(Radio.row(list, "C0:00:00:00:01:31"), R.id.idTV));
        assertEquals(vb12.accelPeak(2) + "m/s\u00b2", text(Radio.row(list, "C0:00:00:00:01:31"), R.id.aZTV));
        // The list screen finishes itself once the bind completes.
        assertTrue(list.isFinishing());
        // `BleUtils` keeps the bound sensor in a static field, which is why `tearDown` destroys it
        // before the next test.
        assertEquals(2, (int) BleUtils.nowBindBleSensor.getInstallMode());
        assertEquals("VB12", BleUtils.nowBindBleSensor.getType());
        assertTrue(vb12.isConnected());

        Radio.backTo(home);
        // The home screen prefixes the id with upper-case "ID:", while the list row uses "id:".
        assertEquals("ID:305", ((TextView) home.findViewById(R.id.connectMacTV)).getText().toString());
        assertEquals(home.getString(R.string.local_sensor_connected_hint), ((TextView) home.findViewById(R.id.connectHintTV)).getText().toString());
    }

    @Test
    public void aSensorGoneOutOfReachFailsTheConnectWhichIsReported() throws Exception {
        // With connections refused, every connect attempt to the VB12 fails, so the timeout path
        // is the one that runs.
        vb12.setAcceptsConnections(false);
        HomeActivity home = Session.login("admin01", "admin123");
        home.findViewById(R.id.connectLL).performClick();
        Activity list = Screens.next();
        // One second of looper time lets the scan fill in the rows before they are laid out.
        Screens.idle(1000);
        Radio.layout(list);
        Radio.row(list, "C0:00:00:00:01:31").findViewById(R.id.connB).performClick();
        // The list times the pending connect on the wall clock (30 s), the link on the looper's
        // (four attempts of 10 s, 3 s apart): both clocks pass the scan's end, then the 30 s.
        Screens.idle(20000);
        // Only a real sleep moves the wall clock: 30.5 s passes the 30 s pending-connect limit
        // with half a second to spare.
        Thread.sleep(30500);
        // Four attempts of 10 s with three 3 s gaps add up to 49 s of looper time; the 20 s and 40
        // s idles together give 60 s, which covers it.
        Screens.idle(40000);
        assertTrue(ShadowToast.showedToast(list.getString(R.string.toast_connect_timeout)));
        Radio.layout(list);
        // After the failure, the row's button goes back to its click-to-connect label.
        assertEquals(list.getString(R.string.local_sensor_click_connect_hint), text(Radio.row(list, "C0:00:00:00:01:31"), R.id.connB));
        assertTrue(!vb12.isConnected());
    }
}
