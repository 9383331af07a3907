/*
 * Passes timer broadcasts into the TimerActivity it was created for. An update intent copies the
 * remaining milliseconds into the activity and redraws the countdown. A finished intent stores the
 * stopped flag in preferences and refreshes the controls.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prilenor.hugedigitalalarmclock.TimerActivity;

/**
 * Timer screen's receiver: ACTION_TIMER_UPDATE moves the countdown views, ACTION_TIMER_FINISHED
 * marks the timer stopped and brings the pickers back.
 */
public final class TimerBroadcastReceiver extends BroadcastReceiver {
    public final TimerActivity activity;
    public final int mode;

    public TimerBroadcastReceiver(TimerActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("ACTION_TIMER_UPDATE".equals(intent.getAction())) {
            // A missing extra reads as 0.
            activity.timeLeftMillis = intent.getLongExtra("time_left_in_milli", 0);
            activity.updateCountdownViews();
        } else if ("ACTION_TIMER_FINISHED".equals(intent.getAction())) {
            // apply changes the in-memory preferences at once and writes them to disk in the
            // background.
            activity.prefsEditor.putBoolean("is_timer_started", false).apply();
            activity.updateTimerControls();
        }
    }
}
