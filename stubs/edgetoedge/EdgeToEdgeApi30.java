package edgetoedge;

import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in for androidx activity's EdgeToEdge on API 30+: lays out into every display cutout.
 */
public final class EdgeToEdgeApi30 extends EdgeToEdgeApi29 {
    @Override
    public void adjustLayoutInDisplayCutoutMode(Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
        window.setAttributes(attributes);
    }
}
