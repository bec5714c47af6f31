/*
 * Drives the alarm screens end to end under Robolectric, against a backend fetched in setUp and
 * stopped in tearDown. Each test logs in, reaches the lists or a detail through the AlarmScreens
 * helpers, and polls with until, because lists, details, charts and badges fill in asynchronously.
 * It then checks the views, the toasts, or the alarm rows the backend stored. The backend field is
 * the only state the tests share, and it is read back with find to confirm what the app sent.
 */
package com.evvetra.dianjian.activity.view;

import static com.evvetra.dianjian.activity.view.AlarmScreens.back;
import static com.evvetra.dianjian.activity.view.AlarmScreens.badge;
import static com.evvetra.dianjian.activity.view.AlarmScreens.equipments;
import static com.evvetra.dianjian.activity.view.AlarmScreens.openAlarm;
import static com.evvetra.dianjian.activity.view.AlarmScreens.openAlarms;
import static com.evvetra.dianjian.activity.view.TaskScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.HomeActivity;
import com.evvetra.dianjian.activity.view.alarm.AlarmNotificationActivity;
import com.evvetra.dianjian.activity.view.alarm.AlarmNotificationDetailActivity;
import com.evvetra.dianjian.activity.view.alarm.AlarmNotificationHandlerActivity;
import com.evvetra.dianjian.activity.viewmodel.alarm.AlarmNotificationDetailVM;
import com.evvetra.dianjian.activity.viewmodel.alarm.AlarmNotificationType;
import com.evvetra.dianjian.start.Screens;
import com.evvetra.dianjian.start.Session;
import com.evvetra.dianjian.stub.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** The alarm lists, an alarm's detail with its chart, its handling, the unread badges. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h1200dp")
public class AlarmNotificationActivityTest {
    /**
     * The equipment names the assertions expect from the backend's alarms: the All tab lists PUMP
     * before FAN, Pending holds only PUMP and Finished only FAN.
     */
    private static final String PUMP = "Feed pump P-101", FAN = "Exhaust fan F-201";
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Kept in a field so the tests can read the server's stored rows back with find, and so
        // tearDown can stop it.
        backend = Session.backend();
    }

    @After
    public void tearDown() {
        // Runs after every test, including failed ones, because JUnit always runs @After methods.
        backend.stop();
    }

    /** Each tab lists the alarms of its status; a search keeps the equipment's alarms. */
    @Test
    public void listsFilterByStatusAndSearch() throws Exception {
        AlarmNotificationActivity alarms = openAlarms(Session.login("admin01", "admin123"));
        // The tab lists load asynchronously, so each check is polled; comparing against a list
        // also checks the row order, not just which names appear.
        until(() -> equipments(alarms, AlarmNotificationType.All).equals(Arrays.asList(PUMP, FAN)));
        until(() -> equipments(alarms, AlarmNotificationType.Pending).equals(Collections.singletonList(PUMP)));
        until(() -> equipments(alarms, AlarmNotificationType.Finished).equals(Collections.singletonList(FAN)));

        Screens.answered();
        ((EditText) Screens.visible(alarms, R.id.searchET)).setText("fan");
        // The query is set before the search icon is tapped; "fan" matches only FAN's name, so the
        // All list shrinks from two rows to one.
        Screens.visible(alarms, R.id.searchIV).performClick();
        until(() -> equipments(alarms, AlarmNotificationType.All).equals(Collections.singletonList(FAN)));
    }

    /** The detail shows the alarm and hands the alarm's readings to the chart page. */
    @Test
    public void detailShowsTheAlarmAndItsChart() throws Exception {
        AlarmNotificationDetailActivity detail = openAlarm(openAlarms(Session.login("admin01", "admin123")),
                AlarmNotificationType.Pending, PUMP);
        // openAlarm returns only once the equipment name is bound, so the vibration value is
        // already on screen and needs no polling.
        assertEquals("7.9 mm/s", ((TextView) detail.findViewById(R.id.vx)).getText().toString());
        until(() -> detail.findViewById(R.id.chartCard).getVisibility() == View.VISIBLE);
        // Lets 1100 ms of looper time pass so the chart page's load and the script call that
        // follows it have run before the WebView shadow is read.
        Screens.idle(1100);
        WebView chart = detail.findViewById(R.id.chartWebBrowser);
        assertEquals("https://appassets.androidplatform.net/assets/alarm/index.html", shadowOf(chart).getLastLoadedUrl());
        String js = shadowOf(chart).getLastEvaluatedJavascript();
        // The script is passed as the failure message so a mismatch shows what was evaluated; both
        // readings, 3.2 and 7.9, must appear in the data handed to fillChartData.
        assertTrue(js, js.startsWith("fillChartData(") && js.contains("\"y1\":3.2") && js.contains("\"y1\":7.9"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnHandle).getVisibility());
    }

    /** A remark, a clip and a photo go up with the handling; the alarm moves to the finished list. */
    @Test
    public void handlingWithRemarkClipAndPhotoFinishesTheAlarm() throws Exception {
        AlarmNotificationActivity alarms = openAlarms(Session.login("admin01", "admin123"));
        AlarmNotificationDetailActivity detail = openAlarm(alarms, AlarmNotificationType.Pending, PUMP);
        until(() -> detail.findViewById(R.id.btnHandle).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.btnHandle).performClick();
        // Screens.next() yields the activity that the handle button started.
        AlarmNotificationHandlerActivity handler = (AlarmNotificationHandlerActivity) Screens.next();
        ((EditText) handler.findViewById(R.id.processingRemark)).setText("Coupling realigned");
        ((EditText) handler.findViewById(R.id.processingUser)).setText("Admin");
        AlarmScreens.recordClip(handler);
        AlarmScreens.takePhoto(handler);
        handler.findViewById(R.id.rightLL).performClick();
        // The handler closes itself only after the submission is accepted, so finishing marks the
        // end of the upload.
        until(handler::isFinishing);

        java.util.Map<String, Object> alarm = backend.find("alarms", "id", 1);
        // The status goes from 0, as the refusal test reads it before any handling, to 2 once the
        // alarm is handled.
        assertEquals(2L, ((Number) alarm.get("alarmStatus")).longValue());
        assertEquals("Coupling realigned", alarm.get("remark"));
        // Two attachments: the recorded clip and the photo.
        assertEquals(2, ((java.util.List<?>) alarm.get("attachments")).size());
        back(detail);
        back(alarms);
        // The lists are opened again from a new login, and the Finished tab now holds both
        // equipments, PUMP first.
        AlarmNotificationActivity again = openAlarms(Session.login("admin01", "admin123"));
        until(() -> equipments(again, AlarmNotificationType.Finished).equals(Arrays.asList(PUMP, FAN)));
    }

    /** The Manage tab counts the unread alarm; reading its detail lowers the badge; the message entry opens. */
    @Test
    public void readingAnAlarmLowersTheBadge() throws Exception {
        HomeActivity home = Session.login("admin01", "admin123");
        AlarmNotificationActivity alarms = openAlarms(home);
        until(() -> badge(home, "alarmNotificationBadge").isVisible());
        // Before any detail is read, one unread alarm and one unread diagnosis are counted.
        assertEquals(1, badge(home, "alarmNotificationBadge").getNumber());
        assertEquals(1, badge(home, "diagnosticNotificationBadge").getNumber());

        // Opening the pump's detail counts as reading it; back leaves both screens without any
        // further action.
        back(openAlarm(alarms, AlarmNotificationType.All, PUMP));
        back(alarms);
        // Switching to another tab and back to Manage makes the badges show their new counts; the
        // alarm badge then hides, while the diagnosis badge is untouched.
        home.findViewById(R.id.rb1).performClick();
        home.findViewById(R.id.rb3).performClick();
        until(() -> !badge(home, "alarmNotificationBadge").isVisible());
        assertTrue(badge(home, "diagnosticNotificationBadge").isVisible());

        Screens.visible(home, R.id.messageNotificationLayout).performClick();
        assertEquals(MessageNotificationActivity.class, Screens.next().getClass());
    }

    /** The handler's name is required (the remark may be empty): nothing goes up without it. */
    @Test
    public void handlingWithoutHandlerNameIsRefused() throws Exception {
        AlarmNotificationDetailActivity detail = openAlarm(openAlarms(Session.login("admin01", "admin123")),
                AlarmNotificationType.Pending, PUMP);
        until(() -> detail.findViewById(R.id.btnHandle).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.btnHandle).performClick();
        AlarmNotificationHandlerActivity handler = (AlarmNotificationHandlerActivity) Screens.next();
        ((EditText) handler.findViewById(R.id.processingRemark)).setText("Coupling realigned");
        handler.findViewById(R.id.rightLL).performClick();
        // Gives the looper time to post the refusal toast before it is read.
        Screens.idle(500);
        // The refusal is only a toast: the handler stays open and the stored alarm keeps status 0.
        assertEquals(handler.getString(R.string.alarm_toast_4), ShadowToast.getTextOfLatestToast());
        assertFalse(handler.isFinishing());
        assertEquals(0L, ((Number) backend.find("alarms", "id", 1).get("alarmStatus")).longValue());
    }

    /** A handled alarm offers no handling; a temperature alarm shows its value with the unit and no chart without readings. */
    @Test
    public void handledAlarmOffersNoHandling() throws Exception {
        AlarmNotificationDetailActivity detail = openAlarm(openAlarms(Session.login("admin01", "admin123")),
                AlarmNotificationType.Finished, FAN);
        // its wave request (a D alarm) answered: no readings
        AlarmNotificationDetailVM vm = new ViewModelProvider(detail).get(AlarmNotificationDetailVM.class);
        // Waiting for the wave reply ensures the chart is GONE because there are no readings, not
        // because the data has not arrived yet.
        until(() -> vm.getWaveData().getValue() != null);
        assertEquals(View.GONE, detail.findViewById(R.id.btnHandle).getVisibility());
        // A temperature alarm shows its temperature row and hides the vibration row.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tempRow).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.vXRow).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.chartCard).getVisibility());
    }
}
