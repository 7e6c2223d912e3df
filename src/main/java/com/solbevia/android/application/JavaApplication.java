/*
 * Keeps a process-wide reference to the running Application and an in-memory ads switch that other
 * code reads through the static accessor.
 */
package com.solbevia.android.application;

import android.app.Application;
import android.net.ConnectivityManager;

public class JavaApplication extends Application {

    public static JavaApplication mJavaApplication = null;
    private boolean isAdsEnable = false;
    private ConnectivityManager connectivityManager;

    /**
     * Returns null until onCreate has run and assigned the instance.
     */
    public static JavaApplication getInstance() {
        return mJavaApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mJavaApplication = this;
    }

    public boolean isAdsEnable() {
        return isAdsEnable;
    }

    public void setAdsEnable(boolean isAdsEnable) {
        this.isAdsEnable = isAdsEnable;
    }
}
