/*
 * Keeps a display list of the Bluetooth gateways that BleUtils has found and handles connecting to
 * or disconnecting from one of them. init registers bleCallback and starts a scan. Every scan or
 * connection event rebuilds the list in refresh, which also completes a pending connect or drops
 * it after a timeout. changeConnectState starts a connect by setting connectMac, isToConnect and
 * connectTime, which refresh and onUpdate then compare against BleGatewayHelper's bound gateway.
 * onCleared removes the callback.
 */
package com.evvetra.dianjian.activity.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.GatewayM;
import com.evvetra.dianjian.activity.view.utils.ConfigHelper;
import com.evvetra.dianjian.ble.BleCallback;
import com.evvetra.dianjian.ble.BleGatewayHelper;
import com.evvetra.dianjian.ble.BleUtils;
import com.evvetra.dianjian.model.BleSensor;
import com.evvetra.dianjian.model.BleSensorGateway;
import com.evvetra.dianjian.model.SensorData;

import java.util.ArrayList;
import java.util.List;

public class GatewayVM extends BaseViewModel {
    private MutableLiveData<List<GatewayM>> gatewayListLD = new MutableLiveData<>();

    private List<GatewayM> gatewayList = new ArrayList<>();

    /**
     * Each BLE event rebuilds the whole list instead of changing one entry.
     */
    private BleCallback bleCallback = new BleCallback() {

        @Override
        public void onUpdate() {
            refresh();
        }

        @Override
        public void onFind(BleSensor bleSensor) {
            // Finding a sensor that is not a gateway leaves the list as it is.
            if (!(bleSensor instanceof BleSensorGateway)) {
                return;
            }
            refresh();
        }

        @Override
        public void onUpdate(String updateMac, SensorData sensorData) {
            refresh();

            // A data update from the MAC being connected also ends a pending connect and closes
            // the dialog.
            if (connectMac != null && connectMac.equals(updateMac) && isToConnect) {
                isToConnect = false;
                waitDialogLD.postValue(waitDialogM.dismiss());
            }
        }

        @Override
        public void onDisConnect(String nowMac) {
            refresh();
        }

        @Override
        public void onFinish() {
            refresh();
        }
    };

    public LiveData<List<GatewayM>> getGatewayListLD() {
        return gatewayListLD;
    }

