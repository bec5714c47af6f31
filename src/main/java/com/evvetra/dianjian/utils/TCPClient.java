/*
 * Keeps one Netty TCP connection to a sensor host open from its own thread, and reconnects after
 * each drop. Each connection gets a new WifiHandler. The handler's events go to Callback, tagged
 * with this client's id and the current collectID. Wave points are gathered into wavePointList and
 * handed over as a block when an end point arrives, and every point is also queued to
 * WifiDealThread. The command methods pass through to whichever handler is current. connect sets
 * collectID and the max count, and ends the polling loop when the channel is down.
 */
package com.evvetra.dianjian.utils;

import com.evvetra.dianjian.model.SensorData;
import com.evvetra.dianjian.model.WavePoint;
import com.evvetra.dianjian.model.WavePointCollect;
import com.ixmero.wskbase.MyLog;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TCPClient extends Thread {

    /**
     * HOST and id belong to this client: each client connects to its own sensor's host.
     */
    public String HOST = "192.168.1.1";
    /**
     * Static, so every client connects to the same port; only HOST differs per client.
     */
    public static int PORT = 3001;

    public String id = "";

    private Callback callback;
    private WifiHandler wifiHandler;

    private Channel channel = null;
    private int nowCollectType = 0;

    private boolean isRun = false;
    /**
     * -1 means no collection. It is passed unchanged into every callback, and closeCollect resets
     * it.
     */
    private Long collectID = -1L;

    public Long getCollectID() {
        return collectID;
    }

    private int waveCount = 4000;

    /**
     * The list passed to receiveWave is this same instance, and it is cleared when the next
     * index-0 point arrives.
     */
    private List<WavePoint> wavePointList = new ArrayList<>();

    public TCPClient(String host, String id, Callback callback) {
        this.HOST = host;
        this.id = id;
        this.callback = callback;
    }

    public void setHOST(String host) {
        HOST = host;
    }

    @Override
    public void run() {
        super.run();
        // The loop never exits. Each pass builds a new event loop group, connects, polls, shuts
        // the group down and waits 3 s.
        while (true) {
            MyLog.err("kkk tcp " + HOST + " / " + getId());
            NioEventLoopGroup group = new NioEventLoopGroup();
            try {
                // wifiHandler stays null until initChannel runs. setMaxCount and the alive calls
                // throw NullPointerException before then; connect, closeCollect and
                // changeCollectType skip the handler.
                wifiHandler = null;
                Bootstrap bootstrap = new Bootstrap();
                bootstrap.group(group).channel(NioSocketChannel.class)
                        .handler(new ChannelInitializer<SocketChannel>() {

                            @Override
                            protected void initChannel(SocketChannel socketChannel) throws Exception {
                                socketChannel.pipeline().addLast(wifiHandler = new WifiHandler(new WifiHandler.Callback() {
                                    @Override
                                    public void openTCP() {
                                        if (callback != null)
                                            callback.stateChange(id, 2);
                                    }

                                    @Override
                                    public void closeTCP() {
                                        if (callback != null)
                                            callback.stateChange(id, 0);
                                    }

                                    @Override
                                    public void postData(int collectType, SensorData sensorData) {
                                        if (callback != null)
                                            callback.receiveData(id, collectID, collectType, sensorData);
                                    }

                                    @Override
                                    public void postWavePoint(int collectType, WavePoint wavePoint, int type, boolean isEnd, int flag) {
                                        // ftype is -1 until postParam reports a type, so waves are
                                        // posted as type 1 until then. For example, ftype -1 gives
                                        // 1 and ftype 3 gives 3.
                                        int wavePostType = ftype >= 1? ftype : 1;
                                        // point index 0 starts a new wave; an end point with
                                        // index 0 (maxCount -1) closes the previous block first
                                        if(wavePoint.getN() == 0){
                                            if (isEnd && callback != null)
                                                callback.receiveWave(id, collectID, wavePointList, createTime, type, wavePostType,flag);
                                            wavePointList.clear();
                                            createTime = new Date().getTime();
                                        }
                                        wavePointList.add(wavePoint);

                                        if (isEnd && wavePoint.getN() != 0 && callback != null)
                                            callback.receiveWave(id, collectID, wavePointList, createTime, type, wavePostType,flag);
                                        if(isEnd){
                                            MyLog.err( "/////////////////////////////////////////////////////  *****");
                                        }
                                        // The check follows the add, so the size is never 0 here;
                                        // logs appear at 400, 800 and so on.
                                        if(wavePointList.size() % 400 == 0)
                                            MyLog.err( "/////////////////////////////////////////////////////  " + wavePointList.size() + " _ " + collectID);

                                        // Every point is queued here, whether or not a callback is
                                        // set.
                                        WifiDealThread.getInstance().addWavePoint(new WavePointCollect(id, wavePoint, collectType, type, isEnd, wavePostType));
                                    }

                                    @Override
                                    public void initSensor() {

                                    }

                                    @Override
                                    public void postParam(int index, int type, int value) {
                                        // This type is remembered for postWavePoint and for the
                                        // downgrade test in changeCollectType.
                                        ftype = type;
                                        if (callback != null)
                                            callback.receiveParam(id, collectID, index, type, value);
                                    }

                                    @Override
                                    public void postParamSetResult(int result) {
                                        if (callback != null)
                                            callback.receiveParamSet(id, collectID, result);
                                    }
                                }));
                            }
                        });

                // The previous channel is closed before a new connect replaces it.
                if (channel != null) {
                    channel.close();
                    channel = null;
                }
                // sync blocks until the connect finishes. On failure the exception lands in the
                // catch and channel stays null, so the first isActive call below throws, the loop
                // ends, and the client retries after 3 s.
                channel = bootstrap.connect(HOST, PORT).sync().channel();

            } catch (Exception e) {
                e.printStackTrace();
            }

            // poll the connection until it drops, then reconnect
            isRun = true;
            // The loop also ends when connect sets isRun to false from another thread.
            while (isRun) {
                try {
                    Thread.sleep(3000);
                    MyLog.err( "VB31 ---  " + channel.isActive());
                    isRun = channel.isActive();
                } catch (Exception e) {
                    e.printStackTrace();
                    isRun = false;
                }
            }
            group.shutdownGracefully();
            try {
                Thread.sleep(3000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens no socket itself. If the channel is missing or inactive, it only clears isRun so run()
     * drops the connection and reconnects.
     */
    public void connect(Long collectID, int waveCount) {
        if (channel == null || !channel.isActive()) {
            try {
                MyLog.err( "reConnect");
                isRun = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            MyLog.err( "reConnect  22222222");
        }

        // initChannel does not hand waveCount to a new handler, so the max count reaches a handler
        // only through connect or setMaxCount.
        this.collectID = collectID;
        this.waveCount = waveCount;
        if (wifiHandler != null)
            wifiHandler.setMaxCount(waveCount);
    }

    public void setMaxCount(int waveCount){
        this.waveCount = waveCount;
        wifiHandler.setMaxCount(waveCount);
    }

    private Long createTime;
    private int ftype = -1;

    public void changeCollectType(int collectType, int ftypeRead,int ftypeSet) {
        this.nowCollectType = collectType;
        // Before the channel is up there is no handler; WifiManage's timer sends again next tick.
        if (wifiHandler == null)
            return;
        // A request for collect type 1 before any ftype >= 1 is known is sent as type 2 with -1
        // for both ftype arguments.
        if(collectType == 1 && ftype < 1)
            wifiHandler.changeCollectType(2, -1, -1);
        else
            wifiHandler.changeCollectType(collectType, ftypeRead, ftypeSet);
    }

    public void aliveSet(int type, int time) {
        wifiHandler.aliveSet(type,time);
    }

    public void aliveGet() {
        wifiHandler.aliveGet();
    }

    /**
     * After the channel is nulled, the polling loop's isActive call throws, so run() reconnects.
     */
    public void close() {
        if (channel != null) {
            channel.close();
            channel = null;
        }
    }

    /**
     * Sends a max count of -1 to the handler, if one exists, and marks the client as not
     * collecting.
     */
    public void closeCollect(){
        collectID = -1L;
        if (wifiHandler != null)
            wifiHandler.setMaxCount(-1);
    }

    public interface Callback {
        /**
         * run reports state 2 when the handler opens the TCP link and 0 when it closes.
         */
        void stateChange(String id, int state);

        void receiveData(String id, Long collectID, int collectType, SensorData wifiSensorData);

        void receiveWave(String id, Long collectID, List<WavePoint> wavePointList, Long createTime, Integer type, int ftype,int flag);

        void receiveParam(String id, Long collectID, int index, int ftype, int value);

        void receiveParamSet(String id, Long collectID, int result);
    }
}
