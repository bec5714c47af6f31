/*
 * Exercises the Remote tab against a BackendServer that each test may seed further with areas,
 * equipment, sensor mappings, readings and users. openRemote logs in and waits for the equipment
 * rows, openEquipment taps a row into its sensor list, and openSensor taps a sensor into its value
 * screen, so tests chain them in that order. page and fragment find a value-screen fragment by
 * class, xLine reads the first chart line's points, and button finds a JJButton by exact text.
 * seededTime reads the backend's reading times for a mapping, so expected times come from the seed
 * rather than literals.
 */
package com.evvetra.dianjian.activity.view;

import static com.evvetra.dianjian.activity.view.TaskScreens.row;
import static com.evvetra.dianjian.activity.view.TaskScreens.texts;
import static com.evvetra.dianjian.activity.view.TaskScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.HomeActivity;
import com.evvetra.dianjian.activity.viewmodel.RemoteValueVM;
import com.evvetra.dianjian.start.Screens;
import com.evvetra.dianjian.start.Session;
import com.evvetra.dianjian.stub.BackendServer;
import com.evvetra.dianjian.view.JJButton;
import com.evvetra.dianjian.view.ZoomImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

/** The Remote tab's counts by company and area; an equipment's sensors; a sensor's eigenvalue charts and waves. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h2400dp")
public class RemoteScreensTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static String text(Activity a, int id) {
        // The view is found through Screens.visible and cast, so the id must name a TextView.
        return ((TextView) Screens.visible(a, id)).getText().toString();
    }

    /** Home's Remote tab, once its equipment rows are shown. */
    private static HomeActivity openRemote(String user, String password, int rows) throws Exception {
        HomeActivity home = Session.login(user, password);
        home.findViewById(R.id.rb2).performClick();
        // Polls until exactly the given number of rows show, so callers pass the count of
        // equipment this user sees: 2 with the default seed, 3 after a test inserts one.
        until(() -> texts(home, R.id.nameTV).size() == rows);
        return home;
    }

    /** The equipment row with this name, tapped: its sensor list. */
    private static RemoteEquipInfoActivity openEquipment(HomeActivity home, String name) throws Exception {
        row(home, R.id.nameTV, name, R.id.itemV).performClick();
        RemoteEquipInfoActivity info = (RemoteEquipInfoActivity) Screens.next();
        // Waits for at least one sensor row; an equipment with no sensors would never satisfy
        // this.
        until(() -> !texts(info, R.id.nameTV).isEmpty());
        return info;
    }

    /** The sensor row with this name, tapped: its values and waves. */
    private static RemoteValueActivity openSensor(RemoteEquipInfoActivity info, String name) throws Exception {
        row(info, R.id.nameTV, name, R.id.itemV).performClick();
        // No wait here; callers wait on the chart or list they need.
        return (RemoteValueActivity) Screens.next();
    }

    private static View page(FragmentActivity a, Class<? extends Fragment> cls) {
        // getView is null until the fragment has created its view, so callers read it after the
        // screen is up.
        return fragment(a, cls).getView();
    }

    private static Fragment fragment(FragmentActivity a, Class<? extends Fragment> cls) {
        // The first fragment of that class in the activity's fragment manager, else the test
        // fails; fragments held in child managers are not searched.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f;
        throw new AssertionError("no page " + cls.getSimpleName());
    }

    /** The points of the chart's first (x axis) line. */
    private static List<PointValue> xLine(View page) {
        LineChartView chart = page.findViewById(R.id.linechartV1);
        // An empty list stands for a chart without lines yet, so callers can poll its size while
        // data loads instead of failing on get(0).
        return chart.getLineChartData().getLines().isEmpty() ? new ArrayList<>() : chart.getLineChartData().getLines().get(0).getValues();
    }

    private static JJButton button(View page, String text) {
        List<View> out = new ArrayList<>();
        // findViewsWithText fills an ArrayList, so the double cast passes the list in as that
        // type. That search matches ignoring case and by substring, so the loop keeps only a
        // JJButton whose text is exactly equal.
        page.findViewsWithText((ArrayList<View>) (List<?>) out, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : out) if (v instanceof JJButton && ((JJButton) v).getText().toString().equals(text)) return (JJButton) v;
        throw new AssertionError("no button " + text);
    }

    private static String seededTime(BackendServer backend, Object mappingId, int i) {
        List<String> times = new ArrayList<>();
        // Keeps createTime for every seeded reading whose mappingId, read as an int, equals the
        // given id; the id passed must be an Integer for equals to match.
        for (Map<String, Object> r : backend.table("onlineReadings")) if (mappingId.equals(((Number) r.get("mappingId")).intValue())) times.add((String) r.get("createTime"));
        // Sorted as strings in natural order (null comparator), which gives time order only while
        // all times share one sortable format.
        times.sort(null);
        // A negative index counts from the end: with 3 times, -1 picks index 2, the latest; 0
        // picks the earliest.
        return times.get(i < 0 ? times.size() + i : i);
    }

    @Test
    public void countsFollowTheCompanyAndAreaAndARowOpensTheEquipment() throws Exception {
        // Adds a second area of company 1 with one online pump whose single sensor has alarm level
        // 3, so both the area list and the counts change.
        backend.insert("areas", Map.of("areaId", 2, "companyId", 1, "areaName", "Boiler room", "createTime", "now-10d"));
        backend.insert("equipments", Map.of("id", 13, "name", "Boiler feed pump", "companyId", 1, "areaId", 2, "online", 1));
        backend.insert("onlineMappings", Map.of("mappingId", 104, "equipmentId", 13, "mappingName", "Boiler pump motor",
                "sensorId", "24H00104", "sensorType", "VB24H", "online", 1, "alarmLevel", 3));
        // Three rows now: the two seeded equipments plus the boiler feed pump.
        HomeActivity home = openRemote("admin01", "admin123", 3);
        String units = home.getString(R.string.device_stat_suffix);
        // pump: C alarm (its free end), fan: offline, boiler pump: D alarm
        until(() -> "2".equals(text(home, R.id.deviceOnlineCountTV)) && List.of("1" + units, "1" + units, "1" + units, "0" + units).equals(
                List.of(text(home, R.id.calarmCountTV), text(home, R.id.dalarmCountTV), text(home, R.id.offlineCountTV), text(home, R.id.normalCountTV))));

        // An all entry comes before each area of the company, so adding the boiler room gives
        // three entries.
        Spinner areas = Screens.visible(home, R.id.areaS);
        assertEquals(3, areas.getCount());          // all, Pump house, Boiler room
        Screens.answered();
        // Choosing the first area drops the boiler pump: rows narrow to that area, the D alarm
        // count falls to 0 and the online count to 1.
        areas.setSelection(1);
        until(() -> texts(home, R.id.nameTV).equals(List.of("Feed pump P-101", "Exhaust fan F-201")));
        until(() -> "1".equals(text(home, R.id.deviceOnlineCountTV)) && ("0" + units).equals(text(home, R.id.dalarmCountTV)));
        // the pump's row counts its two sensors: one normal, one C alarm
        assertEquals(List.of(home.getString(R.string.device_count_hint) + "2", home.getString(R.string.device_count_hint) + "1"), texts(home, R.id.countTV));
        // Per-row C alarm counts: 1 for the pump's free end and 0 for the fan.
        assertEquals(List.of("1", "0"), texts(home, R.id.cTV));

        RemoteEquipInfoActivity info = openEquipment(home, "Feed pump P-101");
        assertEquals("Feed pump P-101", text(info, R.id.titleTV));
    }

    @Test
    public void theEquipmentListsItsSensorsWithTheirLatestValuesAndThePhotoZooms() throws Exception {
        RemoteEquipInfoActivity info = openEquipment(openRemote("admin01", "admin123", 2), "Feed pump P-101");
        assertEquals(List.of("Pump drive end", "Pump free end"), texts(info, R.id.nameTV));
        String x = info.getString(R.string.x_hint);
        // Each sensor row shows the x hint, a colon and that sensor's latest x value, in row
        // order.
        assertEquals(List.of(x + ":3.1", x + ":9.2"), texts(info, R.id.vXTV));
        // Times are the latest seeded reading of mappings 101 and 102, compared as the backend's
        // own strings.
        assertEquals(List.of(seededTime(backend, 101, -1), seededTime(backend, 102, -1)), texts(info, R.id.timeTV));
        assertEquals(List.of("ID:24H00101", "ID:24H00102"), texts(info, R.id.idTV));
        assertEquals(List.of(info.getString(R.string.battery_normal_hint), info.getString(R.string.battery_low_hint)), texts(info, R.id.batteryTV));
        // Two sensors, one normal and one in C alarm, give 50.00% each with two decimals and 0.00%
        // for D.
        until(() -> List.of("50.00%", "50.00%", "0.00%").equals(
                List.of(text(info, R.id.nPercentTV), text(info, R.id.cPercentTV), text(info, R.id.dPercentTV))));

        // the search matches a point's name, else its sensor id
        ((EditText) info.findViewById(R.id.searchET)).setText("00102");
        info.findViewById(R.id.searchB).performClick();
        until(() -> texts(info, R.id.nameTV).equals(List.of("Pump free end")));
        ((EditText) info.findViewById(R.id.searchET)).setText("drive");
        info.findViewById(R.id.searchB).performClick();
        until(() -> texts(info, R.id.nameTV).equals(List.of("Pump drive end")));

        // Tapping a row's icon, not its item, opens a dialog; findZoom searches the dialog's decor
        // view for the ZoomImageView.
        row(info, R.id.nameTV, "Pump drive end", R.id.iconIV).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ZoomImageView photo = findZoom(dialog.getWindow().getDecorView());
        assertNotNull(photo);
        // the zoom view loads the point's install photo, a file the backend serves
        String url = (String) photo.getTag(com.ixmero.wskbase.utils.GlideUtil.IMAGE_TAG);
        // The tag stored under GlideUtil.IMAGE_TAG is the photo's URL; it must point at the
        // backend's files path, and the fetch below checks that the URL returns bytes
        // BitmapFactory can decode.
        assertEquals(backend.getBaseUrl() + "/files/install-101.png", url);
        // try-with-resources closes the HTTP stream even when the assert fails.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertNotNull(android.graphics.BitmapFactory.decodeStream(in));
        }
    }

    @Test
    public void aUserWithoutTheSensorPermissionSeesTheCountsButOpensNoEquipment() throws Exception {
        // The viewer holds role id 3 only, in company 1 and area 1, with an account expiring 30
        // days from now.
        backend.insert("users", Map.of("id", 4, "userName", "viewer01", "password", "view123", "nickName", "Viewer", "roleIds", new ArrayList<>(List.of(3)),
                "companyId", 1, "areaId", 1, "platformId", 1, "status", "0", "expireTime", "now+30d"));
        HomeActivity home = openRemote("viewer01", "view123", 2);
        // Counts still load for this user: one online equipment in the default seed.
        until(() -> "1".equals(text(home, R.id.deviceOnlineCountTV)));
        row(home, R.id.nameTV, "Feed pump P-101", R.id.itemV).performClick();
        assertEquals(home.getString(R.string.no_permission), ShadowToast.getTextOfLatestToast());
        // The tap only shows the no_permission toast and starts no activity, so Screens.next
        // returns null.
        assertNull(Screens.next());
    }

    @Test
    public void aTemperatureSensorGetsNoWaveTabAndOpensOnTemperature() throws Exception {
        // A GTL11 sensor on the fan whose single reading, three hours old, falls in the default
        // one-day range.
        backend.insert("onlineMappings", Map.of("mappingId", 105, "equipmentId", 12, "mappingName", "Fan casing temperature",
                "sensorId", "GT0105", "sensorType", "GTL11", "online", 1, "alarmLevel", 1));
        backend.insert("onlineReadings", Map.of("mappingId", 105, "createTime", "now-3h", "temperature", 41.5));
        RemoteValueActivity values = openSensor(openEquipment(openRemote("admin01", "admin123", 2), "Exhaust fan F-201"), "Fan casing temperature");
        // One tab only: for this sensor type the wave tab is left out.
        assertEquals(1, ((com.google.android.material.tabs.TabLayout) values.findViewById(R.id.tabLayout)).getTabCount());
        View normal = page(values, RemoteValueNormalFragment.class);
        // The temperature is the first line's only point, 41.5.
        until(() -> xLine(normal).size() == 1);
        assertEquals(41.5f, xLine(normal).get(0).getY(), 0.001f);
        // The value_4_hint button starts selected for this sensor.
        assertTrue(button(normal, values.getString(R.string.value_4_hint)).isSelected());
    }

    private static ZoomImageView findZoom(View v) {
        // Depth-first, returning the first ZoomImageView found, or null when the tree has none.
        if (v instanceof ZoomImageView) return (ZoomImageView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ZoomImageView z = findZoom(((ViewGroup) v).getChildAt(i));
                if (z != null) return z;
            }
        }
        return null;
    }

    @Test
    public void theChartsShowTheReadingsOfTheChosenDaysAndAWaveWithItsSpectrum() throws Exception {
        RemoteValueActivity values = openSensor(openEquipment(openRemote("admin01", "admin123", 2), "Feed pump P-101"), "Pump drive end");
        View normal = page(values, RemoteValueNormalFragment.class);
        until(() -> xLine(normal).size() == 2);    // acceleration, last day: now-20h, now-2h
        // The second point is the later of the two readings, 2.5.
        assertEquals(2.5f, xLine(normal).get(1).getY(), 0.001f);
        String last = seededTime(backend, 101, -1);
        // timeHintTV shows the latest reading's time exactly as seeded.
        until(() -> last.equals(((TextView) normal.findViewById(R.id.timeHintTV)).getText().toString()));
        // Widening to 7 days brings in two older readings, four points in all.
        normal.findViewById(R.id.t3B).performClick();      // 7 days
        until(() -> xLine(normal).size() == 4);

        // Drains the main looper's pending tasks before the wave tab is selected.
        shadowOf(values.getMainLooper()).idle();
        ((com.google.android.material.tabs.TabLayout) values.findViewById(R.id.tabLayout)).getTabAt(1).select();
        View waves = page(values, RemoteValueWaveFragment.class);
        until(() -> texts(values, R.id.fTV).size() == 1);  // the last 24 h hold one wave
        // The wave row is found by its fTV text 1660 and tapped on its itemCL container.
        row(values, R.id.fTV, "1660", R.id.itemCL).performClick();
        // The wave itself: 256 points on the x line.
        until(() -> xLine(waves).size() == 256);
        button(waves, values.getString(R.string.wave_101_hint)).performClick();
        // The wave_101_hint button switches the line to the spectrum, 128 points from the 256 wave
        // samples.
        until(() -> xLine(waves).size() == 128);
        PointValue peak = xLine(waves).get(0);
        // The maximum by y; a strict greater-than keeps the first point on ties.
        for (PointValue p : xLine(waves)) if (p.getY() > peak.getY()) peak = p;
        assertEquals(2.0f, peak.getY(), 0.01f);               // the 25 Hz tone's amplitude on x
        // The peak's label ends with 25.000, the frequency printed with three decimals.
        assertTrue(String.valueOf(peak.getLabelAsChars()).endsWith("25.000"));
    }

    @Test
    public void aDayRangeWithoutReadingsShowsNoPointsAndNoCurrentValue() throws Exception {
        RemoteValueActivity values = openSensor(openEquipment(openRemote("admin01", "admin123", 2), "Exhaust fan F-201"), "Fan bearing");
        View normal = page(values, RemoteValueNormalFragment.class);
        // Uses the fragment's own RemoteValueVM, scoped to the fragment, to wait on its LiveData;
        // the chart stays empty and so cannot show that the answer came.
        RemoteValueVM vm = new ViewModelProvider(fragment(values, RemoteValueNormalFragment.class)).get(RemoteValueVM.class);
        until(() -> vm.getChartDataListLD().getValue() != null);    // the last day's readings answered
        assertTrue(xLine(normal).isEmpty());        // its last reading is three days old
        assertEquals("", ((TextView) normal.findViewById(R.id.timeHintTV)).getText().toString());
        // t4B picks a range long enough to reach the three-day-old reading.
        normal.findViewById(R.id.t4B).performClick();
        until(() -> xLine(normal).size() == 1);
        // Index 0, the earliest, which is also the only reading of mapping 103.
        String only = seededTime(backend, 103, 0);
        until(() -> only.equals(((TextView) normal.findViewById(R.id.timeHintTV)).getText().toString()));
    }
}
