/*
 * Carries out each button of the timer screen in one onClick, keyed by mode. It works on the
 * TimerActivity's state: the timers list and its Gson JSON in "timer_list", the flags and times in
 * the timer preferences, the adapter's selection mode, and the service intent. Start and resume
 * save their state first, then start the foreground service and set an alarm for the finish. Pause
 * and stop cancel that alarm, so the alarm does not outlive the countdown.
 */
package com.prilenor.hugedigitalalarmclock;

import android.Manifest;
import android.app.AlarmManager;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.karumi.dexter.Dexter;

import java.util.ArrayList;

/**
 * The timer screen's buttons: 0 clear the saved list, 1 enter selection mode, 2 leave it, 3 delete
 * the selected timers, 4 add a timer (or edit the one selected), 5 start, 6 pause / resume,
 * 7 reset a paused timer to its full length, 8 stop.
 */
public final class TimerClickListener implements View.OnClickListener {
    public final TimerActivity activity;
    public final int mode;

    public TimerClickListener(TimerActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // Read once per click; values applied earlier through the same preferences can be read
        // back at once, since apply updates the in-memory copy immediately.
        SharedPreferences prefs = activity.prefsHelper.preferences;
        switch (mode) {
            case 0: {
                // Clearing saves an empty JSON array and drops the loaded-timer flag, since no
                // index into the list is valid any more.
                activity.timers.clear();
                activity.prefsEditor.putString("timer_list", activity.gson.toJson(activity.timers));
                activity.prefsEditor.putBoolean("is_saved_timer", false).apply();
                activity.setupTimerList(activity.timers);
                return;
            }
            case 1: {
                // The reverse of cancelSelection; nothing is selected yet, so edit and delete start
                // disabled.
                activity.binding.selectionHeader.startAnimation(activity.fadeInAnimation);
                activity.binding.selectionHeader.startAnimation(activity.scaleInAnimation);
                activity.binding.timerListHeader.startAnimation(activity.fadeOutAnimation);
                activity.binding.selectionHeader.setVisibility(View.VISIBLE);
                activity.binding.timerListHeader.setVisibility(View.GONE);
                // The adapter flags and an empty selection are set before notifyDataSetChanged, so
                // the rows rebind with the new state.
                activity.timerAdapter.selectionMode = true;
                activity.timerAdapter.ignoreSavedState = true;
                activity.timerAdapter.selectionListener.updateSelection(0, new ArrayList());
                activity.timerAdapter.notifyDataSetChanged();
                // The pickers are disabled and dimmed to 0.4, and start is hidden, so no countdown
                // can begin while rows are being selected.
                activity.binding.hourPicker.setEnabled(false);
                activity.binding.minutePicker.setEnabled(false);
                activity.binding.secondPicker.setEnabled(false);
                activity.binding.hourPicker.setAlpha(0.4f);
                activity.binding.minutePicker.setAlpha(0.4f);
                activity.binding.secondPicker.setAlpha(0.4f);
                activity.binding.startButton.startAnimation(activity.fadeOutAnimation);
                activity.binding.startButton.setVisibility(View.GONE);
                return;
            }
            case 2: {
                activity.cancelSelection();
                // Fresh rows, so no checked box of the old ones reports a change after leaving.
                activity.setupTimerList(activity.timers);
                activity.binding.addTimerButton.setEnabled(true);
                activity.binding.addTimerButton.setImageTintList(
                        ColorStateList.valueOf(activity.getColor(R.color.white)));
                return;
            }
            case 3: {
                // TimerData does not override equals, so removeAll drops exactly the selected
                // objects, even when two timers share a name and a length.
                activity.timers.removeAll(activity.selectedTimers);
                activity.prefsEditor.putString("timer_list", activity.gson.toJson(activity.timers));
                // The stored index may point past the shortened list.
                activity.prefsEditor.putBoolean("is_saved_timer", false).apply();
                // Runs the cancel-selection button's click handler as a tap would, after the list
                // is saved.
                activity.binding.cancelSelectionButton.callOnClick();
                return;
            }
            case 4: {
                if (activity.timerAdapter.selectionMode) {
                    // Precondition: at least one timer is selected, otherwise get(0) throws; the
                    // first selected timer is the one edited.
                    TimerData timer = activity.selectedTimers.get(0);
                    TimerActivity.showTimerDialog(activity, true, timer.name, timer.hours, timer.minutes,
                            timer.seconds);
                } else {
                    TimerActivity.showTimerDialog(activity, false, "", activity.binding.hourPicker.getValue(),
                            activity.binding.minutePicker.getValue(), activity.binding.secondPicker.getValue());
                }
                return;
            }
            case 5: {
                // Dexter answers at once when the permission is already granted; otherwise the
                // request runs and start is tapped again once it is answered.
                boolean[] granted = new boolean[]{Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU};
                if (!granted[0]) {
                    Dexter.withContext(activity).withPermission(Manifest.permission.POST_NOTIFICATIONS)
                            .withListener(new TimerPermissionListener(activity, granted)).check();
                }
                if (!granted[0]) {
                    return;
                }
                // The long factors keep the sum in long: 1 h 2 min 3 s gives (3600 + 120 + 3) *
                // 1000 = 3723000 ms.
                long totalMillis = (activity.binding.hourPicker.getValue() * 3600L
                        + activity.binding.minutePicker.getValue() * 60L
                        + activity.binding.secondPicker.getValue()) * 1000L;
                // A loaded timer (tapped, added or edited) names the countdown after itself.
                String name = prefs.getBoolean("is_saved_timer", false)
                        ? activity.timers.get(prefs.getInt("selected_timer_index", 0)).name : "Timer";
                // All start values are applied to the preferences before the service is started
                // and the alarm is set.
                activity.prefsEditor.putString("timer_name", name);
                activity.prefsEditor.putLong("total_time_in_milli", totalMillis);
                activity.prefsEditor.putLong("time_left_in_milli", totalMillis);
                activity.prefsEditor.putBoolean("is_timer_paused", false);
                activity.prefsEditor.putBoolean("is_timer_started", true).apply();
                activity.serviceIntent.setAction("START_TIMER");
                activity.serviceIntent.putExtra("time_left_in_milli", totalMillis);
                ContextCompat.startForegroundService(activity, activity.serviceIntent);
                setFinishAlarm(totalMillis);
                activity.binding.timerNameText.setText(name);
                activity.timeLeftMillis = totalMillis;
                activity.updateCountdownViews();
                activity.updateTimerControls();
                // The background hint shows for a few seconds after a start.
                activity.binding.infoText.setVisibility(View.VISIBLE);
                new Handler(Looper.getMainLooper()).postDelayed(new DeferredAction(activity, 2), 4000);
                return;
            }
            case 6: {
                if (prefs.getBoolean("is_timer_paused", false)) {
                    activity.prefsEditor.putBoolean("is_timer_paused", false).apply();
                    activity.serviceIntent.setAction("RESUME_TIMER");
                    ContextCompat.startForegroundService(activity, activity.serviceIntent);
                    // Resume sets a new alarm from the saved remaining time, not the full length;
                    // if nothing is saved it falls back to 0, which finishes at once.
                    setFinishAlarm(prefs.getLong("time_left_in_milli", 0));
                } else {
                    // Marked paused first, so the stopping service does not restart itself.
                    activity.prefsEditor.putBoolean("is_timer_paused", true).apply();
                    activity.serviceIntent.setAction("PAUSE_TIMER");
                    activity.startService(activity.serviceIntent);
                    // The alarm is cancelled so the finish cannot fire while paused; resume sets
                    // it again.
                    activity.alarmManager.cancel(activity.finishPendingIntent);
                }
                activity.updateTimerControls();
                return;
            }
            case 7: {
                long totalMillis = prefs.getLong("total_time_in_milli", 0);
                // Only the saved and shown times go back to the full length; the service is not
                // contacted.
                activity.prefsHelper.saveTimeLeft(totalMillis);
                activity.timeLeftMillis = totalMillis;
                activity.updateCountdownViews();
                return;
            }
            default: {
                // Stop clears both flags, cancels the finish alarm and stops the service, in that
                // order; the saved times are left as they are.
                activity.prefsEditor.putBoolean("is_timer_paused", false);
                activity.prefsEditor.putBoolean("is_timer_started", false).apply();
                activity.alarmManager.cancel(activity.finishPendingIntent);
                activity.stopService(activity.serviceIntent);
                activity.updateTimerControls();
            }
        }
    }

    // The alarm starts the service with ACTION_TIMER_FINISHED when the time is up.
    public final void setFinishAlarm(long millis) {
        // Wall-clock time, to match RTC_WAKEUP: 60000 ms fires one minute from now.
        long at = System.currentTimeMillis() + millis;
        // Below Android 12, exact alarms need no special access; from 12 on, without that access
        // the inexact call is used and the finish may arrive late.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || activity.alarmManager.canScheduleExactAlarms()) {
            activity.alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, activity.finishPendingIntent);
        } else {
            activity.alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, activity.finishPendingIntent);
        }
    }
}
