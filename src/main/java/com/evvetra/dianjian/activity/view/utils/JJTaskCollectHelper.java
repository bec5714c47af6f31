/*
 * Runs one sensor collection session at a time as an enum singleton. startCollect creates a
 * TaskCollectDB record, then ticks once per second on a MyExecutorService thread while a BLE or
 * Wi-Fi callback stores each reading and waveform under that record. The loop and the callbacks
 * share collectId, startTime, isWaveCollecting, readWaveTimes and laseReadWaveTime. The callbacks
 * set these as data arrives; the loop reads them to request waves, report progress through
 * Callback.refreshState, time out or finish. stopCollect deletes the current record with its data
 * and sets collectId to -1, which makes the running loop return on its next tick.
 */
package com.evvetra.dianjian.activity.view.utils;

import com.blankj.utilcode.util.LogUtils;
import com.clj.fastble.utils.JJDJLog;
import com.evvetra.dianjian.MineApplication;
import com.evvetra.dianjian.ble.BleCallback;
import com.evvetra.dianjian.ble.BleUtils;
import com.evvetra.dianjian.ble.DataUtils;
import com.evvetra.dianjian.greendao.EquipmentInfoDB;
import com.evvetra.dianjian.greendao.MappingDB;
import com.evvetra.dianjian.greendao.MappingHelper;
import com.evvetra.dianjian.greendao.TaskCollectDB;
import com.evvetra.dianjian.greendao.TaskCollectHelper;
import com.evvetra.dianjian.greendao.TaskCollectValueDB;
import com.evvetra.dianjian.greendao.TaskCollectValueHelper;
import com.evvetra.dianjian.greendao.TaskCollectWaveDB;
import com.evvetra.dianjian.greendao.TaskCollectWaveHelper;
import com.evvetra.dianjian.greendao.TaskInfoDB;
import com.evvetra.dianjian.http.dj.MyExecutorService;
import com.evvetra.dianjian.model.BleSensor;
import com.evvetra.dianjian.model.BleWaveAction;
import com.evvetra.dianjian.model.SensorData;
import com.evvetra.dianjian.model.WavePoint;
import com.evvetra.dianjian.utils.WifiSensorCallback;

import java.util.ArrayList;
import java.util.List;

public enum JJTaskCollectHelper {
    INSTANCE;

    /**
     * Set before the background loop starts and cleared by the loop's exits and stopCollect. The
     * callbacks drop readings while it is false, and startCollect refuses a second session while
     * it is true.
     */
    private boolean isCollecting = false;

    /**
     * Time of the first reading of the session, or -1 while none has arrived. The loop treats any
     * value below 1000 as not yet received and measures the second timeout from it.
     */
    private long startTime = -1L;

    /**
     * Kept in a field so stopCollect and the storage tasks started by the callbacks can report to
     * the caller of the latest startCollect.
     */
    private Callback callback;

    public interface Callback {
        /**
         * State codes sent by this class: 0 record created and waiting for data, 1 readings
         * arriving, 2 finished with enough readings, 3 timed out or too few readings, -2 stopped
         * by stopCollect; collectId is the record the state refers to.
         */
        void refreshState(int state, Long collectId);

        void refreshData(TaskCollectValueDB valueDB);

        void refreshWave(TaskCollectWaveDB waveDB);
    }

    /**
     * Cancels the current session; the three deletes use collectId before it is reset to -1, so
     * they remove the running session's record, values and waves.
     */
    public void stopCollect() {
        TaskCollectHelper.delete(collectId);
        TaskCollectValueHelper.deleteByTaskCollectID(collectId);
        TaskCollectWaveHelper.deleteByTaskCollectID(collectId);
        // Reported before the reset so the caller still receives the id of the record that was
        // just deleted.
        callback.refreshState(-2, collectId);
        isCollecting = false;
        startTime = -1L;
        // Setting -1 is what stops the loop in startCollect: it compares collectId with its own
        // copy each tick and returns on a mismatch without sending state 3.
        collectId = -1L;
        readWaveTimes = 0;
        laseReadWaveTime = -1L;
        bleWaveAction = null;
        isWaveCollecting = false;
        // Unregistering both sources keeps later readings from being written under the deleted id.
        BleUtils.setBleCallback(null);
        MineApplication.getWifiManage().setWifiSensorCallback(null);
    }

