/*
 * Manages one Bluetooth LE gateway link through FastBle, with all state held in static fields.
 * startConnect sets the connectState switch, which connect requires and which disconnect clears.
 * connect looks up the target in BleUtils.bleSensorMap, binds it and opens a GATT connection. On
 * success the code picks a service/read/write UUID set, fills in the sensor, gives it a fresh
 * receive buffer, requests MTU 247 and then enables notifications. Each notification's bytes are
 * appended to that buffer for the sensor to parse. check looks at the bound gateway and either
 * scans, copies stored device details onto it, or reconnects.
 */
package com.evvetra.dianjian.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.JJDJLog;
import com.evvetra.dianjian.MineApplication;
import com.evvetra.dianjian.model.BleSensor;
import com.evvetra.dianjian.model.BleSensorGateway;
import com.evvetra.dianjian.model.IBleSensorExpand;
import com.ixmero.wskbase.utils.StringUtil;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.UUID;

public class BleGatewayHelper {

    /**
     * Start time of the latest attempt; together with isConnecting it rejects a new connect within
     * 10000 ms of an attempt that is still pending.
     */
    private static long lastConnectTime = 0;
    /**
     * Set to the target sensor just before each FastBle connect call.
     */
    private static BleSensor lastConnectSensor = null;
    /**
     * Set when an attempt starts and reset by the fail, success and disconnect callbacks.
     */
    private static boolean isConnecting = false;
    /**
     * Global switch: connect returns at once while it is false, and every GATT callback drops the
     * link if it has turned false since the attempt began.
     */
    public static boolean connectState = false;
    /**
     * Gateway currently bound; replaced at the start of each connect, cleared by
     * disconnectNowBindBleGateway and read by check.
     */
    public static BleSensorGateway nowBindBleGateway;

