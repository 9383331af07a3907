package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The timer's preference store over "Timer Settings Data": q reads it, r writes it. Kept under the
 * package and name its callers use; it is the app's own code.
 */
public final class fp {
    public final SharedPreferences q;
    public final SharedPreferences.Editor r;
    public final int mode;

    public fp(Context context, int mode) {
        this.mode = mode;
        q = context.getSharedPreferences("Timer Settings Data", 0);
        r = q.edit();
    }

    // Saves the remaining time that RESUME_TIMER and the screen read back.
    public final void u(long timeLeftMillis) {
        r.putLong("time_left_in_milli", timeLeftMillis).apply();
    }

    public final void setTimerEnded(boolean ended) {
        r.putBoolean("is_timer_ended", ended).apply();
    }
}
