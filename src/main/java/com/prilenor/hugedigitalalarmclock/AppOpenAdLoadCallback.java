/*
 * Receives the result of an ad load started by AppOpenAdManager.loadAd and writes it back into
 * that manager's public fields; either outcome clears isLoading so a later loadAd call can start a
 * new request, and only success stores the ad and stamps loadTime.
 */
package com.prilenor.hugedigitalalarmclock;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;

    public AppOpenAdLoadCallback(AppOpenAdManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(AdError error) {
        String message = error.message;
        Log.d("AppOpenAdManager", message);
        this.manager.isLoading = false;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        AppOpenAd loadedAd = (AppOpenAd) ad;
        Log.d("AppOpenAdManager", "Ad was loaded.");
        this.manager.appOpenAd = loadedAd;
        this.manager.isLoading = false;
        // Milliseconds since the epoch, which loadAd compares with the current time to treat the
        // cached ad as fresh for four hours.
        this.manager.loadTime = (new Date()).getTime();
    }
}
