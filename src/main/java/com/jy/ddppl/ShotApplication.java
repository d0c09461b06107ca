package com.jy.ddppl;

import android.app.Application;

/**
 * The app's Application; getInstance() is the running one.
 */
public class ShotApplication extends Application {

    private static ShotApplication instance;

    /**
     * Null until the Application's onCreate has run.
     */
    public static ShotApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
