/*
 * Tests the diagnosis list and one diagnosis on a 1200dp-high screen. It logs in, switches to the
 * Manage tab and opens the diagnostic notifications, then waits for two rows and opens the first.
 * On the detail screen, the fault label must join two string resources with a space. Both chart
 * WebViews must receive JavaScript with their own chart type and the same fault counts. The wave
 * fragment must be a `RemoteValueWaveFragment` whose chart has points. Finally, diagnosis 1 must
 * be marked read on the backend.
 */
package com.evvetra.dianjian.activity.view;

import static com.evvetra.dianjian.activity.view.TaskScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.HomeActivity;
import com.evvetra.dianjian.activity.view.diagnostic.DiagnosticNotificationActivity;
import com.evvetra.dianjian.activity.view.diagnostic.DiagnosticNotificationDetailActivity;
import com.evvetra.dianjian.start.Screens;
import com.evvetra.dianjian.start.Session;
import com.evvetra.dianjian.stub.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The diagnoses, and a diagnosis with its fault charts and the place of its wave. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h1200dp")
public class DiagnosticNotificationActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The newest diagnosis shows its faults, and both charts get the fault counts of its fault number. */
    @Test
    public void diagnosisShowsItsFaultCharts() throws Exception {
        HomeActivity home = Session.login("admin01", "admin123");
        home.findViewById(R.id.rb3).performClick();
        // Half a second of looper time lets the tab switch finish before `Screens.visible` looks
        // for the entry.
        Screens.idle(500);
        Screens.visible(home, R.id.diagnosticNotificationLayout).performClick();
        DiagnosticNotificationActivity list = (DiagnosticNotificationActivity) Screens.next();
        // `until` keeps polling; two footer views mean both diagnoses have loaded into the list.
        until(() -> TaskScreens.views(list, R.id.footer).size() == 2);
        DiagnosticNotificationDetailActivity detail = (DiagnosticNotificationDetailActivity) AlarmScreens.openRow(list,
                () -> TaskScreens.views(list, R.id.footer).get(0));

        String faults = detail.getString(R.string.E_OUTOFFBALANCE_TYPE) + " " + detail.getString(R.string.E_MISALIGNMENT_TYPE);
        // The label has to equal both fault names in this order, separated by one space.
        until(() -> faults.equals(((TextView) detail.findViewById(R.id.faultType)).getText().toString()));
        until(() -> detail.findViewById(R.id.radarChartCard).getVisibility() == View.VISIBLE);
        // Once the radar card is visible, 1.1 s more gives the chart pages time to be sent their
        // script before the last evaluated JavaScript is read.
        Screens.idle(1100);
        // Fault type 2 is counted twice and fault type 3 once; both charts must carry this same
        // JSON list.
        String counts = "\"faultTypeCountList\":[{\"faultType\":2,\"count\":2},{\"faultType\":3,\"count\":1}]";
        String radar = shadowOf((WebView) detail.findViewById(R.id.radarChartWebBrowser)).getLastEvaluatedJavascript();
        String percentage = shadowOf((WebView) detail.findViewById(R.id.faultPercentageChartWebBrowser)).getLastEvaluatedJavascript();
        assertTrue(radar, radar.contains("\"chartType\":1") && radar.contains(counts));
        assertTrue(percentage, percentage.contains("\"chartType\":2") && percentage.contains(counts));
        assertTrue(detail.getSupportFragmentManager().findFragmentById(R.id.waveFragment) instanceof RemoteValueWaveFragment);
        // its wave (the remote routes compute it from the stored tones) is drawn
        View wave = detail.getSupportFragmentManager().findFragmentById(R.id.waveFragment).getView();
        until(() -> {
            lecho.lib.hellocharts.view.LineChartView chart = wave.findViewById(R.id.linechartV1);
            // The wave counts as drawn only when the first line has at least one value, not merely
            // when the chart has a line.
            return !chart.getLineChartData().getLines().isEmpty() && !chart.getLineChartData().getLines().get(0).getValues().isEmpty();
        });
        // Opening the detail sets `isRead` on diagnosis 1; it is compared through
        // `Number.longValue` so any numeric type the store returns passes.
        assertEquals(1L, ((Number) backend.find("diagnoses", "id", 1).get("isRead")).longValue());
    }
}
