/*
 * Robolectric tests of collecting at a task point, using a vibration sensor object that setUp
 * powers on. A test binds that sensor through Radio.bind, picks a point with Tasks.pickPoint,
 * launches TaskCollectActivity and taps start. collect() then polls until the start button shows
 * the finish text. The greendao helpers read back the collect record, its values and its wave,
 * which are compared with the sensor object's own figures. tearDown destroys BleUtils and stops
 * the backend.
 */
package com.evvetra.dianjian.activity.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.HomeActivity;
import com.evvetra.dianjian.ble.BleUtils;
import com.evvetra.dianjian.greendao.MappingDB;
import com.evvetra.dianjian.greendao.TaskCollectDB;
import com.evvetra.dianjian.greendao.TaskCollectHelper;
import com.evvetra.dianjian.greendao.TaskCollectValueDB;
import com.evvetra.dianjian.greendao.TaskCollectValueHelper;
import com.evvetra.dianjian.greendao.TaskCollectWaveDB;
import com.evvetra.dianjian.greendao.TaskCollectWaveHelper;
import com.evvetra.dianjian.model.WavePoint;
import com.evvetra.dianjian.start.Radio;
import com.evvetra.dianjian.start.Screens;
import com.evvetra.dianjian.start.Session;
import com.evvetra.dianjian.start.Tasks;
import com.evvetra.dianjian.stub.BackendServer;
import com.evvetra.dianjian.stub.Vb12SensorStandIn;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import com.evvetra.dianjian.activity.view.utils.JJTaskCollectHelper;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Collecting at a task's point stores the bound sensor's values and wave. */
@RunWith(AppTestRunner.class)
public class TaskCollectActivityTest {
    private BackendServer backend;
    private Vb12SensorStandIn vb12;

    @Before
    public void setUp() throws Exception {
        backend = Session.backend();
        Radio.on();
        // The sensor at this address has id 314 and vibrates with these values from the start; the
        // first test expects sensorId 314 in its record.
        vb12 = (Vb12SensorStandIn) new Vb12SensorStandIn("C0:00:00:00:14:31", 314).vibrate(80f, 1.5f, 2.5f, 5.0f).powerOn();
    }

    @After
    public void tearDown() {
        BleUtils.destroy();
        backend.stop();
    }

    /** Runs the collect (a worker thread on the wall clock, the radio on the looper's) until the screen says it finished. */
    static void collect(TaskCollectActivity screen) throws InterruptedException {
        screen.findViewById(R.id.startTV).performClick();
        String finished = screen.getString(R.string.task_collect_button_finish);
        // Runs at most 300 rounds of a 100 ms sleep plus 100 ms of idle time, at least 30 s of
        // sleep in all. The sleep gives the worker thread wall-clock time, and the idle runs the
        // radio on the looper.
        for (int i = 0; i < 300 && !finished.equals(((TextView) screen.findViewById(R.id.startTV)).getText().toString()); i++) {
            Thread.sleep(100);
            Screens.idle(100);
        }
        // Fails here if the finish text never appeared.
        assertEquals(finished, ((TextView) screen.findViewById(R.id.startTV)).getText().toString());
    }

