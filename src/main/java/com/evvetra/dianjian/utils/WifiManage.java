/*
 * Keeps an in-memory list of sensors seeded from the database, finds them on the network over UDP,
 * and holds one TCP client per sensor ID to receive readings, waves and parameter reports.
 * Discovery creates or re-points clients and adds unknown sensors, while the client callbacks
 * persist data, update list entries and forward events to registered listeners. A one-second timer
 * task shares collectMap, tcpMap and sensorList with those callbacks. It marks silent sensors
 * offline, reconnects clients, asks sensors for the next round or a settings change, and finishes
 * collections by time or round count. startTimer must run for discovery and collections to
 * proceed.
 */
package com.evvetra.dianjian.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.evvetra.dianjian.greendao.CollectHelper;
import com.evvetra.dianjian.greendao.SensorDB;
import com.evvetra.dianjian.greendao.SensorDataDB;
import com.evvetra.dianjian.greendao.SensorDataHelper;
import com.evvetra.dianjian.greendao.SensorHelper;
import com.evvetra.dianjian.greendao.SensorWaveHelper;
import com.evvetra.dianjian.model.Collect;
import com.evvetra.dianjian.model.SensorData;
import com.evvetra.dianjian.model.SensorWave;
import com.evvetra.dianjian.model.WavePoint;
import com.evvetra.dianjian.model.WifiSensor;
import com.ixmero.wskbase.MyLog;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class WifiManage {
    private TCPClient tcpClient;
    private Context context;
    /**
     * Holds at most one Collect per sensor ID, because addCollect refuses a second one. The timer
     * removes the entry once the collection finishes, and only then can a new one be added.
     */
    private Map<String, Collect> collectMap = new ConcurrentHashMap<>();
    /**
     * TCP clients keyed by sensor ID, created on the first UDP sighting and kept afterwards. A
     * later sighting of the same ID only updates the host of the existing client.
     */
    private Map<String, TCPClient> tcpMap = new ConcurrentHashMap<>();
    /**
     * Copy-on-write, so the timer thread and the network callbacks can iterate while entries are
     * added or removed, each loop working on the snapshot taken when it started.
     */
    private List<WifiSensor> sensorList = new CopyOnWriteArrayList<>();
    UDPClient udpClient = null;
    /**
     * Created once by startTimer; while it is non-null, later calls don't schedule a second task.
     */
    private Timer timerRe = null;
    private int timerCount = 1;

    public WifiSensorConnectCallback wifiSensorConnectCallback = null;
    /**
     * Listeners that get every data, parameter and parameter-set event; null entries are skipped
     * when forwarding.
     */
    private List<WifiSensorCallback> wifiSensorCallbackList = new CopyOnWriteArrayList<>();
    private RecordWaveCallback recordWaveCallback = null;

    public WifiManage(Context context) {
        this.context = context;

        // Seeds the list from stored sensor rows so known sensors are present before discovery.
        // State and last-find time are not copied here; discovery and the TCP callbacks fill them
        // later.
        List<SensorDB> list1 = SensorHelper.getAll("VB31");
        if (list1 != null) {
            for (SensorDB sensorDB : list1) {
                WifiSensor wifiSensor = new WifiSensor();
                wifiSensor.setId(sensorDB.getId());
                wifiSensor.setAddress(sensorDB.getAddress());
                wifiSensor.setName(sensorDB.getName());
                wifiSensor.setIconUrl(sensorDB.getIconUrl());
                wifiSensor.setGroupName(sensorDB.getGroupName());
                wifiSensor.setLastTime(sensorDB.getLastTime());

                wifiSensor.setvX_max(sensorDB.getVX_max());
                wifiSensor.setvY_max(sensorDB.getVY_max());
                wifiSensor.setvZ_max(sensorDB.getVZ_max());
                wifiSensor.setTem_max(sensorDB.getTem_max());
                wifiSensor.setBattery_max(sensorDB.getBattery_max());
                wifiSensor.setLowBWarn(sensorDB.getIsLowBWarn());
                wifiSensor.setExpandType(sensorDB.getExpandType());
                wifiSensor.setVersion(sensorDB.getVersion());
                wifiSensor.setType(sensorDB.getType());

                sensorList.add(wifiSensor);
            }
        }

        // The UDP client is only created here; startTimer is what starts it.
        udpClient = new UDPClient(context);
        udpClient.setCallback(new UDPClient.Callback() {
            // Runs for each UDP sighting. A new ID gets a new client that is started and
            // registered, a known ID only gets its host updated, and then the list entry is
            // refreshed or a new sensor is added.
            @Override
            public void findIP(String ip, String sensorID) {
                if (!tcpMap.containsKey(sensorID)) {
                    // The tcpClient field refers only to the most recently created client. It is
                    // closed before it is replaced only if tcpMap no longer holds it.
                    if (tcpClient != null && !tcpMap.containsValue(tcpClient)) {
                        tcpClient.close();
                    }
                    tcpClient = new TCPClient(ip, sensorID, new TCPClient.Callback() {
                        // Every list entry with this ID gets the new state and a fresh last-find
                        // time, so a connection that keeps reporting changes also keeps the
                        // timer's staleness check from marking the sensor offline.
                        @Override
                        public void stateChange(String sensorID, int state) {
                            MyLog.err("stateChange  " + sensorID + "  -  " + state);
                            for (WifiSensor sensor : sensorList) {
                                if (sensorID.equals(sensor.getId())) {
                                    sensor.setState(state);
                                    sensor.setLastFindTime(new Date().getTime());
                                }
                            }
                            if (wifiSensorConnectCallback != null) {
                                wifiSensorConnectCallback.notifySensorState(ip, sensorID, state, false);
                            }
                        }

                        // Persists the reading, updates the cached expand type and the collection
                        // start time, stores the sensor row, then forwards the reading to every
                        // listener.
                        @Override
                        public void receiveData(String sensorID, Long collectId, int sensorType, SensorData sensorData) {
                            MyLog.err("save data     " + sensorID + "  -  " + collectId);
                            // Readings with a null collect ID are not stored, but they still
                            // update the sensor and reach the listeners.
                            if (collectId != null) {
                                SensorDataHelper.addSensorData(sensorID, sensorData, collectId);
                                // The Long is unboxed for this comparison, so only a collect ID of
                                // -1 leads to the removeFist call with "-1" and the sensor ID,
                                // after the new row has been added.
                                if (collectId == -1) {
                                    SensorDataHelper.removeFist(collectId + "", sensorID);
                                }
                            }

                            // Only a non-empty expand type overwrites the cached one, so a reading
                            // with an empty value keeps the earlier type.
                            if (sensorData.getExpandType() != null && sensorData.getExpandType().length() > 0) {
                                for (WifiSensor sensor : sensorList) {
                                    if (sensorID.equals(sensor.getId())) {
                                        sensor.setExpandType(sensorData.getExpandType());
                                        break;
                                    }
                                }
                            }

                            if (collectMap.get(sensorID) != null) {
                                Long collectTime = collectMap.get(sensorID).getCreateTime();
                                long nowTime = new Date().getTime();
                                // The first reading of a collection stamps its start time, and
                                // both finish checks in the timer measure from this stamp. Until
                                // it is set, a mode 0 collection can't end, and other modes can
                                // end only by round count.
                                if (collectTime == null) {
                                    collectMap.get(sensorID).setCreateTime(nowTime);
                                }
                            }

                            // Stores or updates the sensor row with the reported type on every
                            // reading, so a row created on discovery with type -1 gets a real type
                            // here.
                            SensorHelper.addSensor(sensorID, sensorType, "温振传感器", "VB31", "未分组", "", sensorData.getExpandType());
                            for (WifiSensorCallback wifiSensorCallback : wifiSensorCallbackList) {
                                if (wifiSensorCallback != null) {
                                    // Listeners receive an empty string as the first argument.
                                    wifiSensorCallback.receiveData("", sensorID, sensorType, collectId, sensorData);
                                }
                            }
                        }

                        // Only waves with a collect ID are saved. Each one advances the round
                        // count of an active collection, and its point count is turned into a
                        // length before storage.
                        @Override
                        public void receiveWave(String sensorID, Long collectId, List<WavePoint> wavePoints, Long nowTime, Integer count, int fType, int speed) {
                            if (collectId != null) {
                                int timeLen = 1000;
                                // A wave counts as one round and refreshes the last wave time only
                                // when the sensor has an active collection. The timer compares
                                // both values against the collection's rounds and spacing.
                                if (collectMap.containsKey(sensorID)) {
                                    collectMap.get(sensorID).setLastWaveTime(new Date().getTime());
                                    collectMap.get(sensorID).setNowCollectTimes(
                                            collectMap.get(sensorID).getNowCollectTimes() + 1);
                                }

                                // The collection is null when a wave arrives for a sensor without
                                // an active collection; the wave is still saved with its collect
                                // ID.
                                Collect collect = null;
                                if (collectMap.containsKey(sensorID)) {
                                    collect = collectMap.get(sensorID);
                                }
                                MyLog.err("tttttttttttttttttttttt  " + count);
                                try {
                                    if (collect != null) {
                                        collect.setfType(fType);
                                    }
                                    // Converts the point count into a length using a divisor per
                                    // frequency type. With count 4096, speed 0 or fType 1 gives
                                    // round(4096/4)=1024, fType 2 gives 1230, fType 3 gives 2467
                                    // and fType 4 gives 4917. Any other fType with a non-zero
                                    // speed keeps the default of 1000.
                                    if (speed == 0) {
                                        timeLen = Math.round((count / 4f));
                                    } else {

                                        if (fType == 1) {
                                            timeLen = Math.round((count / 4f));
                                        } else if (fType == 2) {
                                            timeLen = Math.round((count / 3.33f));
                                        } else if (fType == 3) {
                                            timeLen = Math.round((count / 1.66f));
                                        } else if (fType == 4) {
                                            timeLen = Math.round((count / 0.833f));
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    MyLog.err("kkk  " + e.toString());
                                }

                                MyLog.err("kkk - collect  pointCount  " + count + "  -   timeLen  " + timeLen);


                                // The wave points are stored as JSON together with the computed
                                // length and the frequency type.
                                SensorWaveHelper.addSensorWave(sensorID, new Gson().toJson(wavePoints),
                                        nowTime, "aT", fType, timeLen, collectId);

                                // As with readings, a collect ID of -1 is followed by a removeFist
                                // call for that sensor after the wave is added.
                                if (collectId == -1) {
                                    SensorWaveHelper.removeFist(collectId + "", sensorID);
                                }

                                for (WifiSensorCallback wifiSensorCallback : wifiSensorCallbackList) {
                                }
                            } else {
                                MyLog.err("tttttttttttttttttttttt  000  " + count);
                            }
                        }

                        // Persists the alive value, forwards the report, updates the first
                        // matching list entry, then either adopts the reported settings into the
                        // active collection or checks them against a pending change.
                        @Override
                        public void receiveParam(String sensorID, Long collectId, int sensorType, int fType, int aliveV) {
                            // The alive value is persisted first; listeners then get the event
                            // with the sensor type passed as 0.
                            SensorHelper.editSensorAlive(sensorID, aliveV);
                            for (WifiSensorCallback wifiSensorCallback : wifiSensorCallbackList) {
                                if (wifiSensorCallback != null) {
                                    wifiSensorCallback.receiveParam("", sensorID, 0, collectId, fType, aliveV);
                                }
                            }
                            MyLog.err("kkk  wifiManage  采样频率 接收 " + sensorID + "  -  " + fType + "  -  " + aliveV);
                            for (WifiSensor sensor : sensorList) {
                                if (sensorID.equals(sensor.getId())) {
                                    sensor.setfType(fType);
                                    sensor.setAliveV(aliveV);
                                    break;
                                }
                            }

                            // Reports for a sensor without an active collection only update the
                            // database, the listeners and the list.
                            if (collectMap.containsKey(sensorID)) {
                                Collect collect = collectMap.get(sensorID);
                                // firstParam is read before the read flag is cleared on the next
                                // line. A collection still waiting for its first read, or with no
                                // frequency type yet, therefore has its count divided once, and
                                // later reports leave the count as it is.
                                boolean firstParam = collect.isReadFType() || collect.getfType() == null;
                                collectMap.get(sensorID).setReadFType(false);
                                // With no change pending, the collection adopts the sensor's
                                // reported settings. With a change pending, the stored settings
                                // are the target and the report is checked against them.
                                if (!collect.isParamSet()) {

                                    collect.setAliveV(aliveV);
                                    collect.setfType(fType);
                                    // Point count divisor depending on the sampling frequency type
                                    int ft = 8;
                                    if (fType == 1) {
                                        ft = 2;
                                    } else if (fType == 2) {
                                        ft = 2;
                                    } else if (fType == 3) {
                                        ft = 4;
                                    }
                                    // Example: a count of 8192 becomes 2048 with fType 3, 4096
                                    // with fType 1 or 2, and 1024 with any other type.
                                    if (firstParam) {
                                        collect.setCollectCount(collect.getCollectCount() / ft);
                                    }
                                    MyLog.err("kkk - collect 接收 pointCount  " + collect.getCollectCount());
                                    // The client's maximum count follows the collection's count
                                    // whether or not it was just divided.
                                    tcpMap.get(sensorID).setMaxCount(collect.getCollectCount());
                                } else {
                                    if (collect != null && collect.getfType() != null && collect.getAliveV() != null) {
                                        MyLog.err("kkk  wifiManage  采样频率比较 " + sensorID + "  -  " + collect.getfType() + "  -  " + collect.getAliveV());
                                        // A mismatch keeps the pending flag set, so the timer
                                        // keeps sending the type 3 change with the stored settings
                                        // until receiveParamSet clears it.
                                        if (!collect.getfType().equals(fType)
                                            || !collect.getAliveV().equals(aliveV)) {
                                            MyLog.err("kkk  wifiManage  采样频率需要设置 " + sensorID + "  -  " + fType + "  -  " + aliveV);
                                            if (collectMap.containsKey(sensorID)) {
                                                collectMap.get(sensorID).setParamSet(true);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void receiveParamSet(String sensorID, Long collectId, int sensorType) {
                            for (WifiSensorCallback wifiSensorCallback : wifiSensorCallbackList) {
                                if (wifiSensorCallback != null) {
                                    wifiSensorCallback.receiveParamSet("", sensorID, 0, collectId);
                                }
                            }
                            MyLog.err("kkk  wifiManage  采样频率 设置成功 " + sensorID + "  -  ");
                            if (collectMap.containsKey(sensorID)) {
                                // Clearing the flag makes the timer go back to the type 1 or type
                                // 2 request in the next wave window.
                                collectMap.get(sensorID).setParamSet(false);
                            }
                        }
                    });
                    tcpClient.start();
                    tcpMap.put(sensorID, tcpClient);
                    MyLog.err("find  ----------  " + ip + "  -   " + sensorID);
                } else {
                    // A sensor seen again at a new address keeps its client, which now uses the
                    // new host.
                    tcpMap.get(sensorID).setHOST(ip);
                    MyLog.err("find  已添加----------  " + ip + "  -   " + sensorID);
                }
                boolean findSensor = false;
                for (WifiSensor sensor : sensorList) {
                    if (sensorID.equals(sensor.getId())) {
                        sensor.setLastFindTime(new Date().getTime());
                        // States 1 and 2 are kept as the TCP client reported them; any other
                        // state, including the -1 set by the timer, is reset to 0 on a sighting.
                        if (sensor.getState() != 1 &&
                            sensor.getState() != 2) {
                            sensor.setState(0);
                        }

                        if (wifiSensorConnectCallback != null) {
                            try {
                                wifiSensorConnectCallback.findSensor(ip, sensorID);
                                MyLog.err("kkk-myble: notifyConnectState 2   " + sensor.getId() + " - " + sensor.getState());
                                wifiSensorConnectCallback.notifySensorState(ip, sensorID, sensor.getState(), false);
                            } catch (Exception e) {
                                e.toString();
                            }
                        }

                        findSensor = true;
                    }
                }
                // A sighted ID with no list entry is saved with type -1 and the default name and
                // group shown, then added to the list. If the database returns null, nothing is
                // added and the ID is handled the same way on the next sighting.
                if (!findSensor) {
                    SensorDB sensorDB = SensorHelper.addSensor(sensorID, -1, "温振传感器", "VB31", "未分组", "", "");
                    if (sensorDB != null) {
                        WifiSensor sensor = new WifiSensor();
                        sensor.setId(sensorDB.getId());
                        sensor.setAddress(sensorDB.getAddress());
                        sensor.setName(sensorDB.getName());
                        sensor.setIconUrl(sensorDB.getIconUrl());
                        sensor.setGroupName(sensorDB.getGroupName());
                        sensor.setLastTime(sensorDB.getLastTime());

                        sensor.setvX_max(sensorDB.getVX_max());
                        sensor.setvY_max(sensorDB.getVY_max());
                        sensor.setvZ_max(sensorDB.getVZ_max());
                        sensor.setTem_max(sensorDB.getTem_max());
                        sensor.setBattery_max(sensorDB.getBattery_max());
                        sensor.setLowBWarn(sensorDB.getIsLowBWarn());
                        sensor.setExpandType(sensorDB.getExpandType());
                        sensor.setVersion(sensorDB.getVersion());
                        sensor.setType(sensorDB.getType());

                        sensorList.add(sensor);

                        if (wifiSensorConnectCallback != null) {
                            wifiSensorConnectCallback.findSensor(ip, sensorID);
                        }
                    }
                }
            }
        });
    }

    /**
     * Copies the editable fields from stored rows onto list entries with the same ID. Rows with no
     * list entry are not added, and list entries with no row are kept; the work grows with rows
     * times entries.
     */
    public void refreshSensorList() {
        List<SensorDB> list = SensorHelper.getAll("VB31");
        if (list != null) {
            for (SensorDB db : list) {
                for (WifiSensor sensor : sensorList) {
                    if (db != null && sensor != null) {
                        if (db.getId().equals(sensor.getId())) {
                            sensor.setGroupName(db.getGroupName());
                            sensor.setName(db.getName());
                            sensor.setIconUrl(db.getIconUrl());
                            sensor.setvX_max(db.getVX_max());
                            sensor.setvY_max(db.getVY_max());
                            sensor.setvZ_max(db.getVZ_max());
                            sensor.setTem_max(db.getTem_max());
                            sensor.setBattery_max(db.getBattery_max());
                            sensor.setLowBWarn(db.getIsLowBWarn());
                            sensor.setExpandType(db.getExpandType());
                            sensor.setVersion(db.getVersion());
                            sensor.setType(db.getType());
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the first match is removed, and the sensor's TCP client and collect entry are left in
     * place.
     */
    public void removeSensor(String mac) {
        // Removing from the copy-on-write list inside this loop is allowed because the loop runs
        // over the snapshot taken when it started.
        for (WifiSensor sensor : sensorList) {
            if (mac.equals(sensor.getId())) {
                sensorList.remove(sensor);
                break;
            }
        }
    }

    /**
     * Runs every second on the timer thread. A first pass over sensors handles staleness and
     * reconnects, and a second pass over active collections decides whether each one finishes or
     * gets its next request.
     */
    private TimerTask getTask() {
        return new TimerTask() {
            @Override
            public void run() {
                Long newTime = new Date().getTime();
                if (timerCount % 1 == 0) {
                    timerCount = 0;
                }
                timerCount++;

                for (WifiSensor sensor : sensorList) {
                    // Not seen for 30 seconds
                    if (new Date().getTime() - sensor.getLastFindTime() > 1000 * 30) {
                        sensor.setState(-1);
                        if (wifiSensorConnectCallback != null) {
                            try {
                                wifiSensorConnectCallback.notifySensorState(sensor.getIp(), sensor.getId(), sensor.getState(), false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Sensors without an active collection have closeCollect called on their
                    // client on every tick.
                    if (!collectMap.containsKey(sensor.getId())) {
                        closeCollect(sensor.getId());
                    } else {
                        if (sensor.getIp() != null) {
                            // A sensor with an IP and an active collection is reconnected unless
                            // it is in state 1, or in state 2 while flagged as collecting.
                            if (!(sensor.getState() == 2 && sensor.isCollect())) {
                                if (sensor.getState() != 1) {
                                    if (tcpMap.containsKey(sensor.getId())) {
                                        MyLog.err("kkk  connect  、、、、、、、、、、、、、、、、、、 355");
                                        tcpMap.get(sensor.getId()).connect(collectMap.get(sensor.getId()).getId(), collectMap.get(sensor.getId()).getCollectCount());
                                    }
                                }
                            }
                        }
                    }
                }

                // Iterates over a HashMap copy so finished collections can be removed from
                // collectMap inside the loop.
                for (Map.Entry<String, Collect> entry : new HashMap<>(collectMap).entrySet()) {
                    String key = entry.getKey();
                    Collect collect = entry.getValue();

                    if (key != null && collect != null) {

                        // Every active collection's client is reconnected on each tick before its
                        // mode is checked.
                        if (tcpMap.containsKey(collect.getSensorID())) {
                            MyLog.err("kkk  connect  、、、、、、、、、、、、、、、、、、 414");
                            tcpMap.get(collect.getSensorID()).connect(collect.getId(), collect.getCollectCount());
                        }


                        String mac = collect.getMac();
                        long lastWaveTime = collect.getLastWaveTime();
                        int collectSpace = collect.getCollectSpace();
                        int collectCount = collect.getCollectCount();
                        int collectTimes = collect.getCollectTimes();
                        int nowCollectTimes = collect.getNowCollectTimes();
                        Long collectTime = collect.getCreateTime();
                        int collectTimeLen = collect.getCollectTimeLen();
                        int modeType = collect.getMode();
                        boolean isRead = collect.isReadFType();
                        boolean isSet = collect.isParamSet();
                        Integer fType = collect.getfType();
                        Integer aliveV = collect.getAliveV();
                        // Mode 0 runs for a fixed time: with collectTimeLen 60 it ends once 60000
                        // ms have passed since the first reading stamped createTime. Until then,
                        // or while no reading has arrived, the client is reconnected and asked for
                        // change type 0 on each tick.
                        if (modeType == 0) {
                            if (collectTime != null && newTime > (collectTime+ collectTimeLen * 1000)) {
                                // Finishing closes the client's collection and marks it state 1.
                                // It then saves an alarm level, which is 0 unless the ISO type
                                // equals ISO10816_3.TYPE, clears the sensor's collecting flag,
                                // notifies the listener and drops the entry so a new collection
                                // can be added.
                                closeCollect(collect.getMac());
                                collect.setCollectState(1);
                                List<SensorDataDB> sdList = SensorDataHelper.getHistoryByCollectID(collect.getId() + "", collect.getMac());
                                int alarmLevel = 0;
                                if (ISO10816_3.TYPE.equals(collect.getIsoType())) {
                                    alarmLevel = ISO10816_3.getAlarmLevel(sdList, collect.getDeviceType(), collect.getDeviceConn());
                                }
                                CollectHelper.editCollect(collect.getId(), 1, alarmLevel);
                                for (WifiSensor sensor : sensorList) {
                                    if (mac.equals(sensor.getId())) {
                                        sensor.setCollect(false);
                                        if (wifiSensorConnectCallback != null) {
                                            wifiSensorConnectCallback.notifySensorState(sensor.getIp(), sensor.getId(), sensor.getState(), false);
                                        }
                                    }
                                }
                                collectMap.remove(mac);
                            } else if (collect.getMac() != null && tcpMap.containsKey(mac)) {
                                MyLog.err("kkk  connect  、、、、、、、、、、、、、、、、、、 418");
                                tcpMap.get(mac).connect(collect.getId(), collect.getCollectCount());
                                tcpMap.get(mac).changeCollectType(0, -1, -1);
                            }
                        } else {


                            // Without a known frequency type the round timing can't be computed,
                            // so on each tick the client is only asked for change type 2 until
                            // receiveParam supplies a type.
                            if (fType == null) {
                                MyLog.err("kkk  changeCollectType  、、、、、、、、、、、、、、、、、、 464");
                                if (tcpMap.containsKey(mac)) {
                                    tcpMap.get(mac).connect(collect.getId(), collect.getCollectCount());
                                    tcpMap.get(mac).changeCollectType(2, -1, -1);
                                }
                            } else {

                                // The end time allows 10000 ms per round plus the rounds' point
                                // time plus 10. With 3 rounds, space 2, count 4000 and fType 1
                                // that is 30000 + 24000/4.0 + 10 = 36010 ms after createTime. The
                                // collection also ends as soon as receiveWave has counted 3
                                // rounds.
                                MyLog.err("kkk  collect  " + mac + " - " + lastWaveTime + " - " + nowCollectTimes + " - " + collectTimes);

                                // Finish when the expected collection time has passed or all rounds are done
                                if ((collectTime != null &&

                                    newTime
                                    > (collectTime + collectTimes * 10000
                                       + collectTimes * collectSpace * collectCount
                                         / (fType == 1 ? 4.0 : fType == 2 ? 3.33 : fType == 3 ? 1.66 : 0.833)
                                       + 10.0))

                                    ||
                                    nowCollectTimes >= collectTimes

                                ) {
                                    // Same finishing steps as in mode 0.
                                    closeCollect(collect.getMac());
                                    collect.setCollectState(1);
                                    List<SensorDataDB> sdList = SensorDataHelper.getHistoryByCollectID(collect.getId() + "", collect.getMac());
                                    int alarmLevel = 0;
                                    if (ISO10816_3.TYPE.equals(collect.getIsoType())) {
                                        alarmLevel = ISO10816_3.getAlarmLevel(sdList, collect.getDeviceType(), collect.getDeviceConn());
                                    }
                                    CollectHelper.editCollect(collect.getId(), 1, alarmLevel);
                                    for (WifiSensor sensor : sensorList) {
                                        if (mac.equals(sensor.getId())) {
                                            sensor.setCollect(false);
                                            if (wifiSensorConnectCallback != null) {
                                                wifiSensorConnectCallback.notifySensorState(sensor.getIp(), sensor.getId(), sensor.getState(), false);
                                            }
                                        }
                                    }
                                    collectMap.remove(mac);
                                } else {
                                    MyLog.err("kkk  collect  " + mac + " - " + lastWaveTime);
                                    // The next round is requested when no wave has been recorded
                                    // yet (a last wave time below 10000) or when one round's point
                                    // time has passed since the last wave. With space 2, count
                                    // 4000 and fType 2 that is 8000/3.33, about 2402 ms.
                                    if ((lastWaveTime < 10000) || newTime
                                                                  > (lastWaveTime + collectSpace * collectCount
                                                                                    / (fType == 1 ? 4.0 : fType == 2 ? 3.33 : fType == 3 ? 1.66 : 0.833))) {
                                        if (collect.getMac() != null && tcpMap.containsKey(mac)) {
                                            MyLog.err("kkk  connect  、、、、、、、、、、、、、、、、、、 462  ");
                                            tcpMap.get(mac).connect(collect.getId(), collect.getCollectCount());
                                            // A pending change with both stored settings sends
                                            // change type 3 with them. Otherwise, a collection
                                            // still waiting for its first parameter read asks for
                                            // type 2, and any other asks for type 1.
                                            if (isSet && fType != null && aliveV != null) {
                                                tcpMap.get(mac).changeCollectType(3, fType, aliveV);
                                            } else {
                                                if (isRead) {
                                                    MyLog.err("kkk  changeCollectType  、、、、、、、、、、、、、、、、、、 513");
                                                    tcpMap.get(mac).changeCollectType(2, -1, -1);
                                                } else {
                                                    tcpMap.get(mac).changeCollectType(1, -1, -1);
                                                }
                                            }
                                        } else {
                                            MyLog.err("------------ " + lastWaveTime + "  -  " + (lastWaveTime + collectSpace * 1000));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }


            }
        };
    }

    /**
     * Can be called repeatedly: the UDP client is started only when it isn't running, and the
     * timer is scheduled only once, with a one-second delay and period.
     */
    public void startTimer() {
        try {
            // An exception while starting UDP is printed and does not stop the timer from being
            // scheduled.
            if (udpClient != null && !udpClient.isRun()) {
                udpClient.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (timerRe == null) {
            timerRe = new Timer();
            timerRe.schedule(getTask(), 1000, 1000);
        }
    }

    private void closeTcp(String sensorId) {
        if (tcpMap.containsKey(sensorId)) {
            tcpMap.get(sensorId).close();
        }
    }

    /**
     * Does nothing for a sensor that has no client yet.
     */
    private void closeCollect(String sensorId) {
        if (tcpMap.containsKey(sensorId)) {
            tcpMap.get(sensorId).closeCollect();
        }
    }

    /**
     * Returns null until the sensor has been sighted over UDP.
     */
    public TCPClient getTCPClient(String id) {
        return tcpMap.get(id);
    }

    /**
     * Only one connection listener is held; setting a new one replaces the previous one.
     */
    public void setWifiSensorConnectCallback(WifiSensorConnectCallback wifiSensorConnectCallback) {
        this.wifiSensorConnectCallback = wifiSensorConnectCallback;
    }

    public void removeWifiSensorConnectCallback() {
        wifiSensorConnectCallback = null;
    }

    /**
     * Duplicates are allowed, so a listener added twice gets each event twice; removing it takes
     * out only one occurrence.
     */
    public void addWifiSensorCallback(WifiSensorCallback wifiSensorCallback) {
        this.wifiSensorCallbackList.add(wifiSensorCallback);
    }

    public void clearWifiSensorCallback() {
        this.wifiSensorCallbackList.clear();
    }

    public void removeWifiSensorCallback(WifiSensorCallback wifiSensorCallback) {
        this.wifiSensorCallbackList.remove(wifiSensorCallback);
    }

    /**
     * Returns false and changes nothing if the sensor already has a collection. Otherwise it saves
     * the collection, stores the returned ID on it and registers it, so the timer picks it up on
     * its next tick. Only the first matching list entry is flagged as collecting.
     */
    public boolean addCollect(String sensorID, Collect colletct) {
        MyLog.err("kkk  addCollect  " + sensorID);
        if (!collectMap.containsKey(sensorID)) {
            colletct.setId(CollectHelper.addCollect(sensorID, colletct));
            collectMap.put(sensorID, colletct);

            for (WifiSensor sensor : sensorList) {
                if (sensorID.equals(sensor.getId())) {
                    sensor.setCollect(true);
                    break;
                }
            }
            MyLog.err("kkk  addCollect  " + true);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the live list rather than a copy, so callers see later additions and removals.
     */
    public List<WifiSensor> getSensorList() {
        return sensorList;
    }

    /**
     * Returns the first entry with the ID, or null if none matches.
     */
    public WifiSensor getSensor(String sensorID) {
        for (WifiSensor wifiSensor : sensorList) {
            if (sensorID.equals(wifiSensor.getId())) {
                return wifiSensor;
            }
        }
        return null;
    }

    /**
     * Copies only the name and group name, onto the first matching entry.
     */
    public void refreshSensorList(SensorDB sensorDB) {
        for (WifiSensor wifiSensor : sensorList) {
            if (sensorDB.getId().equals(wifiSensor.getId())) {
                wifiSensor.setName(sensorDB.getName());
                wifiSensor.setGroupName(sensorDB.getGroupName());
                break;
            }
        }
    }

    public void recordWave() {
        if (recordWaveCallback == null) {
            recordWaveCallback = new RecordWaveCallback() {
                @Override
                public void notify(SensorWave sensorWave) {

                }
            };
        }
    }

    public void stopRecordWave() {
    }

    public interface RecordWaveCallback {
        void notify(SensorWave sensorWave);
    }
}
