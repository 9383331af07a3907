package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad error: an ad that failed to load or to show, with its message.
 */
public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
