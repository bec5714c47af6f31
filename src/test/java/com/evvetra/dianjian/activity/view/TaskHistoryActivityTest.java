/*
 * Records a real collect on one point, then walks that point's history from the collect screen:
 * one row, its detail with values and wave, and its deletion. The sensor object made in setUp
 * produces the vibration data, and the same object later gives the expected wave sample. Checks
 * read both the view model the detail screen uses and the local database rows, so the screens and
 * the storage are compared with each other. Deleting the row must remove the collect record and
 * its waves.
 */
package com.evvetra.dianjian.activity.view;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.ChartDataM;
import com.evvetra.dianjian.activity.viewmodel.TaskHistoryInfoVM;
import com.evvetra.dianjian.ble.BleUtils;
import com.evvetra.dianjian.greendao.MappingDB;
import com.evvetra.dianjian.greendao.TaskCollectDB;
import com.evvetra.dianjian.greendao.TaskCollectHelper;
import com.evvetra.dianjian.greendao.TaskCollectValueHelper;
import com.evvetra.dianjian.greendao.TaskCollectWaveHelper;
import com.evvetra.dianjian.start.Radio;
import com.evvetra.dianjian.start.Screens;
import com.evvetra.dianjian.start.Session;
import com.evvetra.dianjian.start.Tasks;
import com.evvetra.dianjian.stub.BackendServer;
import com.evvetra.dianjian.stub.Vb12SensorStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** A point's history lists its collects, opens one with its values and wave, and deletes it. */
@RunWith(AppTestRunner.class)
public class TaskHistoryActivityTest {
    private BackendServer backend;
    /**
     * Kept after setUp so the expected wave value can be taken from the same sensor that produced
     * the collected data.
     */
    private Vb12SensorStandIn vb12;

    @Before
    public void setUp() throws Exception {
        backend = Session.backend();
        Radio.on();
        // The signal is set before power-on, so the collect below records these vibration values.
        vb12 = (Vb12SensorStandIn) new Vb12SensorStandIn("C0:00:00:00:17:31", 317).vibrate(120f, 1.0f, 2.0f, 3.0f).powerOn();
    }

    @After
    public void tearDown() {
        // Bluetooth handling is destroyed as well as the backend, since setUp turned the radio on.
        BleUtils.destroy();
        backend.stop();
    }

    @Test
    public void listsOpensAndDeletesTheCollectsOfThePoint() throws Exception {
        // Binds the sensor at this address to the logged-in user's home. The screen the bind
        // returns is finished at once, because only the binding is needed.
        Radio.bind(Session.login("admin01", "admin123"), "C0:00:00:00:17:31", 0).finish();
        MappingDB point = Tasks.pickPoint(3, 2, 1, 1);
        TaskCollectActivity collect = Screens.launch(TaskCollectActivity.class);
        TaskCollectActivityTest.collect(collect);
        // Taken after the collect, so it is the record that collect wrote; get(0) requires at
        // least one record for the point.
        TaskCollectDB record = TaskCollectHelper.getByMappingID(point.getId()).get(0);

        collect.findViewById(R.id.historyTV).performClick();
        TaskHistoryActivity history = (TaskHistoryActivity) Screens.next();
        RecyclerView rows = history.findViewById(R.id.mp3RV);
        // The RecyclerView gets children only after a layout pass, so each poll lays the screen
        // out before counting rows.
        TaskScreens.until(() -> { Radio.layout(history); return rows.getChildCount() > 0; });
        assertEquals(1, rows.getChildCount());

        rows.getChildAt(0).performClick();
        TaskHistoryInfoActivity info = (TaskHistoryInfoActivity) Screens.next();
        // A provider on the detail activity returns the view model that activity already holds, so
        // its LiveData shows what the screen loaded.
        TaskHistoryInfoVM vm = new ViewModelProvider(info).get(TaskHistoryInfoVM.class);
        // The chart list and the wave history are posted separately, so the test waits for both
        // before reading either.
        TaskScreens.until(() -> vm.getChartDataListLD().getValue() != null && vm.getWaveHistoryLD().getValue() != null);
        // One chart entry is expected per stored value row of the record.
        assertEquals(TaskCollectValueHelper.getByTaskCollectID(record.getId()).size(), vm.getChartDataListLD().getValue().size());
        assertEquals(1, vm.getWaveHistoryLD().getValue().size());
        // Loads the wave of the only history entry. idle(0) then runs the posted result before it
        // is read.
        vm.initWaveData(vm.getWaveHistoryLD().getValue().get(0).getWaveId(), 100);
        Screens.idle(0);
        List<ChartDataM> wave = vm.getWaveDataLD().getValue();
        assertEquals(Vb12SensorStandIn.WAVE_POINTS, wave.size());
        // Entry 33's second Y value must match vb12.waveSample(1, 33) within 0.001, tying the
        // stored wave back to the signal set in setUp.
        assertEquals(vb12.waveSample(1, 33), wave.get(33).getYArr()[1], 0.001);
        // Closes the detail so the history list's row can be used again.
        info.finish();

        rows.getChildAt(0).findViewById(R.id.deleteTV).performClick();
        // The delete asks for confirmation, and rightB in the latest dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.rightB).performClick();
        TaskScreens.until(() -> { Radio.layout(history); return rows.getChildCount() == 0; });
        assertEquals(0, TaskCollectHelper.getByMappingID(point.getId()).size());
        // Deletion also removes the waves stored for the record, not only the history row and the
        // collect record.
        assertEquals(0, TaskCollectWaveHelper.getByTaskCollectID(record.getId()).size());
    }
}
