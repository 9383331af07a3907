/*
 * Checks SettingsActivity against the "Clock Settings Data" preferences. Switches and previews
 * start from stored values, and unset keys fall back to MainActivity's defaults. A flipped switch
 * is written at once, and MainActivity shows the change once it resumes. Each button starts the
 * intent or dialog it names. Intents are read from Robolectric's record of started activities
 * rather than actually launched.
 */
package com.prilenor.hugedigitalalarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This file is shared by both activities, as the first test shows by flipping a switch in one
     * and seeing the other change.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("Clock Settings Data", 0);

    private SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void flippedSwitchIsStoredAndShownWhenMainScreenResumes() {
        // MainActivity is kept through its controller so it can be paused and resumed after the
        // setting changes.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.get().binding.secondText.getVisibility());

        SettingsActivity settings = open();
        assertTrue(settings.binding.showSecondsSwitch.isChecked());
        settings.binding.showSecondsSwitch.performClick();
        // The default here is true, so reading false shows the click wrote the key at once.
        assertFalse(prefs.getBoolean("show_seconds", true));

        // Pausing and resuming makes MainActivity apply the stored setting again; the seconds text
        // was visible until then.
        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.get().binding.secondText.getVisibility());
    }

    @Test
    public void switchesAndPreviewsStartFromStoredValues() {
        prefs.edit().putBoolean("show_12_as_0", true).putBoolean("show_date", false).commit();
        SettingsActivity settings = open();
        assertTrue(settings.binding.twelveAsZeroSwitch.isChecked());
        // Each preview renders its own sample time with the stored option applied.
        assertEquals("00:14 PM", settings.binding.twelveAsZeroText.getText().toString());
        assertFalse(settings.binding.showDateSwitch.isChecked());
        assertEquals(View.GONE, settings.binding.dateLayout.getVisibility());
        // Unset keys take MainActivity's defaults
        assertFalse(settings.binding.leadingZeroSwitch.isChecked());
        // With leading zero off, the hour shows as "8", not "08".
        assertEquals("8:14 PM", settings.binding.leadingZeroText.getText().toString());
    }

    @Test
    public void buttonsStartWhatTheyName() {
        SettingsActivity settings = open();
        settings.binding.supportButton.performClick();
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The support mail is addressed to the Gmail package only, which is why the last check
        // below expects a toast when Gmail is absent.
        assertEquals("com.google.android.gm", mail.getPackage());

        settings.binding.customizeClockButton.performClick();
        assertEquals(CustomizeClockActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        settings.binding.dateFormatButton.performClick();
        assertEquals(DateFormatActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        settings.binding.aboutButton.performClick();
        // About only shows a dialog; it starts no activity.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        settings.binding.rateButton.performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        // The rating dialog's positive button opens a store listing whose URL ends in this
        // package's id, and then closes the dialog.
        rating.findViewById(R.id.message_dialog_pos).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=" + app.getPackageName()));
        assertFalse(rating.isShowing());

        settings.binding.backButton.performClick();
        // The back button finishes the activity.
        assertTrue(settings.isFinishing());

        // Without Gmail the mail intent finds no taker
        shadowOf(app).checkActivities(true);
        settings.binding.supportButton.performClick();
        assertEquals("Gmail app is not installed.", ShadowToast.getTextOfLatestToast());
    }
}
