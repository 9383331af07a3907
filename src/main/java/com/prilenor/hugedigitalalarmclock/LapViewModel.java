package com.prilenor.hugedigitalalarmclock;

import java.util.ArrayList;

/**
 * Holds the lap list in a ViewModel so it outlives activity recreation.
 */
public final class LapViewModel extends androidx.lifecycle.ViewModel {

    public ArrayList<ClockEntry> laps = new ArrayList<>();
}
