package com.google.android.gms.internal.ads;

/**
 * Holder the timer list adapter keeps: q is the list shown, r the activity that shows it. Kept
 * under the package and name its callers use; it is the app's own code.
 */
public final class Ip {
    public final int mode;
    public final Object r;
    public final Object q;
    public final boolean flag;

    public Ip(int mode, Object r, Object q, boolean flag) {
        this.mode = mode;
        this.r = r;
        this.q = q;
        this.flag = flag;
    }
}
