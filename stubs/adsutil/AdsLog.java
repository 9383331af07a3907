/*
 * Writes straight to Logcat under the tag Ads.
 */
package adsutil;

import android.util.Log;

/**
 * Stand-in for the ads SDK's logger.
 */
public final class AdsLog {
    public static final String TAG = "Ads";

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }
}
