package com.prilenor.hugedigitalalarmclock;

import java.util.ArrayList;

/**
 * Holds the lap list and the last lap mark in a ViewModel so it outlives activity recreation.
 */
public final class LapViewModel extends androidx.lifecycle.ViewModel {

    public ArrayList<ClockEntry> laps = new ArrayList<>();
    // The last lap mark, so the split after a recreation is measured from the previous lap.
    public long lastLapNanos = 0;
}
