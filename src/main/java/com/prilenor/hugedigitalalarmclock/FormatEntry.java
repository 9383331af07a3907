/*
 * Row data pairing a date pattern with its sample text.
 */
package com.prilenor.hugedigitalalarmclock;

public final class FormatEntry {
    public String pattern;
    public String sample;

    public FormatEntry() {
    }
}
