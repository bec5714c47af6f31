/*
 * Checks the real-time screen against a Vb24hSensorStandIn and the BackendServer from
 * Session.backend(). setUp starts the backend, turns the radio on, and configures and powers the
 * sensor before the test logs in. The test then binds the sensor from home and opens the real-time
 * screen. It checks that the top value follows the pager's page and that the chart holds those
 * values. charted walks the pager's view tree to find a chart point, and tearDown destroys
 * BleUtils before stopping the backend.
 */
package com.evvetra.dianjian.activity.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.HomeActivity;
import com.evvetra.dianjian.ble.BleUtils;
import com.evvetra.dianjian.start.Radio;
import com.evvetra.dianjian.start.Screens;
import com.evvetra.dianjian.start.Session;
import com.evvetra.dianjian.stub.BackendServer;
import com.evvetra.dianjian.stub.Vb24hSensorStandIn;
import com.evvetra.dianjian.view.MyLineChart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.PointValue;

/** The real-time screen shows the bound sensor's live values, page by page, with their charts. */
@RunWith(AppTestRunner.class)
public class RealTimeShowActivityTest {
    private BackendServer backend;
    private Vb24hSensorStandIn vb24h;

    @Before
    public void setUp() throws Exception {
        backend = Session.backend();
        Radio.on();
        // The sensor gets its MAC and number, then vibrate's four values, then powerOn; it is
        // ready before any test binds it. The cast applies to the whole chain's result.
        vb24h = (Vb24hSensorStandIn) new Vb24hSensorStandIn("C0:00:00:00:09:41", 4662).vibrate(40f, 1.2f, 2.2f, 3.2f).powerOn();
    }

    @After
    public void tearDown() {
        BleUtils.destroy();
        backend.stop();
    }

    /** Whether a page's chart has a point of this value. */
    private static boolean charted(android.view.View view, float value) {
        // Depth-first search. A MyLineChart is checked over every point of every line, a ViewGroup
        // recurses into each child in order, and any other view gives false; the first match
        // returns at once.
        if (view instanceof MyLineChart) {
            for (Line line : ((MyLineChart) view).getLineChartData().getLines()) {
                // A point within 0.01 of the value counts as a match, since chart values are
                // floats: 23.996 matches 24.0, but 23.98 does not.
                for (PointValue p : line.getValues()) if (Math.abs(p.getY() - value) < 0.01) return true;
            }
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) if (charted(g.getChildAt(i), value)) return true;
        }
        return false;
    }

    @Test
    public void showsTheVb24hValuesOnEachPageAndChartsThem() throws Exception {
        HomeActivity home = Session.login("admin01", "admin123");
        Radio.bind(home, "C0:00:00:00:09:41", 0).finish();
        Radio.backTo(home);
        home.findViewById(R.id.bindEndCV).performClick();
        RealTimeShowActivity real = (RealTimeShowActivity) Screens.next();
        Screens.idle(3000);
        TextView value = real.findViewById(R.id.topValueTV);
        // The first page shows velocityRms(2) rounded to two decimals: times 100, Math.round to a
        // long, then divided by 100f. For example, 1.2345 becomes 123, then 1.23, and the float's
        // string form must equal the label.
        assertEquals("" + Math.round(vb24h.velocityRms(2) * 100) / 100f, value.getText().toString());

        ViewPager pager = real.findViewById(R.id.viewPager);
        // Six pages. The asserts below expect page 4 to show accelPeak(2) and page 3 the
        // temperature in the same top label.
        assertEquals(6, pager.getAdapter().getCount());
        pager.setCurrentItem(4);
        Screens.idle(1000);
        assertEquals("" + vb24h.accelPeak(2), value.getText().toString());
        pager.setCurrentItem(3);
        Screens.idle(0);
        assertEquals("" + vb24h.getTemperature(), value.getText().toString());

        // The screen is laid out after the page changes, before charted searches the pager's
        // pages.
        Radio.layout(real);
        assertTrue(charted(pager, vb24h.getTemperature()));
        assertTrue(charted(pager, vb24h.accelPeak(2)));
        assertFalse(vb24h.ackTimes.isEmpty());
        // The first acknowledgement time is compared with currentTimeMillis / 1000, so it must be
        // in epoch seconds and within 600 seconds of now.
        assertTrue(Math.abs(vb24h.ackTimes.get(0) - System.currentTimeMillis() / 1000) < 600);
    }
}
