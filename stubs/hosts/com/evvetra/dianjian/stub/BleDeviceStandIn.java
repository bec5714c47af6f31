// Stand-in for a Bluetooth LE sensor, which is a device: the radio side that the sensor kinds share.
// It lives on Robolectric's Bluetooth shadows: it advertises through the LE scanner's shadow and
// takes the app's connection through the device shadow's connection interceptor.
package com.evvetra.dianjian.stub;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

/**
 * A peripheral with the Nordic UART service: the app writes frames to the write characteristic,
 * the device answers and pushes data through the notify characteristic, in pieces of the link's
 * MTU less 3. A kind of sensor gives its name and answers frames in {@link #onFrame}; while
 * notifications are on, {@link #tick} runs once a second.
 */
public abstract class BleDeviceStandIn {
    static final UUID SERVICE = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    static final UUID WRITE = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    static final UUID NOTIFY = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** Radio latency of a reply or a connection event, in ms. */
    private static final long LATENCY = 20;

    protected final String mac;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private boolean acceptsConnections = true;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notifyChar;
    private boolean notifying;
    private int mtu = 23;
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (!notifying) return;
            tick();
            handler.postDelayed(this, 1000);
        }
    };

    protected BleDeviceStandIn(String mac) {
        this.mac = mac;
    }

    /** The advertised name. */
    protected abstract String name();

    /** Bytes 5 and 6 of the advertisement: the app takes a device by them whatever its name. */
    protected abstract byte[] manufacturerData();

    /** A frame the app wrote. */
    protected abstract void onFrame(byte[] frame);

    /** Once a second while notifications are on. */
    protected abstract void tick();

    /** Switches the device on: it advertises (every later scan finds it) and takes connections. */
    public BleDeviceStandIn powerOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name());
        shadowOf(device).setGattConnectionInterceptor(this::onConnect);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(
                new ScanResult(device, ScanRecord.class.cast(ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                        ReflectionHelpers.ClassParameter.from(byte[].class, advertisement()))), -60, System.nanoTime()));
        return this;
    }

    /** A device that takes no connection (gone out of reach after it was seen) never answers a connect attempt. */
    public BleDeviceStandIn setAcceptsConnections(boolean accepts) {
        acceptsConnections = accepts;
        return this;
    }

    public boolean isConnected() {
        return gatt != null;
    }

    private byte[] advertisement() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{2, 0x01, 0x06});
        byte[] maker = manufacturerData();
        out.write(maker.length + 1);
        out.write(0xFF);
        out.writeBytes(maker);
        byte[] name = name().getBytes(StandardCharsets.US_ASCII);
        out.write(name.length + 1);
        out.write(0x09);
        out.writeBytes(name);
        return out.toByteArray();
    }

    /** connectGatt reached this device: it offers its service and connects (unless it is out of reach). */
    private void onConnect(BluetoothGatt newGatt) {
        BluetoothGattCallback appCallback = shadowOf(newGatt).getGattCallback();
        if (!acceptsConnections) return;
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE | BluetoothGattDescriptor.PERMISSION_READ));
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(notify);
        service.addCharacteristic(write);
        shadowOf(newGatt).addDiscoverableService(service);
        shadowOf(newGatt).allowCharacteristicNotification(notify);
        shadowOf(newGatt).setGattCallback(new Link(newGatt, appCallback, notify));
        handler.postDelayed(() -> shadowOf(newGatt).notifyConnection(mac), LATENCY);
    }

    /** Sends a frame to the connected app as notifications of at most MTU-3 bytes. */
    protected void send(byte[] frame) {
        BluetoothGatt g = gatt;
        BluetoothGattCallback cb = app;
        BluetoothGattCharacteristic ch = notifyChar;
        if (g == null || !notifying) return;
        int piece = mtu - 3;
        handler.postDelayed(() -> {
            if (g != gatt) return;
            for (int i = 0; i < frame.length; i += piece) {
                cb.onCharacteristicChanged(g, ch, Arrays.copyOfRange(frame, i, Math.min(frame.length, i + piece)));
            }
        }, LATENCY);
    }

    /** Sits between the shadow GATT and the app's callback: sees what the app does on the link. */
    private class Link extends BluetoothGattCallback {
        final BluetoothGatt g;
        final BluetoothGattCallback appCallback;
        final BluetoothGattCharacteristic notify;

        Link(BluetoothGatt g, BluetoothGattCallback appCallback, BluetoothGattCharacteristic notify) {
            this.g = g;
            this.appCallback = appCallback;
            this.notify = notify;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                gatt = g;
                app = appCallback;
                notifyChar = notify;
                mtu = 23;
            } else if (gatt == g) {
                gatt = null;
                notifying = false;
                handler.removeCallbacks(ticker);
            }
            appCallback.onConnectionStateChange(gt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gt, int status) {
            appCallback.onServicesDiscovered(gt, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gt, int newMtu, int status) {
            if (gatt == g) mtu = Math.min(newMtu, 247);
            appCallback.onMtuChanged(gt, mtu, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gt, BluetoothGattDescriptor descriptor, int status) {
            if (gatt == g && CCC.equals(descriptor.getUuid())) {
                notifying = Arrays.equals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, descriptor.getValue());
                handler.removeCallbacks(ticker);
                if (notifying) handler.postDelayed(ticker, 1000);
            }
            appCallback.onDescriptorWrite(gt, descriptor, status);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicWrite(BluetoothGatt gt, BluetoothGattCharacteristic ch, int status) {
            byte[] frame = ch.getValue() == null ? new byte[0] : ch.getValue().clone();
            appCallback.onCharacteristicWrite(gt, ch, status);
            if (gatt == g && WRITE.equals(ch.getUuid())) onFrame(frame);
        }
    }
}
