/*
 * Merges nearby BLE sensors (gateways excluded) and Wi-Fi sensors into one list of display rows
 * posted to bleSensorListLD, rebuilding the whole list in refresh whenever a BLE or Wi-Fi callback
 * reports a change. init must run first: it registers both callbacks, starts the BLE scan and
 * starts the Wi-Fi timer. changeConnectState toggles one sensor's connection and records
 * connectMac, connectTime and isToConnect. refresh and the two onUpdate callbacks read that shared
 * state to keep or dismiss the wait dialog, post the sensor's expand type, or give up after 30
 * seconds. onCleared detaches the BLE callback.
 */
package com.evvetra.dianjian.activity.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.MineApplication;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.BleSensorInfoM;
import com.evvetra.dianjian.ble.BleCallback;
import com.evvetra.dianjian.ble.BleUtils;
import com.evvetra.dianjian.model.BleSensor;
import com.evvetra.dianjian.model.BleSensorGateway;
import com.evvetra.dianjian.model.BleSensorVB24H;
import com.evvetra.dianjian.model.SensorData;
import com.evvetra.dianjian.model.WifiSensor;
import com.evvetra.dianjian.utils.WifiSensorConnectCallback;
import com.ixmero.wskbase.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class BleSensorListVM extends BaseViewModel {
    /**
     * Holds a freshly built list on every refresh; it is filled with postValue so it can be
     * updated from whatever thread the BLE or Wi-Fi layers call back on.
     */
    private MutableLiveData<List<BleSensorInfoM>> bleSensorListLD = new MutableLiveData<>();
    /**
     * Receives the expand type from the first data packet of a sensor that changeConnectState
     * started connecting, and only that packet.
     */
    private MutableLiveData<String> sensorTypeLD = new MutableLiveData<>();

    public LiveData<List<BleSensorInfoM>> getBleSensorListLD() {
        return bleSensorListLD;
    }
    public MutableLiveData<String> getSensorTypeLD() {
        return sensorTypeLD;
    }

    public BleSensorListVM(){

    }

    /**
     * Every event except a gateway discovery leads to a full refresh, so row contents never depend
     * on which event fired.
     */
    private BleCallback bleCallback = new BleCallback() {
        @Override
        public void onUpdate() {
            refresh();
        }

        @Override
        public void onFind(BleSensor bleSensor) {
            // Gateways are also skipped inside refresh, so finding one cannot change the list and
            // the rebuild is not needed.
            if(bleSensor instanceof BleSensorGateway){
                return;
            }
            refresh();
        }

        @Override
        public void onUpdate(String mac, SensorData sensorData) {
            // refresh runs first and, while a connection is pending, posts a show for the wait
            // dialog; the dismiss posted below comes after it, and because postValue keeps only
            // the latest pending value, the dialog ends up dismissed.
            refresh();
            // Matches only the first update from the sensor being connected; resetting isToConnect
            // stops later packets from calling readParam again or re-posting the type.
            if(connectMac != null&&connectMac.equals(mac)&&isToConnect){
                BleUtils.readParam();
                isToConnect = false;
                waitDialogLD.postValue(waitDialogM.dismiss());
                sensorTypeLD.postValue(sensorData.getExpandType());
            }
        }

        @Override
        public void onDisConnect(String mac) {
            refresh();
        }

        @Override
        public void onFinish() {
            refresh();
        }
    };

    /**
     * Rebuilds every row from the current sensor state: BLE rows come first, then Wi-Fi rows.
     * After posting the list, it handles the pending-connection wait dialog and timeout.
     */
    private void refresh(){
        List<BleSensorInfoM> bleSensorInfoMS = new ArrayList<>();
        for (BleSensor bleSensor : BleUtils.getBleSensorMap().values()) {
            if(bleSensor instanceof BleSensorGateway){
                continue;
            }
            BleSensorInfoM bleSensorInfoM = new BleSensorInfoM();
            // The looked-up type is written back onto the sensor, so later refreshes skip the
            // lookup. The name falls back to the local label only if the type is still null.
            if(bleSensor.getType() == null){
                bleSensor.setType(MineApplication.getTypeByMac(bleSensor.getMac(), "VB12"));
            }
            bleSensorInfoM.setName(bleSensor.getType() != null ? bleSensor.getType() : StringUtils.getString(R.string.local_sensor_name));
            bleSensorInfoM.setMac(bleSensor.getMac());
            bleSensorInfoM.setType(bleSensor.getType() != null ? bleSensor.getType() : "VB12");
            SensorData sensorData = bleSensor.getSensorData();
            if(sensorData == null){
                bleSensorInfoM.setUpdateTime("--");
                bleSensorInfoM.setTemHint(StringUtils.getString(R.string.temp_hint) + "-\u2103");
                // An address below 1 is shown as "id:-", but only while no data has arrived; the
                // branch with data formats any address.
                if(bleSensor.getAddress()<1){
                    bleSensorInfoM.setId("id:-");
                } else {
                    // VB24H ids get a "24" prefix plus the address zero-padded to six digits, so
                    // address 123 becomes "id:24000123". Other types show the plain number,
                    // "id:123".
                    bleSensorInfoM.setId("id:" + ("VB24H".equals(bleSensor.getType())?String.format("24%06d",bleSensor.getAddress()):("" + bleSensor.getAddress())));
                }
                bleSensorInfoM.setBatteryHint(StringUtils.getString(R.string.battery_unknown_hint));
                bleSensorInfoM.setBatteryIcon(R.drawable.battery_100);
                bleSensorInfoM.setzA("--");
                bleSensorInfoM.setzF("--");
                bleSensorInfoM.setzR("--");
                bleSensorInfoM.setzV("--");
                bleSensorInfoM.setzS("--");
            } else {
                bleSensorInfoM.setUpdateTime(StringUtil.formatDate(sensorData.getCreateTime()));
                bleSensorInfoM.setTemHint(StringUtils.getString(R.string.temp_hint) + sensorData.getTem() + "\u2103");
                bleSensorInfoM.setId("id:" + ("VB24H".equals(bleSensor.getType())?String.format("24%06d",bleSensor.getAddress()):("" + bleSensor.getAddress())));
                // Each axis value goes through StringUtil.isNull with an empty-string default
                // before its unit is appended.
                bleSensorInfoM.setzA(StringUtil.isNull(sensorData.getaZ(),"") + "m/s\u00b2");
                bleSensorInfoM.setzF(StringUtil.isNull(sensorData.getfZ(),"") + "Hz");
                bleSensorInfoM.setzR(StringUtil.isNull(sensorData.getrZ(),"") + "\u00b0");
                bleSensorInfoM.setzV(StringUtil.isNull(sensorData.getvZ(),"") + "mm/s");
                bleSensorInfoM.setzS(StringUtil.isNull(sensorData.getsZ(),"") + "\u03bcm");

                // Battery bands: below 0.1 is shown as unknown; 0.1 up to but not including 3.2 is
                // low with the quarter icon; 3.2 up to but not including 3.4 is low with the half
                // icon; 3.4 and above is normal. For example, 3.3 gives the low hint and
                // battery_50.
                if(sensorData.getBattery()<0.1){
                    bleSensorInfoM.setBatteryHint(StringUtils.getString(R.string.battery_unknown_hint));
                    bleSensorInfoM.setBatteryIcon(R.drawable.battery_100);
                } else if(sensorData.getBattery()<3.2){
                    bleSensorInfoM.setBatteryHint(StringUtils.getString(R.string.battery_low_hint));
                    bleSensorInfoM.setBatteryIcon(R.drawable.battery_25);
                }else if(sensorData.getBattery()<3.4){
                    bleSensorInfoM.setBatteryHint(StringUtils.getString(R.string.battery_low_hint));
                    bleSensorInfoM.setBatteryIcon(R.drawable.battery_50);
                } else {
                    bleSensorInfoM.setBatteryHint(StringUtils.getString(R.string.battery_normal_hint));
                    bleSensorInfoM.setBatteryIcon(R.drawable.battery_100);
                }
            }
            // State codes: -1 not found, 0 ready to connect, 1 connecting. Any other value,
            // including the 2 that changeConnectState treats as connected, shows the collecting
            // style.
            if(bleSensor.getState() == -1){
                bleSensorInfoM.setStateHint(StringUtils.getString(R.string.local_sensor_notfound_hint));
                bleSensorInfoM.setStateBG(R.drawable.button_round_grey_bg);
                bleSensorInfoM.setStateColor(R.color.my_b_black);
            } else if(bleSensor.getState() == 0){
                bleSensorInfoM.setStateHint(StringUtils.getString(R.string.local_sensor_click_connect_hint));
                bleSensorInfoM.setStateBG(R.drawable.button_round_lightblue_bg);
                bleSensorInfoM.setStateColor(R.color.my_blue);
            } else if(bleSensor.getState() == 1){
                bleSensorInfoM.setStateHint(StringUtils.getString(R.string.local_sensor_connecting_hint));
                bleSensorInfoM.setStateBG(R.drawable.button_round_lightblue_bg);
                bleSensorInfoM.setStateColor(R.color.my_blue);
            } else {
                bleSensorInfoM.setStateHint(StringUtils.getString(R.string.local_sensor_collecting_hint));
                bleSensorInfoM.setStateBG(R.drawable.button_round_blue_bg);
                bleSensorInfoM.setStateColor(R.color.white);
            }

            bleSensorInfoMS.add(bleSensorInfoM);
        }
        // Wi-Fi rows use the sensor id as the row's mac and are flagged with setWifi so the view
        // can tell them apart. The type lookup defaults to "VB12", but a type that stays null is
        // recorded as "VB31".
        for(WifiSensor wifiSensor :MineApplication.getWifiManage().getSensorList()){
            BleSensorInfoM bleSensorInfoM = new BleSensorInfoM();
            bleSensorInfoM.setWifi(true);
            if(wifiSensor.getType() == null){
                wifiSensor.setType(MineApplication.getTypeByMac(wifiSensor.getId(), "VB12"));
            }
            bleSensorInfoM.setName(wifiSensor.getType() != null ? wifiSensor.getType() : StringUtils.getString(R.string.local_sensor_name));
            bleSensorInfoM.setMac(wifiSensor.getId());
            bleSensorInfoM.setType(wifiSensor.getType() != null ? wifiSensor.getType() : "VB31");
            SensorData sensorData = wifiSensor.getSensorData();
            if(sensorData == null){
                bleSensorInfoM.setUpdateTime("--");
                bleSensorInfoM.setTemHint(StringUtils.getString(R.string.temp_hint) + "-\u2103");
                if(wifiSensor.getAddress()<1){
                    bleSensorInfoM.setId("id:-");
                } else {
                    // Unlike BLE rows, Wi-Fi ids never get the VB24H "24" prefix.
                    bleSensorInfoM.setId("id:" + wifiSensor.getAddress());
                }
                bleSensorInfoM.setBatteryHint(StringUtils.getString(R.string.battery_unknown_hint));
                bleSensorInfoM.setBatteryIcon(R.drawable.battery_100);
                bleSensorInfoM.setzA("--");
                bleSensorInfoM.setzF("--");
                bleSensorInfoM.setzR("--");
                bleSensorInfoM.setzV("--");
                bleSensorInfoM.setzS("--");
            } else {
                bleSensorInfoM.setUpdateTime(StringUtil.formatDate(sensorData.getCreateTime()));
                bleSensorInfoM.setTemHint(StringUtils.getString(R.string.temp_hint) + sensorData.getTem() + "\u2103");
                bleSensorInfoM.setId("id:" + wifiSensor.getAddress());
                bleSensorInfoM.setzA(StringUtil.isNull(sensorData.getaZ(),"") + "m/s\u00b2");
                bleSensorInfoM.setzF(StringUtil.isNull(sensorData.getfZ(),"") + "Hz");
                bleSensorInfoM.setzR(StringUtil.isNull(sensorData.getrZ(),"") + "\u00b0");
                bleSensorInfoM.setzV(StringUtil.isNull(sensorData.getvZ(),"") + "mm/s");
                bleSensorInfoM.setzS(StringUtil.isNull(sensorData.getsZ(),"") + "\u03bcm");

                if(sensorData.getBattery()<0.1){
                    bleSensorInfoM.setBatteryHint(StringUtils.getString(R.string.battery_unknown_hint));
                    bleSensorInfoM.setBatteryIcon(R.drawable.battery_100);
                } else if(sensorData.getBattery()<3.2){
                    bleSensorInfoM.setBatteryHint(StringUtils.getString(R.string.battery_low_hint));
                    bleSensorInfoM.setBatteryIcon(R.drawable.battery_25);
                }else if(sensorData.getBattery()<3.4){
                    bleSensorInfoM.setBatteryHint(StringUtils.getString(R.string.battery_low_hint));
                    bleSensorInfoM.setBatteryIcon(R.drawable.battery_50);
                } else {
                    bleSensorInfoM.setBatteryHint(StringUtils.getString(R.string.battery_normal_hint));
                    bleSensorInfoM.setBatteryIcon(R.drawable.battery_100);
                }
            }
            if(wifiSensor.getState() == -1){
                bleSensorInfoM.setStateHint(StringUtils.getString(R.string.local_sensor_notfound_hint));
                bleSensorInfoM.setStateBG(R.drawable.button_round_grey_bg);
                bleSensorInfoM.setStateColor(R.color.my_b_black);
            } else if(wifiSensor.getState() == 0){
                bleSensorInfoM.setStateHint(StringUtils.getString(R.string.local_sensor_click_connect_hint));
                bleSensorInfoM.setStateBG(R.drawable.button_round_lightblue_bg);
                bleSensorInfoM.setStateColor(R.color.my_blue);
            } else if(wifiSensor.getState() == 1){
                bleSensorInfoM.setStateHint(StringUtils.getString(R.string.local_sensor_connecting_hint));
                bleSensorInfoM.setStateBG(R.drawable.button_round_lightblue_bg);
                bleSensorInfoM.setStateColor(R.color.my_blue);
            } else {
                bleSensorInfoM.setStateHint(StringUtils.getString(R.string.local_sensor_collecting_hint));
                bleSensorInfoM.setStateBG(R.drawable.button_round_blue_bg);
                bleSensorInfoM.setStateColor(R.color.white);
            }

            bleSensorInfoMS.add(bleSensorInfoM);
        }
        LogUtils.e("bleutils onFinish",bleSensorInfoMS.size());
        bleSensorListLD.postValue(bleSensorInfoMS);
        // A connection is pending only while both connectMac and isToConnect are set; clearing
        // either one ends the wait.
        if(connectMac != null && isToConnect) {
            BleSensor nowBindBleSensor = BleUtils.nowBindBleSensor;
            // When the bound BLE sensor is a VB24H, the wait ends at once, without waiting for a
            // data packet and without calling readParam.
            if(nowBindBleSensor instanceof BleSensorVB24H){
                LogUtils.e("bleutils BleSensorVB24H readParam",bleSensorInfoMS.size());
                isToConnect = false;
                waitDialogLD.postValue(waitDialogM.dismiss());
                return;
            }
            // give up the pending connection after 30 seconds
            if ((System.currentTimeMillis() - connectTime) > 30000) {
                // The timeout is checked only when refresh runs, so it fires on the first callback
                // after 30000 ms. It disconnects both the bound BLE sensor and any Wi-Fi sensor
                // matching connectMac, because the pending connection may use either transport.
                if(nowBindBleSensor != null){
                    disconnect(BleUtils.nowBindBleSensor);
                }
                WifiSensor pendingWifiSensor = MineApplication.getWifiManage().getSensor(connectMac);
                if(pendingWifiSensor != null){
                    MineApplication.getWifiManage().disconnect(pendingWifiSensor);
                }
                isToConnect = false;
                connectMac = null;
                waitDialogLD.postValue(waitDialogM.dismiss());
                toastLD.postValue(StringUtils.getString(R.string.toast_connect_timeout));
            } else {
                // Inside the 30-second window, each refresh shows the dialog again with the
                // loading tip in place of the connecting tip. For example, a refresh at 29000 ms
                // keeps the dialog up and one at 31000 ms times out.
                waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.loading_tip)));
            }
        } else {
            // With nothing pending, every refresh dismisses the dialog.
            waitDialogLD.postValue(waitDialogM.dismiss());
        }
    }

    /**
     * The callback is set before scanning so that discoveries from this scan reach refresh.
     */
    public void init(){
        BleUtils.setBleCallback(bleCallback);
        BleUtils.scan();

        initWifi();
    }

    public void initWifi(){
        // This replaces whatever Wi-Fi connect callback was set before; the timer is started only
        // after the callback is registered.
        MineApplication.getWifiManage().setWifiSensorConnectCallback(new WifiSensorConnectCallback() {
            @Override
            public void findSensor(String name, String id) {
                LogUtils.e("wifi findSensor",name,id);
                refresh();
            }

            @Override
            public void notifySensorState(String name, String id, int state, boolean isNotify) {
                LogUtils.e("wifi notifySensorState",name,id,state,isNotify);
                refresh();
            }

            @Override
            public void onUpdate(String id, SensorData sensorData) {
                refresh();
                // Same pending-connection match as the BLE onUpdate, but no parameter read is
                // issued for Wi-Fi sensors.
                if(connectMac != null&&connectMac.equals(id)&&isToConnect){
                    isToConnect = false;
                    waitDialogLD.postValue(waitDialogM.dismiss());
                    sensorTypeLD.postValue(sensorData.getExpandType());
                }
            }
        });
        MineApplication.getWifiManage().startTimer();
    }

    /**
     * connectMac is set only when a connect is started, and is cleared at the start of every
     * changeConnectState call and on timeout.
     */
    public String connectMac = null;
    private long connectTime = 0;
    private boolean isToConnect = false;
    /**
     * Toggles one sensor. State 2 or 1 disconnects it; state 0 connects it, starts the 30-second
     * clock and shows the connecting dialog. A missing sensor throws. A Wi-Fi sensor in any other
     * state is left alone, while a BLE sensor in any other state throws.
     */
    public void changeConnectState(String mac,boolean isWIFI)throws Exception{
        // Clearing connectMac first means a disconnect request, or a lookup that throws, abandons
        // any earlier pending connection, since refresh and onUpdate both require a non-null
        // connectMac.
        connectMac = null;
        if(isWIFI){
            // Only one transport is used at a time, so choosing a Wi-Fi sensor first drops the
            // bound BLE sensor.
            if(BleUtils.nowBindBleSensor != null){
                disconnect(BleUtils.nowBindBleSensor);
            }
            WifiSensor wifiSensor = MineApplication.getWifiManage().getSensor(mac);
            if(wifiSensor == null){
                throw new Exception(StringUtils.getString(R.string.exception_notfound));
            } else if(wifiSensor.getState() == 2){
                MineApplication.getWifiManage().disconnect(wifiSensor);
            }else if(wifiSensor.getState() == 0){
                if(BleUtils.nowBindBleSensor != null){
                    disconnect(BleUtils.nowBindBleSensor);
                }
                MineApplication.getWifiManage().connect(wifiSensor);
                connectMac = mac;
                isToConnect = true;
                connectTime = System.currentTimeMillis();
                waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.connecting_tip)));
            } else if(wifiSensor.getState() == 1){
                MineApplication.getWifiManage().disconnect(wifiSensor);
            }
            return;
        }
        // Likewise, choosing a BLE sensor first drops the bound Wi-Fi sensor.
        if(MineApplication.getWifiManage().nowBindWifiSensor != null){
            MineApplication.getWifiManage().disconnect(MineApplication.getWifiManage().nowBindWifiSensor);
        }
        // Reads the public map directly; a mac that is not in it reaches the final else and
        // throws.
        BleSensor bleSensor = BleUtils.bleSensorMap.get(mac);
        if(bleSensor != null && bleSensor.getState() == 2){
            disconnect(bleSensor);
        }else if(bleSensor != null && bleSensor.getState() == 0){
            if(BleUtils.nowBindBleSensor != null){
                disconnect(BleUtils.nowBindBleSensor);
            }
            // The connect call is issued before the pending state is recorded; connectTime starts
            // the window that refresh checks against 30000 ms.
            connect(mac);
            connectMac = mac;
            isToConnect = true;
            connectTime = System.currentTimeMillis();
            waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.connecting_tip)));
        } else if(bleSensor != null && bleSensor.getState() == 1){
            disconnect(bleSensor);
        } else {
            throw new Exception(StringUtils.getString(R.string.exception_notfound));
        }
    }
    public void connect(String mac){
        // startConnect runs before connect on every attempt.
        BleUtils.startConnect();
        BleUtils.connect(mac,false);
    }
    public void disconnect(BleSensor bleSensor){
        // Also disconnects the currently bound sensor, so when the given sensor is the bound one,
        // both calls target it.
        BleUtils.disconnect(bleSensor);
        BleUtils.disconnectNowBindBleSensor();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Clears the callback held by BleUtils so that later BLE events no longer call refresh on
        // this view model after it is cleared.
        BleUtils.setBleCallback(null);
    }
}
