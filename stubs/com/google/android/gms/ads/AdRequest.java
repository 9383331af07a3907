package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad request, built from its request builder; the builder adds nothing
 * to the request.
 */
public final class AdRequest {
    public final Builder builder;

    public AdRequest(Builder builder) {
        this.builder = builder;
    }

    public static final class Builder {
    }
}
