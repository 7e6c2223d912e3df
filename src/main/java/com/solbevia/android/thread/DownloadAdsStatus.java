package com.solbevia.android.thread;

import android.util.Log;

import com.solbevia.android.R;
import com.solbevia.android.application.JavaApplication;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Downloads the ads status, a body of true or false, from the URL in R.string.ads_status_url.
 * The value goes to JavaApplication's in-memory flag and to onLoadAds. A failed download
 * changes neither.
 */
public class DownloadAdsStatus extends Thread {

    public interface OnStatusCallBack {
        void onLoadAds(boolean isAdsLoaded);
    }

    private OnStatusCallBack mCallBack;

    public DownloadAdsStatus(OnStatusCallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public void run() {
        JavaApplication application = JavaApplication.getInstance();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                new URL(application.getString(R.string.ads_status_url)).openStream()))) {
            boolean isAdsLoaded = Boolean.parseBoolean(reader.readLine().trim());
            application.setAdsEnable(isAdsLoaded);
            mCallBack.onLoadAds(isAdsLoaded);
        } catch (Exception e) {
            Log.v("DownloadAdsStatus", "ads status not downloaded: " + e);
        }
    }
}
