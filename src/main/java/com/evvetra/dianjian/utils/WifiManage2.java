/*
 * Keeps a registry of Wi-Fi sensors found by UDP discovery, binds one of them at a time to a TCP
 * client through connect, and passes that client's state and data on to two listener objects.
 * Discovery announcements add or refresh entries in sensorList. connect and disconnect manage
 * nowBindWifiSensor and its entry in tcpMap. A Timer task started by startTimer marks sensors that
 * have been silent for over a minute as lost. Discovery hits, connect and most TCP events refresh
 * a sensor's last-find time, and that time is what keeps it out of the lost state.
 */
package com.evvetra.dianjian.utils;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.evvetra.dianjian.MineApplication;
import com.evvetra.dianjian.greendao.SensorDB;
import com.evvetra.dianjian.model.Collect;
import com.evvetra.dianjian.model.SensorData;
import com.evvetra.dianjian.model.SensorWave;
import com.evvetra.dianjian.model.WavePoint;
import com.evvetra.dianjian.model.WifiSensor;
import com.ixmero.wskbase.MyLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class WifiManage2 {
    /**
     * Keyed by sensor id, as connect stores it, so every lookup here must pass that id.
     */
    private Map<String, TCPClientV2> tcpMap;
    /**
     * The timer task iterates this list on its own thread while discovery and TCP callbacks add or
     * update entries, and copy-on-write iteration works on a snapshot, so no loop throws
     * ConcurrentModificationException.
     */
    private List<WifiSensor> sensorList;

    private Context context;

    public WifiManage2(Context context) {
        this.tcpMap = new HashMap<>();
        this.sensorList = new CopyOnWriteArrayList<>();

        this.context = context;
        udpClient = new UDPClient(context);
        // Each announcement either refreshes the known entries for that name or, when none match,
        // appends a new entry with default VB31 values and state 0.
        udpClient.setCallback(new UDPClient.Callback() {
            @Override
            public void findIP(String ip, String name) {
                MyLog.err("wifi tcp find " + ip + "  -   " + name);
                boolean isAdd = false;
                // The loop does not stop at the first hit, so every entry whose id equals the
                // announced name is refreshed.
                for (WifiSensor wifiSensor : sensorList) {
                    if (name.equals(wifiSensor.getId())) {
                        wifiSensor.setIp(ip);
                        wifiSensor.setLastFindTime(new Date().getTime());
                        // The values 1 and 2 are kept, and connect sets 1. Any other value, such
                        // as -1 from the lost sweep, is reset to 0 once the sensor announces
                        // itself again.
                        if(wifiSensor.getState() != 1 && wifiSensor.getState() != 2){
                            wifiSensor.setState(0);
                        }
                        if (wifiSensorConnectCallback != null) {
                            // Listener failures are swallowed so that one failing callback does
                            // not stop the scan of the remaining entries. The new-sensor branch
                            // below has no such guard.
                            try {
                                wifiSensorConnectCallback.findSensor(ip, name);
                                MyLog.err("kkk-myble: notifyConnectState 2   " + wifiSensor.getId() + " - " + wifiSensor.getState());
                                wifiSensorConnectCallback.notifySensorState(ip, name, wifiSensor.getState(), wifiSensor.isCollect());
                            } catch (Exception e) {
                                e.toString();
                            }
                        }
                        isAdd = true;
                    }
                }
                if (!isAdd) {
                    WifiSensor wifiSensor = new WifiSensor();
                    wifiSensor.setId(name);
                    wifiSensor.setIp(ip);
                    // The address falls back to 0 when MineApplication returns null for this name,
                    // and receiveData later overwrites it with the id the sensor reports.
                    Integer sensorId = MineApplication.getIdByMac(name);
                    wifiSensor.setAddress(sensorId==null?0:sensorId);
                    wifiSensor.setState(0);
                    wifiSensor.setName("温振传感器");
                    wifiSensor.setAliveLastTime(System.currentTimeMillis());
                    wifiSensor.setLastFindTime(new Date().getTime());
                    wifiSensor.setExpandType("VB31");
                    wifiSensor.setType("VB31");
                    sensorList.add(wifiSensor);
                    if (wifiSensorConnectCallback != null) {
                        wifiSensorConnectCallback.findSensor(ip, name);
                    }
                }

            }
        });
    }

    /**
     * Removes only the first entry with this id and leaves its TCP client, tcpMap and the current
     * binding untouched.
     */
    public void removeSensor(String wifiSensor) {
        for (int i = 0; i < sensorList.size(); i++) {
            if (wifiSensor.equals(sensorList.get(i).getId())) {
                this.sensorList.remove(sensorList.get(i));
                break;
            }
        }
    }

    private int timerCount = 1;

    // Marks sensors not seen for more than a minute as lost and drops the bound connection
    private TimerTask getTask() {
        return new TimerTask() {
            @Override
            public void run() {
                Long now = new Date().getTime();

                if (timerCount % 1 == 0) {
                    timerCount = 0;
                }
                timerCount++;
                for (WifiSensor wifiSensor : sensorList) {
                    // With the 5 s delay and 10 s period set in startTimer, a sensor last seen at
                    // t=0 is flagged on the first run after t=60 s, that is, 60 to 70 s later.
                    if (new Date().getTime() - wifiSensor.getLastFindTime() > 1000 * 60) {
                        wifiSensor.setState(-1);

                        try{
                            // For the bound sensor, its client is closed, the binding is cleared
                            // and the -1 set above is replaced by 0, so it stays listed as 0 and
                            // is reported both here and just below.
                            if(nowBindWifiSensor != null && wifiSensor.getId() != null && wifiSensor.getId().equals(nowBindWifiSensor.getId())){
                                try {
                                    nowBindWifiSensor.getTcpClientV2().close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    wifiSensor.getTcpClientV2().close();
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                nowBindWifiSensor = null;
                                LogUtils.e("VB31debug ","lostConnect",wifiSensor.getId());
                                wifiSensor.setState(0);
                                wifiSensorConnectCallback.notifySensorState(wifiSensor.getIp(), wifiSensor.getId(), wifiSensor.getState(), wifiSensor.isCollect());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        if (wifiSensorConnectCallback != null) {
                            try {
                                wifiSensorConnectCallback.notifySensorState(wifiSensor.getIp(), wifiSensor.getId(), wifiSensor.getState(), wifiSensor.isCollect());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        };
    }

    UDPClient udpClient = null;
    /**
     * The sensor currently bound to a TCP client, or null. connect, disconnect, lostConnect and
     * the lost sweep all clear it.
     */
    public WifiSensor nowBindWifiSensor = null;
    private Timer timerRe = null;
    public void startTimer() {
        try{
            if(udpClient!=null) {
                if (!udpClient.isRun())
                    udpClient.start();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // The guard means repeated calls reuse one Timer with a single task, while the UDP client
        // is started again on each call whenever it is not running.
        if (timerRe == null) {
            timerRe = new Timer();
            timerRe.schedule(getTask(), 5 * 1000, 10 * 1000);
        }
    }

    /**
     * Both helpers look up by the key connect stores, the sensor id, and do nothing when no client
     * is registered.
     */
    private void closeTcp(String ip) {
        if (tcpMap.containsKey(ip)) {
            tcpMap.get(ip).close();
        }
    }

    private void closeCollect(String ip) {
        if (tcpMap.containsKey(ip)) {
            tcpMap.get(ip).closeCollect();
        }
    }

    /**
     * Closes and forgets the bound sensor's client, then does the same for now, which also covers
     * a client left on a sensor that is not the bound one. Passing null only drops the binding.
     */
    public void disconnect(WifiSensor now) {
        if (this.nowBindWifiSensor != null) {
            if (this.nowBindWifiSensor.getTcpClientV2() != null) {
                this.nowBindWifiSensor.getTcpClientV2().close();
                this.nowBindWifiSensor.setTcpClientV2(null);
                tcpMap.remove(this.nowBindWifiSensor.getId());
            }
            this.nowBindWifiSensor = null;
            LogUtils.e("VB31debug ","disconnect");
        }
        if (now==null)
            return;
        if (now.getTcpClientV2() != null) {
            now.getTcpClientV2().close();
            now.setTcpClientV2(null);
            tcpMap.remove(now.getId());
        }

    }

    /**
     * Tears down whatever is bound and any client already on the target, then opens a fresh
     * TCPClientV2 and makes the target the bound sensor. A null argument acts as a plain
     * disconnect.
     */
    public void connect(WifiSensor wifiSensor) {
        if (this.nowBindWifiSensor != null) {
            if (this.nowBindWifiSensor.getTcpClientV2() != null) {
                this.nowBindWifiSensor.getTcpClientV2().close();
                this.nowBindWifiSensor.setTcpClientV2(null);
                tcpMap.remove(this.nowBindWifiSensor.getId());
            }
            this.nowBindWifiSensor = null;
            LogUtils.e("VB31debug ","connect");
        }
        if (wifiSensor==null)
            return;
        if (wifiSensor.getTcpClientV2()!=null){
            wifiSensor.getTcpClientV2().close();
            wifiSensor.setTcpClientV2(null);
            tcpMap.remove(wifiSensor.getId());
        }

        // A new uuid per connect lets late events from an old client be told apart: after
        // connect(A) with u1 and then connect(B) with u2, A's lostConnect compares u1 with u2 and
        // does nothing.
        String nowUuid = UUID.randomUUID().toString();
        wifiSensor.setUuid(nowUuid);
        TCPClientV2 tcpClient = new TCPClientV2(wifiSensor.getIp(), wifiSensor.getId(), new TCPClientV2.Callback() {
            // The ip and uuid are captured at creation, so later IP changes from discovery do not
            // alter what this client's callbacks report.
            private String ip = wifiSensor.getIp();
            private String uuid = nowUuid;

            @Override
            public void lostConnect(String mac, String channelId) {
                // Only react if this connection is still the currently bound one
                if (nowBindWifiSensor != null && uuid != null && uuid.equals(nowBindWifiSensor.getUuid())) {
                    try {
                        nowBindWifiSensor.getTcpClientV2().close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        wifiSensor.getTcpClientV2().close();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    nowBindWifiSensor = null;
                    LogUtils.e("VB31debug ","lostConnect",mac);
                    // State 0 rather than -1 keeps the sensor listed as found, so it can be
                    // connected again.
                    wifiSensor.setState(0);
                    if (wifiSensorConnectCallback != null) {
                        wifiSensorConnectCallback.notifySensorState(wifiSensor.getIp(), wifiSensor.getId(), wifiSensor.getState(), wifiSensor.isCollect());
                    }
                }
            }

            @Override
            public void stateChange(String mac, int state, boolean isCollect) {
                MyLog.err("stateChange  " + mac + "  -  " + state);
                // Every entry with this mac gets the new state, and its last-find time is
                // refreshed, so a sensor that is active over TCP is not flagged by the lost sweep.
                for (WifiSensor item : sensorList) {
                    if (mac.equals(item.getId())) {
                        item.setState(state);
                        item.setCollect(isCollect);
                        item.setLastFindTime(new Date().getTime());
                    }
                }

                if (wifiSensorConnectCallback != null) {
                    wifiSensorConnectCallback.notifySensorState(ip, mac, state, isCollect);
                }
            }

            @Override
            public void receiveData(String mac, Long collectId, int sensorId, SensorData sensorData) {
                MyLog.err("save data     " + mac + "  -  " + collectId + " - " + sensorId);
                // Refreshes the object passed to connect. That is the listed entry only when the
                // caller passed one taken from getSensorList.
                wifiSensor.setLastFindTime(new Date().getTime());
                if (wifiSensorConnectCallback != null) {
                    wifiSensorConnectCallback.onUpdate(mac, sensorData);
                }
                // Only data with a non-empty expand type updates the first matching entry's data,
                // ids and type, and records the id with MineApplication.
                if (sensorData.getExpandType()!=null&&sensorData.getExpandType().length()>0){
                    for(WifiSensor item:sensorList){
                        if (mac.equals(item.getId())){
                            item.setSensorData(sensorData);

                            item.setSensorId(sensorId);
                            item.setAddress(sensorId);
                            item.setType("VB31");
                            MineApplication.addIdAndMac(mac,sensorId,item.getType());
                            break;
                        }
                    }
                }

                if (wifiSensorCallback != null) {
                    // The mac goes into the dbId parameter and the collect id into serverTime,
                    // with an empty first argument.
                    wifiSensorCallback.receiveData("", mac, sensorId, collectId, sensorData);
                }
            }

            @Override
            public void receiveWave(String mac, Long collectId, int sensorId, WavePoint wavePoint) {
                wifiSensor.setLastFindTime(new Date().getTime());
                if (wifiSensorCallback != null) {
                    // Here the captured ip, not an empty string, fills the first parameter.
                    wifiSensorCallback.receiveWave(ip, mac, sensorId, collectId, wavePoint);
                }
            }

            @Override
            public void receiveParam(String mac, Long collectId, int sensorId, int fType, int aliveV) {
                if (wifiSensorCallback != null) {
                    // The sensorId received from the client is replaced by 0 before it is passed
                    // on.
                    wifiSensorCallback.receiveParam("", mac, 0, collectId, fType, aliveV);
                }
                MyLog.err("kkk  wifiManage  采样频率 接收 " + mac + "  -  " + fType + "  -  " + aliveV);
                wifiSensor.setLastFindTime(new Date().getTime());
                for (WifiSensor item : sensorList) {
                    if (mac.equals(item.getId())) {
                        item.setfType(fType);
                        item.setFtype(fType);
                        item.setAliveV(aliveV);
                        break;
                    }
                }
            }

            @Override
            public void receiveParamSet(String mac, Long collectId, int sensorId) {
                if (wifiSensorCallback != null) {
                    wifiSensorCallback.receiveParamSet("", mac, 0, collectId);
                }
                MyLog.err("kkk  wifiManage  采样频率 设置成功 " + mac + "  -  ");
            }
        });
        // The client is stored on the sensor, in tcpMap and as the binding before start, so events
        // from the running client find the new uuid in place, and listeners see state 1 before any
        // stateChange.
        wifiSensor.setTcpClientV2(tcpClient);
        tcpMap.put(wifiSensor.getId(), tcpClient);
        nowBindWifiSensor = wifiSensor;
        LogUtils.e("VB31debug ","connect初始化");
        wifiSensor.setState(1);
        wifiSensor.setLastFindTime(new Date().getTime());
        if (wifiSensorConnectCallback != null) {
            wifiSensorConnectCallback.notifySensorState(wifiSensor.getIp(), wifiSensor.getId(), wifiSensor.getState(), wifiSensor.isCollect());
        }
        tcpClient.start();
    }

    public TCPClientV2 getTCPClient(String ip) {
        return tcpMap.get(ip);
    }

    /**
     * Receives discovery and state changes; removeWifiSensorConnectCallback sets it back to null
     * so calls stop.
     */
    public WifiSensorConnectCallback wifiSensorConnectCallback = null;

    public void setWifiSensorConnectCallback(WifiSensorConnectCallback wifiSensorConnectCallback) {
        this.wifiSensorConnectCallback = wifiSensorConnectCallback;
    }

    public void removeWifiSensorConnectCallback(){
        this.wifiSensorConnectCallback = null;
    }

    private WifiSensorCallback wifiSensorCallback = null;

    public void setWifiSensorCallback(WifiSensorCallback wifiSensorCallback) {
        this.wifiSensorCallback = wifiSensorCallback;
    }

    /**
     * Returns false when no client exists for this id or it is already collecting. Otherwise it
     * starts collecting and flags the first matching entry.
     */
    public boolean addCollect(String id, Collect collect) {
        MyLog.err("kkk  addCollect  " + id);
        if (tcpMap.containsKey(id)) {
            TCPClientV2 tcpClient = tcpMap.get(id);
            if (tcpClient.isCollecting()) {
                return false;
            }
            tcpClient.startCollect(collect);
            for (WifiSensor item : sensorList) {
                if (id.equals(item.getId())) {
                    item.setCollect(true);
                    break;
                }
            }
            MyLog.err("kkk  addCollect  true");
            return true;
        }
        return false;
    }

    public void refreshSensorList() {

    }

    /**
     * Returns the live list, not a copy, so callers see the same entries the timer and callbacks
     * update.
     */
    public List<WifiSensor> getSensorList() {
        return this.sensorList;
    }

    /**
     * Returns the first entry with this id, or null; mac must not be null because equals is called
     * on it.
     */
    public WifiSensor getSensor(String mac) {
        for (WifiSensor item : sensorList) {
            if (mac.equals(item.getId())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Copies the stored name and group onto the first entry with the same id; it does nothing if
     * the sensor is not listed.
     */
    public void refreshSensorList(SensorDB sensorDB) {
        for (WifiSensor item : sensorList) {
            if (sensorDB.getId().equals(item.getId())) {
                item.setName(sensorDB.getName());
                item.setGroupName(sensorDB.getGroupName());
                break;
            }
        }
    }

    private WifiManage.RecordWaveCallback recordWaveCallback = null;

    public void recordWave() {
        if (recordWaveCallback == null) {
            recordWaveCallback = new WifiManage.RecordWaveCallback() {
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
