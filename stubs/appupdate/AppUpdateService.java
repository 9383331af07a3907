package appupdate;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Stand-in for Play Core's AppUpdateService: client is the connection to the store app's
 * update service, null when no store app offering that service is installed.
 */
public final class AppUpdateService {
    public static final B1.k_2 logger = new B1.k_2("AppUpdateService");
    public final UpdateServiceClient client;

    public AppUpdateService(Context context) {
        Intent bind = new Intent("com.google.android.play.core.install.BIND_UPDATE_SERVICE");
        bind.setPackage("com.android.vending");
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(bind, 0);
        this.client = services != null && !services.isEmpty() ? new UpdateServiceClient(context) : null;
    }
}
