/*
 * Keeps one BLE GATT link to a single device and turns its callbacks into connection-state reports
 * and a stream of received bytes. connect() opens the link, and the connected callback raises
 * priority and starts service discovery. Discovery looks up the configured service, keeps the
 * write characteristic and subscribes to notifications on the read characteristic. Each
 * notification is appended to one shared buffer that is handed to the owner's receive method,
 * while sendAction writes commands through the kept characteristic. Every state change goes
 * through notifyConnectState, and close() drops the GATT handle and the callback.
 */
package com.evvetra.dianjian.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.ixmero.wskbase.MyLog;
import com.ixmero.wskbase.utils.StringUtil;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Date;
import java.util.UUID;

public class BlueToothConnect {
    private final String TAG = "kkk ble BlueToothConnect";
    /**
     * 手机的上下文
     */
    Context context;
    /**
     * 连接状态与数据回调
     */
    private BlueToothConnectCallback blueToothConnectCallback;
    /**
     * Values passed to notifyConnectState. NOTFOUND is set only by timeOut(), and connectState
     * holds -1 only until the constructor sets NOTCONNECT.
     */
    public final static int NOTCONNECT = 0;
    public final static int CONNECTING = 1;
    public final static int CONNECT_SUCCEED = 2;
    public final static int NOTFOUND = -1;
    private int connectState = -1;
    private String mac;
    BluetoothDevice device;
    /**
     * Handle returned by connectGatt in connect(), replaced by the handle seen in
     * onServicesDiscovered; toWrite sends through it.
     */
    BluetoothGatt mBluetoothGatt;
    /**
     * Overwritten with the handle given to every callback, so it is the latest GATT the system
     * reported; disconnect() and the sendAction retry use it.
     */
    BluetoothGatt mygatt;
    BluetoothGattService gattService;
    /**
     * Set during service discovery and switched to write-without-response; while null, toWrite
     * returns false.
     */
    BluetoothGattCharacteristic writeCharacteristic;
    /**
     * Time of the last successful read, write or received notification, also set at construction
     * and on subscription; connectTime keeps the subscription time.
     */
    private Long lastTime;
    private Long connectTime;
    private boolean isReadWave = false;
    private long satrtReadTime = 0;

    //服务UUID
    private UUID serviceUUID = null;
    //读取通道UUID
    private UUID readUUID = null;
    //写入通道UUID
    private UUID writeUUID = null;
    private Integer timeout;


    public BlueToothConnect(Context context, String mac, BluetoothDevice device, BlueToothConnectCallback blueToothConnectCallback,
                            UUID serviceUUID, UUID readUUID, UUID writeUUID) {
        this.context = context;
        this.mac = mac;
        this.device = device;
        this.blueToothConnectCallback = blueToothConnectCallback;
        this.serviceUUID = serviceUUID;
        this.readUUID = readUUID;
        this.writeUUID = writeUUID;
        connectState = NOTCONNECT;
        lastTime = new Date().getTime();
        MyLog.err(TAG, mac + ":初始化 ");
    }

    public void resetReadWave() {
        isReadWave = true;
        satrtReadTime = new Date().getTime();
    }

    /**
     * Returns true and opens a new window when no read is marked active or the active one started
     * at least 5000 ms ago. Example: started at t=0, a call at t=3000 returns false; one at t=6000
     * returns true and restarts the window at 6000.
     */
    public boolean startReadWave() {
        long now = new Date().getTime();
        if (isReadWave == true && now - satrtReadTime < 5 * 1000) {
            return false;
        }
        satrtReadTime = now;
        isReadWave = true;
        return true;
    }

    public void endReadWave() {
        isReadWave = false;
    }

    public BlueToothConnect setDevice(BluetoothDevice device) {
        this.device = device;
        return this;
    }

    public int getConnectState() {
        return connectState;
    }


