package appupdate;

import android.content.Context;

/**
 * Stand-in for Play Core's app update module: keeps the application context; createManager()
 * makes an update manager over it (a new one each time, so the store app is looked up at each
 * request).
 */
public final class AppUpdateModule {
    public final Context context;

    // The char only tells this constructor apart, as in the component code
    public AppUpdateModule(Context context, char unused) {
        this.context = context;
    }

    public final Object createManager() {
        return new AppUpdateManager(context);
    }
}
