package com.google.android.gms.internal.play_billing;

/**
 * Stand-in for the billing library's array-backed list; t is the empty one.
 */
public final class h extends e {
    public static final h t = new h();

    private h() {
        super(0, new Object[0]);
    }
}
