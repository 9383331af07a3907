package com.google.android.gms.internal.ads;

import java.util.Map;

import adsinit.AdsSettingManager;

/**
 * Stand-in for the ads SDK's "initialisation finished" listener that the client calls; it tells
 * the setting manager, which tells the app's listeners.
 */
public final class Fm {
    public final AdsSettingManager settings;
    public final int kind;

    public Fm(AdsSettingManager settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }

    public void onInitialized(Map<String, String> status) {
        settings.onInitialized(status);
    }
}
