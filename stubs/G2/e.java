package G2;

import android.content.Context;

/**
 * Stand-in for Play Core's AppUpdateManager: a the update service, b the context whose package is
 * asked about.
 */
public final class e {
    public final j_2 a;
    public final Context b;

    public e(Context context) {
        this.b = context;
        this.a = new j_2(context);
    }
}
