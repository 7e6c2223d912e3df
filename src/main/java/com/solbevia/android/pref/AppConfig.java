/*
 * Persists the ads flag under the "ads" key in a private preferences file, so the value survives
 * process restarts.
 */
package com.solbevia.android.pref;

import android.content.Context;
import android.content.SharedPreferences;

public class AppConfig {

    private SharedPreferences settings;
    private SharedPreferences.Editor editor;
    private String MYPREFS = "socialData";

    public AppConfig(Context mContext) {
        settings = mContext.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
        editor = settings.edit();
    }


    public boolean isAdsEnabled() {
        // Yields false when the key has never been written.
        return settings.getBoolean("ads", false);
    }

    public void setAdsEnabled(Boolean value) {
        editor.putBoolean("ads", value);
        // commit writes to storage synchronously before returning.
        editor.commit();
    }
}
