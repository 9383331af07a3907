/*
 * Robolectric tests of the update check that MainActivity makes when it starts, and of the "Update
 * available" dialog it shows. installStore registers the store's update service in the shadow
 * package manager so the update service can find it, and may put an offer in UpdateServiceClient's
 * static offeredUpdate. start builds and resumes the activity, then idles the main looper so the
 * posted request and its answer finish before the asserts. The dialog buttons are pressed with
 * performClick, and the intent they start is read from the activity's shadow.
 */
package com.prilenor.hugedigitalalarmclock;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import appupdate.AppUpdateInfo;
import appupdate.UpdateServiceClient;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The update check at start and the "Update available" dialog. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @After
    public void clearOfferedUpdate() {
        // offeredUpdate is static and outlives each test; if it stayed set, later tests would also
        // see the dialog.
        UpdateServiceClient.offeredUpdate = null;
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    // The store app with its update service, and (if asked) this test's own offer of an update
    private void installStore(boolean offerUpdate) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        ComponentName service = new ComponentName("com.android.vending", "com.android.vending.UpdateService");
        packages.addServiceIfNotPresent(service);
        // The service lookup queries this action for package com.android.vending; without this
        // filter no service resolves and the update client is null.
        packages.addIntentFilterForService(service, new IntentFilter("com.google.android.play.core.install.BIND_UPDATE_SERVICE"));
        if (offerUpdate) {
            PendingIntent update = PendingIntent.getActivity(app, 0, new Intent("update"), PendingIntent.FLAG_IMMUTABLE);
            // Availability 2 with an intent is what the client hands back, because the activity
            // asks about its own package name.
            UpdateServiceClient.offeredUpdate = new AppUpdateInfo(2, update);
        }
    }

    @Test
    public void noStoreAppShowsNoDialog() {
        assertFalse(start().infoDialog.isShowing());
    }

    @Test
    public void storeWithoutUpdateShowsNoDialog() throws Exception {
        installStore(false);
        assertFalse(start().infoDialog.isShowing());
    }

    @Test
    public void updateAvailableShowsDialogAndUpdateNowOpensStorePage() throws Exception {
        installStore(true);
        MainActivity activity = start();
        assertTrue(activity.infoDialog.isShowing());
        assertEquals("Update available", ((TextView) activity.infoDialog.findViewById(R.id.title)).getText().toString());

        activity.infoDialog.findViewById(R.id.positive).performClick();
        // Update now must open the store page as a VIEW intent rather than send the offered update
        // intent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.hugedigitalalarmclock", started.getDataString());
        assertFalse(activity.infoDialog.isShowing());
    }

    @Test
    public void laterClosesDialogOnly() throws Exception {
        installStore(true);
        MainActivity activity = start();
        activity.infoDialog.findViewById(R.id.negative).performClick();
        assertFalse(activity.infoDialog.isShowing());
        // Null means the activity started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
