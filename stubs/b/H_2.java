package b;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Stand-in for androidx activity's SystemBarStyle.auto dark-mode detector: true when the
 * resources are in night mode.
 */
public final class H_2 implements V3.l_2 {
    public static final H_2 q = new H_2();

    @Override
    public Object f(Object resources) {
        int mode = ((Resources) resources).getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
