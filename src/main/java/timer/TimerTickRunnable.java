package timer;

import android.os.Handler;

import com.prilenor.hugedigitalalarmclock.StopwatchActivity;

/**
 * One stopwatch tick: shows the time since start and posts itself again every 10 ms while the
 * stopwatch runs. Clearing isRunning (pause, reset, leaving for settings) ends the chain.
 */
public final class TimerTickRunnable implements Runnable {
    public final StopwatchActivity activity;
    public final long start;
    public final Handler handler;

    public TimerTickRunnable(StopwatchActivity activity, long start, Handler handler) {
        this.activity = activity;
        this.start = start;
        this.handler = handler;
    }

    @Override
    public void run() {
        // isDestroyed stops a tick that was queued before the activity was destroyed. Otherwise it
        // would touch views that are gone and keep posting itself.
        if (activity.isRunning && !activity.isDestroyed()) {
            activity.updateDisplay(start);
            handler.postDelayed(this, 10L);
        }
    }
}
