package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for the ads SDK's app-open ad. No network and nothing drawn: a load always completes
 * (on the main thread) through the given callback with a new ad; showing runs the full-screen
 * callbacks: shown at once, then dismissed as soon as an activity of the app is resumed again.
 */
public final class AppOpenAd {
    public final Holder holder = new Holder();
    public final String adUnitId;
    public boolean shown;

    public AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad for the ad unit and hands it to the callback. */
    public static void load(Context context, final String adUnitId, AdRequest request, final AppOpenAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Loading never fails here; the ads SDK may call onAdFailedToLoad instead.
                callback.onAdLoaded(new AppOpenAd(adUnitId));
            }
        });
    }

    /** Shows the ad over the activity; an ad is shown once. */
    public void show(Activity activity) {
        FullScreenContentCallback callback = holder.fullScreenContentCallback;
        if (shown || activity == null) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(shown ? "The ad has already been shown." : "The ad needs an activity to be shown."));
            }
            return;
        }
        shown = true;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        Application app = activity.getApplication();
        // Dismissal here is the next resume of any app activity, not the user closing the ad.
        app.registerActivityLifecycleCallbacks(new DismissOnReturn(app, callback));
    }

    /** Where the app puts its full-screen callback. */
    public static final class Holder {
        public FullScreenContentCallback fullScreenContentCallback;
    }

    /** The app-open ad's load callback. */
    public abstract static class AppOpenAdLoadCallback {

        public void onAdFailedToLoad(AdError error) {
        }

        public void onAdLoaded(Object ad) {
        }
    }

    /** Reports the dismissal when the app's screen is back in front. */
    static final class DismissOnReturn implements Application.ActivityLifecycleCallbacks {
        final Application app;
        final FullScreenContentCallback callback;

        DismissOnReturn(Application app, FullScreenContentCallback callback) {
            this.app = app;
            this.callback = callback;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            app.unregisterActivityLifecycleCallbacks(this);
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
