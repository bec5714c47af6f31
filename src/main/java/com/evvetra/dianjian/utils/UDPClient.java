/*
 * Runs a Wi-Fi broadcast discovery loop on its own thread. It sends a fixed probe datagram to the
 * broadcast address and hands each well-formed reply to the registered Callback as an IP and a
 * sensor id. The constructor must run first, because it creates the multicast lock and files a
 * Wi-Fi network request; start() then runs the loop. The loop has three levels: the outer one
 * opens the socket, the middle one sends a probe, and the inner one reads replies until a
 * 10-second timeout or an error, then sleeps 3 seconds and goes back to probing.
 */
package com.evvetra.dianjian.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;

import com.ixmero.wskbase.MyLog;
import com.ixmero.wskbase.utils.StringUtil;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class UDPClient extends Thread {
    /**
     * Used both as the local port the socket binds to and as the destination port of each probe.
     */
    public static int PORT = 48899;
    public static String REMOTE_HOST = "255.255.255.255";
    WifiManager.MulticastLock lock;
    /**
     * The probe payload is sent unchanged in every broadcast. isRun turns true once the loop has
     * made its first attempt to open the socket, and nothing here resets it.
     */
    byte[] buf = ("www.usr.cn\r\n").getBytes();private boolean isRun = false;
    /**
     * Static, so every instance of this class shares it.
     */
    private static DatagramSocket ds;//通过UDP进行探测
    /**
     * Static so that a later instance can unregister the callback an earlier one left behind
     * before registering its own.
     */
    private static ConnectivityManager.NetworkCallback networkCallback;

    /**
     * Called from run(), so it runs on the discovery thread when the thread is started, not on the
     * UI thread; it fires once for each reply that passes the checks there.
     */
    public interface Callback{void findIP(String IP,String sensorId);}
    public Callback callback;

    public void setCallback(Callback callback){this.callback = callback;}
    public boolean isRun() {return isRun;}

    public UDPClient(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        // Android's Wi-Fi stack may filter broadcast packets without this lock. run() holds it
        // only around each single send and each single receive.
        lock = manager.createMulticastLock("test wifi");
        requestWifiNetwork(context);
    }


    /**
     * 请求一个具备联网能力的WiFi网络
     *
     * @param context
     */
    private void requestWifiNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // Unregistering the previous callback first keeps at most one request registered, since
        // the callback field is static.
        if (networkCallback != null) cm.unregisterNetworkCallback(networkCallback);
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // Only defers to the base class; the request filed below is what asks for a Wi-Fi
                // network with internet capability.
                super.onAvailable(network);
            }
        };
        cm.requestNetwork(builder.build(), networkCallback);
    }



    @Override
    public void run() {
        super.run();

        while (true) {
            try {
                //开发本地UDP端口，并发送数据
                ds  = new DatagramSocket(PORT);
                // Bounds each receive() below to 10 seconds; the resulting SocketTimeoutException
                // is what ends a listening round.
                ds.setSoTimeout(10000);
            } catch (Exception se) {
                // On failure ds keeps whatever value it held before; a null or unusable socket
                // makes the send below throw, which leads back here after a 3-second pause.
                MyLog.err("Cannot open port!" + se.toString());
            }
            isRun = true;
            while (true) {
                lock.acquire();
                InetAddress targetAddress = null;
                try {
                    // A literal dotted address like this resolves without a name lookup.
                    targetAddress =  InetAddress.getByName(REMOTE_HOST);
                } catch (UnknownHostException se) {
                    MyLog.err("Cannot open findhost!");
                }

                DatagramPacket dp = new DatagramPacket(buf, buf.length, targetAddress, PORT);
                try {
                    ds.send(dp);
                    MyLog.err("探测VB31。。。");
                }
                catch (Exception e) {
                    // A failed send breaks out of the middle loop, so the outer loop tries to open
                    // a socket again before the next probe.
                    MyLog.err(e.toString());
                    lock.release();
                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                    break;
                }
                lock.release();

                while (true) {
                    try {
                        //超时将进入catch块
                        lock.acquire();
                        byte buf[] = new byte[2048];
                        DatagramPacket dp_receive = new DatagramPacket(buf, 0, 2048);
                        // Blocks until a datagram arrives or the 10-second timeout fires.
                        ds.receive(dp_receive);
                        String reply = new String(dp_receive.getData(),0,dp_receive.getLength());
                        // A reply of the form "ip,sensorId" longer than 15 characters is split on
                        // commas. Field 0 must pass StringUtil.isIP, field 1 becomes the sensor
                        // id, and any further fields are ignored.
                        if(reply.length() > 15){
                            String [] msg = reply.split(",");
                            if(msg != null && msg.length > 1){
                                String ip = msg[0];
                                String sensorId = msg[1];
                                if(StringUtil.isIP(ip)){
                                    if (callback != null) callback.findIP(ip,sensorId);
                                }
                            }
                        }
                        MyLog.err("测" + reply);
                    } catch (SocketTimeoutException e) {
                        // A timeout means no more replies are expected for this probe. The lock is
                        // released, the thread sleeps 3 seconds, and the inner loop ends so that a
                        // new probe is sent.
                        lock.release();
                        try {
                            Thread.sleep(3000);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                        break;
                    } catch (IOException e) {
                        // Other I/O and runtime errors take the same path as a timeout, so
                        // listening resumes with a fresh probe on the same socket.
                        e.printStackTrace();
                        lock.release();
                        try {
                            Thread.sleep(3000);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        lock.release();
                        try {
                            Thread.sleep(3000);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                        break;
                    }
                    // Released after every reply, so the lock is held only during one receive at a
                    // time.
                    lock.release();
                }
            }
        }
    }
}
