package jobs;

import android.content.Context;

import adsinit.AdsSettingManager;
import tasks.InitTask;

/**
 * Stand-in for the ads SDK's start job on its secondary executor: the same work as InitTask,
 * initialising the SDK where it runs.
 */
public final class InitJob extends InitTask {

    public InitJob(AdsSettingManager settings, int kind, Context context) {
        super(settings, kind, context);
    }
}
