package b;

import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * Stand-in for androidx activity's EdgeToEdge on API 29: transparent bars, the system keeps the
 * navigation bar readable instead of a scrim.
 */
public class t_2 extends r_2 {
    @Override
    public void b(I_2 statusBarStyle, I_2 navigationBarStyle, Window window, View view,
                  boolean statusBarIsDark, boolean navigationBarIsDark) {
        super.b(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(true);
    }
}
