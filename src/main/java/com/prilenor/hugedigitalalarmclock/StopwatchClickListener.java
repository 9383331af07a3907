/*
 * Handles the stopwatch screen's buttons by action code. Code 0 toggles run and pause, 1 forwards
 * a tap to the main view when tap-to-start is on, 2 resets, 3 records a lap, and any other code
 * opens the stopwatch settings. Timing is kept as System.nanoTime marks on the activity and
 * mirrored into shared preferences under is_running, is_paused, start_time and paused_time. Laps
 * live in the activity's list, which case 3 also hands to the LapViewModel, and the adapter is
 * notified after each change.
 */
package com.prilenor.hugedigitalalarmclock;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class StopwatchClickListener implements View.OnClickListener {

    public final void onClick(final View v) {
        switch (this.action) {
            case 0: {
                if (this.activity.isRunning) {
                    // Stop the stopwatch and preserve the current time
                    this.activity.isRunning = false;
                    this.activity.isPaused = true;
                    // pausedTime is a nanoTime mark, not a duration. Resuming subtracts it from
                    // the current nanoTime to find how long the pause lasted.
                    this.activity.pausedTime = System.nanoTime();

                    // Save the paused time to SharedPreferences
                    this.activity.preferencesEditor.putBoolean("is_running", false);
                    this.activity.preferencesEditor.putBoolean("is_paused", true);
                    this.activity.preferencesEditor.putLong("paused_time", this.activity.pausedTime);
                    this.activity.preferencesEditor.apply();

                    this.activity.updateButtons(this.activity.isRunning, false);

                    // Save isRunning and isPaused to SharedPreferences
                    this.activity.preferencesEditor.putBoolean("is_running", false);
                    this.activity.preferencesEditor.putBoolean("is_paused", true);
                    this.activity.preferencesEditor.apply();
                } else {
                    // Resume from a pause, or start fresh
                    if (this.activity.isPaused) {
                        // Resuming from pause
                        long pauseDuration = System.nanoTime() - this.activity.pausedTime;
                        // Shifting startTime forward by the pause length keeps the pause out of
                        // the elapsed time. For example, started at 10 s, paused at 30 s and
                        // resumed at 40 s, startTime becomes 20 s, so at 40 s the elapsed time is
                        // still 20 s.
                        this.activity.startTime += pauseDuration;
                    } else {
                        // Starting fresh
                        this.activity.startTime = System.nanoTime();
                    }
                    // start_time is saved before startTimer runs, so the stored value matches the
                    // shifted start the loop uses.
                    this.activity.preferencesEditor.putLong("start_time", this.activity.startTime).apply();

                    // Start the timer loop from the current state
                    this.activity.startTimer(this.activity.startTime);

                    // Save isRunning and isPaused to SharedPreferences
                    this.activity.preferencesEditor.putBoolean("is_running", true);
                    this.activity.preferencesEditor.putBoolean("is_paused", false);
                    this.activity.preferencesEditor.apply();
                }

                break;
            }
            case 1:
                if (this.activity.tapToStart) {
                    // Re-dispatches the tap as a click on the main view, so that view's own click
                    // handler decides what happens. With tap-to-start off, the tap does nothing.
                    this.activity.binding.main.callOnClick();
                }
                
                break;
            case 2: {
                // Reset all time units and update the UI
                this.activity.hours = 0;
                this.activity.minutes = 0;
                this.activity.seconds = 0;
                this.activity.centiseconds = 0;

                // Clear the stopwatch state in SharedPreferences
                this.activity.preferencesEditor.putBoolean("is_running", false);
                this.activity.preferencesEditor.putBoolean("is_paused", false);
                this.activity.preferencesEditor.putLong("start_time", 0);
                this.activity.preferencesEditor.putLong("paused_time", 0);
                this.activity.preferencesEditor.apply();

                // Reset the stopwatch state
                this.activity.isRunning = false;
                this.activity.isPaused = false;
                this.activity.startTime = 0;
                this.activity.pausedTime = 0;
                this.activity.viewModel.lastLapNanos = 0;

                // Each unit is written with %02d, so a reset shows 00 in all four fields.
                this.activity.binding.tensHour.setText(String.format("%02d", this.activity.hours));
                this.activity.binding.tensMinute.setText(String.format("%02d", this.activity.minutes));
                this.activity.binding.tensSecond.setText(String.format("%02d", this.activity.seconds));
                this.activity.binding.unitsMilli.setText(String.format("%02d", this.activity.centiseconds));

                // In landscape with laps shown, the timer layout animates as the lap list is
                // emptied. getTextSize returns pixels, so the bounce animation is chosen when the
                // hour text exceeds 240 px and the zoom animation otherwise.
                if (this.activity.isLandscape && this.activity.viewModel.laps.size() > 0) {
                    if (this.activity.binding.tensHour.getTextSize() / 2.0F > 120.0F) {
                        this.activity.binding.timerLayout.startAnimation(this.activity.bounceAnimation);
                    } else {
                        this.activity.binding.timerLayout.startAnimation(this.activity.zoomAnimation);
                    }
                }
                
                // clear keeps the same list object, so a ViewModel that already references it also
                // sees the empty list.
                this.activity.laps.clear();
                this.activity.lapAdapter.notifyDataSetChanged();

                this.activity.updateButtons(false, true);

                break;
            }
            case 3: {
                // In landscape, the first lap makes room for the lap list. By the same 240 px test
                // the timer layout fades or slides in, and the lap view fades out.
                if (this.activity.isLandscape && this.activity.laps.size() == 0) {
                    if (this.activity.binding.tensHour.getTextSize() / 2.0F > 120.0F) {
                        this.activity.binding.timerLayout.startAnimation(this.activity.fadeInAnimation);
                    } else {
                        this.activity.binding.timerLayout.startAnimation(this.activity.slideInAnimation);
                    }
                    this.activity.binding.lap.startAnimation(this.activity.fadeOutAnimation);
                }

                // Record lap time logic
                String currentLapTime = String.format(
                        "%02d:%02d:%02d.%02d", 
                        this.activity.hours, 
                        this.activity.minutes, 
                        this.activity.seconds, 
                        this.activity.centiseconds
                );
                
                // A lap's duration is the time since the previous lap mark; lastLapNanos is 0 after a
                // reset, so the first lap measures from the start.
                long currentLapDuration = this.activity.elapsedNanos - this.activity.viewModel.lastLapNanos;
                this.activity.viewModel.lastLapNanos = this.activity.elapsedNanos;
                // Nanoseconds are split into fields: 3600000000000 per hour, 60000000000 per
                // minute, 1000000000 per second and 10000000 per hundredth. For example,
                // 75500000000 ns gives + 00:01:15.50.
                String lapDuration = String.format("+ %02d:%02d:%02d.%02d",
                        (int) (currentLapDuration / 3600000000000L),
                        (int) ((currentLapDuration % 3600000000000L) / 60000000000L),
                        (int) ((currentLapDuration % 60000000000L) / 1000000000),
                        (int) ((currentLapDuration % 1000000000) / 10000000)
                );
                
                ClockEntry lap = new ClockEntry();
                // Lap numbers count from 1, using the list size before the add.
                lap.number = this.activity.laps.size() + 1;
                lap.label = currentLapTime;
                lap.detail = lapDuration;
                this.activity.laps.add(lap);
                this.activity.lapAdapter.notifyDataSetChanged();

                // Auto-scroll to the bottom of the RecyclerView after adding the new lap
                RecyclerView lapList = this.activity.binding.lapList;
                int lastPosition = this.activity.laps.size() - 1;
                // The target index is the lap just added, which is last because laps are always
                // appended.
                lapList.smoothScrollToPosition(lastPosition);

                // Pointing the ViewModel at the activity's list keeps the laps across recreation;
                // later adds and clears act on that shared list.
                this.activity.viewModel.laps = this.activity.laps;

                break;
            }
            default:
                // Any code other than 0 to 3 opens the stopwatch settings screen.
                this.activity.startActivity(new Intent(this.activity, StopwatchSettingsActivity.class));
        }
    }

    public final int action;
    public final StopwatchActivity activity;

    public StopwatchClickListener(final StopwatchActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }
}
