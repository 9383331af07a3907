/*
 * Checks the app-open ad cycle of ApplicationClass's appOpenAdManager as the whole process moves
 * between foreground and background. On the first start an ad loads. The next return from the
 * background shows that same ad, and resuming the screen dismisses it and loads a different one.
 * PremiumUserApp stores the purchase flag before startup and must end with no ad and no load.
 * After each test the app is removed as an observer of the process-wide lifecycle.
 */
package com.prilenor.hugedigitalalarmclock;

import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    ApplicationClass app;

    @Before
    public void startProcessLifecycle() {
        // Android starts the manifest's lifecycle provider before the app; Robolectric leaves it to us.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // The cast holds because the test application is ApplicationClass, or its PremiumUserApp
        // subclass when @Config names it.
        app = (ApplicationClass) RuntimeEnvironment.getApplication();
    }

    @After
    public void stopWatching() {
        // ProcessLifecycleOwner is shared by the whole process, so the observer is dropped after
        // every test.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(app);
    }

    /** Leaves the app and waits until the process counts as in the background. */
    static void toBackground(ActivityController<MainActivity> controller) {
        controller.pause().stop();
        // ProcessLifecycleOwner reports the process as stopped only after a short delay once the
        // last activity stops, so a second of idle lets that event fire.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void foregroundLoadsAnAdAndTheNextReturnShowsIt() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Idling lets the ad load that began at launch finish, so the manager holds an ad and is
        // no longer loading.
        shadowOf(getMainLooper()).idle();
        AppOpenAdManager manager = app.appOpenAdManager;
        AppOpenAd first = manager.appOpenAd;
        assertNotNull(first);
        assertFalse(manager.isLoading);

        toBackground(controller);
        // Restarting brings the process back to the foreground, and the manager shows the ad it
        // already held rather than a new one.
        controller.restart();
        assertTrue(manager.isShowingAd);
        assertSame(first, manager.appOpenAd);

        // Back on the app's screen: the ad is dismissed, dropped and the next one loads.
        controller.resume();
        assertFalse(manager.isShowingAd);
        // Loading is already under way right after the dismissal; the idle that follows completes
        // it with a new ad object.
        assertTrue(manager.isLoading);
        shadowOf(getMainLooper()).idle();
        assertNotNull(manager.appOpenAd);
        assertNotSame(first, manager.appOpenAd);
        toBackground(controller);
    }

    @Test
    @Config(application = PremiumUserApp.class)
    public void premiumUserGetsNoAd() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        toBackground(controller);
        controller.restart().resume();
        shadowOf(getMainLooper()).idle();
        // A premium start leaves the manager with neither a held ad nor a load in progress, even
        // after a full background-and-return cycle.
        assertNull(app.appOpenAdManager.appOpenAd);
        assertFalse(app.appOpenAdManager.isLoading);
        toBackground(controller);
    }

    /** The app as it starts after an earlier purchase stored "isPremium". */
    public static class PremiumUserApp extends ApplicationClass {
        @Override
        public void onCreate() {
            // commit writes synchronously, so the flag is stored before ApplicationClass.onCreate
            // runs in super.onCreate().
            getSharedPreferences("Premium", Context.MODE_PRIVATE).edit().putBoolean("isPremium", true).commit();
            super.onCreate();
        }
    }
}
