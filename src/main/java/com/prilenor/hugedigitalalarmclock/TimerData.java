package com.prilenor.hugedigitalalarmclock;

/**
 * One saved timer; stored in the "timer_list" JSON through Gson.
 */
public final class TimerData {
    public int hours;
    public int minutes;
    public int seconds;
    public String name;

    /**
     * Gson matches these fields by name, so renaming one loses its value in saved lists.
     */
    public TimerData(int hours, int minutes, int seconds, String name) {
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
        this.name = name;
    }
}
