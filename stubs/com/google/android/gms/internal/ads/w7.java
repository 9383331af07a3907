package com.google.android.gms.internal.ads;

import android.content.Context;

import adsinit.AdsFlags;

/**
 * Stand-in for the ads SDK's flag list: a(context) opens the flag store, ha is "initialise on a
 * background thread" (off by default).
 */
public final class w7 {
    public static final t7 ha = new t7("gads:init:init_on_bg_thread", false);

    public static void a(Context context) {
        AdsFlags.instance.reader.open(context);
    }
}
