/*
 * Keeps an app-wide premium flag, tracks the last started activity and shows an app-open ad when
 * the process comes to the foreground. onCreate reads the flag from the "Premium" preferences,
 * registers this object for activity callbacks and process lifecycle events, and builds the
 * AppOpenAdManager. It then starts Mobile Ads setup unless a setup is already running or done.
 * onMoveToForeground works from currentActivity and the manager's ad, load time and showing flag,
 * and returns early for premium users.
 */
package com.prilenor.hugedigitalalarmclock;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Date;

import actions.CompletionAction;
import adsinit.AdapterProvider;
import adsinit.AdsFlag;
import adsinit.AdsFlagList;
import adsinit.AdsFlags;
import adsinit.AdsRollouts;
import adsinit.AdsSettingManager;
import adsinit.InitStatusListener;
import adsutil.AdsExecutors;
import adsutil.AdsLog;
import jobs.InitJob;
import tasks.InitTask;

public class ApplicationClass extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Left unchanged while an ad is showing, so it keeps the last activity started before the ad.
     */
    public Activity currentActivity;
    public boolean isPremium = false;
    public AppOpenAdManager appOpenAdManager;


    @Override
    public void onActivityPreResumed(Activity activity) {
        Application.ActivityLifecycleCallbacks.super.onActivityPreResumed(activity);
        // Rereading before each resume lets a premium value saved in preferences take effect at
        // the next activity resume.
        isPremium = getSharedPreferences("Premium",Context.MODE_PRIVATE).getBoolean("isPremium",false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isPremium = getSharedPreferences("Premium", Context.MODE_PRIVATE).getBoolean("isPremium",false);
        this.registerActivityLifecycleCallbacks(this);
        FirebaseAnalytics.getInstance(this);
        // The observer receives process ON_START events, which lead to onMoveToForeground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        appOpenAdManager = new AppOpenAdManager(this);
        // Initialize the Mobile Ads SDK once; later callers are only queued as listeners.
        InitCompleteListener listener = new InitCompleteListener();
        AdsSettingManager settings = AdsSettingManager.getInstance();
        synchronized (settings.lock) {
            // A setup already running only gains this listener, and onCreate returns here.
            if (settings.isInitializing) {
                settings.listeners.add(listener);
                return;
            }
            // After setup has finished, getStatus is called instead and the listener is not added.
            if (settings.isInitialized) {
                settings.getStatus();
                return;
            }
            // The flag is set before the lock is released, so any caller arriving during setup
            // takes the queue path above.
            settings.isInitializing = true;
            settings.listeners.add(listener);
        }
        synchronized (settings.clientLock) {
            try {
                settings.createClient(this);
                settings.client.registerInitListener(new InitStatusListener(settings, 1));
                settings.client.registerAdapterProvider(new AdapterProvider());
            } catch (RemoteException e) {
                AdsLog.logError("MobileAdsSettingManager initialization failed", e);
            }
            AdsFlagList.load(this);
            AdsFlag flag = AdsFlagList.initOnBackgroundThread;
            // Both a rollout and the same flag must be true. The background thread is checked
            // first, so it wins when both rollouts are on.
            if ((Boolean) AdsRollouts.backgroundThread.value() && (Boolean) AdsFlags.instance.reader.read(flag)) {
                AdsLog.logInfo("Initializing on bg thread");
                AdsExecutors.backgroundExecutor.execute(new InitTask(settings, 4, this));
            } else if ((Boolean) AdsRollouts.secondaryThread.value() && (Boolean) AdsFlags.instance.reader.read(flag)) {
                AdsExecutors.secondaryExecutor.execute(new InitJob(settings, 2, this));
            } else {
                AdsLog.logInfo("Initializing on calling thread");
                settings.initialize(this);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        if (isPremium) {
            return;
        }
        Activity activity = currentActivity;
        AppOpenAdManager adManager = appOpenAdManager;
        CompletionAction onComplete = new CompletionAction(23);
        // Stops a second show while one ad is already on screen.
        if (adManager.isShowingAd) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
        } else if (adManager.appOpenAd != null && new Date().getTime() - adManager.loadTime < 14400000L) {
            // A loaded ad is shown only while it is younger than 4 hours
            AppOpenAd ad = adManager.appOpenAd;
            AppOpenFullScreenCallback showCallback = new AppOpenFullScreenCallback(adManager, onComplete, activity);
            ad.holder.fullScreenContentCallback = showCallback;
            // The flag is set before show, so a further ON_START or onActivityStarted during the
            // show sees an ad as showing.
            adManager.isShowingAd = true;
            ad.show(activity);
        } else {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            // A missing or stale ad only triggers a load; nothing is shown on this start.
            adManager.loadAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {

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
