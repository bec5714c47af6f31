// Stand-in for the FastBle library, which no registry serves: only the members this app calls, written from its callers.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/**
 * BLE central over android.bluetooth: scan, connect, MTU, notifications and split writes. All
 * work runs on the main thread (calls from other threads are posted there) and every callback is
 * delivered there. One link per device MAC.
 */
public class BleManager {
    private static final String TAG = "BleManager";
    /** Client Characteristic Configuration descriptor, written to switch notifications on. */
    private static final UUID CCC_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static BleManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Link> links = new ConcurrentHashMap<>();
    /** Devices seen by scans, by MAC, so a connect by MAC keeps the advertised name and record. */
    private final Map<String, BleDevice> scanned = new ConcurrentHashMap<>();
    private Application context;
    private boolean logEnabled;
    private int reConnectCount;
    private long reConnectInterval;
    private int splitWriteNum = 20;
    private long connectOverTime = 10000;
    private int maxConnectCount = 7;
    private long operateTimeout = 5000;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private ScanSession scan;
    private final Runnable scanTimeout = () -> {
        if (scan != null) stopScan();
    };

    public static synchronized BleManager getInstance() {
        if (instance == null) instance = new BleManager();
        return instance;
    }

    public void init(Application app) {
        context = app;
    }

    public BleManager enableLog(boolean enable) {
        logEnabled = enable;
        return this;
    }

    /** A failed connect is tried again count times, interval ms apart, before onConnectFail. */
    public BleManager setReConnectCount(int count, long interval) {
        // This stub stores count and interval as given, unlike FastBle, which lowers a count above
        // 10 to 10 and raises a negative interval to 0.
        reConnectCount = count;
        reConnectInterval = interval;
        return this;
    }

    /** Writes longer than num bytes go out in chunks of num bytes. */
    public BleManager setSplitWriteNum(int num) {
        // This stub stores any number as the split size, unlike FastBle, which keeps the old size
        // unless num is above zero.
        splitWriteNum = num;
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        connectOverTime = time;
        return this;
    }

    public BleManager setMaxConnectCount(int count) {
        // This stub stores any count as the cap, unlike FastBle, which lowers any count above 7 to
        // 7.
        maxConnectCount = count;
        return this;
    }

    /** Time allowed for an MTU request, a notify switch or one write chunk, in ms. */
    public BleManager setOperateTimeout(int timeout) {
        operateTimeout = timeout;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    private void log(String msg) {
        if (logEnabled) Log.d(TAG, msg);
    }

    private void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else handler.post(r);
    }

    private BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    // ---------------------------------------------------------------- scan

    /** Scans for the rule's time; each device is reported once, then the whole list. */
    public void scan(BleScanCallback callback) {
        onMain(() -> startScan(callback));
    }

    private void startScan(BleScanCallback callback) {
        BluetoothAdapter adapter = adapter();
        BluetoothLeScanner scanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        if (scanner == null || scan != null) {
            callback.onScanStarted(false);
            return;
        }
        ScanSession session = new ScanSession(callback, scanner);
        scan = session;
        try {
            scanner.startScan(session);
        } catch (SecurityException e) {
            log("scan refused: " + e);
            scan = null;
            callback.onScanStarted(false);
            return;
        }
        callback.onScanStarted(true);
        handler.postDelayed(scanTimeout, scanRule.getScanTimeOut());
    }

    private void stopScan() {
        ScanSession session = scan;
        scan = null;
        handler.removeCallbacks(scanTimeout);
        try {
            session.scanner.stopScan(session);
        } catch (RuntimeException e) {
            log("stopScan: " + e);
        }
        session.callback.onScanFinished(new ArrayList<>(session.found.values()));
    }

    private class ScanSession extends ScanCallback {
        final BleScanCallback callback;
        final BluetoothLeScanner scanner;
        final Map<String, BleDevice> found = new LinkedHashMap<>();

        ScanSession(BleScanCallback callback, BluetoothLeScanner scanner) {
            this.callback = callback;
            this.scanner = scanner;
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            ScanRecord record = result.getScanRecord();
            BleDevice device = new BleDevice(result.getDevice(),
                    record == null ? null : record.getDeviceName(),
                    result.getRssi(),
                    record == null ? null : record.getBytes());
            handler.post(() -> {
                if (scan != this || found.containsKey(device.getMac())) return;
                found.put(device.getMac(), device);
                scanned.put(device.getMac(), device);
                callback.onScanning(device);
            });
        }

