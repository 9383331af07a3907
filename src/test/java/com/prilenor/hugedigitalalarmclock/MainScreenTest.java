/*
 * Drives MainActivity through the clock text that follows the settings, the blinking separator in
 * landscape, the controls that hide after a delay, brightness with and without permission, the
 * torch, and the navigation buttons. start() writes settings into "Clock Settings Data", launches
 * the activity and idles the main looper. Clock checks accept either the time taken before launch
 * or the current time. System state such as app-op modes, screen brightness, camera flash and
 * cameras is set through Robolectric shadows before the activity starts.
 */
package com.prilenor.hugedigitalalarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Settings come as key, value pairs. The value's type picks the put method: Integer uses
     * putInt, Boolean putBoolean, anything else putString. An odd count reads past the end of the
     * array.
     */
    private MainActivity start(Object... settings) {
        android.content.SharedPreferences.Editor editor = app.getSharedPreferences("Clock Settings Data", 0).edit();
        for (int i = 0; i < settings.length; i += 2) {
            if (settings[i + 1] instanceof Integer) editor.putInt((String) settings[i], (Integer) settings[i + 1]);
            else if (settings[i + 1] instanceof Boolean) editor.putBoolean((String) settings[i], (Boolean) settings[i + 1]);
            else editor.putString((String) settings[i], (String) settings[i + 1]);
        }
        // commit writes synchronously, so the values are stored before the activity is built.
        editor.commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the work posted during start-up, so the views hold their first values before
        // any check.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    // The text must match the time just before or just after the tick (a minute may turn between)
    private static void assertTime(String pattern, Calendar before, TextView view) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        String text = view.getText().toString();
        // The shown text is passed as the failure message, so a mismatch reports what the clock
        // actually displayed.
        assertTrue(text, text.equals(format.format(before.getTime())) || text.equals(format.format(Calendar.getInstance().getTime())));
    }

    @Test
    public void clockShows24HourTimeAndDateAsSettingsSay() {
        Calendar before = Calendar.getInstance();
        // A 24-hour clock with leading zeros shows the hour as "HH", for example "07"; show_day
        // adds the weekday, checked with "EEEE".
        MainActivity activity = start("clock_format", 24, "show_seconds", false, "show_leading_zero", true,
                "date_format", "yyyy-MM-dd", "show_day", true);
        assertTime("HH", before, activity.binding.hourText);
        assertTime("mm", before, activity.binding.minuteText);
        assertTime("yyyy-MM-dd", before, activity.binding.dateText);
        assertTime("EEEE", before, activity.binding.dayText);
        // With seconds off the seconds view is gone, and a 24-hour clock shows no AM/PM.
        assertEquals(View.GONE, activity.binding.secondText.getVisibility());
        assertEquals(View.GONE, activity.binding.amPmText.getVisibility());
        // Portrait: no separator between the stacked hour and minute
        assertEquals(View.GONE, activity.binding.colonText.getVisibility());
    }

    @Test
    public void clockShows12HourTimeWithAmPmAndSeconds() {
        Calendar before = Calendar.getInstance();
        // A 12-hour clock without leading zeros shows "h", so seven o'clock reads "7" rather than
        // "07".
        MainActivity activity = start("clock_format", 12, "show_am_pm", true, "show_seconds", true,
                "show_leading_zero", false, "show_date", false);
        assertTime("h", before, activity.binding.hourText);
        assertTime("a", before, activity.binding.amPmText);
        assertEquals(View.VISIBLE, activity.binding.secondText.getVisibility());
        // Seconds stay two characters even with the leading-zero setting off.
        assertEquals(2, activity.binding.secondText.getText().length());
        assertEquals(View.GONE, activity.binding.dateText.getVisibility());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeSeparatorBlinksOnlyWhileShown() {
        // This test writes the setting itself instead of calling start(), because it needs the
        // controller to pause and resume.
        app.getSharedPreferences("Clock Settings Data", 0).edit().putBoolean("blinking_separator", true).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View separator = controller.get().binding.colonText;
        int first = separator.getVisibility();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Within 500 ms the separator's visibility has changed once, which is the half-second
        // blink.
        assertNotEquals(first, separator.getVisibility());

        controller.pause();
        int paused = separator.getVisibility();
        // While the activity is paused the separator holds its state through four half-second
        // periods, so the blink stops.
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals(paused, separator.getVisibility());
        }
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Resuming restarts the blink, and the next half second changes the visibility again.
        assertNotEquals(paused, separator.getVisibility());
    }

    @Test
    public void controlsHideAfterFiveSecondsAndTapBringsThemBack() {
        // No settings are written, so the screen starts with its defaults.
        MainActivity activity = start();
        assertEquals(View.VISIBLE, activity.binding.topPanel.getVisibility());
        // After five seconds the top and bottom panels and the ad view become INVISIBLE, which
        // keeps their space in the layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.INVISIBLE, activity.binding.topPanel.getVisibility());
        assertEquals(View.INVISIBLE, activity.binding.bottomPanel.getVisibility());
        assertEquals(View.INVISIBLE, activity.binding.adView.getVisibility());

        // A tap on the root shows the panels again and starts a new five-second countdown that
        // hides them once more.
        activity.binding.rootLayout.performClick();
        assertEquals(View.VISIBLE, activity.binding.topPanel.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.bottomPanel.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.INVISIBLE, activity.binding.topPanel.getVisibility());
    }

    private void allowWriteSettings(boolean allowed) {
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // MODE_ALLOWED grants WRITE_SETTINGS for this uid and package, and MODE_ERRORED denies it.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(),
                allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    @Test
    public void brightnessWithoutPermissionAsksForIt() {
        allowWriteSettings(false);
        MainActivity activity = start();
        activity.binding.brightnessButton.performClick();
        // Without permission the brightness button shows infoDialog titled "Permission Required"
        // rather than the panel.
        Dialog dialog = activity.infoDialog;
        assertTrue(dialog.isShowing());
        assertEquals("Permission Required", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // The positive button opens ACTION_MANAGE_WRITE_SETTINGS for "package:" followed by the
        // package name and closes the dialog; the panel stays INVISIBLE.
        dialog.findViewById(R.id.positive).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, intent.getAction());
        assertEquals("package:" + app.getPackageName(), intent.getDataString());
        assertFalse(dialog.isShowing());
        assertEquals(View.INVISIBLE, activity.binding.brightnessPanel.getVisibility());

        activity.binding.brightnessButton.performClick();
        // The negative button only closes the dialog and starts nothing.
        dialog.findViewById(R.id.negative).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void brightnessWithPermissionOpensPanelAndSetsSystemBrightness() throws Exception {
        allowWriteSettings(true);
        // The system brightness is set to 120 before launch, and the panel's seek bar opens at
        // that value.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 120);
        MainActivity activity = start();
        activity.binding.brightnessButton.performClick();
        assertEquals(View.VISIBLE, activity.binding.brightnessPanel.getVisibility());
        assertEquals(120, activity.binding.brightnessSeekBar.getProgress());

        // Moving the seek bar writes the system brightness directly, so 200 reads back from
        // Settings.System.
        activity.binding.brightnessSeekBar.setProgress(200);
        assertEquals(200, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));

        // A tap on the root closes the brightness panel.
        activity.binding.rootLayout.performClick();
        assertEquals(View.INVISIBLE, activity.binding.brightnessPanel.getVisibility());
    }

    @Test
    public void torchSwitchesOnAndOffWhereThereIsAFlash() {
        // The torch needs both the flash feature and a registered camera; camera "0" is added with
        // default characteristics.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraManager cameras = app.getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        MainActivity activity = start();
        activity.binding.flashButton.performClick();
        // Each press toggles camera "0"'s torch mode and swaps the button between the aa_flash_on
        // and aa_flash_off drawables.
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertEquals(R.drawable.aa_flash_on, shadowOf(activity.binding.flashButton.getDrawable()).getCreatedFromResId());
        activity.binding.flashButton.performClick();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertEquals(R.drawable.aa_flash_off, shadowOf(activity.binding.flashButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void torchWithoutFlashSaysSo() {
        // Without the flash feature a press shows a "Flashlight not found" toast and isTorchOn
        // stays false.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, false);
        MainActivity activity = start();
        activity.binding.flashButton.performClick();
        assertEquals("Flashlight not found", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isTorchOn);
    }

    @Test
    public void buttonsOpenStopwatchTimerAndSettings() {
        MainActivity activity = start();
        activity.binding.stopwatchButton.performClick();
        // getNextStartedActivity takes each intent off the queue, so every check sees only the
        // intent from the click just before it.
        assertEquals(StopwatchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.binding.timerButton.performClick();
        assertEquals(TimerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.binding.settingsButton.performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
