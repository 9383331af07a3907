package G2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Stand-in for Play Core's AppUpdateService: a is the connection to the store app's update
 * service, null when no store app offering that service is installed; e the Play Core logger.
 */
public final class j_2 {
    public static final B1.k_2 e = new B1.k_2("AppUpdateService");
    public final H2.o_2 a;

    public j_2(Context context) {
        Intent bind = new Intent("com.google.android.play.core.install.BIND_UPDATE_SERVICE");
        bind.setPackage("com.android.vending");
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(bind, 0);
        this.a = services != null && !services.isEmpty() ? new H2.o_2(context) : null;
    }
}