        @Override
        public void onScanFailed(int errorCode) {
            log("scan failed: " + errorCode);
            handler.post(() -> {
                if (scan == this) stopScan();
            });
        }
    }

    // ---------------------------------------------------------------- connect

    public void connect(String mac, BleGattCallback callback) {
        onMain(() -> startConnect(mac, callback));
    }

    private void startConnect(String mac, BleGattCallback callback) {
        BleDevice device = scanned.get(mac);
        if (device == null) device = new BleDevice(adapter().getRemoteDevice(mac), null, 0, null);
        Link old = links.get(mac);
        if (old != null) old.disconnectByApp();
        int open = 0;
        for (Link l : links.values()) {
            if (l.state != BluetoothProfile.STATE_DISCONNECTED) open++;
        }
        if (open >= maxConnectCount) {
            callback.onConnectFail(device, new BleException(BleException.CODE_OTHER, "max connect count reached: " + maxConnectCount));
            return;
        }
        Link link = new Link(device, callback);
        links.put(mac, link);
        log("connect " + mac);
        callback.onStartConnect();
        if (!link.closed) link.open();
    }

    /** A BluetoothProfile state: STATE_CONNECTING until the services are discovered, then STATE_CONNECTED. */
    public int getConnectState(BleDevice device) {
        Link link = links.get(device.getMac());
        return link == null ? BluetoothProfile.STATE_DISCONNECTED : link.state;
    }

    public void disconnect(BleDevice device) {
        onMain(() -> {
            Link link = links.get(device.getMac());
            if (link != null) link.disconnectByApp();
        });
    }

    public void disconnectAllDevice() {
        onMain(() -> {
            for (Link link : new ArrayList<>(links.values())) link.disconnectByApp();
        });
    }

    /** Ends a running scan and every link. The manager stays usable. */
    public void destroy() {
        onMain(() -> {
            if (scan != null) stopScan();
            for (Link link : new ArrayList<>(links.values())) link.disconnectByApp();
        });
    }

    // ---------------------------------------------------------------- operations

    /** The connected link to the device, or null after telling why through fail. */
    private Link readyLink(BleDevice device, Consumer<BleException> fail) {
        Link link = links.get(device.getMac());
        if (link == null || !link.ready) {
            fail.accept(new BleException(BleException.CODE_OTHER, "device not connected"));
            return null;
        }
        return link;
    }

    private static BluetoothGattCharacteristic characteristic(BluetoothGatt gatt, String serviceUuid, String charUuid) {
        BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
        return service == null ? null : service.getCharacteristic(UUID.fromString(charUuid));
    }

    public void setMtu(BleDevice device, int mtu, BleMtuChangedCallback callback) {
        onMain(() -> {
            Link link = readyLink(device, callback::onSetMTUFailure);
            if (link == null) return;
            link.mtuCallback = callback;
            if (!link.gatt.requestMtu(mtu)) {
                link.mtuCallback = null;
                callback.onSetMTUFailure(new BleException(BleException.CODE_OTHER, "requestMtu refused"));
                return;
            }
            handler.postDelayed(link.mtuTimeout, operateTimeout);
        });
    }

    /** Switches notifications of the characteristic on and sends every notified value to callback. */
    public void notify(BleDevice device, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        onMain(() -> {
            Link link = readyLink(device, callback::onNotifyFailure);
            if (link == null) return;
            BluetoothGattCharacteristic ch = characteristic(link.gatt, serviceUuid, notifyUuid);
            BluetoothGattDescriptor ccc = ch == null ? null : ch.getDescriptor(CCC_DESCRIPTOR);
            if (ccc == null || !link.gatt.setCharacteristicNotification(ch, true)) {
                callback.onNotifyFailure(new BleException(BleException.CODE_OTHER, "characteristic does not notify: " + notifyUuid));
                return;
            }
            link.notifyCallbacks.put(ch.getUuid(), callback);
            link.pendingNotify = callback;
            ccc.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            if (!link.gatt.writeDescriptor(ccc)) {
                link.pendingNotify = null;
                link.notifyCallbacks.remove(ch.getUuid());
                callback.onNotifyFailure(new BleException(BleException.CODE_OTHER, "writeDescriptor refused"));
                return;
            }
            handler.postDelayed(link.notifyTimeout, operateTimeout);
        });
    }

