package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ads SDK's app-open ad. No network and nothing drawn: a load always completes
 * (on the main thread) through the given callback with a new ad; showing runs the full-screen
 * callbacks: e() at once, then a() (dismissed) as soon as an activity of the app is resumed again.
 */
public final class U5 {
    public final Holder b = new Holder();
    public final String adUnitId;
    public boolean shown;

    public U5(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad for the ad unit and hands it to the callback's d(ad). */
    public static void a(Context context, final String adUnitId, l1.d_2 request, final n1.a_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.d(new U5(adUnitId));
            }
        });
    }

    /** Shows the ad over the activity; an ad is shown once. */
    public void b(Activity activity) {
        l1.p_2 callback = b.p;
        if (shown || activity == null) {
            if (callback != null) {
                callback.c(new Wb(shown ? "The ad has already been shown." : "The ad needs an activity to be shown."));
            }
            return;
        }
        shown = true;
        if (callback != null) {
            callback.e();
        }
        Application app = activity.getApplication();
        app.registerActivityLifecycleCallbacks(new DismissOnReturn(app, callback));
    }

    /** Where the app puts its full-screen callback (p). */
    public static final class Holder {
        public l1.p_2 p;
    }

    /** Reports the dismissal when the app's screen is back in front. */
    static final class DismissOnReturn implements Application.ActivityLifecycleCallbacks {
        final Application app;
        final l1.p_2 callback;

        DismissOnReturn(Application app, l1.p_2 callback) {
            this.app = app;
            this.callback = callback;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            app.unregisterActivityLifecycleCallbacks(this);
            if (callback != null) {
                callback.a();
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
