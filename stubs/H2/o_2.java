package H2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Play Core's connection to the store app's update service. The store stand-in knows
 * of no newer version: it reports no update (availability 1) unless a test's own call has put one
 * in offeredUpdate (availability 2 with an update intent).
 */
public final class o_2 {
    public static G2.a_2 offeredUpdate;
    public final Context context;

    public o_2(Context context) {
        this.context = context;
    }

    // Handler the requests run on
    public final Handler a() {
        return new Handler(Looper.getMainLooper());
    }

    // The store's update info for the package
    public final G2.a_2 b(String packageName) {
        G2.a_2 offered = offeredUpdate;
        return offered != null && context.getPackageName().equals(packageName) ? offered : new G2.a_2(1, null);
    }
}