    /** Writes data in chunks of the split size, one after the other; writes to one device queue up. */
    public void write(BleDevice device, String serviceUuid, String writeUuid, byte[] data, BleWriteCallback callback) {
        onMain(() -> {
            Link link = readyLink(device, callback::onWriteFailure);
            if (link == null) return;
            BluetoothGattCharacteristic ch = characteristic(link.gatt, serviceUuid, writeUuid);
            if (ch == null) {
                callback.onWriteFailure(new BleException(BleException.CODE_OTHER, "characteristic not found: " + writeUuid));
                return;
            }
            List<byte[]> chunks = new ArrayList<>();
            for (int i = 0; i < data.length; i += splitWriteNum) {
                chunks.add(Arrays.copyOfRange(data, i, Math.min(data.length, i + splitWriteNum)));
            }
            if (chunks.isEmpty()) chunks.add(data);
            link.writes.add(new WriteJob(ch, chunks, callback));
            link.startNextWrite();
        });
    }

    private static class WriteJob {
        final BluetoothGattCharacteristic ch;
        final List<byte[]> chunks;
        final BleWriteCallback callback;
        int index;

        WriteJob(BluetoothGattCharacteristic ch, List<byte[]> chunks, BleWriteCallback callback) {
            this.ch = ch;
            this.chunks = chunks;
            this.callback = callback;
        }
    }

    // ---------------------------------------------------------------- one link

    /**
     * One device's connection. GATT callbacks come on a binder thread; each hands its work to the
     * main thread and is ignored there unless it is about this link's current BluetoothGatt.
     */
    private class Link extends BluetoothGattCallback {
        final BleDevice device;
        final BleGattCallback callback;
        BluetoothGatt gatt;
        volatile int state = BluetoothProfile.STATE_CONNECTING;
        /** Services discovered and onConnectSuccess sent. */
        boolean ready;
        boolean closed;
        int retriesLeft = reConnectCount;
        BleMtuChangedCallback mtuCallback;
        BleNotifyCallback pendingNotify;
        final Map<UUID, BleNotifyCallback> notifyCallbacks = new HashMap<>();
        final ArrayDeque<WriteJob> writes = new ArrayDeque<>();
        WriteJob currentWrite;

        final Runnable connectTimeout = () -> attemptFailed(new BleException(BleException.CODE_TIMEOUT, "connect timeout"));
        final Runnable retry = () -> {
            if (!closed) open();
        };
        final Runnable mtuTimeout = () -> {
            BleMtuChangedCallback cb = mtuCallback;
            mtuCallback = null;
            if (cb != null) cb.onSetMTUFailure(new BleException(BleException.CODE_TIMEOUT, "setMtu timeout"));
        };
        final Runnable notifyTimeout = () -> {
            BleNotifyCallback cb = pendingNotify;
            pendingNotify = null;
            if (cb != null) cb.onNotifyFailure(new BleException(BleException.CODE_TIMEOUT, "notify timeout"));
        };
        final Runnable writeTimeout = () -> {
            if (currentWrite != null) writeFailed(new BleException(BleException.CODE_TIMEOUT, "write timeout"));
        };

        Link(BleDevice device, BleGattCallback callback) {
            this.device = device;
            this.callback = callback;
        }

        void open() {
            state = BluetoothProfile.STATE_CONNECTING;
            try {
                gatt = device.getDevice().connectGatt(context, false, this, BluetoothDevice.TRANSPORT_LE);
            } catch (SecurityException e) {
                gatt = null;
            }
            if (gatt == null) {
                attemptFailed(new BleException(BleException.CODE_OTHER, "connectGatt refused"));
                return;
            }
            handler.postDelayed(connectTimeout, connectOverTime);
        }

        /** Closes the current BluetoothGatt (later callbacks of it are ignored) and returns it. */
        BluetoothGatt closeGatt() {
            BluetoothGatt closing = gatt;
            gatt = null;
            if (closing == null) return null;
            try {
                closing.disconnect();
                closing.close();
            } catch (SecurityException e) {
                log("close: " + e);
            }
            return closing;
        }

        /** One connect attempt failed: try again while retries are left, else report the failure. */
        void attemptFailed(BleException e) {
            handler.removeCallbacks(connectTimeout);
            closeGatt();
            if (retriesLeft > 0) {
                retriesLeft--;
                log("re-connect " + device.getMac() + " after " + e);
                handler.postDelayed(retry, reConnectInterval);
                return;
            }
            end();
            callback.onConnectFail(device, e);
        }

