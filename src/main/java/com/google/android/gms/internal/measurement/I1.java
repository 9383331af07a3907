/*
 * Declares one lookup that maps a string key to an object.
 */
package com.google.android.gms.internal.measurement;

public interface I1 {
    Object l(String key);
}
