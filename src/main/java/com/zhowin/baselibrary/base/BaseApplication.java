package com.zhowin.baselibrary.base;

import android.app.Application;

/**
 * The application base: keeps the running instance for code that has no Context at hand.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }
}
