package edgetoedge;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for androidx activity's SystemBarStyle.auto dark-mode detector: true when the
 * resources are in night mode.
 */
public final class DarkModeDetector implements Function1<Resources, Boolean> {
    public static final DarkModeDetector INSTANCE = new DarkModeDetector();

    @Override
    public Boolean invoke(Resources resources) {
        int mode = resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
