package com.prilenor.hugedigitalalarmclock;

import android.util.Log;

import com.google.android.gms.internal.ads.U5;

import java.util.Date;

/**
 * Load result for the app-open ad; both paths clear isLoading so loadAd can try again.
 */
public final class AppOpenAdLoadCallback extends n1.a_2 {
    public final AppOpenAdManager manager;

    public AppOpenAdLoadCallback(AppOpenAdManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void b(l1.i error) {
        String message = (String) error.t;
        Log.d("AppOpenAdManager", message);
        this.manager.isLoading = false;
    }

    @Override
    public final void d(Object ad) {
        U5 loadedAd = (U5) ad;
        Log.d("AppOpenAdManager", "Ad was loaded.");
        this.manager.appOpenAd = loadedAd;
        this.manager.isLoading = false;
        // Load time feeds the four-hour freshness check in AppOpenAdManager.
        this.manager.loadTime = (new Date()).getTime();
    }
}
