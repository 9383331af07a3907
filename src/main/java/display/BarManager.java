package display;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import snackbar.BarRecord;
import snackbar.ManagerCallback;
import snackbar.SnackbarWidget;

/**
 * Shows one bar at a time: the current one stays for its duration, then the one waiting next
 * shows. Durations: -2 until dismissed, -1 short, 0 long, else milliseconds. Callers change the
 * records while holding lock.
 */
public class BarManager {
    static final int MSG_TIMEOUT = 0;
    static final int SHORT_DURATION_MS = 1500;
    static final int LONG_DURATION_MS = 2750;

    private static BarManager instance;

    public final Object lock = new Object();
    /**
     * This handler runs on the main looper, so timeouts are handled on the main thread. Each
     * message's obj is its record, which lets removeCallbacksAndMessages(record) cancel just that
     * record's timeout.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == MSG_TIMEOUT) {
                handleTimeout((BarRecord) message.obj);
                return true;
            }
            return false;
        }
    });
    public BarRecord currentRecord;
    public BarRecord nextRecord;

    /**
     * Synchronized, so concurrent first calls still create a single manager.
     */
    public static synchronized BarManager getInstance() {
        if (instance == null) {
            instance = new BarManager();
        }
        return instance;
    }

    /**
     * Compares the bar by identity. It is false when there is no current record or the callback is
     * null.
     */
    public boolean isCurrent(ManagerCallback callback) {
        return currentRecord != null && callback != null && currentRecord.callback.get() == callback;
    }

    /** Starts the record's time; a bar of -2 stays until it is dismissed. */
    public void scheduleTimeout(BarRecord record) {
        if (record.duration == -2) {
            return;
        }
        // A duration of 4000 waits 4000 ms, -1 waits 1500 ms, and 0 waits 2750 ms. Any other value
        // of zero or below, other than -2, also gets 2750 ms.
        int millis = record.duration > 0 ? record.duration
                : record.duration == -1 ? SHORT_DURATION_MS : LONG_DURATION_MS;
        // Drops any earlier timeout for the same record, so scheduling it again never leaves two
        // pending.
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, MSG_TIMEOUT, record), millis);
    }

    /**
     * Asks the current bar to make way for the next: a timed bar finishes its time, a bar of -2
     * goes now. False when the record has no bar, so nothing can make way.
     */
    public boolean cancelRecord(BarRecord record, int event) {
        // Takes no lock itself; the caller must already hold lock. A timed bar gets true without
        // being dismissed and goes when its timeout fires.
        ManagerCallback callback = record.callback.get();
        if (callback == null) {
            return false;
        }
        if (record.duration == -2) {
            handler.removeCallbacksAndMessages(record);
            callback.dismiss(event);
        }
        return true;
    }

    /** Makes the waiting record current and shows its bar. */
    public void showNext() {
        // The queue holds only one waiting record. Callers hold lock.
        if (nextRecord == null) {
            return;
        }
        currentRecord = nextRecord;
        nextRecord = null;
        ManagerCallback callback = currentRecord.callback.get();
        if (callback != null) {
            callback.show();
        } else {
            // The waiting bar is gone, so nothing shows and the queue ends empty.
            currentRecord = null;
        }
    }

    /** The bar asks to go (its action was clicked): at once if it shows, from the queue if it waits. */
    public void dismiss(ManagerCallback callback, int event) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                // Cancels the pending timeout. currentRecord stays set until onDismissed, so a
                // timeout firing later would dismiss the bar a second time.
                handler.removeCallbacksAndMessages(currentRecord);
                callback.dismiss(event);
            } else if (nextRecord != null && nextRecord.callback.get() == callback) {
                // The waiting bar is dropped without ever showing, and no callback runs for it.
                nextRecord = null;
            }
        }
    }

    /** The bar is on screen: its time starts. */
    public void onShown(ManagerCallback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                scheduleTimeout(currentRecord);
            }
        }
    }

    /** The bar has gone: the next one, if any, shows. */
    public void onDismissed(ManagerCallback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                // Cleared first, so the queue stays empty when nothing is waiting.
                currentRecord = null;
                showNext();
            }
        }
    }

    void handleTimeout(BarRecord record) {
        synchronized (lock) {
            // A timeout for a record that is no longer current is stale and ignored.
            if (record != currentRecord) {
                return;
            }
            ManagerCallback callback = record.callback.get();
            if (callback != null) {
                // The bar's removal later calls onDismissed, which advances the queue.
                callback.dismiss(SnackbarWidget.DISMISS_EVENT_TIMEOUT);
            } else {
                // The bar is gone, so no onDismissed will come; advance from here.
                currentRecord = null;
                showNext();
            }
        }
    }
}
