/*
 * Covers the local task list: the rows and counts it shows, the calendar event and alarm set for a
 * task's reminder and cleared by its switch, and uploading collected work to the backend both by
 * the manual button and by the per-task call the five-minute job makes. setUp registers a calendar
 * provider and grants the calendar permissions, so the app's reminder code can write events and
 * eventTitles can read them back. collectAllPointsAndPassTheFan writes collect and value rows
 * straight into the local database, and localTask maps a server task id to its local row.
 * equipment looks inside the served task's record; startedWith consumes the queue of started
 * activities, so each call sees only the ones started after the last call.
 */
package com.evvetra.dianjian.activity.view;

import static com.evvetra.dianjian.activity.view.TaskScreens.openTaskHome;
import static com.evvetra.dianjian.activity.view.TaskScreens.row;
import static com.evvetra.dianjian.activity.view.TaskScreens.texts;
import static com.evvetra.dianjian.activity.view.TaskScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.AlarmClock;
import android.widget.TextView;

import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.activity.viewmodel.TaskHomeVM;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.HomeActivity;
import com.evvetra.dianjian.greendao.EquipmentInfoDB;
import com.evvetra.dianjian.greendao.EquipmentInfoHelper;
import com.evvetra.dianjian.greendao.ImageFileDB;
import com.evvetra.dianjian.greendao.ImageFileHelper;
import com.evvetra.dianjian.greendao.MappingDB;
import com.evvetra.dianjian.greendao.TaskCollectDB;
import com.evvetra.dianjian.greendao.TaskCollectHelper;
import com.evvetra.dianjian.greendao.TaskCollectValueHelper;
import com.evvetra.dianjian.greendao.TaskInfoDB;
import com.evvetra.dianjian.greendao.TaskInfoHelper;
import com.evvetra.dianjian.model.SensorData;
import com.evvetra.dianjian.start.Screens;
import com.evvetra.dianjian.start.Session;
import com.evvetra.dianjian.stub.BackendServer;
import com.evvetra.dianjian.stub.CalendarProviderStub;
import com.ixmero.wskbase.AppManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The task list, its reminders, and the upload (manual and the five-minute one). */
@RunWith(AppTestRunner.class)
public class TaskHomeActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.backend();
        // Serves the calendar authority from CalendarProviderStub, so events the app inserts land
        // where eventTitles queries them.
        Robolectric.setupContentProvider(CalendarProviderStub.class, "com.android.calendar");
        // Without these permissions the app's calendar reads and writes would be refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void taskListShowsTheRunningTaskWithItsStateAndProgress() throws Exception {
        TaskHomeActivity tasks = openTaskHome(Session.login("admin01", "admin123"));
        // The finished task and the one that timed out are not on the list.
        assertEquals(List.of("Pump house morning round"), texts(tasks, R.id.typeHintTV));
        assertEquals(List.of(tasks.getString(R.string.task_state_ing_hint)), texts(tasks, R.id.stateTV));
        // The row's two counters are compared as the text they show.
        assertEquals(List.of("0"), texts(tasks, R.id.percentTV));
        assertEquals(List.of("2"), texts(tasks, R.id.percent2TV));
        // the counts come with the list, in a post of their own
        until(() -> "1".equals(((TextView) tasks.findViewById(R.id.taskNowTV)).getText().toString())
                && "1".equals(((TextView) tasks.findViewById(R.id.taskUnfinishTV)).getText().toString()));
    }

    @Test
    public void remindersAreSetForTheTaskClockAndClearedByItsSwitch() throws Exception {
        HomeActivity home = Session.login("admin01", "admin123");
        TaskHomeActivity tasks = openTaskHome(home);
        // The reminder name carries the local id, not the server id 101, so the local row is
        // needed to build the expected name.
        TaskInfoDB task = localTask(101);
        // Built as task name, a space, clock_name_hint, then the local id in parentheses; a local
        // id of 5 gives "Pump house morning round " + hint + "(5)".
        String name = "Pump house morning round " + tasks.getString(R.string.clock_name_hint) + "(" + task.getId() + ")";
        // A one-element array, so the polling lambda can hand the found intent out.
        Intent[] alarm = new Intent[1];
        // Each poll consumes started activities until a set-alarm intent appears, so earlier
        // starts are skipped.
        until(() -> (alarm[0] = startedWith(AlarmClock.ACTION_SET_ALARM)) != null);
        assertEquals(name, alarm[0].getStringExtra(AlarmClock.EXTRA_MESSAGE));
        // Exactly one event with the same title: the alarm and the calendar event are created
        // together.
        assertEquals(List.of(name), eventTitles());
        assertTrue(TaskInfoHelper.getByID(task.getId()).getHasClock());

        // shown again, the row's switch shows the reminder; off: the event goes, the alarm is dismissed
        tasks.finish();
        android.widget.Switch clock = clockSwitch(openTaskHome(home));
        assertTrue(clock.isChecked());
        clock.performClick();
        until(() -> (alarm[0] = startedWith(AlarmClock.ACTION_DISMISS_ALARM)) != null);
        // The dismissal finds the alarm by its label, so the message must equal the name the alarm
        // was set with.
        assertEquals(AlarmClock.ALARM_SEARCH_MODE_LABEL, alarm[0].getStringExtra(AlarmClock.EXTRA_ALARM_SEARCH_MODE));
        assertEquals(name, alarm[0].getStringExtra(AlarmClock.EXTRA_MESSAGE));
        assertTrue(eventTitles().isEmpty());
        assertFalse(TaskInfoHelper.getByID(task.getId()).getHasClock());
        // Switching off clears hasClock and sets cancelClock.
        assertTrue(TaskInfoHelper.getByID(task.getId()).getCancelClock());

        // shown again, the reminder stays off; on: it is made again, not doubled
        clock = clockSwitch(openTaskHome(home));
        assertFalse(clock.isChecked());
        // Gives the screen time to set a reminder it should not set. startedWith then checks that
        // no set-alarm intent was started since the last drain.
        Thread.sleep(1500);
        assertNull(startedWith(AlarmClock.ACTION_SET_ALARM));
        assertTrue(eventTitles().isEmpty());
        clock.performClick();
        until(() -> startedWith(AlarmClock.ACTION_SET_ALARM) != null);
        // Still a single event after switching back on, so re-enabling does not add a second
        // event.
        assertEquals(List.of(name), eventTitles());
    }

    /**
     * Finds the clockS switch in the row whose task name matches.
     */
    private static android.widget.Switch clockSwitch(TaskHomeActivity tasks) {
        return (android.widget.Switch) row(tasks, R.id.typeHintTV, "Pump house morning round", R.id.clockS);
    }

    @Test
    public void uploadSendsCollectedAndPassedDevicesAndTheServerListsTheTaskDone() throws Exception {
        TaskHomeActivity tasks = openTaskHome(Session.login("admin01", "admin123"));
        collectAllPointsAndPassTheFan(localTask(101));
        // rightLL starts the manual upload of the listed tasks.
        tasks.findViewById(R.id.rightLL).performClick();
        // The list refreshes from the server after the upload, and an empty list means the server
        // no longer lists the task as running.
        until(() -> texts(tasks, R.id.typeHintTV).isEmpty());   // refreshed: the server lists the task done

        Map<String, Object> served = backend.find("inspectionTasks", "id", 101);
        // Numbers in the served record are Long, so the expected values are written as long
        // literals; an int 2 would not be equal.
        assertEquals(2L, served.get("taskStatus"));
        assertEquals(1L, equipment(served, 11).get("inspectStatus"));
        assertEquals(6L, equipment(served, 12).get("inspectStatus"));
        assertEquals("Fan guard removed", equipment(served, 12).get("remark"));
        // Two collects, one for each of the pump's points; the passed fan sends none.
        assertEquals(2, backend.table("inspectionCollects").size());
        // Only the first inserted collect carries the photo id, so row 0 is the one that holds
        // img1FileId.
        Object photoId = backend.table("inspectionCollects").get(0).get("img1FileId");
        Object photoUrl = backend.find("files", "id", photoId).get("fileUrl");   // the photo is served back
        // Fetches the stored photo over HTTP, using the base URL plus fileUrl. The 7 bytes read
        // back equal the 7 bytes the helper wrote.
        try (InputStream in = new URL(backend.getBaseUrl() + "/" + photoUrl).openStream()) {
            assertEquals(7, in.readAllBytes().length);
        }
        // A successful upload sets the local cloudStatus to 2.
        assertEquals(2, (int) TaskInfoHelper.getByID(localTask(101).getId()).getCloudStatus());
    }

    @Test
    public void aPartlyCollectedDeviceIsSentAsPartAndTheTaskStaysRunning() throws Exception {
        TaskHomeActivity tasks = openTaskHome(Session.login("admin01", "admin123"));
        TaskInfoDB task = localTask(101);
        EquipmentInfoDB pump = task.getEquipmentList().get(0);
        // Only ids and a time are set: a single collect on one of the pump's two points, with the
        // fan left untouched.
        TaskCollectDB collect = new TaskCollectDB();   // one of the pump's two points
        collect.setTaskId(task.getId());
        collect.setEquipId(pump.getId());
        collect.setMappingId(pump.getMappingList().get(0).getId());
        collect.setCreateTime(System.currentTimeMillis());
        TaskCollectHelper.insert(collect);
        tasks.findViewById(R.id.rightLL).performClick();
        // Waits on the local cloudStatus, since a partly done task stays on the list and no list
        // change marks the upload's end.
        until(() -> Integer.valueOf(3).equals(TaskInfoHelper.getByID(task.getId()).getCloudStatus()));

        Map<String, Object> served = backend.find("inspectionTasks", "id", 101);
        assertEquals(1L, served.get("taskStatus"));
        // The pump, partly collected, is sent as 3; the untouched fan as 2; the task keeps
        // taskStatus 1.
        assertEquals(3L, equipment(served, 11).get("inspectStatus"));
        assertEquals(2L, equipment(served, 12).get("inspectStatus"));
        until(() -> texts(tasks, R.id.typeHintTV).equals(List.of("Pump house morning round")));
    }

    @Test
    public void aFailedUploadLeavesTheTaskPendingAndTheFiveMinuteUploadSendsIt() throws Exception {
        TaskHomeActivity tasks = openTaskHome(Session.login("admin01", "admin123"));
        TaskInfoDB task = localTask(101);
        collectAllPointsAndPassTheFan(task);
        // With the backend stopped, the manual upload cannot reach the server.
        backend.stop();   // offline: the manual upload fails
        tasks.findViewById(R.id.rightLL).performClick();
        // A failed upload leaves cloudStatus at 1, the value the loop below picks up for
        // re-sending.
        until(() -> Integer.valueOf(1).equals(TaskInfoHelper.getByID(task.getId()).getCloudStatus()));
        // Waits and runs the looper again, then checks that the status is still 1, so nothing
        // changed it after the failure.
        Thread.sleep(1000);
        Screens.idle(500);
        assertEquals(1, (int) TaskInfoHelper.getByID(task.getId()).getCloudStatus());

        // A new backend replaces the stopped one, and the user logs in again against it.
        backend = Session.backend();   // online again, logged in anew
        ShadowToast.reset();
        Session.login("admin01", "admin123");
        // what MineApplication's five-minute job runs for each pending task
        for (TaskInfoDB pending : TaskInfoHelper.getByUserID(AppManager.getUserId())) {
            // The null check comes first, since comparing a null Integer with 1 would throw when
            // it unboxes.
            if (pending.getCloudStatus() != null && pending.getCloudStatus() == 1) new TaskHomeVM().toUpload(pending);
        }
        Map<String, Object> served = backend.find("inspectionTasks", "id", 101);
        assertEquals(2L, served.get("taskStatus"));
        assertEquals(6L, equipment(served, 12).get("inspectStatus"));
        assertEquals(2, (int) TaskInfoHelper.getByID(task.getId()).getCloudStatus());
    }

    /**
     * Both points of the pump collected (rows written as the collection and the remark write them,
     * the first with a photo); the fan passed with a reason.
     */
    static void collectAllPointsAndPassTheFan(TaskInfoDB task) throws Exception {
        // Seven bytes written into the app's files directory; the upload test reads the same seven
        // back from the server.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo1.jpeg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        ImageFileDB image = new ImageFileDB();
        image.setFilePath(photo.getPath());
        image.setCreateTime(System.currentTimeMillis());
        // The id of the stored image row, kept as text, is what a collect's imagePaths holds.
        String imagePaths = String.valueOf(ImageFileHelper.add(image));
        for (EquipmentInfoDB equipment : task.getEquipmentList()) {
            // Equipment with server id 12 is the fan: it is passed with a reason through
            // EquipmentInfoHelper.pass and gets no collects.
            if (equipment.getEquipmentId() == 12) {
                EquipmentInfoHelper.pass(equipment.getId(), "Fan guard removed");
                continue;
            }
            for (MappingDB mapping : equipment.getMappingList()) {
                TaskCollectDB collect = new TaskCollectDB();
                collect.setTaskId(task.getId());
                collect.setEquipId(equipment.getId());
                collect.setMappingId(mapping.getId());
                collect.setCollectMode(equipment.getCollectMode());
                collect.setInstallMode(1);
                collect.setSensorId(24001);
                collect.setSensorType("VB24H");
                collect.setMac("AA:BB:CC:DD:EE:01");
                collect.setCreateTime(System.currentTimeMillis());
                collect.setUpdateTime(System.currentTimeMillis());
                collect.setImagePaths(imagePaths);
                // Cleared after the first collect, so only the pump's first point carries the
                // photo.
                imagePaths = null;
                Long id = TaskCollectHelper.insert(collect);
                // Each collect gets one value row, made from an empty SensorData.
                TaskCollectValueHelper.insert(id, new SensorData());
            }
        }
    }

    /**
     * Scans the logged-in user's local tasks for the one with this server id, and fails the test
     * if it was not stored.
     */
    static TaskInfoDB localTask(long serverId) {
        for (TaskInfoDB t : TaskInfoHelper.getByUserID(AppManager.getUserId())) {
            if (t.getTaskId() == serverId) return t;
        }
        throw new AssertionError("task " + serverId + " not stored");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> equipment(Map<String, Object> task, long equipmentId) {
        for (Object e : (List<Object>) task.get("equipmentList")) {
            Map<String, Object> m = (Map<String, Object>) e;
            if (((Number) m.get("equipmentId")).longValue() == equipmentId) return m;
        }
        throw new AssertionError("no equipment " + equipmentId);
    }

    /**
     * Queries every event with no projection or filter. The cursor is closed by
     * try-with-resources.
     */
    private static List<String> eventTitles() {
        List<String> titles = new ArrayList<>();
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(Uri.parse("content://com.android.calendar/events"), null, null, null, null)) {
            while (c.moveToNext()) titles.add(c.getString(c.getColumnIndex("title")));
        }
        return titles;
    }

    /** The next started activity with this action (null if none); those before it are dropped. */
    private static Intent startedWith(String action) {
        Intent i;
        // getNextStartedActivity removes each intent from the queue, so skipped intents are gone
        // for later calls.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (action.equals(i.getAction())) return i;
        }
        return null;
    }
}
