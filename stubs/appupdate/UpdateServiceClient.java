package appupdate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Play Core's connection to the store app's update service. The store stand-in knows
 * of no newer version: it reports no update (availability 1) unless a test's own call has put one
 * in offeredUpdate (availability 2 with an update intent).
 */
public final class UpdateServiceClient {
    public static AppUpdateInfo offeredUpdate;
    public final Context context;

    public UpdateServiceClient(Context context) {
        this.context = context;
    }

    // Handler the requests run on
    public final Handler handler() {
        // Main looper here; Play Core runs these requests on a background handler thread.
        return new Handler(Looper.getMainLooper());
    }

    // The store's update info for the package
    public final AppUpdateInfo requestUpdateInfo(String packageName) {
        AppUpdateInfo offered = offeredUpdate;
        return offered != null && context.getPackageName().equals(packageName) ? offered : new AppUpdateInfo(1, null);
    }
}
