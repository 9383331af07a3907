package com.google.android.gms.internal.ads;

import adsinit.AdsFlags;

/**
 * Stand-in for one ads SDK flag: a key with its default; r() reads its current value.
 */
public final class t7 {
    public final String key;
    public final Object defaultValue;

    public t7(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Object r() {
        return AdsFlags.instance.reader.read(this);
    }
}
