/*
 * Application subclass whose onCreate calls the init hook once when the process starts; init is
 * empty here, so a subclass overriding it runs its setup at that point. The low-memory, trim and
 * terminate callbacks only write a marker line through MyLog before passing on to the framework.
 */
package com.ixmero.wskbase;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public class MineApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    @Override
    public void onLowMemory() {
        MyLog.err("00000000000000000   kkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkk");
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        MyLog.err("1111111111111111   kkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkk");
        super.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        MyLog.err("kkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkk");
        super.onTrimMemory(level);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

    }

    public void init() {

    }
}
