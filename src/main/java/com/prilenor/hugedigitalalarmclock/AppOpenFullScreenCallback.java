package com.prilenor.hugedigitalalarmclock;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.internal.ads.Wb;

/**
 * Full-screen callbacks; dismissal or failure drops the shown ad and preloads the next.
 */
public final class AppOpenFullScreenCallback extends l1.p_2 {
    public final AppOpenAdManager manager;
    public final c2.z_2 callback;

    public AppOpenFullScreenCallback(AppOpenAdManager manager, c2.z_2 callback, Activity activity) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void a() {
        Log.d("AppOpenAdManager", "Ad dismissed fullscreen content.");
        // An ad is shown once; clearing it lets loadAd fetch a replacement instead of returning
        // early.
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        this.callback.getClass();
        AppOpenAdManager adManager = this.manager;

        adManager.loadAd();
    }

    @Override
    public final void c(Wb error) {

        String message = (String) error.t;

        Log.d("AppOpenAdManager", message);
        this.manager.appOpenAd = null;
        this.manager.isShowingAd = false;
        this.callback.getClass();

        this.manager.loadAd();
    }

    @Override
    public final void e() {
        Log.d("AppOpenAdManager", "Ad showed fullscreen content.");
    }
}
