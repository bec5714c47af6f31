/*
 * Covers a task's device list: devices keep their order, a device's point is refused until the
 * device before it is done, the search filters the list, and the state icon opens the info screen.
 * It also covers passing a device, which needs a reason, and checks that once the pump is passed,
 * the fan's point leads on to the NFC read screen. The 1200dp height qualifier gives a tall
 * screen, so more list rows are laid out for the view lookups. started() drains the screen's queue
 * of started activities, and clickPoint expands and scrolls to a device's points before tapping
 * one.
 */
package com.evvetra.dianjian.activity.view;

import static com.evvetra.dianjian.activity.view.TaskScreens.openTask;
import static com.evvetra.dianjian.activity.view.TaskScreens.openTaskHome;
import static com.evvetra.dianjian.activity.view.TaskScreens.row;
import static com.evvetra.dianjian.activity.view.TaskScreens.texts;
import static com.evvetra.dianjian.activity.view.TaskScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.greendao.EquipmentInfoDB;
import com.evvetra.dianjian.greendao.EquipmentInfoHelper;
import com.evvetra.dianjian.start.Screens;
import com.evvetra.dianjian.start.Session;
import com.evvetra.dianjian.stub.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** A task's devices and points (order, search, info), and passing a device. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h1200dp")
public class TaskListActivityTest {
    /**
     * Taken from Session.backend() before each test and stopped after it.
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
    public void devicesKeepTheirOrderAndSearchFiltersThem() throws Exception {
        TaskListActivity list = openTask(openTaskHome(Session.login("admin01", "admin123")), "Pump house morning round");
        // Exact list equality checks the order of the devices, not only which devices are present.
        until(() -> texts(list, R.id.equipnameTV).equals(List.of("Feed pump P-101", "Exhaust fan F-201")));
        // Each device shows collected points over its total; none is done yet.
        assertEquals(List.of("0/2", "0/1"), texts(list, R.id.donenumTV));

        // The fan's point is refused while the pump before it is not done.
        clickPoint(list, 1, "Fan bearing");
        // The refusal shows as a toast with task_inorder_hint.
        assertEquals(list.getString(R.string.task_inorder_hint), ShadowToast.getTextOfLatestToast());
        // No NFC read screen may start for the refused point.
        assertFalse(started(list).contains(MNFCReadActivity.class.getName()));

        ((EditText) list.findViewById(R.id.searchET)).setText("Fan");   // matches the fan's point name
        // The search text matches a point's name, so the fan's device stays and the pump goes.
        until(() -> texts(list, R.id.equipnameTV).equals(List.of("Exhaust fan F-201")));
        ((EditText) list.findViewById(R.id.searchET)).setText("");
        // Clearing the search brings both devices back.
        until(() -> texts(list, R.id.equipnameTV).size() == 2);

        row(list, R.id.equipnameTV, "Feed pump P-101", R.id.taskStateIV).performClick();
        // The pump row's state icon opens the info screen.
        assertTrue(Screens.next() instanceof TaskInfoActivity);
    }

    @Test
    public void aDeviceIsPassedWithAReasonAndRefusedWithoutOne() throws Exception {
        TaskHomeActivity tasks = openTaskHome(Session.login("admin01", "admin123"));
        TaskListActivity list = openTask(tasks, "Pump house morning round");
        row(list, R.id.equipnameTV, "Feed pump P-101", R.id.checkIV).performClick();
        // The pass screen starts asynchronously, so the test waits for a queued start before
        // taking it.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        TaskPassActivity pass = (TaskPassActivity) Screens.next();

        pass.findViewById(R.id.unbindB).performClick();
        Screens.idle(500);
        // With no reason, the tap only shows task_pass_reason_toast and the screen stays open.
        assertEquals(pass.getString(R.string.task_pass_reason_toast), ShadowToast.getTextOfLatestToast());
        assertFalse(pass.isFinishing());

        ((EditText) pass.findViewById(R.id.reasonET)).setText("Pump stopped for overhaul");
        pass.findViewById(R.id.unbindB).performClick();
        // With a reason, the screen finishes itself, so the test waits for that.
        until(pass::isFinishing);
        // Read back from the database by local id, so the check covers what was saved and not what
        // the screen holds.
        EquipmentInfoDB pump = EquipmentInfoHelper.getByID(TaskHomeActivityTest.localTask(101).getEquipmentList().get(0).getId());
        // A passed device is stored with local status -1 and the reason as its remarks.
        assertEquals(-1, (int) pump.getLocalTaskStatus());
        assertEquals("Pump stopped for overhaul", pump.getRemarks());

        // Back on the list the pump shows as passed, and the fan after it may now be checked (its NFC tag first).
        TaskListActivity again = openTask(tasks, "Pump house morning round");
        // The first row's state text must read as passed.
        until(() -> again.getString(R.string.task_state_pass).equals(texts(again, R.id.state_HintTV).get(0)));
        clickPoint(again, 1, "Fan bearing");
        // Now the fan's point goes on to the NFC read screen instead of being refused.
        assertTrue(started(again).contains(MNFCReadActivity.class.getName()));
    }

    /** The classes of the activities the screen started since last asked. */
    private static List<String> started(TaskListActivity list) {
        // Drains this screen's started-activity queue. Intents without a component are skipped,
        // and later calls see only newer starts.
        List<String> out = new ArrayList<>();
        for (Intent i; (i = shadowOf(list).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) out.add(i.getComponent().getClassName());
        }
        return out;
    }

    /** Opens the device's points, scrolls to them and taps the named one. */
    private static void clickPoint(TaskListActivity list, int group, String point) {
        ExpandableListView devices = list.findViewById(R.id.taskELV);
        // The group must be expanded before its points exist as rows.
        devices.expandGroup(group);
        // Selecting the first child scrolls the device's points into view; idle then lets the rows
        // lay out.
        devices.setSelectedChild(group, 0, true);   // scrolled to the device's first point
        Screens.idle(300);
        // Taps the itemCL of the row whose deviceNameTV shows the point name. The second idle lets
        // the tap's result post.
        row(list, R.id.deviceNameTV, point, R.id.itemCL).performClick();
        Screens.idle(300);
    }
}
