/*
 * Enum singleton wrapping one cached thread pool, so all callers of INSTANCE.execute share threads
 * that are reused when idle.
 */
package com.evvetra.dianjian.http.dj;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public enum  MyExecutorService {

    INSTANCE;

    private final ExecutorService executorService = Executors.newCachedThreadPool();

    public void execute(Runnable runnable) {
        executorService.execute(runnable);
    }
}
