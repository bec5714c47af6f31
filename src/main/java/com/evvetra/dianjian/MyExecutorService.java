/*
 * Enum singleton holding two shared pools for the whole process: a cached pool for one-off and
 * async tasks, and a four-thread scheduled pool for repeating tasks.
 */
package com.evvetra.dianjian;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 线程管理
 */

public enum MyExecutorService {
    /** 单例模式 */
    INSTANCE;

    /** 线程池 */
    private final ExecutorService executorService = Executors.newCachedThreadPool();

    private final ScheduledExecutorService timerService = Executors.newScheduledThreadPool(4);

    public void executeTime(Runnable command, long initialDelay,
                                  long delay, TimeUnit unit){
        // Each next run starts delay after the previous run ends, so a slow run pushes later ones
        // back instead of overlapping them.
        timerService.scheduleWithFixedDelay(command,initialDelay,delay,unit);
    }

    /**
     * 执行线程
     */
    public void execute(Runnable runnable){
        executorService.execute(runnable);
    }


    /**
     * 异步执行
     */
    public void async(final MyRunnable myRunnable){
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // All three callbacks run in order on one pool thread; if onStart or onRun throws,
                // the later callbacks are skipped.
                myRunnable.onStart();
                myRunnable.onRun();
                myRunnable.onFinish();
            }
        });
    }

    /**
     * onStart and onFinish default to no-ops, so callers need only supply onRun.
     */
    public static interface MyRunnable {
        void onRun();
        default void onStart(){}
        default void onFinish(){}
    }
}
