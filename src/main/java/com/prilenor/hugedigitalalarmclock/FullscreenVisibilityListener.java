/*
 * Puts an activity back into immersive fullscreen whenever its system bars become visible; type
 * selects MainActivity, StopwatchActivity or TimerActivity as the host.
 */
package com.prilenor.hugedigitalalarmclock;

import android.app.Activity;
import android.view.View;

import base.BaseActivity;

public final class FullscreenVisibilityListener implements  View.OnSystemUiVisibilityChangeListener{
    /**
     * Must be the activity that type selects, or the cast below throws ClassCastException.
     */
    public final BaseActivity host;
    public final int type;

    public FullscreenVisibilityListener(BaseActivity host ,int type){
        this.type = type;
        this.host = host;
    }
    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // 5894 restores immersive sticky fullscreen with hidden navigation
        switch (type){
            case 0:{
                // Visibility 0 means no hide flags are set, so the bars are showing; any other
                // value is left alone.
                if (visibility == 0) {
                    Activity activity = (MainActivity) host;
                    activity.getWindow().getDecorView().setSystemUiVisibility(5894);
                }
                return;
            }
            case 1:{
                if (visibility == 0) {
                    Activity activity = (StopwatchActivity) host;
                    activity.getWindow().getDecorView().setSystemUiVisibility(5894);
                }
                return;
            }
            default:{
                if (visibility == 0) {
                    Activity activity = (TimerActivity) host;
                    activity.getWindow().getDecorView().setSystemUiVisibility(5894);
                }
                return;
            }
        }
    }
}
