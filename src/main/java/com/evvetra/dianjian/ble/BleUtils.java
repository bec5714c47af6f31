/*
 * Keeps one static registry of Bluetooth LE sensors and drives scanning, connection, notification
 * parsing and command writes through the FastBle BleManager. init configures the manager. scan
 * filters advertisements and registers each new sensor in bleSensorMap, keyed by MAC, with its own
 * netty receive buffer. connect opens GATT, requests MTU 247 and enables notifications; each
 * notified chunk is appended to that buffer and parsed, either by the sensor's own
 * IBleSensorExpand logic or by the framer here. Results go to the single myBleCallback.
 * connectState is the master switch: startConnect sets it, every disconnect variant clears it, and
 * the callbacks drop the link whenever it is false.
 */
package com.evvetra.dianjian.ble;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.utils.JJDJLog;
import com.evvetra.dianjian.MineApplication;
import com.evvetra.dianjian.model.BleSensor;
import com.evvetra.dianjian.model.BleSensorGateway;
import com.evvetra.dianjian.model.BleSensorVB24H;
import com.evvetra.dianjian.model.IBleSensorExpand;
import com.evvetra.dianjian.model.SensorData;
import com.evvetra.dianjian.utils.PermissionCheckUtil;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.utils.StringUtil;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Everything that matters here is static, so the registry, the bound sensor, the flags and the
 * listener are shared by all callers and by every BLE callback, whichever instance they come from.
 */
public class BleUtils {
    /**
     * Set by init; nothing else in this class reads it.
     */
    public static Application application;
    /**
     * MAC to sensor. Filled by scan and by onConnectSuccess, and pruned in onScanFinished when a
     * sensor has gone unseen for over 120 s while its state is 0.
     */
    public static Map<String, BleSensor> bleSensorMap = new HashMap<>();
    /**
     * The sensor the user is working with. connect assigns it even when the MAC is unknown (so it
     * can become null), and disconnectNowBindBleSensor clears it. parseData reads its install
     * mode, and readWave and readParam write to it.
     */
    public static BleSensor nowBindBleSensor=null;

    /**
     * Per-MAC receive buffer for notification bytes. Every registration or successful connection
     * replaces it with a new empty buffer of initial capacity 4,096,000, so leftover partial
     * frames from an earlier session are dropped.
     */
    protected static Map<String, ByteBuf> sensorBufMap = new HashMap<>();

    /**
     * Layout shared by all three arrays: index 0 is the service, index 1 the notify
     * characteristic, index 2 the write characteristic. notify in connect uses 0 and 1, and
     * sendAction uses 0 and 2.
     */
    private static UUID[] uuids_nRF52={
            UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"),
            UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e"),
            UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e"),
    };

    /**
     * Same service, notify, write layout, used only for sensors named exactly i2224e-s.
     */
    private static UUID[] uuids_i2224e_s={
            UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb"),
            UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb"),
            UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb"),
    };

    /**
     * Holds the same three values as uuids_nRF52. It is assigned to VB24H sensors and to both
     * gateway name forms.
     */
    protected static UUID[] uuids_vb24h_s={
            UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"),
            UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e"),
            UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e"),
    };

    /**
     * Exact names that filterBle accepts. Longer names handled in scan, such as "VB24H-12" or
     * "VB12-305", pass the filter only through the scan-record check, because they are compared
     * with equals.
     */
    static String[] bleNames = {"nRF52","i2224e-s","VB24H","NGWP-02"};
    /**
     * Together with lastConnectTime this forms a 10-second guard in connect. It is cleared only by
     * the fail and disconnect callbacks and by a successful connection.
     */
    private static boolean isConnecting =false;
    private static long lastConnectTime=0;
    /**
     * Remembered so that disconnect() and destroy() can also drop a sensor that connect started on
     * but that is no longer the bound one.
     */
    private static BleSensor lastConnectSensor=null;

    /**
     * Single listener, replaced on every set call; each use checks it for null first.
     */
    protected static BleCallback myBleCallback;

    /**
     * Master switch for connecting. startConnect is the only code here that sets it true. connect
     * refuses to start while it is false, and each GATT callback disconnects the device if it has
     * turned false.
     */
    public static boolean connectState=false;

    private final ExecutorService executorService = Executors.newFixedThreadPool(3);

    /**
     * Replacing the listener with a non-null one starts collection at once through check(), which
     * may scan or connect. Passing null only clears the listener.
     */
    public static void setBleCallback(BleCallback bleCallback){
        myBleCallback = bleCallback;

        if(myBleCallback!=null){
            JJDJLog.INSTANCE.logView("INFO","准备采集");
            check();
        }else{
            JJDJLog.INSTANCE.logView("INFO","准备采集 null");
        }
    }

    /**
     * Same as setBleCallback, but hands control to BleGatewayHelper.check() instead of check().
     */
    public static void setBleCallbackGateway(BleCallback bleCallback){
        myBleCallback = bleCallback;

        if(myBleCallback!=null){
            JJDJLog.INSTANCE.logView("INFO","准备采集");
            BleGatewayHelper.check();
        }else{
            JJDJLog.INSTANCE.logView("INFO","准备采集 null");
        }
    }

