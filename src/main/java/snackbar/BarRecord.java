package snackbar;

import java.util.concurrent.atomic.AtomicReference;

/**
 * One bar in the manager's queue: how long it stays and the bar it stands for. The record holds
 * its bar until the manager drops the record, so a waiting bar that nobody else keeps still shows.
 */
public class BarRecord {
    /**
     * Holds -2, -1, 0 or milliseconds, as the manager reads them. A new value takes effect only at
     * the next scheduleTimeout.
     */
    public int duration;
    /**
     * A strong reference, so the bar stays alive while its record is queued.
     */
    public final AtomicReference<ManagerCallback> callback;

    public BarRecord(int duration, ManagerCallback callback) {
        this.duration = duration;
        this.callback = new AtomicReference<>(callback);
    }
}
