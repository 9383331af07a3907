package edgetoedge;

import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in for androidx activity's EdgeToEdge on API 28: also lays out into the short-edge
 * display cutouts.
 */
public class EdgeToEdgeApi28 extends EdgeToEdgeBase {
    @Override
    public void adjustLayoutInDisplayCutoutMode(Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        window.setAttributes(attributes);
    }
}
