/*
 * Manages Bluetooth discovery and one connection object per device. The constructor stores the
 * callback and UUIDs, builds a filter for the device-found, discovery-started and
 * discovery-finished broadcasts, and calls init, which gets the adapter and registers a receiver
 * that forwards those events to the callback. initBlueToothConnect turns a device into a
 * BlueToothConnect and caches it by MAC address. connect, disconnect, timeout, the wave-reading
 * methods and sendAction all look up that cache, so they do nothing useful for an address until
 * initBlueToothConnect has run for it. Search state is a flag plus a timestamp, cleared by the
 * discovery-finished broadcast or after 20 seconds.
 */
package com.evvetra.dianjian.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ixmero.wskbase.MyLog;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BlueToothManager {

    private final String TAG = "kkk ble BlueToothManager";

    /**
     * This UUID set is used only for devices whose name is exactly "i2224e-s"; every other device
     * gets the UUIDs passed to the constructor.
     */
    public static UUID serviceUUID2 = UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb");
    public static UUID readUUID2 = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    public static UUID writeUUID2 = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");

    /**
     * These are static, so each constructor call overwrites them for all instances, and later
     * initBlueToothConnect calls on any manager use the most recently supplied values.
     */
    public static UUID serviceUUID;
    public static UUID readUUID;
    public static UUID writeUUID;

    private BluetoothAdapter mBluetoothAdapter;
    private BlueToothConnectCallback blueToothConnectCallback = null;
    private BroadcastReceiver broadcastReceiver;
    private IntentFilter intentFilter;
    private Context context;

    /**
     * Maps a MAC address to its connection. Entries are added only by initBlueToothConnect and
     * never removed here, so an address keeps its connection object for the manager's lifetime.
     */
    private Map<String, BlueToothConnect> deviceConnectMap = new HashMap<>();

    /**
     * Set by startDiscovery, and cleared by the discovery-finished broadcast, by a failed adapter
     * start, or by isSearching() once 20 seconds have passed since lastSearchTime.
     */
    private boolean isSearching = false;
    private boolean isBluetoothOpen = false;
    private long lastSearchTime = 0;

    /**
     * Public timestamp in milliseconds that sendAction updates on every call, even when the
     * address is unknown.
     */
    public long lastActionTime = 0;

    //初始化蓝牙相关 广播
    public BlueToothManager(Context context, BlueToothConnectCallback blueToothConnectCallback, UUID serviceUUID, UUID readUUID, UUID writeUUID) {
        this.context = context;
        this.blueToothConnectCallback = blueToothConnectCallback;
        this.serviceUUID = serviceUUID;
        this.readUUID = readUUID;
        this.writeUUID = writeUUID;

        // The filter has to exist before init(), because init registers the receiver with it.
        intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND); //扫描到设备
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED); //扫描开始
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);// 扫描结束

        init();
    }

    /**
     * Does nothing if the adapter is already set and enabled, so the receiver is registered only
     * when the adapter was missing or off at call time. A receiver from an earlier call is
     * unregistered first, so events are delivered once.
     */
    public void init() {
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            mBluetoothAdapter = bluetoothManager.getAdapter();
            if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
                MyLog.err(TAG, " 蓝牙未打开...");
            }

            // The adapter is taken again from getDefaultAdapter, replacing the one just read from
            // the system service.
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (broadcastReceiver != null) {
                context.unregisterReceiver(broadcastReceiver);
            }
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    // The receiver reads the callback field when each event arrives, so a later
                    // setBlueToothConnectCallback also redirects broadcast events.
                    if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                        BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);      //获取设备
                        blueToothConnectCallback.findBlueToothDevice(bluetoothDevice);

                    } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                        blueToothConnectCallback.dicoveryStart();
                        MyLog.err(TAG, " 开始搜索...");
                    } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                        blueToothConnectCallback.dicoveryEnd();
                        // Clearing the flag here lets the next startDiscovery call start a new
                        // scan instead of returning early.
                        isSearching = false;
                        MyLog.err(TAG, " 搜索完成");
                    } else {
                        MyLog.err(TAG, " 搜索...");
                    }
                }
            };
            context.registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    //返回当前是否在搜索
    public boolean isSearching() {
        // The flag is treated as stale 20 seconds after the last start. For example, with
        // lastSearchTime at 1000 ms and the time now at 21001 ms, it is cleared. Before any
        // search, lastSearchTime is 0, so this returns false.
        if (new Date().getTime() > lastSearchTime + 20000) {
            isSearching = false;
        }

        return isSearching;
    }
    /**
     * Checks the adapter's current state each time and records it in isBluetoothOpen. When the
     * adapter is off or missing, it also notifies the callback through bluetoothNotOpen.
     */
    public boolean isBluetoothOpen(){
        //检测蓝牙是否打开
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
            isBluetoothOpen = true;
        } else {
            MyLog.err(TAG, " 蓝牙未打开");
            isBluetoothOpen = false;
            blueToothConnectCallback.bluetoothNotOpen();
        }

        return  isBluetoothOpen;
    }

    //开始全盘搜索 返回是否搜索开始 如果返回false 蓝牙可能未打开
    public boolean startDiscovery() {
        MyLog.err(TAG, " 搜索中....");
        // While the flag is set, this reports success without calling the adapter again.
        if (isSearching) {
            return true;
        }

        //检测蓝牙是否打开
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
            // The flag and timestamp are set before the adapter call; the flag is cleared if
            // startDiscovery returns false.
            isSearching = true;
            lastSearchTime = new Date().getTime();
            isBluetoothOpen = true;
            boolean started = mBluetoothAdapter.startDiscovery();
            if (!started) {
                isSearching = false;
            }
            return started;
        } else {
            MyLog.err(TAG, " 蓝牙未打开");
            isBluetoothOpen = false;
            blueToothConnectCallback.bluetoothNotOpen();
            return false;
        }
    }

    //初始化链接 可搜索后初始化链接 也可以通过mac地址链接
    public BlueToothConnect initBlueToothConnect(BluetoothDevice bluetoothDevice) {
        // The device must be non-null, since its address is read right away.
        MyLog.err(TAG, " 初始化 bluetoothConnect  " + bluetoothDevice.getAddress());
        String  macAdress = bluetoothDevice.getAddress();
        // A cached connection is reused for a known address. It is given the new device object,
        // and whatever setDevice returns is passed back to the caller.
        if (deviceConnectMap.containsKey(macAdress)) {
            return deviceConnectMap.get(macAdress).setDevice(bluetoothDevice);
        }else{
            BlueToothConnect blueToothConnect = null;
            // The name comparison is exact and case-sensitive. A device with a null name falls
            // through to the constructor-supplied UUIDs.
            if("i2224e-s".equals(bluetoothDevice.getName())){
                 blueToothConnect = new BlueToothConnect(context,macAdress, bluetoothDevice,
                        blueToothConnectCallback, serviceUUID2, readUUID2, writeUUID2);
            }else {
                 blueToothConnect = new BlueToothConnect(context,macAdress, bluetoothDevice,
                        blueToothConnectCallback, serviceUUID, readUUID, writeUUID);
            }

            deviceConnectMap.put(macAdress, blueToothConnect);
            return blueToothConnect;
        }
    }

    //获取mac地址所对应的链接状态
    public int getConnectState(String macAdress) {
        // Returns -1 for an address with no cached connection; otherwise returns the connection's
        // own state value.
        if (deviceConnectMap.containsKey(macAdress)) {
            return deviceConnectMap.get(macAdress).getConnectState();
        } else {
            return -1;
        }
    }

    //链接儿通过mac地址
    public void connect(String macAdress) {
        MyLog.err(TAG, macAdress + " 准备连接 ");
        if (deviceConnectMap.containsKey(macAdress)) {
            deviceConnectMap.get(macAdress).connect();
        } else {
            MyLog.err(TAG, macAdress + " bluetoothconnect 不存在 ");
            // An unknown address is reported to the callback as state -1, the same value
            // getConnectState returns for it.
            blueToothConnectCallback.notifyConnectState(-1, macAdress);
        }
    }

    //断开mac地址所在的连接
    public void disconnect(String macAdress) {
        MyLog.err(TAG, macAdress + " 断开连接 ");
        if (deviceConnectMap.containsKey(macAdress)) {
            deviceConnectMap.get(macAdress).disconnect();
        } else {
            MyLog.err(TAG, macAdress + " bluetoothconnect 不存在 ");
        }
    }

    //连接超时
    public void timeout(String macAdress) {
        MyLog.err(TAG, macAdress + " 连接超时 ");
        if (deviceConnectMap.containsKey(macAdress)) {
            deviceConnectMap.get(macAdress).timeOut();
        } else {
            MyLog.err(TAG, macAdress + " bluetoothconnect 不存在 ");
        }
    }

    //重新开始接收波形数据
    public void resetReadWave(String macAdress) {
        if (deviceConnectMap.containsKey(macAdress)) {
            deviceConnectMap.get(macAdress).resetReadWave();
        }
    }

    //开始读波形数据
    public boolean startReadWave(String macAdress) {
        // Returns false when no connection exists for the address; otherwise returns the
        // connection's own result.
        if (deviceConnectMap.containsKey(macAdress)) {
            return deviceConnectMap.get(macAdress).startReadWave();
        }
        return false;
    }

    //结束读波形数据
    public void endReadWave(String macAdress) {
        if (deviceConnectMap.containsKey(macAdress)) {
            deviceConnectMap.get(macAdress).endReadWave();
        }
    }

    //填入蓝牙 回调函数
    public void setBlueToothConnectCallback(BlueToothConnectCallback blueToothConnectCallback) {
        this.blueToothConnectCallback = blueToothConnectCallback;
    }


    //发送命令
    public boolean sendAction(String macAdress, byte[] data) {
        lastActionTime = new Date().getTime();
        MyLog.err(TAG, macAdress + " 发送命令 ");
        if (deviceConnectMap.containsKey(macAdress)) {
            BlueToothConnect connect = deviceConnectMap.get(macAdress);
            // If the link is neither connected nor connecting, a connect is started, and the data
            // is still handed to the connection straight away. The result of sendAction comes from
            // the connection.
            if (connect.getConnectState() != BluetoothProfile.STATE_CONNECTED && connect.getConnectState() != BluetoothProfile.STATE_CONNECTING) {
                connect.connect();
            }
            return connect.sendAction(data);
        }
        return false;
    }

}
