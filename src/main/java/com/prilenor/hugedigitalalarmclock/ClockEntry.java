/*
 * Plain row data for the clock list: number, label, detail.
 */
package com.prilenor.hugedigitalalarmclock;

public final class ClockEntry {
    public int number;
    public String label;
    public String detail;
}
