package com.prilenor.hugedigitalalarmclock;

/**
 * Holder the timer list adapter keeps: the list shown and the activity that shows it.
 */
public final class TimerListHost {
    public final int mode;
    public final Object activity;
    public final Object timers;
    public final boolean flag;

    /**
     * The fields are plain Object, so users cast them back. mode and flag are not read here.
     */
    public TimerListHost(int mode, Object activity, Object timers, boolean flag) {
        this.mode = mode;
        this.activity = activity;
        this.timers = timers;
        this.flag = flag;
    }
}
