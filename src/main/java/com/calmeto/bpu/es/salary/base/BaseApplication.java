/*
 * Keeps a static reference to the running Application from onCreate; all three getters return that
 * same object, and null before onCreate has run.
 */
package com.calmeto.bpu.es.salary.base;

import android.app.Application;
import android.content.Context;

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

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }
}
