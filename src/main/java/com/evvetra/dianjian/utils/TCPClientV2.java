/*
 * Runs one sensor's Netty TCP connection on its own thread and reconnects until close() is called.
 * Each connection gets a new WifiHandlerV2. Its readings and wave points go to Callback and are
 * also offered to getCharacteristicResult and getWaveResult, which fill a SyncEvent model only
 * while a wait is open. startCollect runs a Collect on a separate thread. Mode 0 gathers
 * characteristic values for one timed window. Other modes repeat collectTimes rounds of one wave
 * capture followed by one characteristic window. Results go to the greendao helpers, and the
 * collect is finally marked state 1 with an ISO 10816-3 alarm level where that type applies.
 */
package com.evvetra.dianjian.utils;

import com.google.gson.Gson;
import com.evvetra.dianjian.greendao.CollectHelper;
import com.evvetra.dianjian.greendao.SensorDataDB;
import com.evvetra.dianjian.greendao.SensorDataHelper;
import com.evvetra.dianjian.greendao.SensorWaveHelper;
import com.evvetra.dianjian.model.Collect;
import com.evvetra.dianjian.model.SensorData;
import com.evvetra.dianjian.model.SensorWavePoint;
import com.evvetra.dianjian.model.WavePoint;
import com.evvetra.dianjian.model.WifiSensor;
import com.ixmero.wskbase.MyLog;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TCPClientV2 extends Thread {

    public String HOST = "192.168.1.1";
    public static int PORT = 3001;

    public String id = "";

    private Callback callback;
    private WifiHandlerV2 wifiHandlerV2;

    private Channel channel = null;
    private int nowCollectType = 0;

    private boolean isRun = false;
    /**
     * Starts at 0, startCollect sets it to the collect's id, and closeCollect sets it to -1.
     */
    private Long collectID = 0L;

    /**
     * Holds the long-text id of the most recent channel. run() also keeps a local copy of the same
     * name for its lostConnect report.
     */
    public String channelID = "";

    public Long getCollectID() {
        return collectID;
    }

    private int waveCount = 4000;

    private List<WavePoint> wavePointList = new ArrayList<>();

    public TCPClientV2(String host, String id, Callback callback) {
        this.HOST = host;
        this.id = id;
        this.callback = callback;
    }

    public void setHOST(String host) {
        HOST = host;
    }

    public String getHOST() {
        return HOST;
    }

    /**
     * Created once per client and reused by every reconnect. It is shut down only after the outer
     * loop ends.
     */
    EventLoopGroup group = new NioEventLoopGroup();
    /**
     * Cleared only by close(), which ends the outer loop after the current connection is polled
     * out.
     */
    private boolean threadBool = true;

    private SyncEvent syncEvent = new SyncEvent();

    @Override
    public void run() {
        super.run();
        while (threadBool) {
            MyLog.err("wifi tcp 开始连接" + HOST + " / " + getId());
            String channelID = "";
            try {
                // Closes the previous handler's context before a new handler replaces it.
                if(wifiHandlerV2 != null && wifiHandlerV2.ctx != null){
                    wifiHandlerV2.ctx.close();
                }
                wifiHandlerV2 = null;
                Bootstrap bootstrap = new Bootstrap();
                bootstrap.group(group).channel(NioSocketChannel.class)
                        .handler(new ChannelInitializer<SocketChannel>() {

                            @Override
                            protected void initChannel(SocketChannel socketChannel) throws Exception {
                                socketChannel.pipeline().addLast(wifiHandlerV2 = new WifiHandlerV2(id, new WifiHandlerV2.DataCallback() {
                                    @Override
                                    public void notifyData(int sensorId, SensorData sensorData) {
                                        if (callback != null)
                                            callback.receiveData(id, collect!=null&&collect.getCollectState()!=1?collect.getId():-1L, sensorId, sensorData);
                                        // Every reading is offered to the waiting collector as
                                        // well; getCharacteristicResult drops it unless a wait is
                                        // open.
                                        getCharacteristicResult(id, sensorData);
                                    }

                                    @Override
                                    public void notifyWave(int sensorId,WavePoint wavePoint) {
                                        if (callback != null)
                                            callback.receiveWave(id, collectID, sensorId,wavePoint);
                                        getWaveResult(id, wavePoint);
                                    }
                                     @Override
                                    public void postParam(int index, int type, int value) {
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

                if (channel != null) {
                    channel.close();
                    channel = null;
                }
                MyLog.err("wifi tcp 连接中" + HOST + " / " + getId());
                channel = bootstrap.connect(HOST, PORT).sync().channel();
                // The local copy is kept so the lostConnect call at the end of this pass reports
                // this connection's id.
                this.channelID = channel.id().asLongText();
                channelID = channel.id().asLongText();

                // Reached only after a successful connect, so a failed attempt reports no state
                // change.
                if(callback != null)callback.stateChange(id, 2,false);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                int count = 0;
                // collectValues is evaluated before the count test, so it runs up to 11 times. If
                // the connect failed and no handler exists, the exception is caught below.
                while (!collectValues() && count < 10){
                    count++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // poll the connection until it drops
            isRun = true;
            while (isRun) {
                try {
                    Thread.sleep(3000);
                    MyLog.err("VB31 ---  " + channel.isActive() );
                    MyLog.err( "wifi tcp 连接状态： "+channel.isActive()+" _ " + HOST + " / " + getId());
                    isRun = channel.isActive();
                } catch (Exception e) {
                    e.printStackTrace();
                    isRun = false;
                }
            }
            MyLog.err("tcp test close****************** " + id + " - " + wifiHandlerV2.sensorID);
            // While threadBool is true, the client waits 3 s and reconnects. After close(),
            // lostConnect is reported with this pass's channel id and the loop ends.
            if(threadBool){
                try {
                    Thread.sleep(3000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                if (callback != null)
                    callback.lostConnect(id, channelID);
            }
        }
        // Runs only after close(), once the last polling loop has ended, and reports state 0.
        group.shutdownGracefully();
        MyLog.err("wifi tcp close****************** " + id + " - " + wifiHandlerV2.sensorID);
        if (callback != null)
            callback.stateChange(id, 0,false);
    }

    /**
     * Only sets the flag; it starts no connection attempt.
     */
    public void reConnect(){
        isRun = true;
    }

    public boolean isRun() {
        return isRun;
    }

    /**
     * Does not connect by itself. When the channel is down it only ends the polling loop so run()
     * reconnects.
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

        this.collectID = collectID;
        this.waveCount = waveCount;
        if (wifiHandlerV2 != null)
            wifiHandlerV2.setMaxCount(waveCount);
    }

    public void setMaxCount(int waveCount) {
        this.waveCount = waveCount;
        wifiHandlerV2.setMaxCount(waveCount);
    }

    /**
     * Downgrades collect type 1 to 2 when the handler's wave ftype is below 1. It needs an
     * existing handler.
     */
    public void changeCollectType(int collectType, int ftypeRead, int ftypeSet) {
        this.nowCollectType = collectType;
        if (collectType == 1 && wifiHandlerV2.getWaveftype() < 1)
            wifiHandlerV2.changeCollectType(2, -1, -1);
        else
            wifiHandlerV2.changeCollectType(collectType, ftypeRead, ftypeSet);
    }

    /**
     * Retries on a separate thread, so the caller doesn't block. With count < 5 tested after each
     * failed call, changeToCharacteristic runs at most 6 times.
     */
    public void changeToCharacteristic(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                int count = 0;
                while (!wifiHandlerV2.changeToCharacteristic() && count < 5){
                    count++;
                }
            }
        }).start();

    }

    /**
     * Same retry pattern as changeToCharacteristic, with at most 6 calls to changeToWave.
     */
    public void changeToWave(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                int count = 0;
                while (!wifiHandlerV2.changeToWave()&& count < 5){
                    count++;
                }
            }
        }).start();
    }

    public void aliveSet(int type, int time) {
        wifiHandlerV2.aliveSet(type, time);
    }

    public void aliveGet() {
        wifiHandlerV2.aliveGet();
    }

    public void close() {
        MyLog.err("tcp test close>>>>>>>>>>>>>>>>>>>> " + id + " - " + (wifiHandlerV2 == null ? null : wifiHandlerV2.sensorID));
        if (channel != null) {
            channel.close();
            channel = null;
        }
        threadBool = false;
    }

    public void closeCollect() {
        collectID = -1L;
        wifiHandlerV2.setMaxCount(-1);
    }

    public interface Callback {
        void stateChange(String id, int state,boolean collect);

        void receiveData(String id, Long collectId, int type, SensorData sensorData);

        void receiveWave(String id, Long collectId, int type, WavePoint wavePoint);

        void receiveParam(String id, Long collectId, int index, int ftype, int value);

        void receiveParamSet(String id, Long collectId, int result);

        void lostConnect(String id,String channelID);
    }

    private List<DataCallback> dataCallbackList = new ArrayList<>();

    public interface DataCallback {
        void receiveData(SensorData sensorData);

        void receiveWave(WavePoint wavePoint);
    }

    public void addDataCallback(DataCallback dataCallback) {
        dataCallbackList.add(dataCallback);
    }

    public void removeDataCallback(DataCallback dataCallback) {
        try {
            dataCallbackList.remove(dataCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Collect collect;
    private Long createTime;

    /**
     * A collect counts as finished once its state is 1. A null collect also counts as not
     * collecting.
     */
    public boolean isCollecting(){
        return collect != null && collect.getCollectState() != 1;
    }

    /**
     * A second collect is ignored while one is running. stateChange(collect true) comes before the
     * work starts and stateChange(collect false) comes after it ends or fails. A failure sets
     * state 1 so isCollecting turns false.
     */
    public void startCollect(Collect collect) {
        if (isCollecting()) {
            return;
        }
        if (callback != null) {
            callback.stateChange(id, 2,true);
        }
        this.collect = collect;
        collectID = collect.getId();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    collect();
                } catch (Exception e) {
                    e.printStackTrace();
                    collect.setCollectState(1);
                }

                if (callback != null) {
                    callback.stateChange(id, 2,false);
                }
            }
        }).start();
    }

    /**
     * Returns whether the handler accepted the switch to characteristic mode. run() retries on
     * false.
     */
    public boolean collectValues(){
        return wifiHandlerV2.changeToCharacteristic();
    }

    public boolean collectWave(){
        return wifiHandlerV2.changeToWave();
    }

    /**
     * Mode 0 switches to characteristic mode once, gathers for one window and stores the readings.
     * Any other mode runs the wave/characteristic rounds. Both paths end by marking the collect
     * state 1 and storing the alarm level.
     */
    private void collect() {
        String sensorID;
        Date time = new Date();
        long collectTime = time.getTime();
        sensorID = collect.getMac();
        long lastWaveTime = collect.getLastWaveTime();
        int collectSpace = collect.getCollectSpace();
        int collectCount = collect.getCollectCount();
        int collectTimes = collect.getCollectTimes();
        int nowCollectTimes = collect.getNowCollectTimes();
        Long createTime = collect.getCreateTime();
        int collectTimeLen = collect.getCollectTimeLen();
        int mode = collect.getMode();
        boolean isReadFType = collect.isReadFType();
        boolean isParamSet = collect.isParamSet();
        int nowType = collect.getfType();
        int alive = collect.getAliveV();

        if(mode == 0){
            int collectionCount = 0;
            // At most 6 switch attempts. The window below runs whether or not a switch succeeded.
            while (!wifiHandlerV2.changeToCharacteristic() && collectionCount < 5){
                collectionCount++;
            }
            // The window is collectTimeLen seconds plus 3 s of margin, in milliseconds: for
            // example, 10 gives 13000.
            List<WifiSensor> wifiSensorList = getCharacteristic(collectTimeLen * 1000 + 3000);

            if (wifiSensorList != null) {
                for (WifiSensor wifiSensor : wifiSensorList) {
                    SensorDataHelper.addSensorData(wifiSensor.getId(), wifiSensor.getSensorData(),collect.getId());
                }
            }

            // State 1 is set before the alarm level is computed, so isCollecting is already false
            // from here on.
            collect.setCollectState(1);

            List<SensorDataDB> stateCollectList = SensorDataHelper.getHistoryByCollectID(collect.getId() + "", collect.getMac());

            int isoStage;
            // Only the ISO 10816-3 type gets a computed alarm level; any other type stores 0.
            if (ISO10816_3.TYPE.equals(collect.getIsoType())) {
                isoStage = ISO10816_3.getAlarmLevel(stateCollectList, collect.getDeviceType(), collect.getDeviceConn());
            } else {
                isoStage = 0;
            }

            CollectHelper.editCollect(collect.getId(), 1, isoStage);
        }else if(mode != 0){
            // ftype 1 or 2 gives 2 as the divisor of collectCount, ftype 3 gives 4, and any other
            // value gives 8.
            int ftype = wifiHandlerV2.getWaveftype();
            int wavePointCount = 8;

            if(ftype == 1 || ftype == 2){
                wavePointCount = 2;
            }else if(ftype == 3){
                wavePointCount = 4;
            }

            int collectLen = 1000;
            try {
                if (collect != null) {
                    collect.setfType(wifiHandlerV2.getWaveftype());
                }
                if (wifiHandlerV2.sensorVersion == 0) {
                    // The integer division happens before the float one. For example, collectCount
                    // 4096 with ftype 3 gives 4096 / 4 = 1024, and 1024 / 1.66 rounds to 617.
                    // sensorVersion 0 always divides by 4, and an ftype matching no branch keeps
                    // 1000.
                    collectLen = Math.round(collectCount / wavePointCount / 4.0f);
                } else if (wifiHandlerV2.getWaveftype() == 1) {
                    collectLen = Math.round(collectCount / wavePointCount / 4.0f);
                } else if (wifiHandlerV2.getWaveftype() == 2) {
                    collectLen = Math.round(collectCount / wavePointCount / 3.33f);
                } else if (wifiHandlerV2.getWaveftype() == 3) {
                    collectLen = Math.round(collectCount / wavePointCount / 1.66f);
                } else if (wifiHandlerV2.getWaveftype() == 4) {
                    collectLen = Math.round(collectCount / wavePointCount / 0.833f);
                }

            } catch (Exception e) {
                e.printStackTrace();
                MyLog.err( "kkk  " + e.toString());
            }

            // Each round switches to wave mode, waits for one wave and stores it, then switches to
            // characteristic mode and gathers readings for collectSpace seconds.
            for (int i = 0; i < collectTimes; i++) {
                int collectionCount = 0;
                while (!wifiHandlerV2.changeToWave() && collectionCount < 5){
                    collectionCount++;
                }

                // With the example above, the wait is 617 + 5000 = 5617 ms for 1024 points.
                int time0 = collectLen + 5000;
                int count0 = collectCount / wavePointCount;
                MyLog.err("kkkk   ",time0 + " - " + count0);

                SensorWavePoint sensorWave = getWave(time0, count0);

                // A null result stores no wave for this round, and the characteristic window still
                // follows.
                if(sensorWave != null) {
                    List<WavePoint> wavePointList = sensorWave.getWavePointList();
                    MyLog.err("klkl  ",""+sensorWave.getCreateTime());
                    // The points are stored as JSON together with the ftype, collectLen and the
                    // collect id.
                    SensorWaveHelper.addSensorWave(id, new Gson().toJson(wavePointList), sensorWave.getCreateTime(),
                            "aT", wifiHandlerV2.getWaveftype(), collectLen,
                            collect.getId());
                }

                int collectionCount1 = 0;
                while (!wifiHandlerV2.changeToCharacteristic() && collectionCount1 < 5){
                    collectionCount1++;
                }

                List<WifiSensor> wifiSensorList = getCharacteristic(collectSpace * 1000);

                if (wifiSensorList != null) {
                    for (WifiSensor wifiSensor : wifiSensorList) {
                        SensorDataHelper.addSensorData(wifiSensor.getId(), wifiSensor.getSensorData(), collect.getId());
                    }
                }
            }

            collect.setCollectState(1);

            List<SensorDataDB> stateCollectList = SensorDataHelper.getHistoryByCollectID(collect.getId() + "", collect.getMac());

            int isoStage;
            if (ISO10816_3.TYPE.equals(collect.getIsoType())) {
                isoStage = ISO10816_3.getAlarmLevel(stateCollectList, collect.getDeviceType(), collect.getDeviceConn());
            } else {
                isoStage = 0;
            }

            CollectHelper.editCollect(collect.getId(), 1, isoStage);
        }
    }

    // waits up to the given time for characteristic values gathered through getCharacteristicResult
    public List<WifiSensor> getCharacteristic(int time){
        nowCollectType = 0;
        List<WifiSensor> gathered = new ArrayList<WifiSensor>();
        // The gathered list is the shared model that getCharacteristicResult appends to from the
        // network thread; the copy below is taken under its lock. The action given to getModel is
        // the only code that opens the gate getCharacteristicBool.
        this.syncEvent.getModel("receiveData", gathered, time, new SyncEvent.CallbackAction() {
            @Override
            public void run() {
                getCharacteristicBool = true;
            }
        });
        // Closing the gate means readings that arrive after the wait are not added.
        getCharacteristicBool = false;
        // The wait always runs out, so getModel returns null; the readings gathered are returned.
        synchronized (gathered) {
            return new ArrayList<WifiSensor>(gathered);
        }
    }

    private boolean getCharacteristicBool = false;
    private void getCharacteristicResult(String sensorID, SensorData sensorData){
        if(!getCharacteristicBool)
            return;
        this.syncEvent.setModel("receiveData", new SyncEvent.CallbackSet<List<WifiSensor>>() {
            @Override
            public boolean run(List<WifiSensor> model) {
                WifiSensor wifiSensor = new WifiSensor();
                wifiSensor.setId(sensorID);
                wifiSensor.setSensorData(sensorData);
                model.add(wifiSensor);

                return false;
            }
        });
    }

    // waits up to the given time until count wave points have arrived through getWaveResult
    public SensorWavePoint getWave(int time,int count){
        nowCollectType = 0;
        SensorWavePoint wavePointList = this.syncEvent.getModel("receiveWave", new SensorWavePoint(count), time, new SyncEvent.CallbackAction() {
            @Override
            public void run() {
                getWaveBool = true;
            }
        });
        getWaveBool = false;
        return wavePointList;
    }

    private boolean getWaveBool = false;
    private void getWaveResult(String sensorID, WavePoint wavePoint){
        if(!getWaveBool)
            return;
        this.syncEvent.setModel("receiveWave", new SyncEvent.CallbackSet<SensorWavePoint>() {
            @Override
            public boolean run(SensorWavePoint model) {
                // Each point is renumbered by its arrival position, and the first one stamps the
                // create time. The callback returns true once the count is reached: with count
                // 1024, the point given N 1023 does so.
                model.setSensorID(sensorID);
                if(model.getWavePointList().size() < 1)
                    model.setCreateTime(new Date().getTime());
                wavePoint.setN(model.getWavePointList().size());
                model.getWavePointList().add(wavePoint);

                return model.getWavePointList().size() >= model.getCount();
            }
        });
    }
}
