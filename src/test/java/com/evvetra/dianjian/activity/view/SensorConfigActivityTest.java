/*
 * Tests the sensor configuration screen against Vb24hSensorStandIn sensors and a BackendServer. A
 * sensor is bound from home, its list row's config icon opens the screen, and the test waits for
 * the screen to read the sensor. It then edits the sampling and upload intervals through selector
 * dialogs, writes them, reads them back and uploads them. layout sizes the screen to 1080 by 8000
 * pixels so every list row exists. pick selects a selector entry and confirms it, value reads a
 * row's content by its title, and a third test checks ConfigHelper's label and seconds
 * conversions.
 */
package com.evvetra.dianjian.activity.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.HomeActivity;
import com.evvetra.dianjian.activity.view.utils.ConfigHelper;
import com.evvetra.dianjian.ble.BleUtils;
import com.evvetra.dianjian.start.Radio;
import com.evvetra.dianjian.start.Screens;
import com.evvetra.dianjian.start.Session;
import com.evvetra.dianjian.stub.BackendServer;
import com.evvetra.dianjian.stub.Vb24hSensorStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** A connected VB24H's parameters are read, edited, written to the sensor and uploaded to its cloud record. */
@RunWith(AppTestRunner.class)
public class SensorConfigActivityTest {
    /**
     * The sensor powered on in setUp; the backend knows it as 24005120.
     */
    private static final String MAC = "C0:00:00:00:05:12";
    private BackendServer backend;
    private Vb24hSensorStandIn vb24h;

    @Before
    public void setUp() throws Exception {
        backend = Session.backend();
        Radio.on();
        vb24h = (Vb24hSensorStandIn) new Vb24hSensorStandIn(MAC, 5120).powerOn();
    }

    @After
    public void tearDown() {
        BleUtils.destroy();
        backend.stop();
    }

    /** Lays the screen out tall enough for every row of its lists. */
    static void layout(Activity a) {
        // Runs pending tasks first, so the views measured are the current ones.
        Screens.idle(0);
        View root = a.getWindow().getDecorView();
        // Exactly 1080 wide and 8000 tall, so the lists lay out rows far below a phone's height;
        // layout must follow measure.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
    }

    /** In the selector that the tap opened, picks the entry and confirms. */
    static void pick(String entry) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.listView);
        // There is no bound on i, so the entry must be in the list.
        int i = 0;
        while (!entry.equals(list.getAdapter().getItem(i))) i++;
        // Clicks at position i with id i and no row view, then confirms with rightB.
        list.performItemClick(null, i, i);
        dialog.findViewById(R.id.rightB).performClick();
        Screens.idle(0);
    }

    private static String value(Activity a, String title) {
        // The contentTV of the row whose titleTV equals the title, such as 采样间隔.
        return ((android.widget.TextView) TaskScreens.row(a, R.id.titleTV, title, R.id.contentTV)).getText().toString();
    }

    @Test
    public void editsTheIntervalsWritesThemToTheSensorReadsThemBackAndUploadsThem() throws Exception {
        HomeActivity home = Session.login("admin01", "admin123");
        Activity list = Radio.bind(home, MAC, 0);
        Radio.layout(list);
        Radio.row(list, MAC).findViewById(R.id.configIV).performClick();
        SensorConfigActivity config = (SensorConfigActivity) Screens.next();
        // uploadB shows only for a sensor with a cloud record (the next test gets GONE), so this
        // waits until the screen has its values.
        TaskScreens.until(() -> config.findViewById(R.id.uploadB).getVisibility() == View.VISIBLE);
        layout(config);
        assertEquals("24005120", ((android.widget.TextView) config.findViewById(R.id.titleTV)).getText().toString());
        assertTrue(TaskScreens.texts(config, R.id.textTV).contains("Feed pump P-101"));
        // The values read from the sensor: a 1-hour sampling interval and a 30-minute upload
        // interval.
        assertEquals("1小时", value(config, "采样间隔"));
        assertEquals("30分钟", value(config, "上传间隔"));

        // The first actionB tap makes the rows editable; the second, after both picks, writes to
        // the sensor.
        config.findViewById(R.id.actionB).performClick();
        layout(config);
        TaskScreens.row(config, R.id.titleTV, "采样间隔", R.id.itemCL).performClick();
        pick("30分钟");
        layout(config);
        TaskScreens.row(config, R.id.titleTV, "上传间隔", R.id.itemCL).performClick();
        pick("2小时");
        config.findViewById(R.id.actionB).performClick();
        // The write has landed when interval(5) holds 7200 seconds, the 2-hour upload interval,
        // and uploadB is visible.
        TaskScreens.until(() -> vb24h.interval(5) == 7200 && config.findViewById(R.id.uploadB).getVisibility() == View.VISIBLE);
        Screens.idle(500);
        layout(config);
        // 30分钟 reached the sensor as 1800 seconds in interval(0).
        assertEquals(1800, vb24h.interval(0));
        assertEquals("30分钟", value(config, "采样间隔"));
        assertEquals("2小时", value(config, "上传间隔"));

        config.findViewById(R.id.uploadB).performClick();
        Map<String, Object> sensor = backend.find("sensors24h", "id", "24005120");
        // Polls the map find returned, so this relies on the backend updating that stored record
        // in place.
        TaskScreens.until(() -> sensor.get("updateTime") != null);
        @SuppressWarnings("unchecked")
        Map<String, Object> middle = (Map<String, Object>) ((List<Object>) sensor.get("sensorSetList")).get(0);
        assertEquals(1800, ((Number) middle.get("samplingInterval")).intValue());
    }

    @Test
    public void aSensorWithoutACloudRecordCanBeEditedButNotUploaded() throws Exception {
        // A second sensor, 5121, with no cloud record in the backend.
        new Vb24hSensorStandIn("C0:00:00:00:05:13", 5121).powerOn();
        HomeActivity home = Session.login("admin01", "admin123");
        Activity list = Radio.bind(home, "C0:00:00:00:05:13", 0);
        Radio.layout(list);
        Radio.row(list, "C0:00:00:00:05:13").findViewById(R.id.configIV).performClick();
        SensorConfigActivity config = (SensorConfigActivity) Screens.next();
        // The screen is ready once a toast names the sensor's id 24005121.
        TaskScreens.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("24005121"));
        assertEquals(View.VISIBLE, config.findViewById(R.id.actionB).getVisibility());
        assertEquals(View.GONE, config.findViewById(R.id.uploadB).getVisibility());
        assertEquals("24005121", ((android.widget.TextView) config.findViewById(R.id.titleTV)).getText().toString());
    }

    @Test
    public void intervalLabelsRoundDownToTheirListEntriesSoAChosenEntryReadsBackAsChosen() {
        for (String entry : ConfigHelper.middleIntervalList) {
            // Each entry turned to seconds and back gives the same label, so a picked entry reads
            // back unchanged.
            assertEquals(entry, ConfigHelper.getMiddleIntervalStr(ConfigHelper.getTimeByStr(entry)));
        }
        // 1799 seconds, one under 30 minutes, rounds down to 15分钟.
        assertEquals("15分钟", ConfigHelper.getMiddleIntervalStr(1799L));
        // 299 seconds gives "-": there is no entry to round down to.
        assertEquals("-", ConfigHelper.getMiddleIntervalStr(299L));
        // With null arguments the index is 0.
        assertEquals(0, ConfigHelper.getMiddleIntervalNowIndex(null, null));
        for (String entry : ConfigHelper.uploadTimeList) {
            assertEquals(entry, ConfigHelper.getUploadTime(ConfigHelper.getTimeByStr(entry)));
        }
    }
}
