package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the cast of an old-style SkuDetails in Play Billing's launch flow. The stand-in
 * store sells by ProductDetails only, so only null (no SkuDetails) is accepted.
 */
public final class B0_2 {
    public static void o(Object skuDetails) {
        if (skuDetails != null) {
            throw new UnsupportedOperationException("SkuDetails purchases are not supported");
        }
    }
}