    /**
     * Only the busy check and the flag run on the calling thread; the insert and the loop run on
     * the executor, so the caller first learns the record id through refreshState(0, id). The
     * callback is stored even when the call then throws because a session is already running.
     */
    public void startCollect(TaskInfoDB task, EquipmentInfoDB equipDB, MappingDB mapping, String mac, Integer installMode, Integer sensorId, String sensorType,boolean isWifi, JJTaskCollectHelper.Callback callback) throws Exception {
        JJTaskCollectHelper.Callback localCallback = callback;
        this.callback = localCallback;
        if (isCollecting) {
            throw new Exception("正在采集中！请勿重复点击！");
        }
        isCollecting = true;

        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                startTime = -1L;

                TaskCollectDB collectDB = new TaskCollectDB();
                collectDB.setTaskId(task.getId());
                collectDB.setEquipId(equipDB.getId());
                collectDB.setMappingId(mapping.getId());
                collectDB.setCollectMode(equipDB.getCollectMode());
                collectDB.setCollectTimeLen(equipDB.getCollectLength());
                collectDB.setCollectTimes(equipDB.getCollectQty());

                collectDB.setCollectSpace(equipDB.getWaveInterval());
                collectDB.setCreateTime(System.currentTimeMillis());
                collectDB.setUpdateTime(System.currentTimeMillis());
                collectDB.setInstallMode(installMode);
                collectDB.setSensorId(sensorId);
                collectDB.setSensorType(sensorType);
                collectDB.setMac(mac);

                // The returned id becomes the key for every value and wave row the callbacks
                // store.
                collectId = TaskCollectHelper.insert(collectDB);
                // Local copy that lets the loop notice when stopCollect or a later session has
                // replaced collectId.
                long thisCollectId = collectId;

                localCallback.refreshState(0, collectId);

                // Only one data source is registered at a time; for Wi-Fi the bound sensor's TCP
                // client is also told to start sending values, while BLE only needs its callback
                // set.
                if(isWifi){
                    MineApplication.getWifiManage().setWifiSensorCallback(wifiSensorCallback);
                    BleUtils.setBleCallback(null);
                    if(MineApplication.getWifiManage().nowBindWifiSensor!=null){
                        if(MineApplication.getWifiManage().nowBindWifiSensor.getTcpClientV2()!=null){
                            MineApplication.getWifiManage().nowBindWifiSensor.getTcpClientV2().collectValues();
                        }
                    }
                }else {
                    JJDJLog.INSTANCE.logView("INFO", ">>> 开始");
                    BleUtils.setBleCallback(bleCallback);
                    MineApplication.getWifiManage().setWifiSensorCallback(null);
                }



                isCollecting = true;
                // Defaults when the equipment leaves a setting null: 30 seconds of collection,
                // value-only mode, a 60-second wave interval and zero waves.
                Integer collectLength = (equipDB.getCollectLength() == null ? 30 : equipDB.getCollectLength());
                boolean singleRead = true;
                // Collect mode 2 adds periodic wave reads to the value readings; any other mode,
                // or null, reads values only.
                if (equipDB.getCollectMode() != null && equipDB.getCollectMode() == 2) {
                    singleRead = false;
                }

                Long collectInterval = 60L;
                if (equipDB.getWaveInterval() != null) {
                    collectInterval = (long) equipDB.getWaveInterval();
                }

                Integer collectTimes = 0;
                if (equipDB.getCollectQty() != null) {
                    collectTimes = equipDB.getCollectQty();
                }
                long startFunctionTime = System.currentTimeMillis();
                boolean isReTry = false;
                long waveRequestTime = -1L;

                int elapsedSeconds = 0;
                // One pass per second, counted even before data arrives. In value-only mode the
                // loop ends after collectLength passes; in wave mode it also continues until
                // collectTimes waves are stored, so collectLength 30 with collectTimes 2 runs at
                // least 30 passes and until the second wave lands.
                while (elapsedSeconds < collectLength || (!singleRead && readWaveTimes < collectTimes)) {
                    LogUtils.i("collect", elapsedSeconds, collectLength, readWaveTimes, collectTimes, collectInterval);


                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Exit without cleanup when collectId has been reset or replaced; stopCollect
                    // already did the cleanup.
                    if (collectId != thisCollectId) {
                        return;
                    }

                    // startTime is -1 until the first reading arrives, so this branch is the
                    // waiting phase.
                    if(startTime <1000){
                        //没有读取到
                        if(System.currentTimeMillis()-startFunctionTime>30*1000){
                            JJDJLog.INSTANCE.logView("INFO", ">>> 超时 1");

                            //没有读取到的情况，超过30秒终止
                            localCallback.refreshState(3, collectId);

                            isCollecting = false;
                            startTime = -1L;
                            collectId = -1L;
                            BleUtils.setBleCallback(null);
                            MineApplication.getWifiManage().setWifiSensorCallback(null);
                            // MappingHelper.update runs at every end of the loop (both timeouts
                            // and completion) but not in stopCollect.
                            MappingHelper.update(mapping.getId());
                            return;
                        }

                        // At 15 seconds without data the BLE callback is registered again, only
                        // once per session because of isReTry; for Wi-Fi only the flag is set.
                        if(System.currentTimeMillis()-startFunctionTime>15*1000&&!isReTry){
                            if(!isWifi){
                                JJDJLog.INSTANCE.logView("INFO", ">>> 重试");
                                //重新设置一下回调
                                BleUtils.setBleCallback(bleCallback);
                            }
                            isReTry = true;
                        }
                        localCallback.refreshState(0, collectId);
                    }else {
                        //已读取到：超过 采集时长×3秒 且超过 波形次数×间隔×2秒 时判定超时
                        if(System.currentTimeMillis() - startTime > collectLength*3L*1000 && System.currentTimeMillis()-startTime > collectTimes*2L*1000*collectInterval){
                            // For example, collectLength 30, collectTimes 2 and interval 60 give
                            // limits of 90 and 240 seconds, so the session times out 240 seconds
                            // after the first reading; with collectTimes 0 the second limit is 0
                            // and the 90 seconds decide.
                            JJDJLog.INSTANCE.logView("INFO", ">>> 超时 2");
                            localCallback.refreshState(3, collectId);
                            isCollecting = false;
                            startTime = -1L;
                            collectId = -1L;
                            readWaveTimes = 0;
                            laseReadWaveTime = -1L;
                            bleWaveAction = null;
                            isWaveCollecting = false;
                            BleUtils.setBleCallback(null);
                            MineApplication.getWifiManage().setWifiSensorCallback(null);
                            MappingHelper.update(mapping.getId());
                            return;
                        }
                        // Sent every second once readings have begun, whether or not a new one
                        // arrived in this second.
                        localCallback.refreshState(1, collectId);

                        LogUtils.i("collectWave", singleRead, isWaveCollecting, System.currentTimeMillis() - laseReadWaveTime > collectInterval * 1000, readWaveTimes < collectTimes);

                        if(isWifi){

                            //波形接收超过3秒未完成，重新开始采集数值
                            if(isWaveCollecting&&System.currentTimeMillis() - waveRequestTime>3*1000){
                                LogUtils.e("vb31 debug", "采集波形超时");

                                if(MineApplication.getWifiManage().nowBindWifiSensor!=null){
                                    if(MineApplication.getWifiManage().nowBindWifiSensor.getTcpClientV2()!=null){
                                        MineApplication.getWifiManage().nowBindWifiSensor.getTcpClientV2().collectValues();
                                    }
                                }
                                // Clearing the flag lets the check below request a wave again,
                                // since readWaveTimes was not increased for the abandoned one.
                                isWaveCollecting = false;
                            }
                        }

                        if (!singleRead) {
                            // A wave is requested only when none is in progress, the interval has
                            // passed since the last completed wave and fewer than collectTimes are
                            // stored; laseReadWaveTime starts at -1, so with interval 60 the first
                            // request goes out on the first pass after readings begin.
                            if (!isWaveCollecting && System.currentTimeMillis() - laseReadWaveTime > collectInterval * 1000 && readWaveTimes < collectTimes) {
                                isWaveCollecting = true;
                                // Start of the 3-second Wi-Fi wave timeout checked above.
                                waveRequestTime = System.currentTimeMillis();
                                // Clearing here makes receiveWave number the new wave's points
                                // from 0.
                                nowWaveList.clear();

                                if(isWifi){
                                    if(MineApplication.getWifiManage().nowBindWifiSensor!=null){
                                        if(MineApplication.getWifiManage().nowBindWifiSensor.getTcpClientV2()!=null){
                                            MineApplication.getWifiManage().nowBindWifiSensor.getTcpClientV2().collectWave();
                                        }
                                    }
                                }else {
                                    BleUtils.readWave();
                                }

                            }
                        }
                    }
                    elapsedSeconds++;
                }

                // Integer division gives the minimum number of stored readings: collectLength 30
                // with collectTimes 0 needs 3, collectLength 60 with collectTimes 2 needs
                // (60-20)/10 = 4. With fewer, the session ends in state 3 but its rows are kept.
                if (TaskCollectValueHelper.getCountByCollectId(collectId) < (collectLength - collectTimes*10) / 10) {
                    JJDJLog.INSTANCE.logView("INFO", ">>> 超时 3");
                    localCallback.refreshState(3, collectId);
                } else {
                    JJDJLog.INSTANCE.logView("INFO", ">>> 完成");
                    // updateNeedCloudById(collectId, 0) runs only on this successful path,
                    // together with state 2.
                    TaskCollectHelper.updateNeedCloudById(collectId, 0);
                    localCallback.refreshState(2, collectId);
                }

                // Shared state is reset before the callbacks are removed, so a reading that
                // arrives in between sees isCollecting false and is dropped.
                isCollecting = false;
                startTime = -1L;
                collectId = -1L;
                readWaveTimes = 0;
                laseReadWaveTime = -1L;
                bleWaveAction = null;
                isWaveCollecting = false;

                BleUtils.setBleCallback(null);
                MineApplication.getWifiManage().setWifiSensorCallback(null);
                MappingHelper.update(mapping.getId());
            }
        });
    }

    /**
     * -1 means no session. The callbacks copy collectId into a local before handing work to the
     * executor, so a later reset does not change the id a row is stored under.
     */
    private long collectId = -1L;
    /**
     * Time the last wave finished; the loop waits collectInterval seconds from it before
     * requesting the next wave.
     */
    private long laseReadWaveTime = -1L;
    /**
     * Completed waves this session, increased by both wave callbacks and compared with
     * collectTimes by the loop.
     */
    private int readWaveTimes = 0;
    /**
     * True while a wave is expected or arriving; a value reading clears it, and the loop requests
     * no new wave while it is set.
     */
    private boolean isWaveCollecting = false;
    private BleWaveAction bleWaveAction = null;

    //wifi-v2设备使用字段
    private List<WavePoint> nowWaveList = new ArrayList<>();

    private BleCallback bleCallback = new BleCallback() {

        @Override
        public void onFind(BleSensor bleSensor) {}

        @Override
        public void onUpdate() {
        }

        @Override
        public void onDisConnect(String mac) {
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onUpdate(String mac, SensorData nowSensorData) {
            // Readings from any device other than the currently bound BLE sensor are ignored.
            if(BleUtils.nowBindBleSensor!=null){
                if(mac.equals(BleUtils.nowBindBleSensor.getMac())){
                    if (isCollecting) {
                        if(startTime == -1){
                            startTime = System.currentTimeMillis();
                        }
                        // A reading that arrives after collectId was reset to -1 only sets
                        // startTime and is not stored.
                        if(collectId != -1) {
                            // A value reading means no wave is being sent, so clearing the flag
                            // lets the loop request one again.
                            isWaveCollecting = false;
                            long nowCollectId = collectId;
                            MyExecutorService.INSTANCE.execute(new Runnable() {
                                @Override
                                public void run() {
                                    TaskCollectValueDB collectValueDB = TaskCollectValueHelper.insert(nowCollectId, nowSensorData);
                                    if (callback != null) {
                                        callback.refreshData(collectValueDB);
                                    }
                                }
                            });
                        }
                    }
                }
            }

        }

        // Relies on onStartWave having created bleWaveAction; chunks are added by index until
        // addWave reports the wave complete.
        @Override
        public void onUpdateWave(String mac, int rIndex, byte[] data) {
            isWaveCollecting = true;
            if (bleWaveAction.addWave(rIndex, data)) {//是否读取完成
                laseReadWaveTime = System.currentTimeMillis();
                List<WavePoint> list = DataUtils.readWave(bleWaveAction.getChartData());
                long nowCollectId = collectId;
                // The sensor's ftype is read now, before the executor runs, together with the
                // collect id.
                int fType = BleUtils.nowBindBleSensor.getFtype();
                MyExecutorService.INSTANCE.execute(new Runnable() {
                    @Override
                    public void run() {
                        TaskCollectWaveDB waveDB = TaskCollectWaveHelper.insert(nowCollectId, list, fType);
                        if (callback != null) {
                            callback.refreshWave(waveDB);
                        }
                    }
                });
                laseReadWaveTime = System.currentTimeMillis();
                // Counting the wave and clearing the flag before the insert has run lets the loop
                // schedule the next wave without waiting for the database.
                readWaveTimes++;
                isWaveCollecting = false;
            }
        }

        @Override
        public void onStartWave(String mac, int len) {
            isWaveCollecting = true;
            LogUtils.i("collectWave - 3", isWaveCollecting);
            // A new action per announced wave discards any partly received earlier wave.
            bleWaveAction = new BleWaveAction(len);
        }
    };

    private WifiSensorCallback wifiSensorCallback = new WifiSensorCallback() {
        @Override
        public void receiveData(String type, String id, int state, Long timestamp, SensorData sensorData) {
            LogUtils.e("wifi receiveData", type, id, state);
            // While a BLE sensor is bound, all Wi-Fi readings and values are ignored here.
            if(BleUtils.nowBindBleSensor!=null){
                return;
            }

            if(MineApplication.getWifiManage().nowBindWifiSensor!=null){
                if(id.equals(MineApplication.getWifiManage().nowBindWifiSensor.getId())){
                    if (isCollecting) {
                        if(startTime == -1){
                            startTime = System.currentTimeMillis();
                        }
                        if(collectId != -1) {
                            isWaveCollecting = false;
                            long nowCollectId = collectId;
                            MyExecutorService.INSTANCE.execute(new Runnable() {
                                @Override
                                public void run() {
                                    TaskCollectValueDB collectValueDB = TaskCollectValueHelper.insert(nowCollectId, sensorData);
                                    if (callback != null) {
                                        callback.refreshData(collectValueDB);
                                    }
                                }
                            });
                        }
                    }
                }
            }
        }

        @Override
        public void receiveParam(String type, String id, int state, Long timestamp, int cmd, int data) {

        }

        @Override
        public void receiveParamSet(String type, String id, int state, Long timestamp) {

        }

        @Override
        public void receiveWave(String type, String id, int state, Long timestamp, WavePoint wavePoint) {
            LogUtils.e("wifi receiveWave", type, id, state);
            // Points beyond a full 1600-point wave are not stored; each one asks the sensor to go
            // back to sending values.
            if(nowWaveList.size()>=1600){
                //波形已满，重新开始采集数值
                if(MineApplication.getWifiManage().nowBindWifiSensor!=null){
                    if(MineApplication.getWifiManage().nowBindWifiSensor.getTcpClientV2()!=null){
                        MineApplication.getWifiManage().nowBindWifiSensor.getTcpClientV2().collectValues();
                    }
                }
                return;
            }
            isWaveCollecting = true;

            // Each point gets its position in the wave, 0 to 1599.
            wavePoint.setN(nowWaveList.size());
            nowWaveList.add(wavePoint);
            if (nowWaveList.size() == 1600) {//是否读取完成
                laseReadWaveTime = System.currentTimeMillis();

                // The copy is what gets stored, so clearing nowWaveList for the next wave cannot
                // change the rows being written.
                List<WavePoint> list = new ArrayList<>(nowWaveList);
                long nowCollectId = collectId;
                int fType = MineApplication.getWifiManage().nowBindWifiSensor.getFtype();
                MyExecutorService.INSTANCE.execute(new Runnable() {
                    @Override
                    public void run() {
                        TaskCollectWaveDB waveDB = TaskCollectWaveHelper.insert(nowCollectId, list, fType);
                        if (callback != null) {
                            callback.refreshWave(waveDB);
                        }
                    }
                });
                laseReadWaveTime = System.currentTimeMillis();
                readWaveTimes++;
                isWaveCollecting = false;
            }
        }
    };

}
