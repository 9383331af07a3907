package com.prilenor.hugedigitalalarmclock;

import android.util.Log;

import java.util.Map;

import adsinit.InitListener;

/**
 * Stand-in for the app's ads initialisation listener (a lambda in the original): logs the status.
 */
public final class InitCompleteListener implements InitListener {

    @Override
    public void onInitializationComplete(Map<String, String> status) {
        Log.d("ApplicationClass", "Mobile Ads initialized: " + status);
    }
}
