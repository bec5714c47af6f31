// Stand-in for the speedata libuhf library, which no registry serves: only the members this app calls, written from its callers.
package com.speedata.libuhf;

import android.content.Context;

import com.speedata.libuhf.bean.SpdInventoryData;
import com.speedata.libuhf.interfaces.OnSpdInventoryListener;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Gives the UHF reader. The reader is a device this machine lacks, so the tags in its range are
 * set by whoever drives the app (setTagsInRange). Between inventoryStart and inventoryStop the
 * reader reports each tag in range, with its rssi, every INTERVAL_MS on its own thread.
 */
public class UHFManager {
    /** Time between two rounds of reads, in ms. */
    public static final long INTERVAL_MS = 200;

    /** EPC -> rssi (dBm) of the tags in range. */
    private static final Map<String, Integer> tagsInRange = new LinkedHashMap<>();
    private static Reader reader;

    /** Sets the tags in range of the reader: EPC (hex text) -> rssi in dBm. */
    public static void setTagsInRange(Map<String, Integer> tags) {
        synchronized (tagsInRange) {
            tagsInRange.clear();
            tagsInRange.putAll(tags);
        }
    }

    public static synchronized IUHFService getUHFService(Context context) {
        if (reader == null) reader = new Reader();
        return reader;
    }

    public static String getUHFModel() {
        return "stand-in";
    }

    public static synchronized void closeUHFService() {
        if (reader != null) reader.closeDev();
        reader = null;
    }

    private static class Reader implements IUHFService {
        private volatile OnSpdInventoryListener listener;
        private boolean open;
        private Thread thread;

        @Override
        public synchronized int openDev() {
            open = true;
            return 0;
        }

        @Override
        public synchronized void closeDev() {
            inventoryStop();
            open = false;
        }

        @Override
        public synchronized void inventoryStart() {
            if (!open || thread != null) return;
            thread = new Thread(this::readLoop, "uhf-reader");
            thread.setDaemon(true);
            thread.start();
        }

        @Override
        public synchronized void inventoryStop() {
            if (thread == null) return;
            thread.interrupt();
            thread = null;
        }

        @Override
        public void setOnInventoryListener(OnSpdInventoryListener listener) {
            this.listener = listener;
        }

        private synchronized boolean running(Thread t) {
            return thread == t;
        }

        private void readLoop() {
            Thread me = Thread.currentThread();
            while (running(me)) {
                Map<String, Integer> tags;
                synchronized (tagsInRange) {
                    tags = new LinkedHashMap<>(tagsInRange);
                }
                for (Map.Entry<String, Integer> tag : tags.entrySet()) {
                    OnSpdInventoryListener l = listener;
                    if (l == null || !running(me)) break;
                    l.getInventoryData(new SpdInventoryData(tag.getKey(), String.valueOf(tag.getValue())));
                }
                try {
                    Thread.sleep(INTERVAL_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
