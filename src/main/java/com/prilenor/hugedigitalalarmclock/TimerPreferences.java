package com.prilenor.hugedigitalalarmclock;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The timer's preference store over "Timer Settings Data".
 */
public final class TimerPreferences {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;
    public final int mode;

    public TimerPreferences(Context context, int mode) {
        this.mode = mode;
        preferences = context.getSharedPreferences("Timer Settings Data", Context.MODE_PRIVATE);
        // One editor is created and reused, and each save applies at once.
        editor = preferences.edit();
    }

    // Saves the remaining time that RESUME_TIMER and the screen read back.
    public final void saveTimeLeft(long timeLeftMillis) {
        // apply writes in the background, so the value is readable immediately but saved to disk
        // later.
        editor.putLong("time_left_in_milli", timeLeftMillis).apply();
    }

    public final void setTimerEnded(boolean ended) {
        editor.putBoolean("is_timer_ended", ended).apply();
    }
}
