package appupdate;

import android.content.Context;

/**
 * Stand-in for Play Core's AppUpdateManager: the update service, and the context whose package is
 * asked about.
 */
public final class AppUpdateManager {
    public final AppUpdateService service;
    public final Context context;

    public AppUpdateManager(Context context) {
        this.context = context;
        this.service = new AppUpdateService(context);
    }
}
