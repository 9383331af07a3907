package tasks;

import android.content.Context;

import adsinit.AdsSettingManager;

/**
 * Stand-in for the ads SDK's background start task: initialises the SDK where it runs.
 */
public class InitTask implements Runnable {
    public final AdsSettingManager settings;
    public final int kind;
    public final Context context;

    public InitTask(AdsSettingManager settings, int kind, Context context) {
        this.settings = settings;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run() {
        settings.initialize(context);
    }
}
