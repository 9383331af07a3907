package com.prilenor.hugedigitalalarmclock;

import com.google.android.gms.internal.ads.U5;

import java.util.Date;

/**
 * Holds at most one app-open ad plus its loading and showing state.
 */
public final class AppOpenAdManager {
    public final ApplicationClass app;
    public U5 appOpenAd;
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

        // Premium users never load ads.
        if (application.isPremium) return;
        if (this.isLoading) {
            return;
        }
        // A cached ad younger than four hours (14400000 ms) is kept; older ones are reloaded.
        if (this.appOpenAd != null && new Date().getTime() - this.loadTime < (long) 3_600_000 * 4) {
            return;
        }

        // Set before the request so overlapping calls return early until a callback clears it.
        this.isLoading = true;
        androidx.lifecycle.V_2 requestBuilder = new androidx.lifecycle.V_2(21);

        U5.a(this.app, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new l1.d_2(requestBuilder), (n1.a_2) (new AppOpenAdLoadCallback(this)));

    }
}
