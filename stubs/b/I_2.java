package b;

/**
 * Stand-in for androidx activity's SystemBarStyle.auto: light and dark scrim and the dark-mode
 * detector.
 */
public final class I_2 {
    public final int lightScrim;
    public final int darkScrim;
    public final V3.l_2 detectDarkMode;

    public I_2(int lightScrim, int darkScrim, V3.l_2 detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.detectDarkMode = detectDarkMode;
    }

    public int scrim(boolean isDark) {
        return isDark ? darkScrim : lightScrim;
    }
}