    /**
     * Guards run in order: unknown mac, switch off, then an attempt younger than 10 s. For
     * example, with an attempt still pending from t=0, a call at t=4000 returns but a call at
     * t=12000 goes ahead even though isConnecting is still true. allowConnected makes an
     * already-ready sensor (state 2) a no-op.
     */
    public static void connect(final String mac, final boolean allowConnected) {

        // The old gateway is dropped first, so even calls that return early leave it unbound;
        // nowBindBleGateway then takes the looked-up entry, which may be null.
        disconnectNowBindBleGateway();

        final BleSensor sensorNow = BleUtils.bleSensorMap.get(mac);
        // The cast needs the entry for mac to be a BleSensorGateway; a null entry passes the cast
        // and is caught just below.
        nowBindBleGateway = (BleSensorGateway) sensorNow;
        if (sensorNow == null) {
            JJDJLog.INSTANCE.logView("INFO", "连接 sensor == null");
            return;
        }
        if (connectState == false) {
            JJDJLog.INSTANCE.logView("INFO", "连接 connectState = true");
            return;
        }
        if (isConnecting && System.currentTimeMillis() - lastConnectTime < 10000) {
            JJDJLog.INSTANCE.logView("INFO", "连接 正在连接 " + isConnecting + "_" + (System.currentTimeMillis() - lastConnectTime));
            return;
        }
        isConnecting = true;
        lastConnectTime = System.currentTimeMillis();
        LogUtils.e("bleutils", "connect", sensorNow.getMac());
        // This local shadows the static switch and holds the state BleUtils reports for this
        // sensor; a new attempt is made only when it is neither 1 (the value onStartConnect sets)
        // nor 3.
        int connectState = BleUtils.getConnectState(sensorNow);
        if (connectState != 1 && connectState != 3) {
            // Without allowConnected, a connect is issued even when the sensor already reports
            // state 2.
            if (allowConnected && (connectState == 2)) {
                JJDJLog.INSTANCE.logView("INFO", "连接 已经连接2 " + connectState);
                return;
            }
            lastConnectSensor = sensorNow;
            JJDJLog.INSTANCE.logView("INFO", "连接 即将连接");
            BleManager.getInstance().connect(sensorNow.getMac(), new BleGattCallback() {

                // The callback keeps the sensor object it was created for, so later callbacks
                // update that object rather than whatever the map holds by then.
                private BleSensor sensor;


                {
                    sensor = sensorNow;
                }

                @Override
                public void onStartConnect() {
                    LogUtils.e("bleutils onStartConnect", "connect", sensor.getMac());
                    JJDJLog.INSTANCE.logView("INFO", "连接 开始连接");
                    // If disconnect ran after the attempt was issued, the link is dropped as soon
                    // as it starts; otherwise state 1 marks the sensor as connecting.
                    if (BleGatewayHelper.connectState == false) {
                        JJDJLog.INSTANCE.logView("ERR", "连接 开始连接 connectState = false");
                        if (sensor.bleDevice != null) {
                            JJDJLog.INSTANCE.logView("ERR", "连接 开始连接 connectState = false 断开连接");
                            BleManager.getInstance().disconnect(sensor.bleDevice);
                        }
                    } else {
                        sensor.setState(1);
                        if (BleUtils.myBleCallback != null)
                            BleUtils.myBleCallback.onUpdate();
                    }
                }

                @Override
                public void onConnectFail(BleDevice bleDevice, BleException exception) {
                    JJDJLog.INSTANCE.logView("INFO", "连接 连接失败 " + exception.getCode() + "_" + exception.toString());
                    LogUtils.e("ble连接失败！onConnectFail");
                    // With the switch off, only a disconnect is requested and isConnecting stays
                    // set; otherwise the flag is reset, the state goes to 0 and listeners hear
                    // both an update and a disconnect.
                    if (BleGatewayHelper.connectState == false) {
                        JJDJLog.INSTANCE.logView("INFO", "连接 连接失败 connectState = false 断开连接");
                        BleManager.getInstance().disconnect(bleDevice);
                    } else {
                        isConnecting = false;
                        sensor.setState(0);
                        if (BleUtils.myBleCallback != null)
                            BleUtils.myBleCallback.onUpdate();
                        if (BleUtils.myBleCallback != null)
                            BleUtils.myBleCallback.onDisConnect(bleDevice.getMac());
                    }
                }

                @Override
                public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                    JJDJLog.INSTANCE.logView("INFO", "连接 连接成功");
                    LogUtils.e("ble连接成功！onConnectSuccess", bleDevice.getMac(), bleDevice.getName());
                    // Cleared before service discovery, so a later connect is not held back by the
                    // 10 s guard.
                    isConnecting = false;
                    // The scan covers the included services of every primary service. An included
                    // service that has both a notify+read and a write+write-without-response
                    // characteristic yields [service, read, write]. break only leaves the inner
                    // loop, so a later primary service can still overwrite the result.
                    UUID[] uuids = null;
                    List<BluetoothGattService> services = gatt.getServices();
                    for (BluetoothGattService service : services) {
                        LogUtils.e("bleutils", "gattService uuid", bleDevice.getMac(), service.getUuid().toString());
                        List<BluetoothGattService> includedServices = service.getIncludedServices();
                        for (BluetoothGattService includedService : includedServices) {
                            UUID read_uuid = null;
                            UUID write_uuid = null;
                            List<BluetoothGattCharacteristic> characteristics = includedService.getCharacteristics();
                            for (BluetoothGattCharacteristic characteristic : characteristics) {
                                int properties = characteristic.getProperties();
                                // Both bits of each pair are required: NOTIFY without READ, or
                                // WRITE without WRITE_NO_RESPONSE, is skipped. Within one service,
                                // a later matching characteristic replaces an earlier one.
                                if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                                        && (properties & BluetoothGattCharacteristic.PROPERTY_READ) != 0) {
                                    // 读
                                    read_uuid = characteristic.getUuid();
                                } else if ((properties & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0
                                        && (properties & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0) {
                                    // 写
                                    write_uuid = characteristic.getUuid();
                                }
                            }
                            if (read_uuid != null && write_uuid != null) {
                                uuids = new UUID[3];
                                uuids[0] = includedService.getUuid();
                                uuids[1] = read_uuid;
                                uuids[2] = write_uuid;
                                break;
                            }
                            // Reached only for included services that did not give a full UUID
                            // set.
                            LogUtils.e("bleutils", "includedService uuid", bleDevice.getMac(), service.getUuid().toString(), includedService.getUuid().toString());
                        }
                    }
                    // Only sensors that have no UUIDs yet are filled in from the device name; a
                    // sensor that already has UUIDs just gets state 0, the device handle and a
                    // fresh buffer.
                    if (sensor.getUuids() == null) {
                        String name = bleDevice.getName();
                        // The exact name "NGWP-02" always uses the preset BleUtils.uuids_vb24h_s,
                        // whatever discovery found.
                        if ("NGWP-02".equals(bleDevice.getName())) {
                            sensor.setName(bleDevice.getName());
                            sensor.setMac(bleDevice.getMac());
                            sensor.setState(0);
                            sensor.setType("NGWP-02");
                            sensor.setUuids(BleUtils.uuids_vb24h_s);
                            sensor.bleDevice = bleDevice;
                            BleUtils.bleSensorMap.put(bleDevice.getMac(), sensor);
                            // Allocates a new heap buffer with an initial capacity of 4096000
                            // bytes for this mac; it replaces any previous buffer along with its
                            // unread bytes.
                            BleUtils.sensorBufMap.put(bleDevice.getMac(), Unpooled.buffer(4096000));
                            LogUtils.e("sensorBufMap.put 2", bleDevice.getMac(), bleDevice.getMac());
                        }else if (name.startsWith("NGWP02")) {
                            sensor.setName(bleDevice.getName());
                            sensor.setMac(bleDevice.getMac());
                            sensor.setType("NGWP-02");
                            try {
                                // indexOf > 0 requires the dash to come after at least one
                                // character.
                                if (name.indexOf('-') > 0) {
                                    String[] names = name.split("-");
                                    if (names.length >= 2) {
                                        int id = Integer.parseInt(names[1]);
                                        sensor.setAddress(id);
                                        MineApplication.addIdAndMac(sensor.getMac(), id, sensor.getType());
                                        sensor.setSensorId(id);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // A non-null id that MineApplication returns for this mac overrides
                            // the address, including for names without a suffix.
                            Integer id = MineApplication.getIdByMac(bleDevice.getMac());
                            if (id != null) {
                                sensor.setAddress(id);
                            }
                            sensor.setState(0);
                            // Falls back to the preset UUIDs when discovery found no complete set.
                            if (uuids == null) {
                                uuids = BleUtils.uuids_vb24h_s;
                            }
                            sensor.setUuids(uuids);
                            sensor.bleDevice = bleDevice;
                            BleUtils.bleSensorMap.put(bleDevice.getMac(), sensor);
                            BleUtils.sensorBufMap.put(bleDevice.getMac(), Unpooled.buffer(4096000));
                            LogUtils.e("sensorBufMap.put 2", bleDevice.getMac(), bleDevice.getMac());
                        }
                    } else {
                        sensor.setState(0);
                        sensor.bleDevice = bleDevice;
                        BleUtils.sensorBufMap.put(bleDevice.getMac(), Unpooled.buffer(4096000));
                    }

                    // Checked after the sensor has been updated, so the sensor keeps its device
                    // handle and buffer even when the link is dropped here.
                    if (BleGatewayHelper.connectState == false) {
                        JJDJLog.INSTANCE.logView("INFO", "连接 连接成功 connectState = false 断开连接");
                        BleManager.getInstance().disconnect(bleDevice);
                        return;
                    }

                    JJDJLog.INSTANCE.logView("INFO", "service UUID" + sensor.getUuids()[0]);
                    JJDJLog.INSTANCE.logView("INFO", "read UUID" + sensor.getUuids()[1]);
                    JJDJLog.INSTANCE.logView("INFO", "write UUID" + sensor.getUuids()[2]);
                    // Notifications are only enabled from onMtuChanged. If the MTU request fails,
                    // the error is logged and shown as a toast, and the sensor stays without
                    // notifications.
                    BleManager.getInstance().setMtu(bleDevice, 247, new BleMtuChangedCallback() {
                        @Override
                        public void onSetMTUFailure(BleException exception) {
                            JJDJLog.INSTANCE.logView("INFO", "设置MTU失败 " + exception.toString());
                            ToastUtils.showLong("设置MTU失败" + exception.toString());
                            JJDJLog.INSTANCE.logView("INFO", "连接 设置MTU失败 " + exception.toString());

                        }

                        @Override
                        public void onMtuChanged(int mtu) {
                            JJDJLog.INSTANCE.logView("INFO", "设置MTU成功 " + mtu);
                            JJDJLog.INSTANCE.logView("INFO", "连接 设置MTU成功 " + mtu);
                            // Subscribes to uuids[1] on service uuids[0]; the write UUID in
                            // uuids[2] is only logged here.
                            BleManager.getInstance().notify(
                                    bleDevice,
                                    sensor.getUuids()[0].toString(),
                                    sensor.getUuids()[1].toString(),
                                    new BleNotifyCallback() {

                                        @Override
                                        public void onNotifySuccess() {
                                            JJDJLog.INSTANCE.logView("INFO", "连接 打开通知成功");
                                            // State 2 is the ready value that connect and check
                                            // treat as connected.
                                            sensor.setState(2);
                                            if (BleUtils.myBleCallback != null)
                                                BleUtils.myBleCallback.onUpdate();
                                        }

                                        @Override
                                        public void onNotifyFailure(BleException exception) {
                                            JJDJLog.INSTANCE.logView("INFO", "连接 打开通知失败 " + exception.toString());
                                            sensor.setState(0);
                                            if (BleUtils.myBleCallback != null)
                                                BleUtils.myBleCallback.onUpdate();
                                        }

                                        @Override
                                        public void onCharacteristicChanged(byte[] data) {
                                            JJDJLog.INSTANCE.logView("INFO", "连接 通知 收到数据长度3 " + data.length);
                                            JJDJLog.INSTANCE.logView("INFO", "连接 通知 收到数据 " + StringUtil.bytesToHexString(data));
                                            LogUtils.i(sensor.getMac(), StringUtil.bytesToHexString(data));
                                            sensor.setState(2);
                                            // The lookup uses the mac passed to connect, and the
                                            // local sensor shadows the callback's field only
                                            // inside this block.
                                            if (BleUtils.bleSensorMap.containsKey(mac) == true) {
                                                BleSensor sensor = BleUtils.bleSensorMap.get(mac);
                                                sensor.setLastFindTime(System.currentTimeMillis());
                                            }
                                            if (data != null && data.length > 0) {
                                                try {
                                                    ByteBuf sensorBuf = BleUtils.sensorBufMap.get(sensor.getMac());
                                                    // Returning here also skips the switch check at the
                                                    // end for this notification.
                                                    if (sensorBuf == null) {
                                                        JJDJLog.INSTANCE.logView("INFO", "连接 通知 sensorBuf null");
                                                        LogUtils.i(sensor.getMac(), "sensorBufMap null");
                                                        return;
                                                    }
                                                    sensorBuf.writeBytes(data);
                                                    if (sensor instanceof IBleSensorExpand) {
                                                        try {
                                                            boolean recData = ((IBleSensorExpand) sensor).parseData(sensor, sensorBuf);
                                                            // Listeners receive sensor data only when parseData
                                                            // reports true.
                                                            if (recData && BleUtils.myBleCallback != null) {
                                                                BleUtils.myBleCallback.onUpdate(sensor.getMac(), sensor.getSensorData());
                                                            }
                                                        } catch (Exception e) {
                                                            JJDJLog.INSTANCE.logView("INFO", "连接 通知 解析异常" + e.getMessage());
                                                        }
                                                    } else {
                                                        JJDJLog.INSTANCE.logView("INFO", "连接 通知 解析出错 非网关");
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    JJDJLog.INSTANCE.logView("INFO", "连接 通知 解析出错 " + e.getMessage());
                                                }
                                            }
                                            // The switch is checked after each notification, so a
                                            // disconnect also takes effect when the next packet
                                            // arrives.
                                            if (BleGatewayHelper.connectState == false) {
                                                JJDJLog.INSTANCE.logView("INFO", "连接 通知 connectState = false 断开连接");
                                                BleManager.getInstance().disconnect(bleDevice);
                                                LogUtils.e("onCharacteristicChanged disconnect");
                                            }
                                        }
                                    });
                        }
                    });
                }

                @Override
                public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {

                    // Any disconnect, active or not, resets isConnecting, sets state 0 and
                    // notifies listeners; no reconnect is made here.
                    JJDJLog.INSTANCE.logView("INFO", "连接 连接中断 onDisConnected");
                    LogUtils.e("onDisConnected", status, isActiveDisConnected, bleDevice.getName(), bleDevice.getMac());
                    isConnecting = false;
                    sensor.setState(0);
                    if (BleUtils.myBleCallback != null)
                        BleUtils.myBleCallback.onUpdate();
                    if (BleUtils.myBleCallback != null)
                        BleUtils.myBleCallback.onDisConnect(bleDevice.getMac());
                }
            });
        } else {
            // isConnecting and lastConnectTime were already set above, so further calls within 10
            // s are rejected even though no attempt was started.
            JJDJLog.INSTANCE.logView("INFO", "连接 正在连接2 " + connectState);
        }
    }

    /**
     * Returns without unbinding when there is no bound gateway or it has no device handle; an
     * exception from FastBle is printed and the gateway is still unbound.
     */
    public static void disconnectNowBindBleGateway() {
        if (nowBindBleGateway == null) return;
        if (nowBindBleGateway.bleDevice == null) return;
        try {
            BleManager.getInstance().disconnect(nowBindBleGateway.bleDevice);
        } catch (Exception e) {
            e.printStackTrace();
        }

        nowBindBleGateway = null;
    }


    /**
     * The switch is turned off first, even for a null sensor, so pending callbacks will drop their
     * links; nowBindBleGateway is left bound.
     */
    public static void disconnect(BleSensor sensor) {
        connectState = false;
        if (sensor == null) return;
        if (sensor.bleDevice == null) return;
        try {
            BleManager.getInstance().disconnect(sensor.bleDevice);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only sets the switch; connect must be called afterwards to open a link.
     */
    public static void startConnect() {
        connectState = true;
    }

    /**
     * Does nothing unless the switch is on and a gateway is bound. Without a device handle, it
     * looks the gateway up in bleSensorMap by getId(): if that entry is missing or has no device
     * it starts a scan, otherwise it copies name, mac, state, UUIDs and device onto the gateway,
     * with no connect in this pass.
     */
    public static void check() {
        if (connectState == false) {
            JJDJLog.INSTANCE.logView("ERR", "连接断开");
            // not check
            LogUtils.e("sensorBufMap.put 3 not check connectState false");
            return;
        }
        if (nowBindBleGateway == null) {
            JJDJLog.INSTANCE.logView("ERR", "当前绑定传感器为null");
            // not check
            LogUtils.e("sensorBufMap.put 3 not check connectState nowBindBleSensor == null");
            return;
        }

        if (nowBindBleGateway.bleDevice == null) {
            LogUtils.e("sensorBufMap.put 3 not check connectState nowBindBleSensor.bleDevice == null");
            BleSensor sensor = BleUtils.bleSensorMap.get(nowBindBleGateway.getId());
            if (sensor == null || sensor.bleDevice == null) {
                JJDJLog.INSTANCE.logView("INFO", "准备搜索");
                BleUtils.scan();
            } else {
                JJDJLog.INSTANCE.logView("INFO", "载入信息");
                nowBindBleGateway.setName(sensor.getName());
                nowBindBleGateway.setMac(sensor.getMac());
                nowBindBleGateway.setState(sensor.getState());
                nowBindBleGateway.setUuids(sensor.getUuids());
                nowBindBleGateway.bleDevice = sensor.bleDevice;
            }
        } else {
            // Any state other than 1 or 2, including 3, leads to BleUtils.connect with
            // allowConnected true.
            int connectState = BleUtils.getConnectState(nowBindBleGateway);
            if (connectState != 2 && connectState != 1) {
                LogUtils.e("bleutils onStartConnect", "check", nowBindBleGateway.getMac());
                JJDJLog.INSTANCE.logView("INFO", "准备连接");
                BleUtils.connect(nowBindBleGateway.getMac(), true);
            } else {
                JJDJLog.INSTANCE.logView("INFO", "已连接");
            }
        }
    }
}
