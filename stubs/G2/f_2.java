package G2;

import android.content.Context;

/**
 * Stand-in for Play Core's app update module: keeps the application context; a_5() makes an update
 * manager over it (a new one each time, so the store app is looked up at each request).
 */
public final class f_2 {
    public final Context a;

    // The char only tells this constructor apart, as in the component code
    public f_2(Context context, char unused) {
        this.a = context;
    }

    public final Object a_5() {
        return new e(a);
    }
}
