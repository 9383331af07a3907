package c2;

import android.util.Log;

import status.BillingStatus;

/**
 * Stand-in for the app's acknowledge-purchase listener (a decompiled lambda, new y_2(24)); d is its
 * response: the result is logged.
 */
public final class y_2 {
    public y_2(int kind) {
    }

    public static void d(BillingStatus result) {
        Log.d("TAG", "onAcknowledgePurchaseResponse: " + result.responseCode + " " + result.debugMessage);
    }
}
