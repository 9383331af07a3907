package edgetoedge;

import android.graphics.Color;

/**
 * Stand-in for androidx activity's EdgeToEdge default scrims, light and dark.
 */
public final class DefaultScrims {
    public static final int light = Color.argb(0xe6, 0xFF, 0xFF, 0xFF);
    public static final int dark = Color.argb(0x80, 0x1b, 0x1b, 0x1b);
}
