/*
 * Tests the overflow menu of the device list. The `menu` helper opens the popup, taps one item by
 * index and polls for a share chooser. When a chooser starts, it reads the shared file straight
 * from the app's files directory. The single test binds one of two powered sensors. It checks that
 * item 1 lists both sensors as MAC and id lines and that item 2's log holds the expected line. It
 * then checks that item 0 shares nothing and empties `MineApplication`'s id map, after which item
 * 1 yields one line.
 */
package com.evvetra.dianjian.activity.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.MineApplication;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.ble.BleUtils;
import com.evvetra.dianjian.start.Radio;
import com.evvetra.dianjian.start.Session;
import com.evvetra.dianjian.stub.BackendServer;
import com.evvetra.dianjian.stub.Vb12SensorStandIn;
import com.evvetra.dianjian.stub.Vb24hSensorStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;

/** The device list's top-right menu shares the sensor list and the debug log as text, and clears the ID map. */
@RunWith(AppTestRunner.class)
public class DeviceListMenuTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.backend();
        Radio.on();
        // FileProvider keeps its roots in a static cache, which would still hold the last test's files dir.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(androidx.core.content.FileProvider.class, "sCache").clear();
        new Vb12SensorStandIn("C0:00:00:00:07:31", 307).powerOn();
        new Vb24hSensorStandIn("C0:00:00:00:07:41", 4661).powerOn();
    }

    @After
    public void tearDown() {
        BleUtils.destroy();
        backend.stop();
    }

    /** Taps the menu's item and returns the text of the file the app shares, or null when it shares none. */
    private static String menu(Activity list, int item) throws Exception {
        list.findViewById(R.id.moreActionIV).performClick();
        // `itemMenu` and `popup` are private fields read by reflection; `getField` fails if the
        // app's classes use other names.
        PopupWindow popup = ReflectionHelpers.getField(ReflectionHelpers.getField(list, "itemMenu"), "popup");
        assertTrue(popup.isShowing());
        ((ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0)).getChildAt(item).performClick();
        Intent chooser = null;
        // Polls up to 50 times 50 ms, about 2.5 s, sleeping and running the looper on each pass,
        // so work that finishes late can still start the chooser.
        for (int i = 0; i < 50 && chooser == null; i++) {
            Thread.sleep(50);
            com.evvetra.dianjian.start.Screens.idle(0);
            chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // No chooser within the polling window counts as "shares nothing", and the clear-map check
        // relies on that.
        if (chooser == null) return null;
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The file name is the last path segment of the content URI, so the file is read directly
        // under files/jjdj instead of through a ContentResolver.
        return new String(Files.readAllBytes(new File(list.getFilesDir(), "jjdj/" + uri.getLastPathSegment()).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void sharesTheSensorListAndTheLogThenClearsTheIdMap() throws Exception {
        Activity list = Radio.bind(Session.login("admin01", "admin123"), "C0:00:00:00:07:31", 0);
        String sensors = menu(list, 1);
        // Each entry is the MAC, two tabs, then the id; passing `sensors` as the message prints
        // the whole file when the assertion fails.
        assertTrue(sensors, sensors.contains("C0:00:00:00:07:31\t\t307"));
        assertTrue(sensors, sensors.contains("C0:00:00:00:07:41\t\t4661"));
        assertTrue(menu(list, 2).contains("连接 打开通知成功"));

        assertEquals(null, menu(list, 0));
        assertTrue(MineApplication.getIdAndMacMap().isEmpty());
        // Splitting on newline leaves one line, so the cleared map contributes no sensor rows.
        assertEquals(1, menu(list, 1).split("\n").length);
    }
}
