/*
 * Shows one chosen measurement of the bound sensor live and keeps a history of accepted readings
 * for a process chart. init registers the BLE and Wi-Fi callbacks and picks 5 or 6 measurement
 * rows depending on isVB24H. pageSelected, previousView and nextView change index and redraw that
 * row from the newest stored reading. Each accepted reading goes through refreshValue, which
 * writes the value for the current index into the shared realTimeInfoM, and through refresh, which
 * appends a copy to dataList. Page changes and callback updates of realTimeInfoM synchronize on
 * this VM, and onCleared detaches both callbacks.
 */
package com.evvetra.dianjian.activity.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.LogUtils;
import com.evvetra.dianjian.MineApplication;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.RealTimeInfoM;
import com.evvetra.dianjian.ble.BleCallback;
import com.evvetra.dianjian.ble.BleUtils;
import com.evvetra.dianjian.model.BleSensor;
import com.evvetra.dianjian.model.SensorData;
import com.evvetra.dianjian.model.SensorWave;
import com.evvetra.dianjian.utils.WifiSensorCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealTimeInfoVM extends ViewModel {
    /**
     * The same realTimeInfoM instance is posted every time, so observers receive one object whose
     * fields are changed in place.
     */
    private MutableLiveData<RealTimeInfoM> realTimeInfoLD = new MutableLiveData<>(); // 实时显示
    /**
     * Holds dataList itself, so observers see each appended reading through the same list
     * reference.
     */
    private MutableLiveData<List<SensorData>> sensorDataListLD = new MutableLiveData<>(); // 理论上只会新增
    private MutableLiveData<Integer> indexSelectedLD = new MutableLiveData<>();// 视图对应的index

    public LiveData<RealTimeInfoM> getRealTimeInfoLD() {
        return realTimeInfoLD;
    }

    public LiveData<List<SensorData>> getSensorDataListLD() {
        return sensorDataListLD;
    }

    public LiveData<Integer> getIndexSelectedLD() {
        return indexSelectedLD;
    }

    private boolean isVB24H;
    /**
     * Selected row, shared by the page methods and refreshValue; valid range is 0 to
     * hintArr.length - 1, which is 0..4 without VB24H and 0..5 with it.
     */
    private Integer index = 1;
    /**
     * Each row is {label, unit} and lines up by position with hintResArr and with the branches of
     * refreshValue.
     */
    private String[][] hintArr = new String[][]{{"峰值", "m/s²"}, {"有效值", "mm/s"}, {"峰峰值", "μm"}, {"温度", "℃"}, {"高频加速度", "m/s²"}, {"电压", "V"}};
    private int[] hintResArr = new int[]{R.string.value_peak_hint, R.string.value_valid_hint, R.string.value_two_peak_hint, R.string.value_4_hint, R.string.value_peak_hint, R.string.value_11_hint};
    private RealTimeInfoM realTimeInfoM = new RealTimeInfoM(); // 实时显示
    private List<SensorData> dataList = new CopyOnWriteArrayList<>(); // 理论上只会新增

    /**
     * Must run before the page methods, because it sizes the hint tables, registers both sensor
     * callbacks and gives every LiveData its first value.
     */
    public void init(boolean isVB24H) {
        this.isVB24H = isVB24H;

        if (!isVB24H) {
            // Without the high-frequency acceleration row, voltage moves from position 5 to
            // position 4, which refreshValue mirrors.
            hintArr = new String[][]{{"峰值", "m/s²"}, {"有效值", "mm/s"}, {"峰峰值", "μm"}, {"温度", "℃"}, {"电压", "V"}};
            hintResArr = new int[]{R.string.value_peak_hint, R.string.value_valid_hint, R.string.value_two_peak_hint, R.string.value_4_hint, R.string.value_11_hint};
        }

        BleUtils.setBleCallback(bleCallback);
        MineApplication.getWifiManage().setWifiSensorCallback(wifiSensorCallback);

        // Starts on position 1 (effective value, mm/s) and shows "-" until a reading arrives.
        indexSelectedLD.setValue(index = 1);
        realTimeInfoM.setName(hintArr[index][0]);
        realTimeInfoM.setNameRes(hintResArr[index]);
        realTimeInfoM.setValue("-");
        realTimeInfoM.setUnit(hintArr[index][1]);
        realTimeInfoLD.setValue(realTimeInfoM);
        sensorDataListLD.setValue(dataList);
    }

    /**
     * Synchronized with the sensor callbacks because both rewrite realTimeInfoM; position must be
     * a valid row of hintArr, or the array lookups throw.
     */
    public synchronized void pageSelected(int position) {
        indexSelectedLD.setValue(index = position);

        realTimeInfoM.setName(hintArr[index][0]);
        realTimeInfoM.setNameRes(hintResArr[index]);
        SensorData sensorData = null;
        if (dataList != null && dataList.size() >= 1) {
            sensorData = dataList.get(dataList.size() - 1); // 选中index，刷新最新值
        }
        refreshValue(sensorData);
        realTimeInfoM.setUnit(hintArr[index][1]);
        realTimeInfoLD.setValue(realTimeInfoM);

    }

    // 刷新最新值
    private void refreshValue(SensorData sensorData) {
        // With no reading yet, for example a page switch before any data arrives, the value shows
        // "-".
        if (sensorData == null) {
            realTimeInfoM.setValue("-");
            return;
        }
        if (index == 0) {
            realTimeInfoM.setValue("" + sensorData.getaZ());
        } else if (index == 1) {
            realTimeInfoM.setValue("" + sensorData.getvZ());
        } else if (index == 2) {
            realTimeInfoM.setValue("" + sensorData.getsZ());
        } else if (index == 3) {
            realTimeInfoM.setValue("" + sensorData.getTem());
        } else if (isVB24H && index == 4) { // 高频加速度
            realTimeInfoM.setValue("" + sensorData.getHighA());
        } else if ((isVB24H && index == 5) || (!isVB24H && index == 4)) {
            realTimeInfoM.setValue("" + sensorData.getBattery());
        }
    }

    // 更新过程图
    public void refresh(SensorData sensorData) {
        // Stores a field-by-field copy, so later changes to the caller's object do not alter the
        // stored history; the list only grows and is never trimmed.
        SensorData copyData = new SensorData()
                .setvX(sensorData.getvX())
                .setvY(sensorData.getvY())
                .setvZ(sensorData.getvZ())
                .setaX(sensorData.getaX())
                .setaY(sensorData.getaY())
                .setaZ(sensorData.getaZ())
                .setsX(sensorData.getsX())
                .setsY(sensorData.getsY())
                .setsZ(sensorData.getsZ())
                .setfX(sensorData.getfX())
                .setfY(sensorData.getfY())
                .setfZ(sensorData.getfZ())
                .setTem(sensorData.getTem())
                .setHighA(sensorData.getHighA())
                .setBattery(sensorData.getBattery())
                .setCreateTime(sensorData.getCreateTime());

        // CopyOnWriteArrayList lets a callback append while an observer iterates, at the cost of
        // copying the array on every add.
        dataList.add(copyData);
        // 刷新最新sensorData
        sensorDataListLD.postValue(dataList);
    }

    public synchronized void previousView() {
        // Stepping back stops at 0.
        if (index > 0) {
            index--;
        }
        indexSelectedLD.setValue(index);

        realTimeInfoM.setName(hintArr[index][0]);
        realTimeInfoM.setNameRes(hintResArr[index]);
        SensorData sensorData = null;
        if (dataList != null && dataList.size() >= 1) {
            sensorData = dataList.get(dataList.size() - 1); // 选中index，刷新最新值
        }
        refreshValue(sensorData);
        realTimeInfoM.setUnit(hintArr[index][1]);

        realTimeInfoLD.setValue(realTimeInfoM);
    }

    public synchronized void nextView() {
        // Stepping forward stops at position 3 (temperature), so positions 4 and 5 are reached
        // only through pageSelected.
        if (index < 3) {
            index++;
        }
        indexSelectedLD.setValue(index);

        realTimeInfoM.setName(hintArr[index][0]);
        realTimeInfoM.setNameRes(hintResArr[index]);
        SensorData sensorData = null;
        if (dataList != null && dataList.size() >= 1) {
            sensorData = dataList.get(dataList.size() - 1); // 选中index，刷新最新值
        }
        refreshValue(sensorData);
        realTimeInfoM.setUnit(hintArr[index][1]);

        realTimeInfoLD.setValue(realTimeInfoM);
    }


    private BleCallback bleCallback = new BleCallback() {
        @Override
        public void onFind(BleSensor bleSensor) {
        }

        @Override
        public void onUpdate(String macAddress, SensorData sensorData) {
            // Readings are ignored until a BLE sensor is bound, and after that only readings whose
            // MAC matches it are shown.
            if (BleUtils.nowBindBleSensor == null) {
                return;
            }
            if (macAddress.equals(BleUtils.nowBindBleSensor.getMac())) {
                // The lock keeps refreshValue from interleaving with a page change that is
                // rewriting the same realTimeInfoM.
                synchronized (RealTimeInfoVM.this) {
                    refreshValue(sensorData);
                    // postValue, unlike setValue, may be called from any thread.
                    realTimeInfoLD.postValue(realTimeInfoM);
                }
                // Appended outside the lock, relying on the thread safety of CopyOnWriteArrayList.
                refresh(sensorData);
            }
        }

        @Override
        public void onUpdate() {

        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onDisConnect(String macAddress) {

        }
    };

    private WifiSensorCallback wifiSensorCallback = new WifiSensorCallback() {
        @Override
        public void receiveData(String addr, String id, int cmd, Long utc, SensorData data) {
            LogUtils.e("wifi receiveData", addr, id, cmd);
            // A bound BLE sensor takes precedence: Wi-Fi data is dropped while one is set, and
            // otherwise only readings whose id matches the bound Wi-Fi sensor are shown.
            if (BleUtils.nowBindBleSensor != null) {
                return;
            }
            if (MineApplication.getWifiManage().nowBindWifiSensor == null) {
                return;
            }
            if (id.equals(MineApplication.getWifiManage().nowBindWifiSensor.getId())) {
                synchronized (RealTimeInfoVM.this) {
                    refreshValue(data);
                    realTimeInfoLD.postValue(realTimeInfoM);
                }
                refresh(data);
            }
        }

        @Override
        public void receiveWave(String addr, String id, int cmd, Long utc, SensorWave data) {
            LogUtils.e("wifi receiveWave", addr, id, cmd);
        }

        @Override
        public void receiveParam(String addr, String id, int cmd, Long utc, int width, int collect) {

        }

        @Override
        public void receiveParamSet(String addr, String id, int cmd, Long utc) {

        }
    };

    @Override
    protected void onCleared() {
        super.onCleared();

        // Unregisters both callbacks so sensor data stops reaching this cleared VM.
        BleUtils.setBleCallback(null);
        MineApplication.getWifiManage().setWifiSensorCallback(null);
    }


}
