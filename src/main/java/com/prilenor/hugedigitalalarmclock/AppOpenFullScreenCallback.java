/*
 * Reacts to the lifecycle of a shown app-open ad for AppOpenAdManager. On dismissal or on a
 * failure to show, it drops the used ad, clears isShowingAd and at once asks the manager to load
 * the next one. A successful show only logs. The activity passed to the constructor is not kept.
 */
package com.prilenor.hugedigitalalarmclock;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import actions.CompletionAction;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;
    public final CompletionAction callback;

    public AppOpenFullScreenCallback(AppOpenAdManager manager, CompletionAction callback, Activity activity) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("AppOpenAdManager", "Ad dismissed fullscreen content.");
        // Nulling appOpenAd first means loadAd skips its freshness check and requests again,
        // unless the user is premium or a load is already running.
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        this.callback.getClass();
        AppOpenAdManager adManager = this.manager;

        adManager.loadAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {

        String message = error.message;

        Log.d("AppOpenAdManager", message);
        this.manager.appOpenAd = null;
        this.manager.isShowingAd = false;
        this.callback.getClass();

        this.manager.loadAd();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("AppOpenAdManager", "Ad showed fullscreen content.");
    }
}
