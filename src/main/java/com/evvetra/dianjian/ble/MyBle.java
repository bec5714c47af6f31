/*
 * Tracks a list of BLE sensors and the data they send. The sensor list is loaded from the database
 * and kept in memory. Callbacks from the Bluetooth manager report discovery, connection state and
 * received bytes, and these update the list. A one-second timer keeps the needed connections open,
 * restarts discovery, ends timed collection runs in collectMap and sends read requests to the
 * sensor chosen with setNowSensor. parseData splits received bytes into frames. Readings go
 * through dataDeal; multi-frame waves are built in bleWaveActionMap, decoded by readWave and
 * saved. getBleManager must create the manager before the timer's first tick, because the task
 * uses the field directly.
 */
package com.evvetra.dianjian.ble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.google.gson.Gson;
import com.evvetra.dianjian.MineApplication;
import com.evvetra.dianjian.greendao.CollectHelper;
import com.evvetra.dianjian.greendao.SensorDB;
import com.evvetra.dianjian.greendao.SensorDataDB;
import com.evvetra.dianjian.greendao.SensorDataHelper;
import com.evvetra.dianjian.greendao.SensorHelper;
import com.evvetra.dianjian.greendao.SensorWaveHelper;
import com.evvetra.dianjian.instantiation.Passage_Instantiation;
import com.evvetra.dianjian.model.BleSensor;
import com.evvetra.dianjian.model.BleWaveAction;
import com.evvetra.dianjian.model.Collect;
import com.evvetra.dianjian.model.LocalTask;
import com.evvetra.dianjian.model.SensorData;
import com.evvetra.dianjian.model.SensorVB12;
import com.evvetra.dianjian.model.SensorWave;
import com.evvetra.dianjian.model.WavePoint;
import com.evvetra.dianjian.utils.ISO10816_3;
import com.ixmero.wskbase.MyLog;
import com.ixmero.wskbase.utils.StringUtil;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class MyBle {

    /**
     * Service, notify and write characteristic UUIDs passed to BlueToothManager, written as 16-bit
     * values in the standard Bluetooth base UUID form.
     */
    private static UUID serviceUUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    private static UUID readUUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    private static UUID writeUUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");


    private Context context;
    private BlueToothManager bleManager = null;
    private List<BleSensorCallback> bleSensorCallbackList = new ArrayList<>();

    /**
     * Wave transfers in progress, keyed by device MAC. An entry is added when a wave start frame
     * (action 01 10) arrives and removed once its last chunk is saved or its collection run ends.
     */
    private Map<String, BleWaveAction> bleWaveActionMap = new HashMap<>();  //波形 接收


    /**
     * Active collection runs keyed by device MAC. While a MAC is a key here, the timer keeps its
     * connection up and checks whether the run is finished. addCollect rejects a second run for
     * the same key.
     */
    private Map<String, Collect> collectMap = new HashMap<>();  //采集器  采集完成后移除
    private Map<String, LocalTask> collectMapTask = new HashMap<>();

    /**
     * Copy-on-write, so the timer thread and the Bluetooth callback threads can iterate it while
     * removeSensor or discovery change it.
     */
    private List<BleSensor> sensorList = new CopyOnWriteArrayList<>();

    /**
     * MAC of the sensor the UI is working with. An empty string means none; parseData and the
     * timer compare incoming MACs against it.
     */
    private String nowSensorID = "";
    private BleSensor nowSensor = null;
    /**
     * Selects what the timer sends to nowSensorID when it is not in a collection run: 1 repeats
     * wave reads, 2 sends the 0x81 phase command, 3 sends the 0x91 read. Any other value sends
     * nothing.
     */
    private int readType = 0;
    /**
     * Two-byte protocol id of the current sensor, placed in outgoing frames. It comes from the
     * stored sensor address when that is positive, and from the id field of frames received from
     * nowSensorID.
     */
    private int address = 0;
    private int senVB12  = -1;
    /**
     * Only records the MAC and read type; nowSensor and address are filled in later by the timer
     * when it finds that MAC in sensorList.
     */
    public void setNowSensor(String id, int type) {
        nowSensorID = id;
        readType = type;
    }

    public BleSensor getNowSensor() {
        return nowSensor;
    }

    private Timer timerRe = null;
    private int timerCount = 1;

    /**
     * Builds the body of the one-second timer. Each tick first sorts every known sensor into one
     * of three cases: in a collection run, the current sensor, or neither, and connects or
     * disconnects it to match. It then restarts discovery, checks every collection run for
     * completion or its next wave request, and finally sends the periodic command for the current
     * sensor's readType.
     */
    private TimerTask getTask() {
        return new TimerTask() {
            @Override
            public void run() {
                Long nowTime = new Date().getTime();
                for (BleSensor bleSensor : sensorList) {
                    // A sensor that has not been seen, connected or heard from for 30 seconds is
                    // timed out, unless its state is already -1. The callbacks refresh
                    // lastFindTime to keep it alive.
                    if (new Date().getTime() - bleSensor.getLastFindTime() > 30000 && -1 != bleSensor.getState()) {
                        bleManager.timeout(bleSensor.getId());
                    }
                    // Collection run sensors are reconnected whenever their state is neither 1 nor
                    // 2, and are reconnected again while in state 1.
                    if (collectMap.containsKey(bleSensor.getId())) { //正在采集的传感器 需要保持最大数量的连接
                        if (bleManager.getConnectState(bleSensor.getId()) != 2 && bleManager.getConnectState(bleSensor.getId()) != 1) {
                            bleManager.connect(bleSensor.getId());
                            MyLog.err("kkk  connect  " + bleSensor.getId() + " counectState " + bleManager.getConnectState(bleSensor.getId()));
                        }else if (bleManager.getConnectState(bleSensor.getId()) == 1) {
                            bleManager.connect(bleSensor.getId());
                            MyLog.err("kkk  connect  重连  " + bleSensor.getId() + " counectState " + bleManager.getConnectState(bleSensor.getId()));
                        }
                    }
                    else if (nowSensorID != null && nowSensorID.length() > 0 && nowSensorID.equals(bleSensor.getId())) { //当前需要采集的传感器 只维持一个连接
                        nowSensor = bleSensor;
                        if (bleManager.getConnectState(bleSensor.getId()) != 2 && bleManager.getConnectState(bleSensor.getId()) != 1) {
                            bleManager.connect(bleSensor.getId());
                            if( bleSensor.getAddress()>0){
                                address = bleSensor.getAddress();
                            }
                            MyLog.err("kkk  connect  " + bleSensor.getId() + " counectState " + bleManager.getConnectState(bleSensor.getId()));
                        }
                    } else { //不再需要连接的设备 需要关闭连接
                        if (bleManager.getConnectState(bleSensor.getId()) == 2) {
                            bleManager.disconnect(bleSensor.getId());
                            MyLog.err("kkk  disconnect  " + bleSensor.getId());
                        }
                    }
                }
                if (!bleManager.isSearching() && bleManager.isBluetoothOpen()) {
                    bleManager.startDiscovery();   //蓝牙已开启且没有在查找时才查找
                }
                // Iterates over a copy of the entries, because finished runs are removed from
                // collectMap inside this loop.
                Iterator iter = new ArrayList<>(collectMap.entrySet()).iterator();
                while (iter.hasNext()) {  //定时采集
                    Map.Entry entry = (Map.Entry) iter.next();
                    String key = (String) entry.getKey();
                    Collect collect = (Collect) entry.getValue();
                    if (key == null || collect == null) {
                        continue;
                    }
                    String id = collect.getMac();
                    long lastWaveTime = collect.getLastWaveTime();
                    int  collectSpace = collect.getCollectSpace();//单位秒
                    int collectTimes = collect.getCollectTimes();  //单位次
                    int nowCollectTimes = collect.getNowCollectTimes();  //单位次
                    Long createTime = collect.getCreateTime();
                    int collectTimeLen = collect.getCollectTimeLen();
                    // Mode 0 runs for a fixed time. With collectTimeLen 300 the run ends on the
                    // first tick after createTime + 300000 ms. createTime stays null until
                    // dataDeal receives the first reading, so such a run cannot end here before
                    // that.
                    if (collect.getMode().equals(0)) {
                        // Ending a run disconnects the device and marks it state 1. An alarm level
                        // is computed from the run's saved history only for ISO10816_3 runs, and
                        // stored with CollectHelper. Any wave in progress and the run itself are
                        // then dropped.
                        if (createTime != null && nowTime > (createTime + collectTimeLen * 1000)) {
                            bleManager.disconnect(collect.getMac());
                            collect.setCollectState(1);
                            //获取用于判定的历史数据
                            List<SensorDataDB> arrayList = SensorDataHelper.getHistoryByCollectID("" + collect.getId(), collect.getMac());
                            int alerLevel = 0;
                            if (ISO10816_3.TYPE.equals(collect.getIsoType())) {
                                alerLevel = ISO10816_3.getAlarmLevel(arrayList, collect.getDeviceType(), collect.getDeviceConn());
                            }
                            CollectHelper.editCollect(collect.getId(), 1, alerLevel);
                            bleWaveActionMap.remove(id);
                            collectMap.remove(id);

                            MyLog.err("connect ----  : remove////////////////////////////////////////////  " + nowCollectTimes + "  -  " + collectTimeLen * 1000 + "  -  " + alerLevel);
                        }

                    } else {
                        MyLog.err("kkk wave  " + id + " - " + collect.getSensorID() + " - " + nowCollectTimes + "  -   " + (lastWaveTime + collectSpace * 1000) + " - " + bleWaveActionMap.containsKey(id));
                        // Other modes end after collectTimes waves, or on a timeout of
                        // collectTimes × (collectSpace s + 30 s) + 10 s. For example, 3 waves
                        // every 60 s end at createTime + 180000 + 90000 + 10000 = 280000 ms.
                        if (createTime != null && nowTime > (createTime + collectTimes*collectSpace * 1000+30000*collectTimes+10000) || nowCollectTimes >= collectTimes) {
                            bleManager.disconnect(collect.getMac());
                            collect.setCollectState(1);
                            //获取用于判定的历史数据
                            List<SensorDataDB> arrayList = SensorDataHelper.getHistoryByCollectID("" + collect.getId(), collect.getMac());
                            int alerLevel = 0;
                            if (ISO10816_3.TYPE.equals(collect.getIsoType())) {
                                alerLevel = ISO10816_3.getAlarmLevel(arrayList, collect.getDeviceType(), collect.getDeviceConn());
                            }

                            CollectHelper.editCollect(collect.getId(), 1, alerLevel);
                            bleWaveActionMap.remove(id);
                            collectMap.remove(id);

                            MyLog.err("connect ----  : remove////////////////////////////////////////////  " + nowCollectTimes);
                        } else if ((bleManager.lastActionTime >= 1000 && nowTime - bleManager.lastActionTime <= 2000) || (lastWaveTime >= 10000 && nowTime <= (lastWaveTime + collectSpace * 1000))) {
                            MyLog.err("kkk wave  222" + id + " - " + collect.getSensorID() + " - " + bleManager.lastActionTime + "  -   " + (nowTime - bleManager.lastActionTime) + " - " + lastWaveTime + "  -  " + (lastWaveTime + collectSpace * 1000));
                            //冲突时延迟发送

                        } else if (collect.getSensorID() != null && !bleWaveActionMap.containsKey(id) && bleManager.startReadWave(id)) {
                            MyLog.err("connect ----   send  " + (nowTime - bleManager.lastActionTime));
                            bleManager.sendAction(id, getWaveReadAction(collect.getSensorID()));

                        } else {
                            MyLog.err("kkk wave  333" + id + " - " + collect.getSensorID() + " - " + bleWaveActionMap.containsKey(id) + "  -   " + bleManager.startReadWave(id));
                        }
                    }
                }

                // The three readType branches skip a sensor that is in a collection run, so run
                // scheduling and these manual reads do not both send requests to one device.
                if ((nowSensorID != null && nowSensorID.length() > 0 && readType == 1) && !collectMap.containsKey(nowSensorID)) {
                    if (timerCount % 1 == 0){//时间间隔没做时间标准化  跳一次就相当于跳秒数
                        if (bleManager.startReadWave(nowSensorID)) {
                            timerCount = 0;
                            bleManager.sendAction(nowSensorID, getWaveReadAction(address));
                        }
                    }
                }

                if ((nowSensorID != null && nowSensorID.length() > 0 && readType == 2) && !collectMap.containsKey(nowSensorID)) {
                    if (timerCount % 1 == 0){
                        if (bleManager.startReadWave(nowSensorID)) {
                            timerCount = 0;
                            // The phase byte for the 0x81 command comes from the shared
                            // Passage_Instantiation singleton at send time.
                            Passage_Instantiation passage_instantiation = Passage_Instantiation.getInstance();
                            bleManager.sendAction(nowSensorID, getWaveVB12ReadAction(address,passage_instantiation.getFaceSensor()));
                        }
                    }
                }

                if ((nowSensorID != null && nowSensorID.length() > 0 && readType == 3) && !collectMap.containsKey(nowSensorID)) {
                    if (timerCount % 1 == 0){
                        if (bleManager.startReadWave(nowSensorID)) {
                            timerCount = 0;
                            bleManager.sendAction(nowSensorID, getSensorVB12ReadAction(address));
                        }
                    }
                }
                timerCount++;

            }
        };
    }

    /**
     * Loads every stored "VB12" record into sensorList. State and lastFindTime keep the BleSensor
     * defaults until a callback updates them.
     */
    public MyBle(Context context) {
        this.context = context;
        List<SensorDB> list = SensorHelper.getAll("VB12");
        if (list != null) {
            for (SensorDB db : list) {
                BleSensor bleSensor = new BleSensor();
                bleSensor.setId(db.getId());
                bleSensor.setAddress(db.getAddress());
                bleSensor.setName(db.getName());
                bleSensor.setIconUrl(db.getIconUrl());
                bleSensor.setGroupName(db.getGroupName());
                bleSensor.setLastTime(db.getLastTime());
                bleSensor.setvX_max(db.getVX_max());
                bleSensor.setvY_max(db.getVY_max());
                bleSensor.setvZ_max(db.getVZ_max());
                bleSensor.setTem_max(db.getTem_max());
                bleSensor.setBattery_max(db.getBattery_max());
                bleSensor.setLowBWarn(db.getIsLowBWarn());
                bleSensor.setExpandType(db.getExpandType());
                bleSensor.setVersion(db.getVersion());
                bleSensor.setType(db.getType());
                sensorList.add(bleSensor);
            }
        }
    }

    /**
     * Copies display and threshold fields from the database onto matching in-memory sensors.
     * Address, version, type, expandType and lastTime are left alone, and stored records with no
     * in-memory sensor are not added.
     */
    public void refreshSensorList() {
        List<SensorDB> list = SensorHelper.getAll("VB12");
        if (list != null) {
            for (SensorDB db : list) {
                for (BleSensor bleSensor : sensorList) {
                    if (db != null && bleSensor != null && db.getId().equals(bleSensor.getId())) {
                        bleSensor.setName(db.getName());
                        bleSensor.setIconUrl(db.getIconUrl());
                        bleSensor.setGroupName(db.getGroupName());
                        bleSensor.setvX_max(db.getVX_max());
                        bleSensor.setvY_max(db.getVY_max());
                        bleSensor.setvZ_max(db.getVZ_max());
                        bleSensor.setTem_max(db.getTem_max());
                        bleSensor.setBattery_max(db.getBattery_max());
                        bleSensor.setLowBWarn(db.getIsLowBWarn());
                    }
                }
            }
        }
    }

    /**
     * Removes only the first sensor with that id; removing during iteration is allowed because the
     * list is copy-on-write. A null id throws.
     */
    public void removeSensor(String id) {
        for (BleSensor bleSensor : sensorList) {
            if (id.equals(bleSensor.getId())) {
                sensorList.remove(bleSensor);
                break;
            }
        }
    }

    /**
     * Starts the one-second schedule after a one-second delay. Later calls do nothing while
     * timerRe is set.
     */
    public void startTimer() {
        if (timerRe == null) {
            timerRe = new Timer();
            timerRe.schedule(getTask(), 1000, 1000);
        }

    }

    /**
     * Persists the run first and keeps the database id on the Collect, so readings and waves saved
     * later can be tied to it. Returns false without saving when the key already has a run.
     */
    public boolean addCollect(String id, Collect collect) {
        MyLog.err("kkk  addCollect  " + id);
        if (collectMap.containsKey(id)) {
            return false;
        }
        collect.setId(CollectHelper.addCollect(id, collect));
        collectMap.put(id, collect);

        MyLog.err("kkk  addCollect  " + true);
        return true;
    }

    /**
     * Creates the manager once, on the first call. The callback object built here is how
     * discovery, connection state and received bytes reach this class.
     */
    public BlueToothManager getBleManager() {
        if (bleManager == null) {
            bleManager = new BlueToothManager(context, new BlueToothConnectCallback() {
                @Override
                public void notifyConnectState(int state, String mac) {
                    MyLog.err("kkk-myble: notifyConnectState  " + mac + "  -  " + state);
                    for (BleSensor bleSensor : sensorList) {
                        if (mac.equals(bleSensor.getId())) {
                            bleSensor.setState(state);
                            bleSensor.setLastFindTime(new Date().getTime());
                            break;
                        }
                    }
                    for (BleSensorCallback bleSensorCallback : bleSensorCallbackList) {
                        bleSensorCallback.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                MyLog.err("kkk-myble: notifyConnectState 1   " + mac + " - " + state);
                                bleSensorCallback.notifyConnectState(state,mac);
                            }
                        });
                    }
                }

                @Override
                public void findBlueToothDevice(BluetoothDevice bluetoothDevice) {
                    MyLog.err("kkk-myble: findBlueToothDevice  " + bluetoothDevice.getAddress() + " - " + bluetoothDevice.getName()+" - "+new Gson().toJson(bluetoothDevice.getUuids()));
                    // Devices whose name is not in this list, and the one excluded address below,
                    // are ignored before any connection set-up or database write.
                    if ("i2224e-s".equals(bluetoothDevice.getName()) ||
                            "nRF52".equals(bluetoothDevice.getName()) ||
                            "2021080001".equals(bluetoothDevice.getName()) ||
                            "2021080002".equals(bluetoothDevice.getName()) ||
                            "2021080003".equals(bluetoothDevice.getName()) ||
                            "2021080004".equals(bluetoothDevice.getName()) ||
                            "2021080005".equals(bluetoothDevice.getName()) ||
                            "2021080006".equals(bluetoothDevice.getName()) ||
                            "2021080007".equals(bluetoothDevice.getName()) ||
                            "2021080008".equals(bluetoothDevice.getName()) ||
                            "2021080009".equals(bluetoothDevice.getName()) ||
                            "2021080010".equals(bluetoothDevice.getName()) ||
                            "2021080011".equals(bluetoothDevice.getName()) ||
                            "2021080012".equals(bluetoothDevice.getName()) ||
                            "2021080013".equals(bluetoothDevice.getName()) ||
                            "2021080014".equals(bluetoothDevice.getName()) ||
                            "2021080015".equals(bluetoothDevice.getName()) ||
                            "2021080016".equals(bluetoothDevice.getName()) ||
                            "2021080017".equals(bluetoothDevice.getName()) ||
                            "2021080018".equals(bluetoothDevice.getName()) ||
                            "2021080019".equals(bluetoothDevice.getName()) ||
                            "2021080020".equals(bluetoothDevice.getName())
                    ) {

                    }else{
                        return;
                    }
                    if ("D0:33:C7:6B:74:08".equals(bluetoothDevice.getAddress())){
                        return;
                    }
                    // Every accepted device is passed to the manager before it is looked up, so
                    // both known and new sensors can later be connected by MAC.
                    bleManager.initBlueToothConnect(bluetoothDevice);
                    boolean isFind = false;
                    for (BleSensor bleSensor : sensorList) {
                        if (!bluetoothDevice.getAddress().equals(bleSensor.getId())) {
                            continue;
                        }
                        isFind = true;
                        MyLog.err("kkk  ble   findsensor  " + bluetoothDevice.getAddress() + "  -  " + bleSensorCallbackList.size());
                        bleSensor.setLastFindTime(new Date().getTime());
                        // A known sensor in state 1 or 2 is reconnected; any other state is reset
                        // to 0. Listeners then receive the sensor and its state.
                        if (bleSensor.getState() == 1 || bleSensor.getState() == 2) {
                            MyLog.err("connect ----   findsensor  " + bluetoothDevice.getAddress() + "  -  " + bleSensor.getState());
                            bleManager.connect(bleSensor.getId());
                        } else {
                            bleSensor.setState(0);
                        }
                        for (BleSensorCallback bleSensorCallback : bleSensorCallbackList) {
                            bleSensorCallback.getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    bleSensorCallback.findBlueToothDevice(bleSensor);
                                    MyLog.err("kkk-myble: notifyConnectState 2   " + bleSensor.getId() + " - " + bleSensor.getState() + "  -  " + bleSensorCallback.getWhat());
                                    bleSensorCallback.notifyConnectState(bleSensor.getState(),bleSensor.getId());
                                }
                            });
                        }
                        break;
                    }
                    // An unknown device is saved with protocol address -1 and default name and
                    // group. It is added to the list only when the save returns a record, and
                    // listeners are told about it.
                    if (!isFind) {
                        SensorDB db = SensorHelper.addSensor(bluetoothDevice.getAddress(), -1, "温振传感器", "VB12","未分组","","");
                        if (db != null) {
                            BleSensor bleSensor = new BleSensor();
                            bleSensor.setId(db.getId());
                            bleSensor.setAddress(db.getAddress());
                            bleSensor.setName(db.getName());
                            bleSensor.setIconUrl(db.getIconUrl());
                            bleSensor.setGroupName(db.getGroupName());
                            bleSensor.setLastTime(db.getLastTime());
                            bleSensor.setvX_max(db.getVX_max());
                            bleSensor.setvY_max(db.getVY_max());
                            bleSensor.setvZ_max(db.getVZ_max());
                            bleSensor.setTem_max(db.getTem_max());
                            bleSensor.setBattery_max(db.getBattery_max());
                            bleSensor.setLowBWarn(db.getIsLowBWarn());
                            bleSensor.setExpandType(db.getExpandType());
                            bleSensor.setVersion(db.getVersion());
                            bleSensor.setType(db.getType());
                            sensorList.add(bleSensor);

                            for (BleSensorCallback bleSensorCallback : bleSensorCallbackList) {
                                bleSensorCallback.getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        bleSensorCallback.findBlueToothDevice(bleSensor);
                                    }
                                });

                            }
                        }
                    }

                }

                @Override
                public void receive(String mac, ByteBuf byteBuf) {
                    MyLog.err("kkk-myble: receive   " + mac);
                    for (BleSensor bleSensor : sensorList) {
                        if (mac.equals(bleSensor.getId())) {
                            bleSensor.setLastFindTime(new Date().getTime());
                            break;
                        }
                    }
                    parseData(mac, byteBuf);
                }

                @Override
                public void dicoveryStart() {
                    MyLog.err("kkk-myble: dicoveryStart  ...");
                }

                @Override
                public void dicoveryEnd() {
                    MyLog.err("kkk-myble: dicoveryEnd  ...");
                }

                @Override
                public void bluetoothNotOpen() {
                    MyLog.err("kkk-myble: bluetoothNotOpen  ...");
                    for (BleSensorCallback bleSensorCallback : bleSensorCallbackList) {
                        bleSensorCallback.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                bleSensorCallback.bluetoothNotOpen();
                            }
                        });

                    }
                }
            }, serviceUUID, readUUID, writeUUID);
        }
        return bleManager;
    }

    /**
     * Returns the live list; callers see later changes and can change it directly.
     */
    public List<BleSensor> getSensorList() {
        return sensorList;
    }

    public BleSensor getSensor(String id) {
        for (BleSensor bleSensor : sensorList) {
            if (id.equals(bleSensor.getId())) {
                return bleSensor;
            }
        }
        return null;
    }

    /**
     * Updates only name, group and expandType of the first matching sensor; other fields keep
     * their in-memory values.
     */
    public void refreshSensorList(SensorDB sensorDB) {
        for (BleSensor bleSensor : sensorList) {
            if (sensorDB.getId().equals(bleSensor.getId())) {
                bleSensor.setName(sensorDB.getName());
                bleSensor.setGroupName(sensorDB.getGroupName());
                bleSensor.setExpandType(sensorDB.getExpandType());
                break;
            }
        }

    }

    public void addBleSensorCallback(BleSensorCallback bleSensorCallback) {
        bleSensorCallbackList.add(bleSensorCallback);
        MyLog.err("kkk myble  add  " + bleSensorCallbackList.size());
    }

    public void clearBleSensorCallback() {
        bleSensorCallbackList.clear();
    }

    /**
     * When the callback is not found and more than one is registered, the oldest one (index 0) is
     * removed instead. With one or none registered, a failed removal leaves the list as it is.
     */
    public void removeBleSensorCallback(BleSensorCallback bleSensorCallback) {
        if (!bleSensorCallbackList.remove(bleSensorCallback) && bleSensorCallbackList.size() > 1) {
            bleSensorCallbackList.remove(0);
            MyLog.err("kkk myble  remove  false " + bleSensorCallbackList.size());
        } else {
            MyLog.err("kkk myble  remove  true " + bleSensorCallbackList.size());
        }

    }

    /**
     * Bytes left unparsed after the last parseData call. There is one value for all devices, not
     * one per MAC.
     */
    int lastLen = 0;

    /**
     * 解析帧：aa 55 7f 开头，7f aa ed 结尾
     */
    public void parseData(String address, ByteBuf byteBuf) {
        // Each pass starts at the marked reader index left by discardReadBytes, so
        // resetReaderIndex returns to the start of the current candidate frame. Parsing needs more
        // than 16 bytes; a buffer holding only a 16-byte frame with no data waits for more input.
        while (byteBuf.readableBytes() > 16) {
            int len = byteBuf.readableBytes();
            byte[] lead = new byte[1];
            byteBuf.readBytes(lead);
            // Skips one byte at a time until a 0xaa lead byte is found.
            if (lead[0] != (byte) 0xaa) {
                byteBuf.discardReadBytes();
                continue;
            }
            byte[] head = new byte[2];
            byteBuf.readBytes(head);
            // Both 55 and 7f must follow the lead byte. Otherwise only the 0xaa is dropped, so a
            // real lead byte directly after it is still found.
            if (head[0] != (byte) 0x55 || head[1] != (byte) 0x7f) { //帧头不对  回退后只丢掉 0xaa
                byteBuf.resetReaderIndex();
                byteBuf.readBytes(1);
                byteBuf.discardReadBytes();
                continue;
            }

            byte[] sensorAddressB = new byte[2];
             byteBuf.readBytes(sensorAddressB);  //id 域
            // The id field is big-endian, e.g. 01 2C gives 300. It becomes the outgoing address
            // only for frames from the current sensor.
            int sensorAddress = ((sensorAddressB[0] & 0xFF) << 8) | (sensorAddressB[1] & 0xFF);
            if (nowSensorID != null && nowSensorID.length() > 0 && address.equals(nowSensorID)) {
                this.address = sensorAddress;
            }
            byte[] action = new byte[2];
            byteBuf.readBytes(action);
            byte[] allNum = new byte[2];
            byteBuf.readBytes(allNum);
            byte[] nowNum = new byte[1];
            byteBuf.readBytes(nowNum);
            byte[] lengthBytes = new byte[2];
            byteBuf.readBytes(lengthBytes);
            // The data length is big-endian like the id; 04 B0 gives 1200.
            int dataLen = ((lengthBytes[0] & 0xFF) << 8) | (lengthBytes[1] & 0xFF);
            // Wave chunk frames (action 01 02) may carry up to 1200 data bytes. The 60-byte cap
            // applies when neither action byte matches 01 02. A rejected length drops the 3 header
            // bytes so the search continues after them.
            if (((action[0] == 0x01 && action[1] == 0x02) && (dataLen > 1200)) || ((action[0] != 0x01 && action[1] != 0x02) && (dataLen > 60))) { //波形数据比较大不能用  60 限制
                MyLog.err("kkk -- 包长异常   dataL: " + dataLen + "  nowL: " + len);
                byteBuf.resetReaderIndex();
                byteBuf.readBytes(3);
                byteBuf.discardReadBytes();
                continue;
            }
            // A frame is 16 bytes plus its data. The first 12 are the header: aa, 55 7f, a 2-byte
            // id, a 2-byte action, a 2-byte count, a 1-byte number and a 2-byte length. After the
            // data come 1 check byte and the 3-byte tail 7f aa ed. len was taken before the 0xaa
            // was read, so it covers the whole candidate. For example, dataLen 22 needs 38 bytes.
            if (16 + dataLen > len) {
                byteBuf.resetReaderIndex();
                // lastLen is the byte count left over from the previous call. If a fresh aa 55 7f
                // starts exactly there, the old partial frame was never completed. Those lastLen
                // bytes are dropped and parsing restarts at the new frame. The check needs three
                // bytes after them; lastLen is shared by all devices, so it may exceed this buffer.
                if(lastLen != 0 && lastLen + 3 <= len) {
                    byte[] temp = new byte[lastLen];

                    byteBuf.readBytes(temp);
                    byte[] checkHead = new byte[3];
                    byteBuf.readBytes(checkHead);
                    if (checkHead[0] == (byte) 0xaa && checkHead[1] == 0x55 && checkHead[2] == 0x7f) { //重新定位
                        MyLog.err("kkk -- 包长不够   收到新帧  data : "+ StringUtil.bytesToHexString(temp));
                        byteBuf.resetReaderIndex();
                        byteBuf.readBytes(lastLen);
                        byteBuf.discardReadBytes();
                        continue;
                    }else{
                        MyLog.err("kkk -- 包长不够   收到新帧  data : "+ StringUtil.bytesToHexString(checkHead));
                    }
                    byteBuf.resetReaderIndex();
                }

                MyLog.err("kkk -- 包长不够   dataL: " + dataLen + "  nowL: " + len + " action: " + (action[0]&0xff) + " - " +(action[1]&0xff));
                lastLen = byteBuf.readableBytes();
                return;
            }
            byte[] data = new byte[dataLen];
            // The check byte is read past without being checked; only the tail below decides
            // whether the frame is accepted.
            byteBuf.readBytes(data);
            byte[] checkTemp = new byte[1];
            byteBuf.readBytes(checkTemp);  //校验字节 不做校验

            byte[] checkHead = new byte[3];
            byteBuf.readBytes(checkHead);  //帧尾


            // A wrong tail drops only the 3 header bytes and searches again, so a real frame
            // starting inside the rejected one can still be found.
            if (checkHead[0] != 0x7f || checkHead[1] != (byte) 0xaa || checkHead[2] != (byte) 0xed) {
                MyLog.err("kkk -- 帧尾校验错误   data: " + StringUtil.bytesToHexString(checkHead) + "  -  " + dataLen);
                byteBuf.resetReaderIndex();
                byteBuf.readBytes(3);
                byteBuf.discardReadBytes();//回退后丢掉帧头3字节 重新查找
                continue;
            }

            // A 0x81 reply switches the sensor found for this MAC to readType 3, so the next timer
            // tick sends the 0x91 read. This goes through the MineApplication instance, not
            // necessarily this object.
            if (action[0] == (byte) 0x81 && action[1] == 0x10) {
                MyLog.err("kkk  wifiManage  采样频率 设置成功 "+sensorAddress+"  -  ");
                SensorDB sensorDB = SensorHelper.getByID(address);
                MineApplication.getMyBle().setNowSensor(sensorDB.getId(), 3);
            }else if (action[0] == (byte) 0x91 && action[1] == 0x10) {
                MyLog.err("kkk  wifiManage  读取采样频率成功 "+sensorAddress+"  -  "+StringUtil.bytesToHexString(data));
                Passage_Instantiation passage_instantiation = Passage_Instantiation.getInstance();
                passage_instantiation.setFaceSensorID(StringUtil.bytesToHexString(data));
                passage_instantiation.setFaceSensorTest("true");
                getSensorDataVB12(data);
                SensorDB sensorDB = SensorHelper.getByID(address);
                bleManager.disconnect(sensorDB.getId());
                MineApplication.getMyBle().setNowSensor("",0);
            } else if (action[0] == 0x5a && action[1] == 0x03) {
                SensorData sensorData = getSensorData(data);
                sensorData.setExpandType("");
                dataDeal(address, sensorAddress, sensorData, StringUtil.bytesToHexString(allNum), "");
            } else if (action[0] == 0x5b && action[1] == 0x03) {//VB11H
                SensorData sensorData = getSensorDataV2(data);
                sensorData.setExpandType("VB11H");
                MyLog.err("kkk  ------------------  v2  " + StringUtil.bytesToHexString(allNum) + "  -  " + new Gson().toJson(sensorData));
                dataDeal(address, sensorAddress, sensorData, StringUtil.bytesToHexString(allNum), "VB11H");
            } else if (action[0] == 0x5c && action[1] == 0x03) {
                SensorData sensorData = getSensorDataV3(data);
                sensorData.setExpandType("VB11H");
                MyLog.err("kkk  ------------------  v2  " + StringUtil.bytesToHexString(allNum) + "  -  " + new Gson().toJson(sensorData));
                dataDeal(address, sensorAddress, sensorData, StringUtil.bytesToHexString(allNum), "VB11H");
            } else if (action[0] == (byte) 0x01 && action[1] == 0x10) {
                MyLog.err("kkk wave---------------------------  start");
                bleManager.resetReadWave(address);
                bleManager.sendAction(address, getWaveACK(sensorAddressB, action[0], (byte) 0x20, allNum));
                int len1 = (((allNum[0] & 0xFF) << 8) | (allNum[1] & 0xFF));
                bleWaveActionMap.put(address, new BleWaveAction(len1));
            } else if (action[0] == (byte) 0x01 && action[1] == 0x02) {
                int len1 = (((allNum[0] & 0xFF) << 8) | (allNum[1] & 0xFF));
                MyLog.err("kkk  ble   len--------------------------- " + len1);
                bleManager.resetReadWave(address);
                bleManager.sendAction(address, getWaveACK(sensorAddressB, action[0], (byte) 0x20, allNum));
                if (bleWaveActionMap.containsKey(address)) {
                    BleWaveAction bleWaveAction = bleWaveActionMap.get(address);
                    // A true result from addWave is taken as the end of the transfer. The chunks
                    // are then decoded, saved under the collection id (or -1 outside a run), and
                    // counted toward the run's nowCollectTimes, which the timer compares with
                    // collectTimes.
                    if (bleWaveAction.addWave(len1, data)) {
                        MyLog.err("kkk wave---------------------------  end");
                        List<WavePoint> wavePointList = readWave(bleWaveAction.getChartData());
                        long collectID = -1L;
                        if (collectMap.containsKey(address)) {
                            Collect temp = collectMap.get(address);
                            collectID = temp.getId();
                            temp.setLastWaveTime(bleWaveAction.getTime());
                            temp.setNowCollectTimes(temp.getNowCollectTimes() + 1);
                        }
                        // The stored record and the SensorWave sent to listeners carry the same
                        // wave type, fType and time length values.
                        SensorWaveHelper.addSensorWave(address, new Gson().toJson(wavePointList), bleWaveAction.getTime(), "aT", 1, 240, collectID);

                        MyLog.err("kkk  ble   --------------------------- " + new Gson().toJson(wavePointList));
                        SensorWave sensorWave = new SensorWave();
                        sensorWave.setWaveList(wavePointList);
                        sensorWave.setCreateTime(bleWaveAction.getTime());
                        sensorWave.setfType(1);
                        sensorWave.setSensorID(address);
                        sensorWave.setIsRead(0);
                        sensorWave.setTimeLen(240);
                        sensorWave.setWavetype("aT");
                        for (BleSensorCallback bleSensorCallback : bleSensorCallbackList) {
                            bleSensorCallback.getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    bleSensorCallback.receiveWave(address, sensorAddress, sensorWave);
                                }
                            });
                        }
                        // The transfer is cleared and endReadWave called before any new request,
                        // so startReadWave can accept the next wave.
                        bleWaveActionMap.remove(address);
                        bleManager.endReadWave(address);

                        // In readType 1 outside a collection run, the next wave is requested at
                        // once with the id from this frame, without waiting for the timer.
                        if ((nowSensorID != null && address.equals(nowSensorID) && readType == 1 && !collectMap.containsKey(address))) {
                            bleManager.sendAction(address, getWaveReadAction(sensorAddress));
                        }
                    }
                } else {
                    MyLog.err("www bleWaveActionMap 不存在" + address);
                }
            } else {
                MyLog.err("kkk -- 未知命令   dataL: " + dataLen + "  nowL: " + len);
            }
            // Drops the bytes of the finished frame, or of one with an unknown action, and resets
            // the reader index to 0 for the next pass.
            byteBuf.discardReadBytes();

        }
        // Records leftover bytes when fewer than 17 remain, so the next call can check whether a
        // new frame starts where this partial one ended.
        lastLen = byteBuf.readableBytes(); //记录未处理完的剩余长度
    }

    /**
     * Handles one reading. If the MAC has a collection run, it sets the run's start time from the
     * first reading, stores the sensor id and may end the run. It then saves the reading, updates
     * the sensor record and notifies listeners. The run is checked before saving, so the reading
     * that ends a run is still saved under that run's id.
     */
    private void dataDeal(String address, int sensorAddress, SensorData sensorData, String allActNum, String expandType) {
        long collectID = -1L;
        if (collectMap.containsKey(address)) {
            Collect collect = collectMap.get(address);
            collectID = collect.getId();
            Long createTime = collect.getCreateTime();
            int collectTimes = collect.getCollectTimes();
            int nowCollectTimes = collect.getNowCollectTimes();
            long nowTime = new Date().getTime();
            // A missing or near-zero createTime means the run has no start yet, so the time of
            // this reading becomes the start that both end checks measure from.
            if(createTime == null || createTime<1000){
                createTime = nowTime;
                collect.setCreateTime(createTime);
            }
            collect.setSensorID(sensorAddress);
            int collectTimeLen = collect.getCollectTimeLen();
            if (collect.getMode().equals(0)) {
                if (createTime != null && nowTime > (createTime + collectTimeLen * 1000)) {
                    bleManager.disconnect(address);
                    collect.setCollectState(1);
                    //获取用于判定的历史数据
                    List<SensorDataDB> arrayList = SensorDataHelper.getHistoryByCollectID("" + collect.getId(), collect.getMac());
                    int  alerLevel = 0;
                    if(ISO10816_3.TYPE.equals(collect.getIsoType())){
                        alerLevel =  ISO10816_3.getAlarmLevel(arrayList,collect.getDeviceType(),collect.getDeviceConn());
                    }

                    CollectHelper.editCollect(collect.getId(), 1, alerLevel);
                    bleWaveActionMap.remove(address);
                    collectMap.remove(address);

                    MyLog.err("connect ----  : remove////////////////////////////////////////////  " + nowCollectTimes + "  -  " + collectTimeLen * 1000);
                }

            } else {
                // Uses the same end rule as the timer: collectTimes × 30 s + collectTimes ×
                // collectSpace s + 10 s, or enough completed waves. With 2 waves every 120 s the
                // limit is 60000 + 240000 + 10000 = 310000 ms.
                if ((createTime != null && nowTime > (createTime + collectTimes*30000 + collect.getCollectSpace() * collectTimes*1000 + 10000))
                        || nowCollectTimes >= collectTimes) {
                    bleManager.disconnect(address);
                    collect.setCollectState(1);
                    //获取用于判定的历史数据
                    List<SensorDataDB> arrayList = SensorDataHelper.getHistoryByCollectID("" + collect.getId(), collect.getMac());
                    int  alerLevel = 0;
                    if(ISO10816_3.TYPE.equals(collect.getIsoType())){
                        alerLevel =  ISO10816_3.getAlarmLevel(arrayList,collect.getDeviceType(),collect.getDeviceConn());
                    }

                    CollectHelper.editCollect(collect.getId(), 1, alerLevel);
                    bleWaveActionMap.remove(address);
                    collectMap.remove(address);
                    MyLog.err("connect ----  : remove  2   ////////////////////////////////////////////  " + nowCollectTimes);
                }
            }
        }
        SensorDataHelper.addSensorData(address, sensorData, collectID);

        // An empty expandType (format 5a) leaves the sensor's stored in-memory type as it was.
        if(sensorData.getExpandType() != null && sensorData.getExpandType().length() > 0) {
            for (BleSensor bleSensor : sensorList) {
                if(address.equals(bleSensor.getId())){
                    bleSensor.setExpandType(sensorData.getExpandType());
                    break;
                }
            }
        }
        // The record is saved again on every reading with the latest protocol address, count field
        // hex and expandType.
        SensorHelper.addSensor(address, sensorAddress, "温振传感器", "VB12","未分组",allActNum,expandType);
        for (BleSensorCallback bleSensorCallback : bleSensorCallbackList) {
            bleSensorCallback.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bleSensorCallback.receiveData(address, sensorAddress, sensorData);
                }
            });
        }
    }

    /**
     * Reads little-endian 16-bit pairs: bytes 0–5 and 6–11 are divided by 100, bytes 12–17 are
     * used as they are, bytes 18–19 are temperature in 0.1 steps and bytes 20–21 are battery /
     * 100. For example, 10 27 gives 0x2710 = 10000, stored as 100.0. Data shorter than 22 bytes
     * makes the index throw; the exception is logged and a partly filled object is returned.
     */
    public SensorData getSensorData(byte[] bytes) {
        SensorData sensorData = new SensorData();
        try {
            sensorData.setaX((((bytes[1] & 0xFF) << 8) | bytes[0] & 0xFF) / 100f);
            sensorData.setaY((((bytes[3] & 0xFF) << 8) | bytes[2] & 0xFF) / 100f);
            sensorData.setaZ((((bytes[5] & 0xFF) << 8) | bytes[4] & 0xFF) / 100f);
            sensorData.setvX((((bytes[7] & 0xFF) << 8) | bytes[6] & 0xFF) / 100f);
            sensorData.setvY((((bytes[9] & 0xFF) << 8) | bytes[8] & 0xFF) / 100f);
            sensorData.setvZ((((bytes[11] & 0xFF) << 8) | bytes[10] & 0xFF) / 100f);
            sensorData.setsX(((bytes[13] & 0xFF) << 8) | bytes[12] & 0xFF);
            sensorData.setsY(((bytes[15] & 0xFF) << 8) | bytes[14] & 0xFF);
            sensorData.setsZ(((bytes[17] & 0xFF) << 8) | bytes[16] & 0xFF);
            int t = ((bytes[19] & 0xFF) << 8) | bytes[18] & 0xFF;
            // Makes the temperature a signed 16-bit value: t - 1 - 0xffff equals t - 65536, so 9C
            // FF (65436) becomes -100 and then -10.0.
            if (t > Short.MAX_VALUE) {
                t = t - 1 - 0xffff;
            }
            sensorData.setTem(t / 10f);
            sensorData.setBattery((((bytes[21] & 0xFF) << 8) | bytes[20] & 0xFF) / 100f);
            sensorData.setCreateTime(new Date().getTime());
        } catch (Exception e) {
            e.printStackTrace();

            MyLog.err("kkk -- " + e.toString());
        }

        MyLog.err("kkk -- " + new Gson().toJson(sensorData));
        return sensorData;
    }
    /*
    * VB12
    * */
    public SensorVB12 getSensorDataVB12(byte[] bytes) {
        SensorVB12 sensorVB12 = new SensorVB12();
        Float frequency = 0f;
        Float v1 = 0f;
        Float v2 = 0f;
        Float v3 = 0f;
        Float v4 = 0f;
        Float v5 = 0f;
        try {
            frequency = (((bytes[0] & 0xFF) << 8) | bytes[0] & 0xFF) / 10f * 10;
            v1 = (((bytes[1] & 0xFF) << 8) | bytes[0] & 0xFF) / 10f * 10;
            v2 = (((bytes[2] & 0xFF) << 8) | bytes[0] & 0xFF) / 10f * 10;
            v3 = (((bytes[3] & 0xFF) << 8) | bytes[0] & 0xFF) / 10f * 10;
            v4 = (((bytes[4] & 0xFF) << 8) | bytes[0] & 0xFF) / 10f * 10;
            v5 = (((bytes[5] & 0xFF) << 8) | bytes[0] & 0xFF) / 10f * 10;
            System.out.println("--NMK------//"+frequency +"//"+v1+"//"+v2+"//"+v3+"//"+v4+"//"+v5);
        } catch (Exception e) {
            e.printStackTrace();

            MyLog.err("kkk -- " + e.toString());
        }

        MyLog.err("kkk -- " + new Gson().toJson(sensorVB12));
        return sensorVB12;
    }

    /**
     * Same pairing as getSensorData with three extra leading values / 10 in bytes 0–5, so every
     * later field is six bytes further on. Temperature in bytes 24–25 is in 0.02 K steps, turned
     * into °C and rounded to two decimals.
     */
    public SensorData getSensorDataV2(byte[] bytes) {
        SensorData sensorData = new SensorData();
        try {
            sensorData.setfX((((bytes[1] & 0xFF) << 8) | bytes[0] & 0xFF) / 10f);
            sensorData.setfY((((bytes[3] & 0xFF) << 8) | bytes[2] & 0xFF) / 10f);
            sensorData.setfZ((((bytes[5] & 0xFF) << 8) | bytes[4] & 0xFF) / 10f);
            sensorData.setaX((((bytes[7] & 0xFF) << 8) | bytes[6] & 0xFF) / 100f);
            sensorData.setaY((((bytes[9] & 0xFF) << 8) | bytes[8] & 0xFF) / 100f);
            sensorData.setaZ((((bytes[11] & 0xFF) << 8) | bytes[10] & 0xFF) / 100f);
            sensorData.setvX((((bytes[13] & 0xFF) << 8) | bytes[12] & 0xFF) / 100f);
            sensorData.setvY((((bytes[15] & 0xFF) << 8) | bytes[14] & 0xFF) / 100f);
            sensorData.setvZ((((bytes[17] & 0xFF) << 8) | bytes[16] & 0xFF) / 100f);
            sensorData.setsX(((bytes[19] & 0xFF) << 8) | bytes[18] & 0xFF);
            sensorData.setsY(((bytes[21] & 0xFF) << 8) | bytes[20] & 0xFF);
            sensorData.setsZ(((bytes[23] & 0xFF) << 8) | bytes[22] & 0xFF);
            int t = ((bytes[25] & 0xFF) << 8) | bytes[24] & 0xFF;
            // For example, t = 14915 gives 298.3 - 273.15 = 25.15. The rounding multiplies by 100,
            // rounds to an integer and divides by 100 in float.
            float temp = (t * 0.02f - 273.15f);
            temp = (float) Math.round(temp * 100) / 100;
            sensorData.setTem(temp);
            sensorData.setBattery((((bytes[27] & 0xFF) << 8) | bytes[26] & 0xFF) / 100f);
            sensorData.setCreateTime(new Date().getTime());
        } catch (Exception e) {
            e.printStackTrace();

            MyLog.err("kkk -- " + e.toString());
        }

        MyLog.err("kkk -- " + new Gson().toJson(sensorData));
        return sensorData;
    }

    /**
     * Extends the V2 layout with three signed values / 100 in bytes 24–29, which moves temperature
     * to bytes 30–31 and battery to bytes 32–33.
     */
    public SensorData getSensorDataV3(byte[] bytes) {
        SensorData sensorData = new SensorData();
        try {
            sensorData.setfX((((bytes[1] & 0xFF) << 8) | bytes[0] & 0xFF) / 10f);
            sensorData.setfY((((bytes[3] & 0xFF) << 8) | bytes[2] & 0xFF) / 10f);
            sensorData.setfZ((((bytes[5] & 0xFF) << 8) | bytes[4] & 0xFF) / 10f);
            sensorData.setaX((((bytes[7] & 0xFF) << 8) | bytes[6] & 0xFF) / 100f);
            sensorData.setaY((((bytes[9] & 0xFF) << 8) | bytes[8] & 0xFF) / 100f);
            sensorData.setaZ((((bytes[11] & 0xFF) << 8) | bytes[10] & 0xFF) / 100f);
            sensorData.setvX((((bytes[13] & 0xFF) << 8) | bytes[12] & 0xFF) / 100f);
            sensorData.setvY((((bytes[15] & 0xFF) << 8) | bytes[14] & 0xFF) / 100f);
            sensorData.setvZ((((bytes[17] & 0xFF) << 8) | bytes[16] & 0xFF) / 100f);
            sensorData.setsX(((bytes[19] & 0xFF) << 8) | bytes[18] & 0xFF);
            sensorData.setsY(((bytes[21] & 0xFF) << 8) | bytes[20] & 0xFF);
            sensorData.setsZ(((bytes[23] & 0xFF) << 8) | bytes[22] & 0xFF);
            int x = ((bytes[25] & 0xFF) << 8) | bytes[24] & 0xFF;
            int y = ((bytes[27] & 0xFF) << 8) | bytes[26] & 0xFF;
            int z = ((bytes[29] & 0xFF) << 8) | bytes[28] & 0xFF;
            if (x > Short.MAX_VALUE) {
                x = x - 1 - 0xffff;
            }
            if (y > Short.MAX_VALUE) {
                y = y - 1 - 0xffff;
            }
            if (z > Short.MAX_VALUE) {
                z = z - 1 - 0xffff;
            }
            sensorData.setrX(x / 100f);
            sensorData.setrY(y / 100f);
            sensorData.setrZ(z / 100f);
            int t = ((bytes[31] & 0xFF) << 8) | bytes[30] & 0xFF;
            // Only data of exactly 39 bytes holds temperature as signed 0.1 °C, e.g. 2C 01 gives
            // 300 and 30.0. Any other length uses the 0.02 K form, e.g. t = 15000 gives 26.85.
            if (bytes.length == 39) { //39 字节时温度为有符号的 0.1 摄氏度
                if (t > Short.MAX_VALUE) {
                    t = t - 1 - 0xffff;
                }
                sensorData.setTem(t / 10f);
            } else { //否则为 0.02 开尔文 换算成摄氏度
                float temp = (t * 0.02f - 273.15f);
                temp = (float) Math.round(temp * 100) / 100;
                sensorData.setTem(temp);
            }

            sensorData.setBattery((((bytes[33] & 0xFF) << 8) | bytes[32] & 0xFF) / 100f);
            sensorData.setCreateTime(new Date().getTime());
        } catch (Exception e) {
            e.printStackTrace();

            MyLog.err("kkk -- " + e.toString());
        }

        MyLog.err("kkk -- " + new Gson().toJson(sensorData));
        return sensorData;
    }


    /**
     * Builds a 16-byte acknowledgement with the received id, action byte and count and the given
     * state. The check byte is the XOR of bytes 3 to 11, which are the id, action, state, count,
     * number and the two zero length bytes.
     */
    public byte[] getWaveACK(byte[] address, byte action, byte actionstate, byte[] allnum) {
        byte[] frame = new byte[16];
        frame[0] = (byte) 0xaa;
        frame[1] = (byte) 0x55;
        frame[2] = 127;
        frame[3] = address[0];
        frame[4] = address[1];
        frame[5] = action;
        frame[6] = actionstate;
        frame[7] = allnum[0];
        frame[8] = allnum[1];
        frame[9] = 0x01;
        frame[10] = 0;
        frame[11] = 0;
        frame[12] = 0;

        frame[13] = 127;
        frame[14] = (byte) 0xaa;
        frame[15] = (byte) 0xed;

        // Starting from address[0], which is already in frame[3], and XORing bytes 4–11 gives the
        // same result as XORing bytes 3–11. frame[12] is not part of its own check.
        byte check = address[0];
        for (int i = 4; i < 12; i++) {
            check = (byte) (check ^ frame[i]);
        }
        frame[12] = check;
        return frame;
    }

    /**
     * Builds the 16-byte wave request (action 01 01) for a big-endian id, e.g. 300 gives 01 2C. It
     * has no data, and its check byte is the XOR of bytes 3 to 11 like the acknowledgement.
     */
    public byte[] getWaveReadAction(int address) {
        byte[] frame = new byte[16];
        frame[0] = (byte) 0xaa;
        frame[1] = (byte) 0x55;
        frame[2] = 127;
        frame[3] = (byte) (0xff & (address >> 8));
        frame[4] = (byte) (0xff & address);
        frame[5] = 1;
        frame[6] = 1;
        frame[7] = 0;
        frame[8] = 0;
        frame[9] = 0x01;
        frame[10] = 0;
        frame[11] = 0;
        frame[12] = 0;
        frame[13] = 127;
        frame[14] = (byte) 0xaa;
        frame[15] = (byte) 0xed;

        byte check = frame[3];
        for (int i = 4; i < 12; i++) {
            check = (byte) (check ^ frame[i]);
        }
        frame[12] = check;
        return frame;
    }

    /**
     * Builds a 17-byte 0x81 command whose one data byte at index 12 is the phase, truncated to its
     * low 8 bits. The check byte moves to index 13 and covers bytes 3 to 12, so the phase is
     * included.
     */
    public byte[] getWaveVB12ReadAction(int address,int phase) {
        byte[] frame = new byte[17];
        frame[0] = (byte) 0xaa;    //引导符
        frame[1] = (byte) 0x55;    //帧头  固定为 0x55 7f  帧尾为7F  aa  ed
        frame[2] = 127;            //固定值
        frame[3] = (byte) (0xff & (address >> 8));     //id  高位
        frame[4] = (byte) (0xff & address);            //id  低位
        frame[5] = (byte) 0x81;    //位置为指令码
        frame[6] = 1;
        frame[7] = 0x11;
        frame[8] = 1;
        frame[9] = 0x01;
        frame[10] = 0;
        frame[11] = 0;
        frame[12] = (byte) phase;  //指令内容--相位
        frame[13] = 0;    //校验
        frame[14] = 127;           //域尾
        frame[15] = (byte) 0xaa;   //域尾
        frame[16] = (byte) 0xed;   //域尾
        byte check = frame[3];
        for (int i = 4; i < 13; i++) {
            check = (byte) (check ^ frame[i]);
        }
        frame[13] = check;
        return frame;
    }

    /**
     * Builds the 16-byte 0x91 command sent in readType 3. Its header fields match the 0x81
     * command, but it has no data byte. A 0x91 10 reply ends the sequence in parseData.
     */
    public byte[] getSensorVB12ReadAction(int address) {
        byte[] frame = new byte[16];
        frame[0] = (byte) 0xaa;    //引导符
        frame[1] = (byte) 0x55;    //帧头  固定为 0x55 7f  帧尾为7F  aa  ed
        frame[2] = 127;            //固定值
        frame[3] = (byte) (0xff & (address >> 8));     //id  高位
        frame[4] = (byte) (0xff & address);            //id  低位
        frame[5] = (byte) 0x91;    //位置为指令码
        frame[6] = 1;
        frame[7] = 0x11;
        frame[8] = 1;
        frame[9] = 0x01;
        frame[10] = 0;
        frame[11] = 0;
        frame[12] = 0;  //校验
        frame[13] = 127;           //域尾
        frame[14] = (byte) 0xaa;   //域尾
        frame[15] = (byte) 0xed;   //域尾
        byte check = frame[3];
        for (int i = 4; i < 12; i++) {
            check = (byte) (check ^ frame[i]);
        }
        frame[12] = check;
        return frame;
    }

    /**
     * Joins the wave chunks in order, then reads 6 bytes per point as three little-endian signed
     * 16-bit values divided by 100. For example, F0 D8 gives 55536, which becomes -10000 and then
     * -100.0. The joined length must be a multiple of six, or reading the last point runs past the
     * array and throws.
     */
    public static List<WavePoint> readWave(byte[][] chunks) {
        int allLen = 0;
        for (byte[] temp : chunks) {
            allLen += temp.length;
        }
        byte[] bytes = new byte[allLen];
        int now = 0;
        for (int i = 0; i < chunks.length; i++) {
            System.arraycopy(chunks[i], 0, bytes, now, chunks[i].length);
            now += chunks[i].length;
        }
        List<WavePoint> wavePointList = new ArrayList<>();
        int i = 0;
        float scale = 100.0f;
        while (i < bytes.length) {
            WavePoint wavePoint = new WavePoint();
            // The point index is the byte offset divided by six, so points are numbered 0, 1, 2 in
            // the order received.
            wavePoint.setN(i / 6);

            float x = ((bytes[i]) & 0xFF) | ((bytes[i + 1] & 0xFF) << 8);
            float y = ((bytes[i + 2]) & 0xFF) | ((bytes[i + 3] & 0xFF) << 8);
            float z = ((bytes[i + 4]) & 0xFF) | ((bytes[i + 5] & 0xFF) << 8);

            if (x > Short.MAX_VALUE) {
                x = x - 65536;
            }
            x = x / scale;

            if (y > Short.MAX_VALUE) {
                y = y - 65536;
            }
            y = y / scale;

            if (z > Short.MAX_VALUE) {
                z = z - 65536;
            }
            z = z / scale;

            wavePoint.setX(x);
            wavePoint.setY(y);
            wavePoint.setZ(z);
            wavePointList.add(wavePoint);

            i = i + 6;

        }
        return wavePointList;


    }
}
