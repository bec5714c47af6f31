package com.evvetra.dianjian.activity.view;

import static com.evvetra.dianjian.start.WifiStandIn.text;
import static org.junit.Assert.assertEquals;

import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.HomeActivity;
import com.evvetra.dianjian.start.Screens;
import com.evvetra.dianjian.start.Session;
import com.evvetra.dianjian.start.WifiStandIn;
import com.evvetra.dianjian.stub.BackendServer;
import com.evvetra.dianjian.stub.WifiSensorDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Over Wi-Fi: the real-time screen shows the bound VB31 sensor's values. */
@RunWith(AppTestRunner.class)
public class WifiRealTimeTest {
    private BackendServer backend;
    private WifiSensorDevice device;

    @Before
    public void setUp() throws Exception {
        backend = Session.backend();
        // 0x0309 is 777; this test does not check the id.
        device = WifiStandIn.start("VB31-live", 0x0309);
    }

    @After
    public void tearDown() {
        WifiStandIn.stop(device);
        backend.stop();
    }

    @Test
    public void theRealTimeScreenShowsTheBoundSensorsValues() throws Exception {
        HomeActivity home = Session.login("admin01", "admin123");
        WifiStandIn.connect(home, device);
        Screens.visible(home, R.id.bindEndCV).performClick();
        RealTimeShowActivity real = (RealTimeShowActivity) Screens.next();

        // 4 m/s² peak at 80 Hz: velocity RMS 5.63 mm/s, opened on the velocity page
        WifiStandIn.until("the velocity", 10, () -> "5.63".equals(text(real.getWindow().getDecorView(), R.id.topValueTV)));
        // Steps back to the previous page, where the raw 4 m/s² peak appears as "4.0".
        real.findViewById(R.id.preB).performClick();
        Screens.idle(100);
        assertEquals("4.0", text(real.getWindow().getDecorView(), R.id.topValueTV));
    }
}
