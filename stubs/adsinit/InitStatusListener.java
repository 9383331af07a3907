package adsinit;

import java.util.Map;

/**
 * Stand-in for the ads SDK's "initialisation finished" listener that the client calls; it tells
 * the setting manager, which tells the app's listeners.
 */
public final class InitStatusListener {
    public final AdsSettingManager settings;
    public final int kind;

    public InitStatusListener(AdsSettingManager settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }

    public void onInitialized(Map<String, String> status) {
        settings.onInitialized(status);
    }
}
