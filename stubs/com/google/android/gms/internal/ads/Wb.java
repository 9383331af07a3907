package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's error when a full-screen ad can't be shown.
 */
public final class Wb extends l1.i {

    public Wb(String message) {
        super(message);
    }
}