    /**
     * One buffer with 4000 * 1024 = 4,096,000 bytes of initial capacity, shared by all
     * notifications; writeBytes only advances the writer index, so bytes stay until the receiver
     * reads or discards them.
     */
    ByteBuf buf = Unpooled.buffer(4000 * 1024);
    /**
     * 低功耗蓝牙--gatt回调方法
     */
    BluetoothGattCallback bluetoothGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt mygatt, int status, int newState) {
            super.onConnectionStateChange(mygatt, status, newState);
            BlueToothConnect.this.mygatt = mygatt;
            MyLog.err(TAG, mac + ":BluetoothGattCallback.onConnectionStateChange -------->>>");
            // A non-success status is logged; a disconnect under it is still reported as
            // NOTCONNECT.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Under GATT_SUCCESS, DISCONNECTING is only logged and causes no state change.
                if (BluetoothProfile.STATE_CONNECTING == newState) {
                    connectState = CONNECTING;
                    blueToothConnectCallback.notifyConnectState(connectState, mac);
                    MyLog.err(TAG, mac + ": newState 连接中");
                } else if (BluetoothProfile.STATE_CONNECTED == newState) {
                    // CONNECT_SUCCEED is reported here for the bare link and again in
                    // onServicesDiscovered after subscription, which may instead downgrade it to
                    // NOTCONNECT, so listeners can see it twice.
                    connectState = CONNECT_SUCCEED;
                    blueToothConnectCallback.notifyConnectState(connectState, mac);
                    MyLog.err(TAG, mac + ": newState 已连接");
                    mygatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                    mygatt.discoverServices();
                } else if (BluetoothProfile.STATE_DISCONNECTING == newState) {
                    MyLog.err(TAG, mac + ": newState 断开连接中");
                } else if (BluetoothProfile.STATE_DISCONNECTED == newState) {
                    MyLog.err(TAG, mac + ": newState 已断开连接");
                    connectState = NOTCONNECT;
                    blueToothConnectCallback.notifyConnectState(connectState, mac);
                } else {
                    MyLog.err(TAG, mac + ": newState " + newState);
                }
            } else {
                MyLog.err(TAG, mac + ":status:" + status + " newState:" + newState);
                if (BluetoothProfile.STATE_DISCONNECTED == newState) {
                    connectState = NOTCONNECT;
                    blueToothConnectCallback.notifyConnectState(connectState, mac);
                }
            }

        }

        @Override
        public void onMtuChanged(BluetoothGatt mygatt, int mtu, int status) {
            BlueToothConnect.this.mygatt = mygatt;
            MyLog.err(TAG, mac + ":BluetoothGattCallback.onMtuChanged -------->>>");
            super.onMtuChanged(mygatt, mtu, status);
            try {
                // Waits 500 ms on the callback thread, then runs discovery again so setup repeats
                // after the MTU change; if the sleep is interrupted, the exception is printed and
                // discovery is skipped.
                Thread.sleep(500);
                mygatt.discoverServices();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onServicesDiscovered(BluetoothGatt mygatt, int status) {
            BlueToothConnect.this.mygatt = mygatt;
            MyLog.err(TAG, mac + ": onServicesDiscovered -------->>>");
            super.onServicesDiscovered(mygatt, status);
            mBluetoothGatt = mygatt;

            gattService = mygatt.getService(serviceUUID);
            // Without the service neither characteristic exists, so NOTCONNECT is reported while
            // the GATT stays open.
            if (gattService == null) {
                connectState = NOTCONNECT;
                blueToothConnectCallback.notifyConnectState(connectState, mac);
                MyLog.err(TAG, mac + ": " + "获取gatt service失败 ： " + serviceUUID);
                return;
            }
            writeCharacteristic = gattService.getCharacteristic(writeUUID);
            // A missing write characteristic is only logged; sendAction looks it up again on a
            // failed write.
            if (writeCharacteristic == null) {
                MyLog.err(TAG, mac + ": " + "获取gatt writeservice失败 " + writeUUID);
            } else {
                writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            }

            BluetoothGattCharacteristic characteristic = gattService.getCharacteristic(readUUID);
            // The reported state depends only on setCharacteristicNotification; the boolean from
            // enableNotifications, which writes the descriptor, does not change it.
            if (characteristic != null && mygatt.setCharacteristicNotification(characteristic, true)) {
                enableNotifications(mygatt, characteristic);
                connectState = CONNECT_SUCCEED;
                blueToothConnectCallback.notifyConnectState(connectState, mac);
                lastTime = new Date().getTime();
                connectTime = lastTime;
                MyLog.err(TAG, mac + ": " + "订阅通知成功 ");
            } else {
                connectState = NOTCONNECT;
                blueToothConnectCallback.notifyConnectState(connectState, mac);
                MyLog.err(TAG, mac + ": " + "订阅通知失败 " + readUUID);

            }

        }

        // Returns false for null arguments, for a characteristic without the notify property, or
        // for one lacking descriptor 0x2902, the standard Client Characteristic Configuration
        // Descriptor. Otherwise it writes ENABLE_NOTIFICATION_VALUE there, which asks the
        // peripheral to send notifications, and returns whether that write was started.
        protected final boolean enableNotifications(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            if (gatt == null || characteristic == null) {
                return false;
            }
            mygatt = gatt;
            if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0) {
                return false;
            }
            gatt.setCharacteristicNotification(characteristic, true);
            BluetoothGattDescriptor descriptor = characteristic
                    .getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
            if (descriptor == null) {
                return false;
            }
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            return gatt.writeDescriptor(descriptor);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt mygatt, BluetoothGattCharacteristic characteristic, int status) {
            BlueToothConnect.this.mygatt = mygatt;
            MyLog.err(TAG, mac + ":BluetoothGattCallback.onCharacteristicRead -------->>>");
            super.onCharacteristicRead(mygatt, characteristic, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                lastTime = new Date().getTime();
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt mygatt, BluetoothGattCharacteristic characteristic, int status) {
            BlueToothConnect.this.mygatt = mygatt;
            MyLog.err(TAG, mac + ":BluetoothGattCallback.onCharacteristicWrite -------->>>");
            super.onCharacteristicWrite(mygatt, characteristic, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // On success the logged value is what the characteristic holds now, which is the
                // data last set by toWrite.
                byte[] value = characteristic.getValue();
                lastTime = new Date().getTime();
                MyLog.err(TAG, mac + ":write -- " + StringUtil.bytesToHexString(value));
            } else {
                MyLog.err(TAG, mac + ":write failed -- " + status);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt mygatt, BluetoothGattCharacteristic characteristic) {
            BlueToothConnect.this.mygatt = mygatt;
            MyLog.err(TAG, mac + ":BluetoothGattCallback.onCharacteristicChanged -------->>>");
            super.onCharacteristicChanged(mygatt, characteristic);
            byte[] value = characteristic.getValue();

            // Null or empty notifications are skipped. Others are appended, and the whole
            // accumulated buffer, not just this packet, goes to receive. An exception from
            // appending or from receive is printed, and lastTime is then left unchanged.
            if (value != null && value.length > 0) {
                try {
                    buf.writeBytes(value);
                    blueToothConnectCallback.receive(mac, buf);
                    lastTime = new Date().getTime();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            MyLog.err(TAG,
                    mac + "notif 接收结束-- " + "\n" + StringUtil.bytesToHexString(value).length() + "\n" + StringUtil.bytesToHexString(value) + "\n");
        }

        @Override
        public void onDescriptorRead(BluetoothGatt mygatt, BluetoothGattDescriptor descriptor, int status) {
            BlueToothConnect.this.mygatt = mygatt;
            MyLog.err(TAG, mac + ":BluetoothGattCallback.onDescriptorRead -------->>>");
            super.onDescriptorRead(mygatt, descriptor, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt mygatt, BluetoothGattDescriptor descriptor, int status) {
            BlueToothConnect.this.mygatt = mygatt;
            MyLog.err(TAG, mac + ":BluetoothGattCallback.onDescriptorWrite -------->>>");
            super.onDescriptorWrite(mygatt, descriptor, status);
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt mygatt, int status) {
            BlueToothConnect.this.mygatt = mygatt;
            MyLog.err(TAG, mac + ":BluetoothGattCallback.onReliableWriteCompleted -------->>>");
            super.onReliableWriteCompleted(mygatt, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt mygatt, int rssi, int status) {
            BlueToothConnect.this.mygatt = mygatt;
            MyLog.err(TAG, mac + ":BluetoothGattCallback.onReadRemoteRssi -------->>>");
            super.onReadRemoteRssi(mygatt, rssi, status);
        }

        @Override
        public void onPhyUpdate(BluetoothGatt mygatt, int txPhy, int rxPhy, int status) {
            BlueToothConnect.this.mygatt = mygatt;
            MyLog.err(TAG, mac + ":BluetoothGattCallback.onPhyUpdate -------->>>");
            super.onPhyUpdate(mygatt, txPhy, rxPhy, status);
        }

        @Override
        public void onPhyRead(BluetoothGatt mygatt, int txPhy, int rxPhy, int status) {
            BlueToothConnect.this.mygatt = mygatt;
            MyLog.err(TAG, mac + ":BluetoothGattCallback.onPhyRead -------->>>");
            super.onPhyRead(mygatt, txPhy, rxPhy, status);
        }
    };
    private Long lastConnTime = null;

    /**
     * Calls within 5000 ms of the last accepted call are ignored: accepted at t=10000, a call at
     * t=13000 returns with no state change, and one at t=15000 proceeds. The time is stored before
     * connecting, so a failed attempt also holds off retries for 5 seconds.
     */
    public void connect() {

        MyLog.err(TAG, mac + ": start connect ==== ");
        Long now = new Date().getTime();
        if (lastConnTime != null && now - lastConnTime < 5000) {
            MyLog.err(TAG, mac + ": end connect ==== " + "间隔时间<5000");
            return;
        }
        lastConnTime = now;
        connectState = CONNECTING;
        blueToothConnectCallback.notifyConnectState(connectState, mac);
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
        }
        // autoConnect false makes a direct connection attempt, and TRANSPORT_LE requests a
        // low-energy link.
        mBluetoothGatt = device.connectGatt(context, false, bluetoothGattCallback, BluetoothDevice.TRANSPORT_LE);
        // High priority is requested once the connected callback has arrived.
        MyLog.err(TAG, mac + ": end connect ==== " + "发起连接结束");
    }

    /**
     * Does nothing when no GATT was opened. Both handles are disconnected and closed, since mygatt
     * may differ from mBluetoothGatt, and NOTCONNECT is reported at once rather than from the
     * disconnect callback. mBluetoothGatt stays non-null, so a later connect() closes it again.
     */
    public void disconnect() {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
            if (mygatt != null) {
                mygatt.disconnect();
            }
            connectState = NOTCONNECT;
            blueToothConnectCallback.notifyConnectState(connectState, mac);
            MyLog.err(TAG, mac + " disconnect...");
            if (mygatt != null) {
                mygatt.close();
            }
            mBluetoothGatt.close();
        }
    }

    /**
     * On a failed first write, the service and characteristic are looked up again from mygatt and
     * the write is retried once, returning the retry result. A successful first write yields true;
     * any exception yields false.
     */
    public boolean sendAction(byte[] data) {
        try {
            if (toWrite(data) == false) {
                // mygatt is set only by callbacks, so if none has arrived this lookup throws and
                // the method returns false.
                if (gattService == null) {
                    gattService = mygatt.getService(serviceUUID);
                }
                writeCharacteristic = gattService.getCharacteristic(writeUUID);
                writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                return toWrite(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }


        return true;

    }

    /**
     * Returns whether Android accepted the write request, not whether the peripheral received it.
     */
    private boolean toWrite(byte[] data) {
        if (writeCharacteristic != null) {
            writeCharacteristic.setValue(data);
            boolean written = mBluetoothGatt.writeCharacteristic(writeCharacteristic);
            MyLog.err(TAG, " ble -- 写入：" + written + "  data: " + StringUtil.bytesToHexString(data));
            return written;
        }
        return false;
    }

    /**
     * Reports NOTFOUND only while the GATT callback field is still set, so a timeout after close()
     * changes the state without notifying.
     */
    public void timeOut() {
        connectState = NOTFOUND;
        MyLog.err(TAG, mac + " ble  timeout");
        if (bluetoothGattCallback != null) {
            blueToothConnectCallback.notifyConnectState(connectState, mac);
        }
    }

    /**
     * Unlike disconnect(), sends no disconnect request and closes directly. It reports NOTCONNECT
     * only on the first call, since later calls find the callback already null.
     */
    public void close() {
        MyLog.err(TAG, mac + "close ");


        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
        }
        mBluetoothGatt = null;
        if (bluetoothGattCallback != null) {
            connectState = NOTCONNECT;
            blueToothConnectCallback.notifyConnectState(connectState, mac);
        }
        bluetoothGattCallback = null;

    }

}