    /**
     * Must run before scan or connect, because it hands the Application to BleManager and applies
     * the connection and scan settings below.
     */
    public static void init(Application app){
        application = app;
        BleManager.getInstance().init(app);
        // Reconnect up to 3 times, 3000 ms apart. Writes are split into 100-byte pieces, a
        // connection attempt times out after 10 s, and an operation after 7 s. Only one device may
        // be connected at a time, which matches the single bound sensor.
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(3, 3000L).setSplitWriteNum(100)
                .setConnectOverTime(10000)
                .setMaxConnectCount(1)
                .setOperateTimeout(7000);
        // Each scan stops by itself after 10 s, and onScanFinished then runs the pruning and
        // onFinish.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(10000).build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /**
     * A device is accepted when its scan record has the value 0x4A at both byte 5 and byte 6, or
     * when its name equals one of bleNames. Anything else is ignored by scan.
     */
    private static boolean filterBle(BleDevice bleDevice) {
        // The length test guarantees that index 6 exists before bytes 5 and 6 are read.
        if(bleDevice.getScanRecord().length>6){
            if(bleDevice.getScanRecord()[5]==(byte)0x4a && bleDevice.getScanRecord()[6]==(byte)0x4a)
                return true;
        }
        for(String str:bleNames){
            if(str.equals(bleDevice.getName()))
                return true;
        }
        return false;
    }

    /**
     * With Bluetooth off, it shows a toast, asks the current activity to enable the adapter
     * (request code 10011) and reports onFinish at once, so a listener waiting for the end of a
     * scan is not left hanging. Otherwise the scan starts only after fine-location permission is
     * granted.
     */
    public static void scan() {
        if(!BluetoothAdapter.getDefaultAdapter().isEnabled()){
            ToastUtils.showShort("请开启蓝牙！");
            AppManager.currentActivity().startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 10011);
            if(myBleCallback!=null)
                myBleCallback.onFinish();
            return;
        }

        PermissionCheckUtil.checkPermission(AppManager.currentActivity(),"提示", "扫描周围蓝牙传感器，需要定位权限", new PermissionCheckUtil.OnPermissionListener() {
            @Override
            public void onSuccess() {
                BleManager.getInstance().scan(new BleScanCallback() {
                    @Override
                    public void onScanStarted(boolean success) {
                        LogUtils.e("bleutils onScanStarted ",success);
                        if(!success){
                            onScanFinished(new ArrayList<BleDevice>());
                        }
                        if(myBleCallback!=null)
                            myBleCallback.onUpdate();
                    }
                    @Override
                    public void onScanning(BleDevice bleDevice) {


                        // Every advertisement is logged before filtering, including those that are
                        // rejected later.
                        LogUtils.e("bleutils onScanning",bleDevice.getMac()+ " _ "+bleDevice.getName()+" _ "+ StringUtil.bytesToHexString(bleDevice.getScanRecord()));

                        if(!filterBle(bleDevice)){
                            return;
                        }
                        // A nameless device is dropped even if its scan record matched, because
                        // every branch below chooses the type by name.
                        String name = bleDevice.getName();
                        if(name==null){
                            return;
                        }

                        // A MAC seen before only gets its device object and last-seen time
                        // refreshed, and the listener is told. Its name is not parsed again and
                        // its buffer is not replaced, so the type and UUIDs from the first
                        // sighting stay.
                        BleSensor bleSensor = bleSensorMap.get(bleDevice.getMac());
                        if(bleSensor!=null){
                            bleSensor.bleDevice = bleDevice;
                            bleSensor.setLastFindTime(System.currentTimeMillis());

                            if(myBleCallback!=null)
                                myBleCallback.onFind(bleSensor);

                        }else if("nRF52".equals(name)){
                            // Always true here, because a known MAC took the first branch. Branch
                            // order matters: exact nRF52, exact i2224e-s, prefix VB24H, exact
                            // NGWP-02, prefixes VB11/VB12/VB13, then prefix NGWP02.
                            if(bleSensor==null) bleSensor = new BleSensor();

                            bleSensor.setName(bleDevice.getName());
                            bleSensor.setMac(bleDevice.getMac());
                            // If MineApplication has an id for this MAC, it becomes the sensor
                            // address; otherwise the address is left unset.
                            Integer idByMac = MineApplication.getIdByMac(bleDevice.getMac());
                            if (idByMac != null) {
                                bleSensor.setAddress(idByMac);
                            }
                            // States used in this class: 0 idle or disconnected, 1 connecting
                            // (onStartConnect), 2 notifications active. Pruning removes only
                            // state-0 sensors.
                            bleSensor.setState(0);
                            bleSensor.setUuids(uuids_nRF52);
                            bleSensor.bleDevice = bleDevice;
                            bleSensor.setLastFindTime(System.currentTimeMillis());

                            bleSensorMap.put(bleDevice.getMac(),bleSensor);
                            // A fresh receive buffer is created together with the registration, so
                            // the notify handler finds it by MAC.
                            sensorBufMap.put(bleDevice.getMac(),Unpooled.buffer(4096000));
                            LogUtils.e("sensorBufMap.put 5",bleDevice.getMac(),bleDevice.getMac());
                            if(myBleCallback!=null)
                                myBleCallback.onFind(bleSensor);
                        }else if("i2224e-s".equals(name)){
                            if(bleSensor==null) bleSensor = new BleSensor();

                            bleSensor.setName(bleDevice.getName());
                            bleSensor.setMac(bleDevice.getMac());
                            Integer idByMac = MineApplication.getIdByMac(bleDevice.getMac());
                            if (idByMac != null) {
                                bleSensor.setAddress(idByMac);
                            }
                            bleSensor.setState(0);
                            bleSensor.setUuids(uuids_i2224e_s);
                            bleSensor.bleDevice = bleDevice;
                            bleSensor.setLastFindTime(System.currentTimeMillis());

                            bleSensorMap.put(bleDevice.getMac(),bleSensor);
                            sensorBufMap.put(bleDevice.getMac(),Unpooled.buffer(4096000));
                            LogUtils.e("sensorBufMap.put 6",bleDevice.getMac(),bleDevice.getMac());
                            if(myBleCallback!=null)
                                myBleCallback.onFind(bleSensor);

                        }else if(name.startsWith("VB24H")){
                            // VB24H sensors use the BleSensorVB24H subclass, which readParam
                            // skips. They also get type and expandType "VB24H", whatever follows
                            // the prefix.
                            if(bleSensor==null) bleSensor = new BleSensorVB24H();

                            bleSensor.setName(bleDevice.getName());
                            bleSensor.setMac(bleDevice.getMac());
                            bleSensor.setType("VB24H");
                            bleSensor.setExpandType("VB24H");
                            // For "VB24H-12", split gives ["VB24H","12"], so address and sensorId
                            // become 12 and the pair is recorded with MineApplication. A suffix
                            // that is not a number throws NumberFormatException, which is caught,
                            // and the name then supplies no id. A leading '-' is ignored because
                            // indexOf must be above 0.
                            try {
                                if(name.indexOf('-')>0){
                                    String[] nameArr = name.split("-");
                                    if(nameArr.length>=2){
                                        int oldId = Integer.parseInt(nameArr[1]);
                                        bleSensor.setAddress(oldId);
                                        MineApplication.addIdAndMac(bleSensor.getMac(),oldId,bleSensor.getType());
                                        bleSensor.setSensorId(oldId);
                                    }
                                }
                            }catch (Exception ignored){
                                ignored.printStackTrace();
                            }
                            // This runs after the name parse, so any id MineApplication holds for
                            // the MAC overrides the one taken from the name.
                            Integer idByMac = MineApplication.getIdByMac(bleDevice.getMac());
                            if (idByMac != null) {
                                bleSensor.setAddress(idByMac);
                            }
                            bleSensor.setState(0);
                            bleSensor.setUuids(uuids_vb24h_s);
                            bleSensor.bleDevice = bleDevice;
                            bleSensor.setLastFindTime(System.currentTimeMillis());

                            bleSensorMap.put(bleDevice.getMac(),bleSensor);
                            sensorBufMap.put(bleDevice.getMac(),Unpooled.buffer(4096000));
                            LogUtils.e("sensorBufMap.put 7",bleDevice.getMac(),bleDevice.getMac());
                            if(myBleCallback!=null)
                                myBleCallback.onFind(bleSensor);
                        } else if ("NGWP-02".equals(name)) {
                            // The exact name NGWP-02 becomes a gateway object with the vb24h
                            // UUIDs. No id is taken from the name; only the stored MAC lookup can
                            // set the address.
                            if(bleSensor==null) bleSensor = new BleSensorGateway();

                            bleSensor.setName(bleDevice.getName());
                            bleSensor.setMac(bleDevice.getMac());
                            bleSensor.setType("NGWP-02");
                            Integer idByMac = MineApplication.getIdByMac(bleDevice.getMac());
                            if (idByMac != null) {
                                bleSensor.setAddress(idByMac);
                            }
                            bleSensor.setState(0);
                            bleSensor.setUuids(uuids_vb24h_s);
                            bleSensor.bleDevice = bleDevice;
                            bleSensor.setLastFindTime(System.currentTimeMillis());

                            bleSensorMap.put(bleDevice.getMac(),bleSensor);
                            sensorBufMap.put(bleDevice.getMac(),Unpooled.buffer(4096000));
                            LogUtils.e("sensorBufMap.put 7",bleDevice.getMac(),bleDevice.getMac());
                            if(myBleCallback!=null)
                                myBleCallback.onFind(bleSensor);
                        } else if(name.startsWith("VB11") || name.startsWith("VB12") || name.startsWith("VB13")) {
                            // VB11, VB12 and VB13 sensors are plain BleSensor objects that use the
                            // nRF52 UUIDs, so their notifications go through parseData here.
                            if (bleSensor == null) bleSensor = new BleSensor();

                            bleSensor.setName(bleDevice.getName());
                            bleSensor.setMac(bleDevice.getMac());
                            // The type starts as the first four characters. For "VB12-305" it
                            // becomes "VB12", expandType "VB12" and id 305. A name without '-',
                            // such as "VB12X", keeps type "VB12" and gets no expandType.
                            bleSensor.setType(name.substring(0,4));
                            try {
                                if(name.indexOf('-')>0){
                                    String[] nameArr = name.split("-");
                                    if(nameArr.length>=2){
                                        bleSensor.setType(nameArr[0]);
                                        bleSensor.setExpandType(nameArr[0]);
                                        int oldId = Integer.parseInt(nameArr[1]);
                                        bleSensor.setAddress(oldId);
                                        MineApplication.addIdAndMac(bleSensor.getMac(),oldId,bleSensor.getType());
                                        bleSensor.setSensorId(oldId);
                                    }
                                }
                            }catch (Exception ignored){
                                ignored.printStackTrace();
                            }
                            Integer idByMac = MineApplication.getIdByMac(bleDevice.getMac());
                            if (idByMac != null) {
                                bleSensor.setAddress(idByMac);
                            }
                            bleSensor.setState(0);
                            bleSensor.setUuids(uuids_nRF52);
                            bleSensor.bleDevice = bleDevice;
                            bleSensor.setLastFindTime(System.currentTimeMillis());
                            bleSensorMap.put(bleDevice.getMac(), bleSensor);

                            sensorBufMap.put(bleDevice.getMac(), Unpooled.buffer(4096000));
                            LogUtils.e("sensorBufMap.put 5", bleDevice.getMac(), bleDevice.getMac());
                            if (myBleCallback != null)
                                myBleCallback.onFind(bleSensor);
                        }else if(name.startsWith("NGWP02")){
                            // The prefix NGWP02 without a dash is normalised to type "NGWP-02". A
                            // name like "NGWP02-7" yields id 7, using the same parse and override
                            // order as VB24H.
                            if (bleSensor == null) bleSensor = new BleSensorGateway();

                            bleSensor.setName(bleDevice.getName());
                            bleSensor.setMac(bleDevice.getMac());
                            bleSensor.setType("NGWP-02");
                            try {
                                if(name.indexOf('-')>0){
                                    String[] nameArr = name.split("-");
                                    if(nameArr.length>=2){
                                        int oldId = Integer.parseInt(nameArr[1]);
                                        bleSensor.setAddress(oldId);
                                        MineApplication.addIdAndMac(bleSensor.getMac(),oldId,bleSensor.getType());
                                        bleSensor.setSensorId(oldId);
                                    }
                                }
                            }catch (Exception ignored){
                                ignored.printStackTrace();
                            }
                            Integer idByMac = MineApplication.getIdByMac(bleDevice.getMac());
                            if (idByMac != null) {
                                bleSensor.setAddress(idByMac);
                            }
                            bleSensor.setState(0);
                            bleSensor.setUuids(uuids_vb24h_s);
                            bleSensor.bleDevice = bleDevice;
                            bleSensor.setLastFindTime(System.currentTimeMillis());
                            bleSensorMap.put(bleDevice.getMac(), bleSensor);

                            sensorBufMap.put(bleDevice.getMac(), Unpooled.buffer(4096000));
                            LogUtils.e("sensorBufMap.put 7", bleDevice.getMac(), bleDevice.getMac());
                            if (myBleCallback != null)
                                myBleCallback.onFind(bleSensor);
                        }
                    }
                    @Override
                    public void onScanFinished(List<BleDevice> scanResultList) {
                        // Logging runs in its own try block, so a problem while logging the result
                        // list cannot stop the pruning below.
                        try {
                            LogUtils.e("bleutils onScanFinished",scanResultList.size(),bleSensorMap.keySet().size());
                            for(BleDevice bleDevice:scanResultList){
                                LogUtils.i(bleDevice.getName(),bleDevice.getMac(),bleDevice.getRssi(),bleDevice.getKey());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // The keys are copied into a separate set so that removing from
                        // bleSensorMap inside the loop does not disturb the iteration. A sensor
                        // last seen at t=0 is removed when the scan ends at t=130,000 ms in state
                        // 0, and kept at t=100,000 ms or while it is connecting or connected.
                        Set<String> macSet = new HashSet<>();
                        macSet.addAll(bleSensorMap.keySet());
                        for(String mac:macSet){
                            if(bleSensorMap.containsKey(mac)){
                                BleSensor sensor = bleSensorMap.get(mac);
                                long time = sensor.getLastFindTime();
                                if(System.currentTimeMillis()-time>120*1000 && sensor.getState()==0){
                                    bleSensorMap.remove(mac);
                                }
                            }
                        }
                        if(myBleCallback!=null)
                            myBleCallback.onFinish();
                    }
                });
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * First disconnects and clears the currently bound sensor, then binds the requested one. It
     * returns early if the MAC is unknown, if connectState is false, if another attempt started
     * less than 10 s ago and is still marked active, if the device is connecting or disconnecting,
     * or if sendCMD is set and the device is already connected.
     */
    public static void connect(String mac,boolean sendCMD) {
        disconnectNowBindBleSensor();
        BleSensor sensorNow = bleSensorMap.get(mac);
        nowBindBleSensor = sensorNow;
        if(sensorNow==null){
            JJDJLog.INSTANCE.logView("INFO","连接 sensor == null");
            return;
        }
        if(!connectState){
            JJDJLog.INSTANCE.logView("INFO","连接 connectState = true");
            return;
        }
        // Example: one attempt at t=0, a second call at t=4,000 ms is ignored, and one at t=11,000
        // ms goes ahead even if the first never reported back.
        if(isConnecting && System.currentTimeMillis()-lastConnectTime<10000){
            JJDJLog.INSTANCE.logView("INFO","连接 正在连接 "+ isConnecting+"_"+(System.currentTimeMillis()-lastConnectTime));
            return;
        }
        // The guard is armed before the device-state checks below, so an early return from those
        // still blocks new attempts for 10 s unless a callback clears the flag first.
        isConnecting =true;
        lastConnectTime=System.currentTimeMillis();
        LogUtils.e("bleutils","connect",sensorNow.getMac());

        // This local shadows the static connectState switch, which is why the callbacks refer to
        // BleUtils.connectState explicitly.
        int connectState = getConnectState(sensorNow);
        if(connectState==BluetoothProfile.STATE_CONNECTING || connectState==BluetoothProfile.STATE_DISCONNECTING){
            JJDJLog.INSTANCE.logView("INFO","连接 正在连接2 "+connectState);
            return;
        }

        // With sendCMD false, an already connected device is passed to BleManager.connect again
        // instead of being skipped.
        if(sendCMD && connectState==BluetoothProfile.STATE_CONNECTED){
            JJDJLog.INSTANCE.logView("INFO","连接 已经连接2 "+connectState);
            return;
        }

        lastConnectSensor=sensorNow;
        JJDJLog.INSTANCE.logView("INFO","连接 即将连接");
        // The callback keeps the sensor object chosen now, so every state change lands on that
        // object even if bleSensorMap or nowBindBleSensor change before the callbacks arrive.
        BleManager.getInstance().connect(sensorNow.getMac(), new BleGattCallback() {
            private BleSensor sensor;

            {
                this.sensor=sensorNow;
            }

            @Override
            public void onStartConnect() {
                LogUtils.e("bleutils onStartConnect","connect",sensor.getMac());
                JJDJLog.INSTANCE.logView("INFO","连接 开始连接");
                // The switch may have been turned off between the call and this callback. The
                // device is then dropped and the state is not moved to 1.
                if(!BleUtils.connectState){
                    JJDJLog.INSTANCE.logView("ERR","连接 开始连接 connectState = false");
                    if(sensor.bleDevice!=null){
                        JJDJLog.INSTANCE.logView("ERR","连接 开始连接 connectState = false 断开连接");
                        BleManager.getInstance().disconnect(sensor.bleDevice);
                    }
                    return;
                }
                sensor.setState(1);
                if(myBleCallback!=null)
                    myBleCallback.onUpdate();
            }
            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {

                JJDJLog.INSTANCE.logView("INFO","连接 连接失败 " + exception.getCode() + "_"+ exception.toString());

                LogUtils.e("ble连接失败！onConnectFail");
                if(!BleUtils.connectState){
                    JJDJLog.INSTANCE.logView("INFO","连接 连接失败 connectState = false 断开连接");
                    BleManager.getInstance().disconnect(bleDevice);
                    return;
                }
                BleUtils.isConnecting =false;
                sensor.setState(0);
                if(myBleCallback!=null)
                    myBleCallback.onUpdate();
                if(myBleCallback!=null)
                    myBleCallback.onDisConnect(bleDevice.getMac());
            }
            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                JJDJLog.INSTANCE.logView("INFO","连接 连接中断 onDisConnected");
                LogUtils.e("onDisConnected",status,isActiveDisConnected,bleDevice.getName(),bleDevice.getMac());
                isConnecting =false;
                sensor.setState(0);
                if(myBleCallback!=null)
                    myBleCallback.onUpdate();
                if(myBleCallback!=null)
                    myBleCallback.onDisConnect(bleDevice.getMac());
            }
            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                JJDJLog.INSTANCE.logView("INFO","连接 连接成功");
                LogUtils.e("ble连接成功！onConnectSuccess",bleDevice.getMac(),bleDevice.getName(),gatt.getServices().size());

                isConnecting =false;
                List<BluetoothGattService> gattServices = gatt.getServices();
                UUID[] uuids = null;

                // Only the included services of each primary service are searched. The inner break
                // stops at the first complete triple within one primary service, but a later
                // primary service can still replace it, so the last primary service with a match
                // wins.
                for(BluetoothGattService gattService:gattServices){
                    LogUtils.e("bleutils","gattService uuid",bleDevice.getMac(),gattService.getUuid().toString());

                    for(BluetoothGattService includedService:gattService.getIncludedServices()){


                        UUID UUID_NOTIFY_CHAR=null;
                        UUID UUID_WRITE_CHAR=null;

                        List<BluetoothGattCharacteristic> gattCharacteristics = includedService.getCharacteristics();
                        for (BluetoothGattCharacteristic  characteristic: gattCharacteristics) {
                            int charaProp = characteristic.getProperties();

                            // A notify-and-read characteristic is taken as the notify one and
                            // skipped for the write test. The write characteristic must allow both
                            // write with and without response. If several match, the last one seen
                            // is kept.
                            if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                                    && (charaProp & BluetoothGattCharacteristic.PROPERTY_READ) != 0) {
                                UUID_NOTIFY_CHAR = characteristic.getUuid();
                                continue;
                            }

                            if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0
                                    && (charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0) {
                                UUID_WRITE_CHAR = characteristic.getUuid();
                            }
                        }

                        // service, notify characteristic, write characteristic
                        if(UUID_NOTIFY_CHAR!=null && UUID_WRITE_CHAR!=null){
                            uuids = new UUID[]{includedService.getUuid(),UUID_NOTIFY_CHAR,UUID_WRITE_CHAR};
                            break;
                        }

                        LogUtils.e("bleutils","includedService uuid",bleDevice.getMac(),gattService.getUuid().toString(),includedService.getUuid().toString());
                    }
                }
                // The discovered triple is used only when the sensor arrives here without UUIDs.
                // Scan always sets them, so sensors found by scan take the else branch. In this
                // branch VB24H and VB11–VB13 fall back to the vb24h UUIDs, and NGWP02-prefixed
                // names fall back to the nRF52 UUIDs.
                if(sensor.getUuids()==null){
                    String name = bleDevice.getName();
                    if("nRF52".equals(bleDevice.getName())) {
                        sensor.setName(bleDevice.getName());
                        sensor.setMac(bleDevice.getMac());
                        sensor.setState(0);
                        sensor.setUuids(uuids_nRF52);
                        sensor.bleDevice = bleDevice;

                        bleSensorMap.put(bleDevice.getMac(), sensor);
                        sensorBufMap.put(bleDevice.getMac(), Unpooled.buffer(4096000));
                        LogUtils.e("sensorBufMap.put 1", bleDevice.getMac(), bleDevice.getMac());
                    }else if("i2224e-s".equals(bleDevice.getName())){
                        sensor.setName(bleDevice.getName());
                        sensor.setMac(bleDevice.getMac());
                        sensor.setState(0);
                        sensor.setUuids(uuids_i2224e_s);
                        sensor.bleDevice = bleDevice;

                        bleSensorMap.put(bleDevice.getMac(), sensor);
                        sensorBufMap.put(bleDevice.getMac(), Unpooled.buffer(4096000));
                        LogUtils.e("sensorBufMap.put 2", bleDevice.getMac(), bleDevice.getMac());
                    }else if(bleDevice.getName().startsWith("VB24H")){
                        sensor.setName(bleDevice.getName());
                        sensor.setMac(bleDevice.getMac());
                        sensor.setState(0);
                        sensor.setType("VB24H");
                        sensor.setUuids(uuids==null?uuids_vb24h_s:uuids);
                        sensor.bleDevice = bleDevice;

                        bleSensorMap.put(bleDevice.getMac(), sensor);
                        sensorBufMap.put(bleDevice.getMac(), Unpooled.buffer(4096000));
                        LogUtils.e("sensorBufMap.put 2", bleDevice.getMac(), bleDevice.getMac());
                    }else if("NGWP-02".equals(bleDevice.getName())){
                        sensor.setName(bleDevice.getName());
                        sensor.setMac(bleDevice.getMac());
                        sensor.setState(0);
                        sensor.setType("NGWP-02");
                        sensor.setUuids(uuids_vb24h_s);
                        sensor.bleDevice = bleDevice;

                        bleSensorMap.put(bleDevice.getMac(), sensor);
                        sensorBufMap.put(bleDevice.getMac(), Unpooled.buffer(4096000));
                        LogUtils.e("sensorBufMap.put 2", bleDevice.getMac(), bleDevice.getMac());
                    }else if(name.startsWith("VB11") || name.startsWith("VB12") || name.startsWith("VB13")){
                        sensor.setName(bleDevice.getName());
                        sensor.setMac(bleDevice.getMac());
                        sensor.setType(name.substring(0, 4));
                        sensor.setState(0);
                        try {
                            if(name.indexOf('-')>0){
                                String[] nameArr = name.split("-");
                                if(nameArr.length>=2){
                                    sensor.setType(nameArr[0]);
                                    sensor.setExpandType(nameArr[0]);
                                    int oldId = Integer.parseInt(nameArr[1]);
                                    sensor.setAddress(oldId);
                                    MineApplication.addIdAndMac(sensor.getMac(),oldId,sensor.getType());
                                    sensor.setSensorId(oldId);
                                }
                            }
                        }catch (Exception ignored){
                            ignored.printStackTrace();
                        }
                        Integer idByMac = MineApplication.getIdByMac(bleDevice.getMac());
                        if (idByMac != null) {
                            sensor.setAddress(idByMac);
                        }
                        sensor.setUuids(uuids==null?uuids_vb24h_s:uuids);
                        sensor.bleDevice = bleDevice;
                        bleSensorMap.put(bleDevice.getMac(), sensor);
                        sensorBufMap.put(bleDevice.getMac(), Unpooled.buffer(4096000));
                    }else if(name.startsWith("NGWP02")){
                        sensor.setName(bleDevice.getName());
                        sensor.setMac(bleDevice.getMac());
                        sensor.setType("NGWP-02");
                        try {
                            if(name.indexOf('-')>0){
                                String[] nameArr = name.split("-");
                                if(nameArr.length>=2){
                                    int oldId = Integer.parseInt(nameArr[1]);
                                    sensor.setAddress(oldId);
                                    MineApplication.addIdAndMac(sensor.getMac(),oldId,sensor.getType());
                                    sensor.setSensorId(oldId);
                                }
                            }
                        }catch (Exception ignored){
                            ignored.printStackTrace();
                        }
                        Integer idByMac = MineApplication.getIdByMac(bleDevice.getMac());
                        if (idByMac != null) {
                            sensor.setAddress(idByMac);
                        }
                        sensor.setState(0);

                        sensor.setUuids(uuids==null?uuids_nRF52:uuids);
                        sensor.bleDevice = bleDevice;

                        bleSensorMap.put(bleDevice.getMac(), sensor);
                        sensorBufMap.put(bleDevice.getMac(), Unpooled.buffer(4096000));
                        LogUtils.e("sensorBufMap.put 2", bleDevice.getMac(), bleDevice.getMac());
                    }
                }else{
                    // A sensor already set up keeps its UUIDs. Only its state and device are
                    // refreshed, and it gets a fresh buffer so that no stale bytes mix with the
                    // new stream.
                    sensor.setState(0);
                    sensor.bleDevice = bleDevice;
                    sensorBufMap.put(bleDevice.getMac(), Unpooled.buffer(4096000));
                }

                // Checked after registration, so a connection that succeeds after the switch went
                // off is still recorded but dropped at once.
                if(!BleUtils.connectState){
                    JJDJLog.INSTANCE.logView("INFO","连接 连接成功 connectState = false 断开连接");
                    BleManager.getInstance().disconnect(bleDevice);
                    return;
                }

                JJDJLog.INSTANCE.logView("INFO","连接 连接成功 状态 "+BleManager.getInstance().getConnectState(sensor.bleDevice));

                // Notifications are enabled only inside onMtuChanged. If the MTU request fails,
                // the sensor stays in state 0 with the link open, and nothing beyond a toast and
                // log lines reports it.
                BleManager.getInstance().setMtu(bleDevice, 247, new BleMtuChangedCallback() {
                    @Override
                    public void onSetMTUFailure(BleException e) {
                        JJDJLog.INSTANCE.logView("INFO","设置MTU失败 "+ e.toString());
                        ToastUtils.showLong("设置MTU失败"+e.toString());
                        JJDJLog.INSTANCE.logView("INFO","连接 连接成功 状态2 "+BleManager.getInstance().getConnectState(sensor.bleDevice));
                        JJDJLog.INSTANCE.logView("INFO","连接 设置MTU失败 "+ e.toString());
                    }
                    @Override
                    public void onMtuChanged(int mtu) {
                        JJDJLog.INSTANCE.logView("INFO","设置MTU成功 "+mtu);
                        JJDJLog.INSTANCE.logView("INFO","连接 设置MTU成功 "+mtu);
                        // Subscribes on service index 0 and characteristic index 1 of whichever
                        // UUID triple the sensor holds at this moment.
                        BleManager.getInstance().notify(
                                bleDevice,
                                sensor.getUuids()[0].toString(),
                                sensor.getUuids()[1].toString(),
                                new BleNotifyCallback() {
                                    @Override
                                    public void onNotifySuccess() {
                                        JJDJLog.INSTANCE.logView("INFO","连接 打开通知成功");
                                        // State 2 marks the sensor as streaming, and each
                                        // notification below sets it again.
                                        sensor.setState(2);
                                        if(myBleCallback!=null)
                                            myBleCallback.onUpdate();
                                    }
                                    @Override
                                    public void onNotifyFailure(BleException exception) {
                                        JJDJLog.INSTANCE.logView("INFO","连接 打开通知失败 "+ exception.toString());
                                        sensor.setState(0);
                                        if(myBleCallback!=null)
                                            myBleCallback.onUpdate();
                                    }
                                    @Override
                                    public void onCharacteristicChanged(byte[] data) {

                                        JJDJLog.INSTANCE.logView("INFO","连接 通知 收到数据长度2 "+data.length);
                                        JJDJLog.INSTANCE.logView("INFO","连接 通知 收到数据 "+ StringUtil.bytesToHexString(data));

                                        LogUtils.i(sensor.getMac(),StringUtil.bytesToHexString(data));
                                        sensor.setState(2);

                                        // Uses the MAC given to connect and refreshes the map
                                        // entry, so a sensor that keeps streaming is never removed
                                        // by the 120 s pruning.
                                        if(bleSensorMap.containsKey(mac)){
                                            bleSensorMap.get(mac).setLastFindTime(System.currentTimeMillis());
                                        }
                                        if(data!=null && data.length>0) {
                                            try {
                                                // Looked up on every chunk, so a buffer replaced by
                                                // a later connection is picked up without
                                                // re-subscribing.
                                                ByteBuf sensorBuf = sensorBufMap.get(sensor.getMac());
                                                if(sensorBuf==null){
                                                    JJDJLog.INSTANCE.logView("INFO","连接 通知 sensorBuf null");
                                                    LogUtils.i(sensor.getMac(),"sensorBufMap null");
                                                    return;
                                                }
                                                sensorBuf.writeBytes(data);
                                                if(sensor instanceof IBleSensorExpand){

                                                    IBleSensorExpand expand = (IBleSensorExpand) sensor;
                                                    boolean success = expand.parseData(sensor,sensorBuf);
                                                    if(success && myBleCallback!=null)
                                                        myBleCallback.onUpdate(sensor.getMac(),sensor.getSensorData());
                                                }else{
                                                    parseData(sensor,sensorBuf);
                                                }
                                            }catch (Exception e){
                                                e.printStackTrace();
                                                JJDJLog.INSTANCE.logView("INFO","连接 通知 解析出错 "+e.getMessage());


                                            }
                                        }
                                        // Checked after the data is handled, so the chunk that
                                        // arrives after the switch goes off is still parsed before
                                        // the link is dropped.
                                        if(!BleUtils.connectState){
                                            JJDJLog.INSTANCE.logView("INFO","连接 通知 connectState = false 断开连接");
                                            BleManager.getInstance().disconnect(bleDevice);
                                            LogUtils.e("onCharacteristicChanged disconnect");
                                        }
                                    }
                                });
                    }
                });

            }
        });

    }

    /**
     * Returns STATE_DISCONNECTED without asking BleManager when the sensor has no device, no
     * BluetoothDevice or no address, which covers sensors that were never seen in a scan.
     */
    public static int getConnectState(BleSensor sensor) {
        if(sensor.bleDevice==null || sensor.bleDevice.getDevice()==null || sensor.bleDevice.getDevice().getAddress()==null){
            return BluetoothProfile.STATE_DISCONNECTED;
        }
        return BleManager.getInstance().getConnectState(sensor.bleDevice);
    }

    /**
     * connect and check do nothing until this has been called after the last disconnect, because
     * every disconnect variant clears the switch.
     */
    public static void startConnect() {
        connectState=true;
    }

    /**
     * Drives the bound sensor one step. With no device it either copies one from the registry or
     * starts a scan. With a device that is neither connected nor connecting, it calls connect(mac,
     * true). Nothing happens when the switch is off or no sensor is bound.
     */
    public static void check() {
        if (!BleUtils.connectState) {
            JJDJLog.INSTANCE.logView("ERR","连接断开");
            LogUtils.e("sensorBufMap.put 3 not check connectState false");
            return;
        }
        if (nowBindBleSensor == null) {
            JJDJLog.INSTANCE.logView("ERR","当前绑定传感器为null");
            LogUtils.e("sensorBufMap.put 3 not check connectState nowBindBleSensor == null");
            return;
        } else {
            if(nowBindBleSensor.bleDevice==null){
                LogUtils.e("sensorBufMap.put 3 not check connectState nowBindBleSensor.bleDevice == null");
                // bleSensorMap is keyed by MAC, so this finds an entry only when getId() equals
                // that MAC. After copying, check does not connect in the same call; a later check
                // is needed.
                BleSensor bleSensor = bleSensorMap.get(BleUtils.nowBindBleSensor.getId());
                if(bleSensor!=null && bleSensor.bleDevice!=null){
                    JJDJLog.INSTANCE.logView("INFO","载入信息");
                    BleUtils.nowBindBleSensor.setName(bleSensor.getName());
                    BleUtils.nowBindBleSensor.setMac(bleSensor.getMac());
                    BleUtils.nowBindBleSensor.setState(bleSensor.getState());
                    BleUtils.nowBindBleSensor.setUuids(bleSensor.getUuids());
                    BleUtils.nowBindBleSensor.bleDevice=bleSensor.bleDevice;
                }else{
                    JJDJLog.INSTANCE.logView("INFO","准备搜索");
                    scan();
                }
            }else{
                // 已经连接或者连接中不连接
                int connectState = getConnectState(nowBindBleSensor);
                // Connected or connecting means nothing to do. Disconnecting is not in this test,
                // so it leads to connect, whose own state check then returns.
                if(connectState==BluetoothProfile.STATE_CONNECTED || connectState==BluetoothProfile.STATE_CONNECTING){
                    JJDJLog.INSTANCE.logView("INFO","已连接");
                }else{
                    LogUtils.e("bleutils onStartConnect","check",nowBindBleSensor.getMac());
                    JJDJLog.INSTANCE.logView("INFO","准备连接");
                    connect(BleUtils.nowBindBleSensor.getMac(),true);
                }
            }
        }
    }

    // Frame: AA 55 7F | sn(2) | command(2) | param(2) | error(1) | length(2) | data | 1 byte | 7F AA ED
    private static void parseData(BleSensor sensor,ByteBuf sensorBuf) {
        // Frame: 3 header bytes, then sn 2, command 2, param 2, error 1, length 2, data, 1 byte, 3
        // tail bytes, which is 16 bytes plus the data. Each pass relies on the reader index being
        // 0, which every discardReadBytes restores, so resetReaderIndex rewinds to the frame
        // start. A frame with no data, exactly 16 bytes long, waits for more bytes because the
        // loop needs more than 16.
        LoopLabel:
        while (sensorBuf.readableBytes()>16) {
            // Taken before any bytes are read, so the completeness check below compares the whole
            // frame with everything buffered.
            int readableBytes = sensorBuf.readableBytes();
            byte[] headByte = new byte[1];
            sensorBuf.readBytes(headByte);
            // A byte other than 0xAA is consumed and dropped, and the buffer is compacted so the
            // next pass starts at index 0 again.
            if(headByte[0] != (byte)0xAA){
                sensorBuf.discardReadBytes();
                continue LoopLabel;
            }

            byte[] headHlByte = new byte[2];
            sensorBuf.readBytes(headHlByte);
            // 0xAA followed by anything but 55 7F: rewind and drop just that one byte, so a real
            // header starting at the next byte can still be found.
            if(headHlByte[0] != (byte)0x55 || headHlByte[1] != (byte)0x7F){
                LogUtils.i("parseData","完整帧头确认");
                sensorBuf.resetReaderIndex();
                sensorBuf.readBytes(1);
                sensorBuf.discardReadBytes();
                continue LoopLabel;
            }

            byte[] snByte = new byte[2];
            sensorBuf.readBytes(snByte);
            // Big-endian: bytes 01 2C give sn 300.
            int sn = (0xff&snByte[0])<<8 | (0xff&snByte[1]);

            byte[] commendByte = new byte[2];
            sensorBuf.readBytes(commendByte);

            byte[] paramByte = new byte[2];
            sensorBuf.readBytes(paramByte);

            byte[] errorByte = new byte[1];
            sensorBuf.readBytes(errorByte);

            byte[] dataLenByte = new byte[2];
            sensorBuf.readBytes(dataLenByte);
            // Big-endian as well: bytes 00 28 give a data length of 40.
            int dataLen = (0xff&dataLenByte[0])<<8 | (0xff&dataLenByte[1]);
            // Command 01 02 may carry up to 1200 data bytes. When both command bytes differ from
            // 01 and 02 (for example 5A 03 or 91 10), the limit is 60. A longer length drops the
            // three header bytes, and the scan for the next header continues.
            if( (commendByte[0]==0x01 && commendByte[1]==0x02 && dataLen>1200) || (commendByte[0]!=0x01 && commendByte[1]!=0x02 && dataLen>60)){
                LogUtils.i("parseData","包长异常");
                sensorBuf.resetReaderIndex();
                sensorBuf.readBytes(3);
                sensorBuf.discardReadBytes();
                continue LoopLabel;
            }
            // Example: dataLen 40 needs 56 readable bytes. With fewer, it rewinds, keeps every
            // byte and returns to wait for the next notification.
            if(16+dataLen>readableBytes){
                sensorBuf.resetReaderIndex();
                LogUtils.i("parseData","包长不够",16+dataLen,readableBytes);
                return;
            }

            byte[] dataOut = new byte[dataLen];
            sensorBuf.readBytes(dataOut);

            // This byte is read to step past it but is not checked.
            byte[] errorByte2 = new byte[1];
            sensorBuf.readBytes(errorByte2);

            byte[] sumByte = new byte[3];
            sensorBuf.readBytes(sumByte);

            // A bad tail means the frame was false or damaged. It drops only the three header
            // bytes, so a header inside the rejected range can still be found.
            if(sumByte[0]!=(byte)0x7F || sumByte[1]!=(byte)0xAA || sumByte[2]!=(byte)0xED){
                LogUtils.i("parseData","帧尾校验错误");
                sensorBuf.resetReaderIndex();
                sensorBuf.readBytes(3);
                sensorBuf.discardReadBytes();
                continue LoopLabel;
            }

            // The high param byte 0x11, 0x12 or 0x13 sets the type to VB11, VB12 or VB13. Any
            // other value leaves the type unchanged.
            if(paramByte[0]==0x11){
                sensor.setType("VB11");
            }else if(paramByte[0]==0x12){
                sensor.setType("VB12");
            }else if(paramByte[0]==0x13){
                sensor.setType("VB13");
            }else{
                LogUtils.i("下位机版本高位",paramByte[0]);
            }

            // Every valid frame makes its sn the sensor's address and sensorId and records it with
            // MineApplication, whatever the command.
            sensor.setAddress(sn);
            MineApplication.addIdAndMac(sensor.getMac(),sn,sensor.getType());
            sensor.setSensorId(sn);
            // Commands 5A03, 5B03 and 5C03 are decoded by three DataUtils variants. The install
            // mode comes from the bound sensor, or 0 when there is none or its mode is null, not
            // from the frame's sensor, which is then set to mode 1. The result is saved through
            // AppManager.addDiskValue and passed to onUpdate; 5C03 calls the listener before
            // saving.
            if(commendByte[0] == (byte)0x5A && commendByte[1] == (byte)0x03){
                SensorData bytes = DataUtils.getSensorData(nowBindBleSensor!=null && nowBindBleSensor.getInstallMode()!=null?nowBindBleSensor.getInstallMode():0,dataOut);
                sensor.setSensorData(bytes);
                sensor.setInstallMode(1);
                JJDJLog.INSTANCE.logView("INFO","通知 收到特征值 5A03 >>>>> "+(myBleCallback!=null));
                LogUtils.i("读取特征值",sensor.getMac(),bytes);
                AppManager.addDiskValue(sensor.getMac(),bytes);
                if(myBleCallback!=null)
                    myBleCallback.onUpdate(sensor.getMac(),bytes);
            }else if(commendByte[0] == (byte)0x5B && commendByte[1] == (byte)0x03){
                SensorData bytes = DataUtils.getSensorDataV2(nowBindBleSensor!=null && nowBindBleSensor.getInstallMode()!=null?nowBindBleSensor.getInstallMode():0,dataOut);
                sensor.setSensorData(bytes);
                sensor.setInstallMode(1);
                JJDJLog.INSTANCE.logView("INFO","通知 收到特征值 5B03 >>>>> "+(myBleCallback!=null));
                LogUtils.i("读取特征值",sensor.getMac(),bytes);
                AppManager.addDiskValue(sensor.getMac(),bytes);
                if(myBleCallback!=null)
                    myBleCallback.onUpdate(sensor.getMac(),bytes);
            }else if(commendByte[0] == (byte)0x5C && commendByte[1] == (byte)0x03){
                SensorData bytes = DataUtils.getSensorDataV3(nowBindBleSensor!=null && nowBindBleSensor.getInstallMode()!=null?nowBindBleSensor.getInstallMode():0,dataOut);
                sensor.setSensorData(bytes);
                sensor.setInstallMode(1);
                JJDJLog.INSTANCE.logView("INFO","通知 收到特征值 5C03 >>>>> "+(myBleCallback!=null));
                if(myBleCallback!=null)
                    myBleCallback.onUpdate(sensor.getMac(),bytes);
                LogUtils.i("读取特征值",sensor.getMac(),bytes,(myBleCallback==null?"null":"callback"));
                AppManager.addDiskValue(sensor.getMac(),bytes);
            }else if(commendByte[0] == (byte)0x91 && commendByte[1] == (byte)0x10){
                JJDJLog.INSTANCE.logView("INFO","通知 读取采样频率成功 "+(myBleCallback!=null));
                LogUtils.i("kkk  wifiManage  读取采样频率成功 ",sn,StringUtil.bytesToHexString(dataOut));
                try {
                    int fType = 0xFF&dataOut[0];
                    nowBindBleSensor.setFtype(fType);
                    LogUtils.i("kkk  wifiManage  读取采样频率成功 ",sn, fType,4);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else if(commendByte[0] == (byte)0x01 && commendByte[1] == (byte)0x10){
                int packLen = (0xff&paramByte[0])<<8 | (0xff&paramByte[1]);

                JJDJLog.INSTANCE.logView("INFO","通知 开始读取波形 +++++ "+(myBleCallback!=null));

                byte waveBegin = (byte)0x20;
                byte[] ack = DataUtils.getWaveACK(snByte,commendByte[0],waveBegin,paramByte);
                sendAction(sensor, ack);

                if(myBleCallback!=null)
                    myBleCallback.onStartWave(sensor.getMac(),packLen);

            }else if(commendByte[0] == (byte)0x01 && commendByte[1] == (byte)0x02){
                int packLen = (0xff&paramByte[0])<<8 | (0xff&paramByte[1]);

                byte waveBegin = (byte)0x20;
                byte[] ack = DataUtils.getWaveACK(snByte,commendByte[0],waveBegin,paramByte);
                sendAction(sensor, ack);
                JJDJLog.INSTANCE.logView("INFO","通知 读取波形 +++++ "+packLen+" "+(myBleCallback!=null));
                if(myBleCallback!=null)
                    myBleCallback.onUpdateWave(sensor.getMac(),packLen,dataOut);
            }else{
                JJDJLog.INSTANCE.logView("INFO","通知 未知命令 "+(myBleCallback!=null));
                LogUtils.i("parseData","未知命令");
            }
            // Drops the consumed frame so the next pass again starts at index 0 on the next
            // frame's first byte.
            sensorBuf.discardReadBytes();
        }
    }



    /**
     * Needs a bound sensor that has a device and UUIDs. The request is built from its address,
     * which scan or the frame sn set earlier.
     */
    public static void readWave() {

        JJDJLog.INSTANCE.logView("INFO","命令 读取波形 "+(myBleCallback!=null));
        byte[] waveAction = DataUtils.getWaveReadAction(nowBindBleSensor.getAddress());
        sendAction(nowBindBleSensor, waveAction);
    }

    /**
     * VB24H sensors are skipped here. Every other bound sensor gets the VB12-format read request
     * for its address.
     */
    public static void readParam() {
        if(nowBindBleSensor instanceof BleSensorVB24H){
            return;
        }

        JJDJLog.INSTANCE.logView("INFO","命令 读取参数 "+(myBleCallback!=null));
        byte[] waveAction = DataUtils.getSensorVB12ReadAction(nowBindBleSensor.getAddress());
        sendAction(nowBindBleSensor, waveAction);
    }

    /**
     * Clears the switch, disconnects both the last attempted and the bound sensor, then
     * disconnects everything and destroys the BleManager. Its body matches destroy() apart from
     * the log line.
     */
    public static void disconnect() {
        connectState=false;
        LogUtils.e("bleutils","disconnect");
        try{
            disconnect(lastConnectSensor);
            disconnect(nowBindBleSensor);
        }catch (Exception e){
            e.printStackTrace();
        }
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
    }

    /**
     * Clears the switch even when the sensor is null or has no device. Disconnect errors are
     * printed, not rethrown.
     */
    public static void disconnect(BleSensor sensor) {
        connectState=false;
        if(sensor==null) return;
        BleDevice bleDevice = sensor.bleDevice;

        if(bleDevice==null) return;
        try{
            BleManager.getInstance().disconnect(bleDevice);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same as disconnect(BleSensor) but looks the sensor up by MAC first. An unknown MAC still
     * clears the switch.
     */
    public static void disconnect(String mac) {
        connectState=false;
        BleSensor bleSensor = bleSensorMap.get(mac);

        if(bleSensor==null) return;
        BleDevice bleDevice = bleSensor.bleDevice;

        if(bleDevice==null) return;
        try{
            BleManager.getInstance().disconnect(bleDevice);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Leaves the switch as it is, unlike the disconnect methods. The binding is cleared only when
     * the sensor had a device; a bound sensor without one stays bound.
     */
    public static void disconnectNowBindBleSensor() {
        if(nowBindBleSensor==null) return;
        BleDevice bleDevice = nowBindBleSensor.bleDevice;

        if(bleDevice==null) return;
        try{
            BleManager.getInstance().disconnect(bleDevice);
        }catch (Exception e){
            e.printStackTrace();
        }
        nowBindBleSensor=null;

    }

    /**
     * Same sequence as disconnect(): clear the switch, drop the last and the bound sensor, then
     * disconnect every device and destroy the BleManager.
     */
    public static void destroy() {
        connectState=false;
        try{
            disconnect(lastConnectSensor);
            disconnect(nowBindBleSensor);
        }catch (Exception e){
            e.printStackTrace();
        }

        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();

    }

    /**
     * Write with a callback that only logs success or failure, as used for the waveform acks sent
     * from parseData.
     */
    public static void sendAction(BleSensor sensor, byte[] action) {
        sendAction(sensor, action, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                LogUtils.i("sendAction","onWriteSuccess",StringUtil.bytesToHexString(justWrite));
            }

            @Override
            public void onWriteFailure(BleException exception) {
                LogUtils.i("sendAction","onWriteFailure",exception.toString());
            }
        });

    }

    /**
     * Writes to service index 0 and write characteristic index 2 of the sensor's UUIDs, so the
     * sensor needs a device and UUIDs. init configures BleManager to split the write into 100-byte
     * pieces.
     */
    public static void sendAction(BleSensor sensor, byte[] action, BleWriteCallback bleWriteCallback) {
        LogUtils.i("sendAction","start",sensor.getName()+ " _ "+sensor.getMac());
        JJDJLog.INSTANCE.logView("INFO","写准备"+StringUtil.bytesToHexString(action));
        BleManager.getInstance().write(
                sensor.bleDevice,
                sensor.getUuids()[0].toString(),
                sensor.getUuids()[2].toString(),
                action,
                bleWriteCallback
        );
    }


    /**
     * Returns the live static map itself, so callers see later changes and any change they make
     * affects scan and connect.
     */
    public static Map<String, BleSensor> getBleSensorMap() {
        return bleSensorMap;
    }



}