    /**
     * Posts one fixed sample gateway instead of scan results, without using BLE.
     */
    public void refreshTest() {
        waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.loading_tip)));
        gatewayList.clear();
        GatewayM g1 = new GatewayM();
        g1.setId("ac0001ff");
        g1.setMac("mac1");
        g1.setIp("ip1");
        g1.setState(0);
        gatewayList.add(g1);
        gatewayListLD.postValue(gatewayList);
        waitDialogLD.postValue(waitDialogM.dismiss());
    }

    private void refresh() {
        // A new local list is posted on each call; the gatewayList field is not used here.
        List<GatewayM> list = new ArrayList<>();
        GatewayM gatewayM;
        for (BleSensor bleSensor : BleUtils.getBleSensorMap().values()) {
            if (!(bleSensor instanceof BleSensorGateway)) {
                continue;
            }
            gatewayM = new GatewayM();

            gatewayM.setMac(bleSensor.getMac());

            BleSensorGateway gateway = (BleSensorGateway) bleSensor;
            // Both branches set the static IP, so an address is shown whenever the DHCP flag is
            // known and left unset when the flag is null.
            if (gateway.getDhcp() != null && gateway.getDhcp() != 1) {
                gatewayM.setIp(ConfigHelper.getIps(gateway.getStaticIp()));
            } else if (gateway.getDhcp() != null) {
                gatewayM.setIp(ConfigHelper.getIps(gateway.getStaticIp()));
            }

            // State -1 shows "not found" in grey, 0 a light-blue "click to connect", 1
            // "connecting", and any other value "connected" in solid blue with white text.
            if (bleSensor.getState() == -1) {
                gatewayM.setStateHint(StringUtils.getString(R.string.local_sensor_notfound_hint));
                gatewayM.setStateBG(R.drawable.button_round_grey_bg);
                gatewayM.setStateColor(R.color.my_b_black);
            } else if (bleSensor.getState() == 0) {
                gatewayM.setStateHint(StringUtils.getString(R.string.local_sensor_click_connect_hint));
                gatewayM.setStateBG(R.drawable.button_round_lightblue_bg);
                gatewayM.setStateColor(R.color.my_blue);
            } else if (bleSensor.getState() == 1) {
                gatewayM.setStateHint(StringUtils.getString(R.string.local_gateway_connecting_hint));
                gatewayM.setStateBG(R.drawable.button_round_lightblue_bg);
                gatewayM.setStateColor(R.color.my_blue);
            } else {
                gatewayM.setStateHint(StringUtils.getString(R.string.local_gateway_connected_hint));
                gatewayM.setStateBG(R.drawable.button_round_blue_bg);
                gatewayM.setStateColor(R.color.white);
            }

            list.add(gatewayM);
        }
        LogUtils.e("bleutils onFinish", list.size());
        gatewayListLD.postValue(list);

        // Without a pending connect, any open dialog is closed. With one pending, the bound
        // gateway decides the outcome.
        if (connectMac == null || !isToConnect) {
            waitDialogLD.postValue(waitDialogM.dismiss());
            return;
        }
        // A bound gateway of the gateway type counts as a finished connect.
        if (BleGatewayHelper.nowBindBleGateway instanceof BleSensorGateway) {
            LogUtils.e("bleutils BleSensorVB24HGateway readParam", list.size());

            isToConnect = false;

            waitDialogLD.postValue(waitDialogM.dismiss());

        } else if (System.currentTimeMillis() - connectTime > 30000) {
            if (BleGatewayHelper.nowBindBleGateway != null) {
                disconnect(BleGatewayHelper.nowBindBleGateway);
            }

            isToConnect = false;
            connectMac = null;

            waitDialogLD.postValue(waitDialogM.dismiss());

            toastLD.postValue(StringUtils.getString(R.string.toast_connect_timeout));
        } else {
            // Still connecting and within 30 s, so the dialog stays up.
            waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.loading_tip)));
        }
    }

    public GatewayVM() {

    }

    public void init() {
        BleUtils.setBleCallback(bleCallback);
        BleUtils.scan();
    }

    /**
     * State 2 or 1 disconnects, and state 0 starts a connect. connectMac is cleared first, so only
     * a new connect sets it again.
     */
    public void changeConnectState(String mac) throws Exception {
        connectMac = null;
        BleSensor nowBleSensor = BleUtils.getBleSensorMap().get(mac);
        if (nowBleSensor != null && nowBleSensor.getState() == 2) {
            disconnect(nowBleSensor);
        } else if (nowBleSensor != null && nowBleSensor.getState() == 0) {
            // Only one gateway stays bound: the current one is released before connecting to
            // another.
            if (BleGatewayHelper.nowBindBleGateway != null) {
                disconnect(BleGatewayHelper.nowBindBleGateway);
            }

            connect(mac);

            connectMac = mac;
            isToConnect = true;
            connectTime = System.currentTimeMillis();

            waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.connecting_tip)));
        } else if (nowBleSensor != null && nowBleSensor.getState() == 1) {
            disconnect(nowBleSensor);
        } else {
            // A MAC not in the map, or any state other than 0, 1 and 2 (such as -1), throws.
            throw new Exception(StringUtils.getString(R.string.exception_notfound));
        }
    }

    public void connect(String mac) {
        BleGatewayHelper.startConnect();
        BleGatewayHelper.connect(mac, false);
    }

    /**
     * Releases the given sensor and also whatever gateway is currently bound.
     */
    public void disconnect(BleSensor sensor) {
        BleGatewayHelper.disconnect(sensor);

        BleGatewayHelper.disconnectNowBindBleGateway();
    }

    /**
     * Pending-connect state shared between changeConnectState, refresh and bleCallback.
     */
    private boolean isToConnect = false;
    public String connectMac = null;
    private long connectTime = 0;

    @Override
    protected void onCleared() {
        super.onCleared();
        // Removes the callback so later BLE events no longer reach this model.
        BleUtils.setBleCallback(null);
    }
}
