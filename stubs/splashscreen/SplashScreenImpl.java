package splashscreen;

import android.app.Activity;

/**
 * Stand-in for androidx core-splashscreen's SplashScreen (below API 31): install leaves the
 * splash theme for the theme the app runs with. Here the launch theme is the app's theme, so that
 * one is applied as the post-splash theme.
 */
public class SplashScreenImpl {
    public final Activity activity;

    public SplashScreenImpl(Activity activity) {
        this.activity = activity;
    }

    public void install() {
        int postSplashTheme = activity.getApplicationInfo().theme;
        if (postSplashTheme != 0) {
            activity.setTheme(postSplashTheme);
        }
    }
}
