/*
 * Runs StopwatchActivity using Robolectric's main looper as the clock: idleFor advances the fake
 * time and runs the ticks that fall due. The displayed time is then read back from the digit
 * views. The tests cover start, laps, pause, reset, leaving for settings, recreation and
 * tap-to-start. Anything meant to survive leaving or recreation is checked through "Stopwatch
 * Settings Data" and the new activity's views.
 */
package com.prilenor.hugedigitalalarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

// The app's classes are instrumented so their System.nanoTime() follows Robolectric's clock.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.prilenor.hugedigitalalarmclock", "timer"})
public class StopwatchTest {
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Stopwatch Settings Data", 0);

    private static void wait(int millis) {
        // Advances the fake clock by the given number of milliseconds and runs every task due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String shown(StopwatchActivity a) {
        // Each view holds one two-digit field, so a reset stopwatch reads "00:00:00.00".
        return a.binding.tensHour.getText() + ":" + a.binding.tensMinute.getText() + ":"
                + a.binding.tensSecond.getText() + "." + a.binding.unitsMilli.getText();
    }

    // "hh:mm:ss.cc" (a "+ " split too) in ms; ticks land on Robolectric's frame steps, so times
    // are compared within 30 ms.
    private static void assertTime(long expectedMillis, String time) {
        // The time string is passed as the failure message, so a failure shows what was displayed.
        assertEquals(time, expectedMillis, millis(time), 30);
    }

    private static long millis(String time) {
        // Drops "+ " and splits on ':' and '.'. The last field counts hundredths, so "00:00:03.50"
        // gives 3 × 1000 + 50 × 10 = 3500.
        String[] p = time.replace("+ ", "").split("[:.]");
        return ((Long.parseLong(p[0]) * 60 + Long.parseLong(p[1])) * 60 + Long.parseLong(p[2])) * 1000 + Long.parseLong(p[3]) * 10;
    }

    @Test
    public void startLapTwicePauseAndReset() {
        StopwatchActivity activity = Robolectric.buildActivity(StopwatchActivity.class).setup().get();
        // The reset button, bound as start, is disabled until the stopwatch has run.
        assertFalse(activity.binding.start.isEnabled());
        activity.binding.main.performClick();
        wait(1500);
        assertTime(1500, shown(activity));

        // While running, the stop button records a lap instead of stopping.
        activity.binding.stop.performClick();
        wait(2000);
        activity.binding.stop.performClick();
        assertEquals(2, activity.laps.size());
        ClockEntry second = (ClockEntry) activity.laps.get(1);
        // The second lap's label is the total time, 1500 + 2000 = 3500 ms, and its detail is the
        // split since the first lap, 2000 ms.
        assertTime(3500, second.label);
        assertTime(2000, second.detail);

        // Newest lap on top: the list is laid out in reverse
        RecyclerView list = activity.binding.lapList;
        // The list is measured and laid out by hand at 600 by 600 so its rows get positions. The
        // higher of the two rows must then be lap "02".
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 600);
        View top = list.getChildAt(0).getTop() < list.getChildAt(1).getTop() ? list.getChildAt(0) : list.getChildAt(1);
        assertEquals("02", ((TextView) top.findViewById(R.id.number)).getText().toString());

        // Pause: the time stands still and is kept on resume
        activity.binding.main.performClick();
        // Pausing stores is_paused, which a reopened screen can read.
        assertTrue(prefs.getBoolean("is_paused", false));
        String atPause = shown(activity);
        wait(1000);
        assertEquals(atPause, shown(activity));
        activity.binding.main.performClick();
        wait(500);
        // The run lasted 1500 + 2000 ms before the pause and 500 ms after it; the 1000 ms while
        // paused is left out.
        assertTime(4000, shown(activity));

        activity.binding.main.performClick();
        assertTrue(activity.binding.start.isEnabled());
        // Pressing reset while paused clears the display, the laps and the stored start_time, and
        // disables both buttons.
        activity.binding.start.performClick();
        assertEquals("00:00:00.00", shown(activity));
        assertEquals(0, activity.lapAdapter.getItemCount());
        assertEquals(0, prefs.getLong("start_time", -1));
        assertFalse(activity.binding.start.isEnabled());
        assertFalse(activity.binding.stop.isEnabled());

        // After a reset the first lap is measured from the new start
        wait(100);
        activity.binding.main.performClick();
        wait(1000);
        activity.binding.stop.performClick();
        assertTime(1000, ((ClockEntry) activity.laps.get(0)).detail);
    }

    @Test
    public void timeIsRightAfterSettingsWhileRunningOrPaused() {
        ActivityController<StopwatchActivity> controller = Robolectric.buildActivity(StopwatchActivity.class).setup();
        StopwatchActivity activity = controller.get();
        activity.binding.main.performClick();
        wait(2000);

        activity.binding.settings_menu.performClick();
        assertEquals(StopwatchSettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Pausing and stopping the controller acts as leaving for the settings screen that was
        // just started.
        controller.pause().stop();
        wait(3000);
        controller.restart().resume();
        wait(100);
        // Time keeps running while away: 2000 ms before leaving, 3000 ms away and 100 ms after
        // returning makes 5100 ms.
        assertTime(5100, shown(activity));

        // Paused, the time away does not count
        activity.binding.main.performClick();
        activity.binding.settings_menu.performClick();
        controller.pause().stop();
        wait(3000);
        controller.restart().resume();
        assertTime(5100, shown(activity));
        assertTrue(activity.binding.start.isEnabled());
        activity.binding.main.performClick();
        wait(900);
        // After resuming, 5100 + 900 = 6000 ms.
        assertTime(6000, shown(activity));
    }

    @Test
    public void splitAfterRecreationIsMeasuredFromThePreviousLap() {
        ActivityController<StopwatchActivity> controller = Robolectric.buildActivity(StopwatchActivity.class).setup();
        controller.get().binding.main.performClick();
        wait(1000);
        controller.get().binding.stop.performClick();
        // recreate replaces the activity instance, so controller.get() is read again afterwards.
        // The lap taken before must carry over to the new instance.
        controller.recreate();
        wait(2000);
        StopwatchActivity activity = controller.get();
        activity.binding.stop.performClick();
        assertEquals(2, activity.laps.size());
        ClockEntry first = (ClockEntry) activity.laps.get(0), second = (ClockEntry) activity.laps.get(1);
        // The split is the time between the two laps' marks
        assertEquals(millis(second.label) - millis(first.label), millis(second.detail), 10);
    }

    @Test
    public void backgroundTapStartsOnlyWithTapToStart() {
        StopwatchActivity activity = Robolectric.buildActivity(StopwatchActivity.class).setup().get();
        // binding.view is the background, and with tap_to_start unset a tap on it does nothing.
        activity.binding.view.performClick();
        wait(500);
        assertFalse(activity.isRunning);

        // The flag is written before a new activity is built, because the first one was created
        // without it.
        prefs.edit().putBoolean("tap_to_start", true).commit();
        activity = Robolectric.buildActivity(StopwatchActivity.class).setup().get();
        activity.binding.view.performClick();
        wait(500);
        assertTrue(activity.isRunning);
        assertTime(500, shown(activity));
    }
}
