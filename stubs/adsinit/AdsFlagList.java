package adsinit;

import android.content.Context;

/**
 * Stand-in for the ads SDK's flag list: load(context) opens the flag store; initOnBackgroundThread
 * is "initialise on a background thread" (off by default).
 */
public final class AdsFlagList {
    public static final AdsFlag initOnBackgroundThread = new AdsFlag("gads:init:init_on_bg_thread", false);

    public static void load(Context context) {
        AdsFlags.instance.reader.open(context);
    }
}
