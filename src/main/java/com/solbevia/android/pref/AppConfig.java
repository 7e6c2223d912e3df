package com.solbevia.android.pref;

import android.content.Context;
import android.content.SharedPreferences;

public class AppConfig {

    private SharedPreferences settings;
    private SharedPreferences.Editor editor;
    private String MYPREFS = "socialData";

    public AppConfig(Context mContext) {
        // Mode 0 is MODE_PRIVATE, so only this app can read the file.
        settings = mContext.getSharedPreferences(MYPREFS, 0);
        editor = settings.edit();
    }


    public boolean isAdsEnabled() {
        return settings.getBoolean("ads", false);
    }

    /**
     * A null value throws when unboxed, and commit writes to disk before returning.
     */
    public void setAdsEnabled(Boolean value) {
        editor.putBoolean("ads", value);
        editor.commit();
    }
}
