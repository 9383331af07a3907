package splashscreen;

import android.app.Activity;

/**
 * Stand-in for androidx core-splashscreen's SplashScreen on API 31+: the system draws and removes
 * the splash itself; install only applies the post-splash theme, as below API 31.
 */
public final class SplashScreenImpl31 extends SplashScreenImpl {
    public SplashScreenImpl31(Activity activity) {
        super(activity);
    }
}
