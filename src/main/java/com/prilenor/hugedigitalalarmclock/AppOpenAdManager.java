/*
 * Decides when to request a new app-open ad and holds the state that the load and full-screen
 * callbacks update: the cached ad, its load time, and the loading and showing flags. loadAd is the
 * single entry point, and the callbacks call it again after an ad closes or fails to show.
 */
package com.prilenor.hugedigitalalarmclock;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenAdManager {
    public final ApplicationClass app;
    public AppOpenAd appOpenAd;
    public boolean isLoading;
    public boolean isShowingAd;
    public long loadTime;

    public AppOpenAdManager(ApplicationClass application) {
        app = application;
        appOpenAd = null;
        isLoading = false;
        isShowingAd = false;
        loadTime = 0L;
    }

    public final void loadAd() {
        // Do not load ad if there is an unused ad or one is already loading.
        ApplicationClass application = this.app;

        if (application.isPremium) return;
        if (this.isLoading) {
            return;
        }
        // A cached ad is kept while it is younger than 3,600,000 × 4 = 14,400,000 ms (four hours);
        // once older, a new one is requested even though one is cached.
        if (this.appOpenAd != null && new Date().getTime() - this.loadTime < (long) 3_600_000 * 4) {
            return;
        }

        // Set before the asynchronous load so that repeated calls return early until the callback
        // clears the flag.
        this.isLoading = true;
        AdRequest.Builder requestBuilder = new AdRequest.Builder();

        AppOpenAd.load(this.app, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest(requestBuilder), new AppOpenAdLoadCallback(this));

    }
}
