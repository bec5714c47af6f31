package com.evvetra.dianjian.activity.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.HomeActivity;
import com.evvetra.dianjian.greendao.EquipmentInfoDB;
import com.evvetra.dianjian.greendao.TaskCollectDB;
import com.evvetra.dianjian.greendao.TaskCollectHelper;
import com.evvetra.dianjian.greendao.TaskCollectValueHelper;
import com.evvetra.dianjian.greendao.TaskCollectWaveDB;
import com.evvetra.dianjian.greendao.TaskCollectWaveHelper;
import com.evvetra.dianjian.greendao.TaskHelper;
import com.evvetra.dianjian.greendao.TaskInfoDB;
import com.evvetra.dianjian.http.jj.JJTaskInfo;
import com.evvetra.dianjian.model.WavePoint;
import com.evvetra.dianjian.start.Screens;
import com.evvetra.dianjian.start.Session;
import com.evvetra.dianjian.start.WifiStandIn;
import com.evvetra.dianjian.stub.BackendServer;
import com.evvetra.dianjian.stub.WifiSensorDevice;
import com.google.gson.Gson;
import com.ixmero.wskbase.AppManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Over Wi-Fi: a task collection with the bound VB31 sensor stores values and a wave. */
@RunWith(AppTestRunner.class)
public class WifiTaskCollectTest {
    /** One downloaded task: one device whose point takes 10 s of values and one wave (collect mode 2). */
    private static final String TASK = "{id:9001,taskName:'Pumps',taskStatus:2,inspectType:0,equipmentList:[{equipmentId:501,"
            + "inspectTaskId:9001,equipmentName:'Pump 1',collectMode:2,collectLength:10,collectQty:1,waveInterval:1,"
            + "mappingList:[{mappingId:601,equipmentId:501,inspectTaskId:9001,pointName:'Bearing'}]}]}";

    private BackendServer backend;
    private WifiSensorDevice device;
    private TaskInfoDB task;
    private EquipmentInfoDB equip;

    @Before
    public void setUp() throws Exception {
        backend = Session.backend();
        device = WifiStandIn.start("VB31-collect", 0x0414);
    }

    @After
    public void tearDown() {
        WifiStandIn.stop(device);
        backend.stop();
    }

    /** Logs in, binds the sensor, stores the task and opens the point's collection screen as the task list does. */
    private TaskCollectActivity openPoint() throws Exception {
        HomeActivity home = Session.login("admin01", "admin123");
        WifiStandIn.connect(home, device);
        TaskHelper.addTaskInfos(Collections.singletonList(new Gson().fromJson(TASK, JJTaskInfo.class)));
        task = TaskHelper.getTaskInfos().get(0);
        equip = task.getEquipmentList().get(0);
        AppManager.putValue("taskID", task.getId());
        AppManager.putValue("taskName", task.getTaskName());
        AppManager.putValue("equipId", equip.getId());
        AppManager.putValue("mappingId", equip.getMappingList().get(0).getId());
        return Screens.launch(TaskCollectActivity.class);
    }

    /** The point's collection records, oldest first (the app's database outlives a test). */
    private List<TaskCollectDB> records() {
        return TaskCollectHelper.getByTaskAndEquipAndMappingID(task.getId(), equip.getId(), equip.getMappingList().get(0).getId());
    }

    @Test
    public void aCollectionStoresValuesAndOneWaveOfSixteenHundredPoints() throws Exception {
        TaskCollectActivity collect = openPoint();
        TextView start = collect.findViewById(R.id.startTV);
        start.performClick();
        String finished = collect.getString(R.string.task_collect_button_finish);
        WifiStandIn.until("the collection's end", 30, () -> finished.contentEquals(start.getText()));

        List<TaskCollectDB> records = records();
        TaskCollectDB record = records.get(records.size() - 1);
        assertEquals(device.name, record.getMac());
        assertTrue(TaskCollectValueHelper.getCountByCollectId(record.getId()) > 0);
        List<TaskCollectWaveDB> waves = TaskCollectWaveHelper.getByTaskCollectID(record.getId());
        assertEquals(1, waves.size());
        WavePoint[] points = new Gson().fromJson(waves.get(0).getWaveJson(), WavePoint[].class);
        assertEquals(1600, points.length);
        // the sensor's 4 m/s² peak on its Z axis, sampled at 3330/s
        assertEquals(4.0, Arrays.stream(points).mapToDouble(WavePoint::getZ).max().getAsDouble(), 0.05);
        // the app set the sensor's frame type to 2 on connecting; the wave keeps it
        assertEquals(2, device.getFtype());
        assertEquals(Integer.valueOf(2), waves.get(0).getFType());
    }

    @Test
    public void aSensorThatStopsAnsweringEndsTheCollectionAsTimedOut() throws Exception {
        TaskCollectActivity collect = openPoint();
        device.silence();
        // frames already on their way are let through before the collection starts
        Thread.sleep(2000);
        Screens.idle(100);
        int kept = records().size();
        TextView start = collect.findViewById(R.id.startTV);
        start.performClick();
        String again = collect.getString(R.string.task_collect_button_re);
        WifiStandIn.until("the timeout", 90, () -> again.contentEquals(start.getText()));
        assertEquals(collect.getString(R.string.task_collect_toast_timeout), ShadowToast.getTextOfLatestToast());
        // the timed-out record is discarded with whatever it held
        assertEquals(kept, records().size());
    }
}
