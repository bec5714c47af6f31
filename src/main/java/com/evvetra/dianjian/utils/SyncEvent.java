/*
 * Lets one thread block until another thread delivers a result for a key. getModel registers a
 * holder object under eventID_key in a shared map and parks a task on it in a single-thread
 * executor. It then runs the caller's action and waits. setModel looks up the same key, lets its
 * callback fill the holder, and calls notifyAll when the callback returns true. Every access to
 * the map is synchronized on resultMap.
 */
package com.evvetra.dianjian.utils;

import com.ixmero.wskbase.MyLog;

import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * @ClassName: SyncEvent
 * @Description: 实现线程同步的方法
 */

public class SyncEvent {

    private String eventID = "event01";//事件标识，用于区分不同的反馈事件
    private HashMap<String, Object> resultMap = new HashMap<String, Object>();//反馈结果

    public SyncEvent() {

    }

    public SyncEvent(String ID) {
        this.eventID = ID;
    }
    /**
     * 设置ID
     */
    public SyncEvent setEventID(String ID) {
        this.eventID = ID;
        return this;
    }


    /**
     * Because there is a single worker thread, a second getModel on the same instance queues
     * behind a waiter that is still blocked and can time out before its own task starts.
     */
    ExecutorService es = Executors.newSingleThreadExecutor();

    interface CallbackSet<T> {
        boolean run(T callback);
    }

    interface CallbackAction {
        void run();
    }

    public <T> void setModel(String key, CallbackSet<T> setCallback) {
        T waiter;
        synchronized (resultMap) {
            // Keys combine the event id and the key; for example, "event01" and "param" give
            // "event01_param".
            waiter = (T) resultMap.get(eventID + "_" + key);
        }
        // If no getModel is waiting on this key, the data is dropped.
        if (waiter == null) return;
        synchronized (waiter) {
            boolean wake = false;//是否可以接收到数据
            // Only a true result wakes the waiter. A false result or an exception leaves it
            // waiting until it times out.
            try {
                wake = setCallback.run(waiter);
            } catch (Exception e) {
                wake = false;
                e.printStackTrace();
            }
            if (wake) {
                MyLog.err("kkk --   通知 " + eventID + "_" + key);
                waiter.notifyAll();
            }
        }
    }

    /**
     * Registers obj, runs action, then waits up to timeoutMs for setModel to notify. Returns obj on
     * notify, and null on timeout, interruption or any other failure.
     */
    public <T> T getModel(final String key, T obj, int timeoutMs, CallbackAction action) {
        FutureTask<T> waitTask = null;
        final CountDownLatch started = new CountDownLatch(1);
        try {
            // obj must be non-null, because the task synchronizes on it; a null would fail inside
            // the task and getModel would return null.
            synchronized (resultMap) { resultMap.put(eventID + "_" + key, obj); }
            MyLog.err(">>>>>>  ***  " + eventID + "_" + key + "  _  ");
            waitTask = new FutureTask<>(new Callable<T>() {
                @Override
                public T call() throws Exception {
                    T waiter;
                    synchronized (resultMap) { waiter = (T) resultMap.get(eventID + "_" + key); }
                    MyLog.err(">>>>>>  等待  " + key + "_" + key);

                    synchronized (waiter) {
                        // Counting down while the monitor is held means that once started is
                        // released, the task already owns the lock. A setModel triggered by the
                        // action therefore blocks until wait() releases the lock, and the notify
                        // cannot come too early.
                        started.countDown();
                        waiter.wait();
                        return waiter;
                    }
                }
            });


            es.submit(waitTask);
            // The return value of await is ignored, so the action runs even if the task has not
            // started within timeoutMs.
            started.await(timeoutMs, TimeUnit.MILLISECONDS);
            action.run();
            // The total wait can reach about twice timeoutMs plus the time taken by the action.
            T v = waitTask.get(timeoutMs, TimeUnit.MILLISECONDS);
            synchronized (resultMap) { resultMap.remove(eventID + "_" + key); }
            return v;
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {// 超时
            MyLog.err(">>>>>>>>>>>   命令超时未响应  " + key + " >>>> " + waitTask.isDone());
        } catch (Exception e) {// 其他异常
            MyLog.err(">>>>>>>>>>>   qita");
        }
        // Cancelling with interrupt frees the single worker thread from wait() so that later calls
        // can run.
        if (!waitTask.isDone()) waitTask.cancel(true);
        synchronized (resultMap) { resultMap.remove(eventID + "_" + key); }
        return null;
    }

}
