package M;

import android.app.Activity;

/**
 * Stand-in for androidx core-splashscreen's SplashScreen on API 31+: the system draws and removes
 * the splash itself; install only applies the post-splash theme, as below API 31.
 */
public final class b_2 extends z3.c_2 {
    public b_2(Activity activity) {
        super(activity);
    }
}
