/*
 * Buffers wave points from producers and passes them to a callback in per-id batches, on a
 * background thread. Producers call addWavePoint from any thread. The polling loop groups points
 * by id in a map that only this thread touches, and hands a copied batch to the callback every 400
 * points or when an item marks the end.
 */
package com.evvetra.dianjian.utils;

import com.evvetra.dianjian.model.WavePoint;
import com.evvetra.dianjian.model.WavePointCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public class WifiDealThread extends Thread {
    /**
     * The Holder class creates the shared instance on first call, which also starts its thread.
     */
    public static WifiDealThread getInstance(){
        return Holder.wifiDealThread;
    }
    public static class Holder{
        public static WifiDealThread wifiDealThread = new WifiDealThread();
    }
    ConcurrentLinkedQueue<WavePointCollect> wavePointQueue = new ConcurrentLinkedQueue<>();
    Map<String,List<WavePoint>> wavesById = new HashMap<>();
    private Callback callback;

    /**
     * Because start is called here, every construction, including the holder's, launches its own
     * polling loop.
     */
    public WifiDealThread() {
        this.start();
    }

    public void addWavePoint(WavePointCollect wavePoint) {
        wavePointQueue.add(wavePoint);
    }


    @Override
    public void run() {
        super.run();
        while (true) {
            WavePointCollect queued = wavePointQueue.poll();
            if (queued != null) {
                // Items polled while no callback is set are discarded, not requeued.
                if (callback == null) {
                    continue;
                }
                if(queued.getWavePoint() == null){
                    continue;
                }
                WavePoint wavePoint = queued.getWavePoint();
                int maxCount = queued.getMaxCount();
                // maxCount, n, address and ftype are taken from the current item only and are
                // passed along with the whole batch.
                int n = (int)wavePoint.getN();
                String id = queued.getId();
                int address = queued.getAddress();
                int ftype = queued.getFtype();
                if(wavesById.containsKey(id)){
                    wavesById.get(id).add(wavePoint);
                } else {
                    List<WavePoint> waveList = new ArrayList<>();
                    waveList.add(wavePoint);
                    wavesById.put(id, waveList);
                }
                // Hand the buffered points over in batches of 400, or when the collection ends
                if(wavesById.get(id).size() % 400 == 0 || queued.isEnd() ){
                    // The copy lets the buffer be cleared for reuse while the callback keeps its
                    // own list. For example, the 400th point for an id sends 400 points and leaves
                    // that buffer empty.
                    List<WavePoint> waveList = new ArrayList<>();
                    for(WavePoint wp : wavesById.get(id)){
                        waveList.add(wp);
                    }
                    wavesById.get(id).clear();
                    callback.updateWavePoint(id,waveList,address, maxCount,n,ftype);
                }

            } else {
                try {
                    // When the queue is empty, the loop waits 10 ms before polling again.
                    sleep(10);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    public void setCallback(Callback callback) {
        this.callback = callback;
    }
    public interface Callback {
        void updateWavePoint(String id,List<WavePoint> wavePoints, int address, int maxCount, int n,int ftype);
    }

}
