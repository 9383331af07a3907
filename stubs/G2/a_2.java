package G2;

import android.app.PendingIntent;

/**
 * Stand-in for Play Core's AppUpdateInfo: a the update availability (1 none, 2 available), b the
 * intent that starts the update (null when there is none).
 */
public final class a_2 {
    public final int a;
    public final PendingIntent b;

    public a_2(int availability, PendingIntent updateIntent) {
        this.a = availability;
        this.b = updateIntent;
    }
}
