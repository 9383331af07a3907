package b;

import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in for androidx activity's EdgeToEdge on API 30+: lays out into every display cutout.
 */
public final class u_2 extends t_2 {
    @Override
    public void a(Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
        window.setAttributes(attributes);
    }
}
