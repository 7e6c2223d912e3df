// Stand-in for the Mobile Ads SDK's InterstitialAd (an ad service is not rebuilt): no ad is
// fetched or drawn. loadAd keeps the request and marks the ad loaded; show() uses it up.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private String adUnitId;
    private AdRequest request;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }

    public boolean isLoaded() {
        return request != null;
    }

    public void show() {
        request = null;
    }
}
