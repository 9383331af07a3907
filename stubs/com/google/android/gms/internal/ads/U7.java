package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's rollout switches for starting on a background (a) or secondary (b)
 * executor; both off unless set in the flag store.
 */
public final class U7 {
    public static final t7 a = new t7("gads:init:bg_thread_rollout", false);
    public static final t7 b = new t7("gads:init:secondary_thread_rollout", false);
}
