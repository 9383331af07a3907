/*
 * Immutable pair of a display name and the font resource it previews.
 */
package com.prilenor.hugedigitalalarmclock;

public final class FontEntry {
    public final String name;
    public final int fontResId;

    public FontEntry(String name, int fontResId) {
        this.name = name;
        this.fontResId = fontResId;
    }
}
