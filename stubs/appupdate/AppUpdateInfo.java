package appupdate;

import android.app.PendingIntent;

/**
 * Stand-in for Play Core's AppUpdateInfo: the update availability (1 none, 2 available) and the
 * intent that starts the update (null when there is none).
 */
public final class AppUpdateInfo {
    public final int updateAvailability;
    public final PendingIntent updateIntent;

    public AppUpdateInfo(int availability, PendingIntent updateIntent) {
        this.updateAvailability = availability;
        this.updateIntent = updateIntent;
    }
}