    @Test
    public void collectsTheBoundSensorsValuesAndWaveAtThePoint() throws Exception {
        HomeActivity home = Session.login("admin01", "admin123");
        // Binds the sensor with argument 1 and closes the bind screen; the record below is
        // expected with install mode 2.
        Radio.bind(home, "C0:00:00:00:14:31", 1).finish();
        MappingDB point = Tasks.pickPoint(4, 2, 1, 1);
        collect(Screens.launch(TaskCollectActivity.class));

        List<TaskCollectDB> records = TaskCollectHelper.getByMappingID(point.getId());
        assertEquals(1, records.size());
        TaskCollectDB record = records.get(0);
        assertEquals(2, (int) record.getInstallMode());
        assertEquals(314, (int) record.getSensorId());
        List<TaskCollectValueDB> values = TaskCollectValueHelper.getByTaskCollectID(record.getId());
        // There must be at least two value rows, but only the first is compared.
        assertTrue(values.size() >= 2);
        TaskCollectValueDB v = values.get(0);
        assertEquals(vb12.accelPeak(2), v.getAZ(), 0.001);
        // velocityRms is rounded to two decimals before the comparison: 3.14159 gives
        // round(314.159) = 314, then 3.14.
        assertEquals(Math.round(vb12.velocityRms(1) * 100) / 100f, v.getVY(), 0.001);
        // Displacement is compared as a whole number, with the stored value cast to int.
        assertEquals(vb12.displacementPp(0), (int) v.getSX());

        List<TaskCollectWaveDB> waves = TaskCollectWaveHelper.getByTaskCollectID(record.getId());
        assertEquals(1, waves.size());
        List<WavePoint> wave = new Gson().fromJson(waves.get(0).getWaveJson(), new TypeToken<List<WavePoint>>() {}.getType());
        assertEquals(Vb12SensorStandIn.WAVE_POINTS, wave.size());
        // Samples are taken at both ends and in the middle; index 399 needs at least 400 points,
        // which the size check above already requires.
        for (int n : new int[]{0, 1, 57, 399}) {
            // Channel 0 is compared with x, and channel 2 with z.
            assertEquals(vb12.waveSample(0, n), wave.get(n).getX(), 0.001);
            assertEquals(vb12.waveSample(2, n), wave.get(n).getZ(), 0.001);
        }
    }

    @Test
    public void withTenKeptCollectsAtThePointTheOldestIsOfferedForDeletionBeforeANewOne() throws Exception {
        Radio.bind(Session.login("admin01", "admin123"), "C0:00:00:00:14:31", 0).finish();
        MappingDB point = Tasks.pickPoint(4, 1, 0, 1);
        Long oldest = null;
        // Inserts ten kept records a minute apart, oldest first: i = 0 is 10 min old and i = 9 is
        // 1 min old, so the first inserted id is the oldest.
        for (int i = 0; i < 10; i++) {
            TaskCollectDB kept = new TaskCollectDB();
            kept.setTaskId(point.getTaskInfoId());
            kept.setEquipId(point.getEquipmentInfoId());
            kept.setMappingId(point.getId());
            kept.setIsNeedCloud(0);
            kept.setCreateTime(System.currentTimeMillis() - 60000L * (10 - i));
            Long id = TaskCollectHelper.insert(kept);
            if (oldest == null) oldest = id;
        }
        TaskCollectActivity screen = Screens.launch(TaskCollectActivity.class);
        screen.findViewById(R.id.startTV).performClick();
        // With ten kept records, start shows the limit toast and a dialog and adds no record, so
        // the count stays at 10.
        TaskScreens.until(() -> ShadowToast.showedToast(screen.getString(R.string.task_collect_toast_limit)) && ShadowDialog.getLatestDialog() != null);
        assertEquals(10, TaskCollectHelper.getByMappingID(point.getId()).size());
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.task_collect_toast_limit)));

        // Confirming the dialog deletes the oldest record, the one inserted first.
        ShadowDialog.getLatestDialog().findViewById(R.id.rightB).performClick();
        TaskScreens.until(() -> ShadowToast.showedToast(screen.getString(R.string.task_collect_toast_remove)));
        assertEquals(null, TaskCollectHelper.get(oldest));
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.task_collect_toast_remove)));
        // A collect the confirm started runs on (4 s) in the app's singleton: let it end here.
        for (int i = 0; i < 100 && ReflectionHelpers.<Boolean>getField(JJTaskCollectHelper.INSTANCE, "isCollecting"); i++) {
            // Up to 100 rounds of a 100 ms sleep plus 100 ms of idle time, reading the singleton's
            // private isCollecting flag by reflection each round.
            Thread.sleep(100);
            Screens.idle(100);
        }
    }

    @Test
    public void startWithNoBoundSensorOpensTheDeviceList() throws Exception {
        Session.login("admin01", "admin123");
        Tasks.pickPoint(4, 1, 0, 1);
        TaskCollectActivity screen = Screens.launch(TaskCollectActivity.class);
        // The count is taken just before start, so the check below does not depend on what the
        // login loaded.
        int before = TaskCollectHelper.all().size();
        screen.findViewById(R.id.startTV).performClick();
        // With no sensor bound, start opens DeviceList2Activity instead of collecting.
        assertEquals(DeviceList2Activity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // A second of idle time in which any collect would have written a record.
        Screens.idle(1000);
        assertEquals(before, TaskCollectHelper.all().size());
    }
}
