package jobs;

import android.content.Context;

import adsinit.AdsSettingManager;

/**
 * Stand-in for the ads SDK's start job on its secondary executor: initialises the SDK where it
 * runs.
 */
public final class InitJob implements Runnable {
    public final AdsSettingManager settings;
    public final int kind;
    public final Context context;

    public InitJob(AdsSettingManager settings, int kind, Context context) {
        this.settings = settings;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run() {
        settings.initialize(context);
    }
}
