/*
 * Drives the home screen's Manage tab as a logged-in user, opening the finished and the timed-out
 * task lists in turn from the same home screen. The finished list leads from a task row to its
 * device list, and from a device's trouble icon to the trouble form. The timed-out list leads from
 * its row to the task's device list. Each list is told apart by the state text its rows show, and
 * a backend is started before the test and stopped after it.
 */
package com.evvetra.dianjian.activity.view;

import static com.evvetra.dianjian.activity.view.TaskScreens.row;
import static com.evvetra.dianjian.activity.view.TaskScreens.texts;
import static com.evvetra.dianjian.activity.view.TaskScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.HomeActivity;
import com.evvetra.dianjian.start.Screens;
import com.evvetra.dianjian.start.Session;
import com.evvetra.dianjian.stub.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

/** The Manage tab's finished and timed-out tasks open; a finished task's device opens the trouble form. */
@RunWith(AppTestRunner.class)
public class TaskFinishHomeActivityTest {
    /**
     * Taken from Session.backend() before the test and stopped after it, so the served data
     * belongs to this test alone.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void finishedAndTimedOutTasksOpen() throws Exception {
        HomeActivity home = Session.login("admin01", "admin123");
        home.findViewById(R.id.rb3).performClick();
        // Lets the tab switch finish, so the entries looked up next are already on screen.
        Screens.idle(500);

        // Both lists are the same activity class, and the entry tapped decides which tasks it
        // shows. The state text checked next proves which list opened.
        TaskFinishHomeActivity finished = open(home, R.id.taskFinishCL);
        // Rows arrive asynchronously, so this polls. Exact list equality also proves that this is
        // the only task on the finished list.
        until(() -> texts(finished, R.id.typeHintTV).equals(List.of("Weekly fan check")));
        assertEquals(List.of(finished.getString(R.string.task_state_finish_hint)), texts(finished, R.id.stateTV));
        row(finished, R.id.typeHintTV, "Weekly fan check", R.id.taskItemLL).performClick();
        TaskFinishDeviceListActivity devices = (TaskFinishDeviceListActivity) Screens.next();
        until(() -> texts(devices, R.id.equipnameTV).equals(List.of("Exhaust fan F-201")));
        // a device's to-trouble icon opens the trouble form for that device
        row(devices, R.id.equipnameTV, "Exhaust fan F-201", R.id.troublelistIV).performClick();
        TroubleEditActivity trouble = (TroubleEditActivity) Screens.next();
        // typeTV showing the device's name proves the form was opened for the tapped device and
        // not merely opened.
        assertEquals("Exhaust fan F-201", ((TextView) trouble.findViewById(R.id.typeTV)).getText().toString());

        TaskFinishHomeActivity timedOut = open(home, R.id.taskTimeoutCL);
        until(() -> texts(timedOut, R.id.typeHintTV).equals(List.of("Cooling pump round")));
        assertEquals(List.of(timedOut.getString(R.string.task_state_timeout_hint)), texts(timedOut, R.id.stateTV));
        row(timedOut, R.id.typeHintTV, "Cooling pump round", R.id.taskItemLL).performClick();
        // A timed-out task's row opens the task's device list, unlike a finished task's row, which
        // opens TaskFinishDeviceListActivity.
        assertTrue(Screens.next() instanceof TaskListActivity);
    }

    /**
     * Taps the entry once it is visible and casts the screen the tap started. A different screen
     * fails here with a ClassCastException.
     */
    private static TaskFinishHomeActivity open(HomeActivity home, int entry) {
        Screens.visible(home, entry).performClick();
        return (TaskFinishHomeActivity) Screens.next();
    }
}