        /** Forgets the link; pending MTU, notify and write requests are dropped unanswered. */
        void end() {
            closed = true;
            state = BluetoothProfile.STATE_DISCONNECTED;
            links.remove(device.getMac(), this);
            for (Runnable r : new Runnable[]{connectTimeout, retry, mtuTimeout, notifyTimeout, writeTimeout}) {
                handler.removeCallbacks(r);
            }
            writes.clear();
            currentWrite = null;
        }

        void disconnectByApp() {
            boolean wasReady = ready;
            BluetoothGatt old = closeGatt();
            end();
            log("disconnect " + device.getMac());
            if (wasReady) callback.onDisConnected(true, device, old, BluetoothGatt.GATT_SUCCESS);
        }

        private void onGatt(BluetoothGatt g, Runnable r) {
            handler.post(() -> {
                if (!closed && g == gatt) r.run();
            });
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            onGatt(g, () -> {
                if (newState == BluetoothProfile.STATE_CONNECTED && !ready) {
                    if (!gatt.discoverServices()) {
                        attemptFailed(new BleException(BleException.CODE_OTHER, "discoverServices refused"));
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    if (!ready) {
                        attemptFailed(new BleException(BleException.CODE_GATT, "connect failed, gatt status " + status));
                        return;
                    }
                    end();
                    callback.onDisConnected(false, device, closeGatt(), status);
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            onGatt(g, () -> {
                if (ready) return;
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    attemptFailed(new BleException(BleException.CODE_GATT, "service discovery failed, gatt status " + status));
                    return;
                }
                handler.removeCallbacks(connectTimeout);
                ready = true;
                state = BluetoothProfile.STATE_CONNECTED;
                callback.onConnectSuccess(device, gatt, status);
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            onGatt(g, () -> {
                BleMtuChangedCallback cb = mtuCallback;
                if (cb == null) return;
                mtuCallback = null;
                handler.removeCallbacks(mtuTimeout);
                if (status == BluetoothGatt.GATT_SUCCESS) cb.onMtuChanged(mtu);
                else cb.onSetMTUFailure(new BleException(BleException.CODE_GATT, "setMtu failed, gatt status " + status));
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            onGatt(g, () -> {
                BleNotifyCallback cb = pendingNotify;
                if (cb == null || !CCC_DESCRIPTOR.equals(descriptor.getUuid())) return;
                pendingNotify = null;
                handler.removeCallbacks(notifyTimeout);
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    cb.onNotifySuccess();
                } else {
                    notifyCallbacks.remove(descriptor.getCharacteristic().getUuid());
                    cb.onNotifyFailure(new BleException(BleException.CODE_GATT, "notify failed, gatt status " + status));
                }
            });
        }

        /** Android 13 and later. */
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value) {
            changed(g, ch, value);
        }

        /** Before Android 13. */
        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch) {
            changed(g, ch, ch.getValue());
        }

        private void changed(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value) {
            byte[] data = value == null ? new byte[0] : value.clone();
            onGatt(g, () -> {
                BleNotifyCallback cb = notifyCallbacks.get(ch.getUuid());
                if (cb != null) cb.onCharacteristicChanged(data);
            });
        }

        void startNextWrite() {
            if (currentWrite != null || closed) return;
            currentWrite = writes.poll();
            if (currentWrite != null) writeChunk();
        }

        @SuppressWarnings("deprecation")
        private void writeChunk() {
            WriteJob job = currentWrite;
            job.ch.setValue(job.chunks.get(job.index));
            boolean ok;
            try {
                ok = gatt.writeCharacteristic(job.ch);
            } catch (SecurityException e) {
                ok = false;
            }
            if (!ok) {
                writeFailed(new BleException(BleException.CODE_OTHER, "writeCharacteristic refused"));
                return;
            }
            handler.postDelayed(writeTimeout, operateTimeout);
        }

        private void writeFailed(BleException e) {
            handler.removeCallbacks(writeTimeout);
            WriteJob job = currentWrite;
            currentWrite = null;
            job.callback.onWriteFailure(e);
            startNextWrite();
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            onGatt(g, () -> {
                WriteJob job = currentWrite;
                if (job == null) return;
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    writeFailed(new BleException(BleException.CODE_GATT, "write failed, gatt status " + status));
                    return;
                }
                handler.removeCallbacks(writeTimeout);
                byte[] chunk = job.chunks.get(job.index);
                job.index++;
                job.callback.onWriteSuccess(job.index, job.chunks.size(), chunk);
                if (closed || currentWrite != job) return;
                if (job.index < job.chunks.size()) {
                    writeChunk();
                } else {
                    currentWrite = null;
                    startNextWrite();
                }
            });
        }
    }
}
