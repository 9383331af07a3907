/*
 * Drives TimerActivity's saved-timer list through its add/edit sheet, selection mode, delete and
 * clear, and checks each step two ways: against the RecyclerView rows, and against the JSON list
 * stored under "timer_list" in "Timer Settings Data". The helpers open the activity and idle the
 * main looper so rows are bound before they are read. They also fill and save the sheet, and
 * render the stored list as "name hh:mm:ss;" entries. The tests rely on the sheet saving the
 * current picker time, and on a newly saved timer appearing ahead of older ones.
 */
package com.prilenor.hugedigitalalarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * The screen is fixed at 400 by 900 dp, so which rows are laid out, and so have view holders for
 * row(), depends on that height.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class SavedTimersTest {
    /**
     * This is the preferences file the activity reads when it is created. Robolectric resets the
     * application between tests, so each test starts with no stored timers unless it writes some
     * first.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Timer Settings Data", 0);

    private static TimerActivity open() {
        TimerActivity activity = Robolectric.buildActivity(TimerActivity.class).setup().get();
        // Runs work posted during setup, such as adapter binding, before the test reads any views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View row(TimerActivity a, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, which
        // would make the chained call throw. Idling first lets pending layout run.
        shadowOf(Looper.getMainLooper()).idle();
        return a.binding.timersRecyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.itemLayout);
    }

    private static String rowText(TimerActivity a, int position) {
        View row = row(a, position);
        // Joins the name and time with one space, giving for example "Green tea 00:07:00".
        return ((TextView) row.findViewById(R.id.timerName)).getText() + " " + ((TextView) row.findViewById(R.id.timerTime)).getText();
    }

    // Opens the add / edit sheet, sets the name (and minutes when given) and saves.
    private static void saveSheet(TimerActivity a, String name, int minutes) {
        a.binding.addTimerButton.performClick();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.timer_name_input)).setText(name);
        // A negative value leaves the minute picker as the activity filled it, so callers pass -1
        // to save the time set through setPickerValues.
        if (minutes >= 0) {
            ((NumberPicker) sheet.findViewById(R.id.minute_picker)).setValue(minutes);
        }
        sheet.findViewById(R.id.sheet_save_button).performClick();
        // A save that succeeds must close the sheet.
        assertFalse(sheet.isShowing());
    }

    private String stored() {
        StringBuilder names = new StringBuilder();
        // Gson parses the stored JSON with TimerDataListTypeA as the type token. Each entry is
        // written as its name plus zero-padded fields, so Tea at 0,5,0 becomes "Tea 00:05:00;".
        for (TimerData t : (ArrayList<TimerData>) new Gson().fromJson(prefs.getString("timer_list", ""), new TimerDataListTypeA())) {
            names.append(t.name).append(String.format(" %02d:%02d:%02d;", t.hours, t.minutes, t.seconds));
        }
        return names.toString();
    }

    @Test
    public void addEditDeleteReopenAndClear() {
        TimerActivity a = open();
        // Because saveSheet is passed -1, the picker values set here become Tea's time.
        a.setPickerValues(0, 5, 0);
        saveSheet(a, "Tea", -1);
        a.setPickerValues(0, 0, 30);
        saveSheet(a, "Egg", -1);
        // Egg was saved second but is stored first, so new timers go to the front of the list.
        assertEquals("Egg 00:00:30;Tea 00:05:00;", stored());

        // Edit Tea in place
        a.binding.selectAllButton.performClick();
        // Adding is disabled while selection mode is on.
        assertFalse(a.binding.addTimerButton.isEnabled());
        // With exactly one row selected, the add button opens the sheet as an edit of that row.
        // Saving replaces Tea at its own position rather than adding a new entry.
        row(a, 1).performClick();
        assertEquals("1 Selected", a.binding.selectedCountText.getText().toString());
        // Only the minutes are overridden, to 7; Tea's 0 hours and 0 seconds carry over, giving
        // 00:07:00.
        saveSheet(a, "Green tea", 7);
        assertEquals("Egg 00:00:30;Green tea 00:07:00;", stored());

        // Back leaves selection mode with add usable again
        a.binding.selectAllButton.performClick();
        row(a, 0).performClick();
        // Back must leave selection mode, not finish the activity; otherwise the header checks
        // below would fail.
        a.onBackPressed();
        assertEquals(View.GONE, a.binding.selectionHeader.getVisibility());
        assertTrue(a.binding.addTimerButton.isEnabled());

        // Select and delete Egg
        a.binding.selectAllButton.performClick();
        row(a, 0).performClick();
        a.binding.deleteSelectedButton.performClick();
        assertEquals("Green tea 00:07:00;", stored());

        // A second activity reads the list back from preferences, which shows the delete was
        // stored and not only removed from the adapter.
        TimerActivity b = open();
        assertEquals(1, b.timerAdapter.getItemCount());
        assertEquals("Green tea 00:07:00", rowText(b, 0));

        // Clear must empty both the stored list and the adapter.
        b.binding.clearButton.performClick();
        assertEquals("", stored());
        assertEquals(0, b.timerAdapter.getItemCount());
    }

    @Test
    public void startNamesTheCountdownAfterTheTimerAddedLast() {
        // Notification permission is granted so Start goes ahead instead of asking for permission,
        // as TimerTest shows happens without it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        TimerActivity a = open();
        a.setPickerValues(0, 5, 0);
        saveSheet(a, "Tea", -1);
        // Tapping Tea outside selection mode makes it the current timer. The Nap saved next must
        // then take over as the name Start uses.
        row(a, 0).performClick();
        saveSheet(a, "Nap", 20);
        a.binding.startButton.performClick();
        assertEquals("Nap", a.binding.timerNameText.getText().toString());
        // Besides appearing on screen, the countdown's name is also stored under "timer_name".
        assertEquals("Nap", prefs.getString("timer_name", ""));
    }

    @Test
    public void rowTapLoadsTimeAndZeroTimeHidesStart() {
        TimerActivity a = open();
        // Bread is saved at 1:02:03, then the pickers are zeroed, so only the row tap below can
        // put its time back.
        a.setPickerValues(1, 2, 3);
        saveSheet(a, "Bread", -1);
        a.setPickerValues(0, 0, 0);
        row(a, 0).performClick();
        assertEquals(1, a.binding.hourPicker.getValue());
        assertEquals(3, a.binding.secondPicker.getValue());
        assertEquals("Bread", prefs.getString("timer_name", ""));
        // The loaded row is highlighted by drawing its name in the primary_bg colour.
        assertEquals(a.getColor(R.color.primary_bg), ((TextView) row(a, 0).findViewById(R.id.timerName)).getCurrentTextColor());
        assertEquals(View.VISIBLE, a.binding.startButton.getVisibility());

        // Turning the pickers to 0:0:0 hides start and drops the highlight
        NumberPicker hours = a.binding.hourPicker;
        hours.setValue(0);
        // NumberPicker.setValue does not call the change listener, so the test calls it by hand
        // after each change.
        shadowOf(hours).getOnValueChangeListener().onValueChange(hours, 1, 0);
        a.binding.minutePicker.setValue(0);
        a.binding.secondPicker.setValue(0);
        // The second call comes after all three pickers are at zero, so the activity sees a 0:0:0
        // time.
        shadowOf(hours).getOnValueChangeListener().onValueChange(hours, 0, 0);
        assertEquals(View.GONE, a.binding.startButton.getVisibility());
        // The default here is true, so reading false proves the flag was written as false.
        assertFalse(prefs.getBoolean("is_saved_timer", true));
    }

    @Test
    public void selectionKeepsRowsCheckedBeforeScrolling() {
        ArrayList<TimerData> timers = new ArrayList<>();
        // Writes 30 timers named T0 to T29, with 1 to 30 minutes, straight to storage before the
        // activity opens.
        for (int i = 0; i < 30; i++) timers.add(new TimerData(0, i + 1, 0, "T" + i));
        prefs.edit().putString("timer_list", new Gson().toJson(timers)).commit();
        TimerActivity a = open();
        a.binding.selectAllButton.performClick();
        row(a, 0).performClick();
        // Row 0 scrolls off screen here. Its checked state has to be kept outside its view holder
        // for the count to reach 2.
        a.binding.timersRecyclerView.scrollToPosition(29);
        row(a, 29).performClick();
        assertEquals("2 Selected", a.binding.selectedCountText.getText().toString());
        a.binding.deleteSelectedButton.performClick();
        // 30 timers minus the 2 selected leaves 28.
        assertEquals(28, a.timerAdapter.getItemCount());
    }
}
