/*
 * Confirms that the launcher intent resolves to MainActivity, that the application object is an
 * ApplicationClass, and that launching from that intent leaves the root layout on screen and the
 * clock timer created.
 */
package com.prilenor.hugedigitalalarmclock;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherActivityStartsWithTheApplication() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        // Only the first match is checked, so MainActivity must come first among launcher
        // activities in this package.
        assertEquals(MainActivity.class.getName(), found.get(0).activityInfo.name);
        assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationClass);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        // isShown is true only when the view and all its ancestors are visible and attached to a
        // window.
        assertTrue(activity.binding.rootLayout.isShown());
        assertTrue(activity.clockTimer != null);
    }
}
