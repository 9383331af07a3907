package com.prilenor.hugedigitalalarmclock;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

/**
 * Two tickers: type 0 counts the timer service down once a second, type 1 blinks the main
 * clock's separator twice a second until cancelled.
 */
public final class ServiceCountDownTimer extends CountDownTimer {
    public final int type;
    public final TimerService service;
    public final MainActivity activity;

    public ServiceCountDownTimer(TimerService service, long millis) {
        super(millis, 1000);
        this.type = 0;
        this.service = service;
        this.activity = null;
    }

    public ServiceCountDownTimer(MainActivity activity) {
        // Half of Long.MAX_VALUE so the end time does not overflow: in effect it never ends.
        super(Long.MAX_VALUE / 2, 500);
        this.type = 1;
        this.service = null;
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (type) {
            case 0: {
                // The remaining time goes to the service, the screen and the running notification.
                service.timeLeftMillis = millisUntilFinished;
                sendUpdate(millisUntilFinished);
                // The fixed id 101 replaces the notification each second instead of stacking new
                // ones.
                service.notificationManager.notify(101, service.buildNotification());
                return;
            }
            default: {
                View separator = activity.binding.colonText;
                // INVISIBLE rather than GONE keeps the separator's space, so hour and minute do
                // not shift while it blinks.
                separator.setVisibility(separator.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    @Override
    public final void onFinish() {
        switch (type) {
            case 0: {
                // The finish alarm posts ACTION_TIMER_FINISHED; here the countdown only ends: zero is
                // shown and the running notification goes.
                service.timeLeftMillis = 0;
                sendUpdate(0);
                service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
                return;
            }
            default: {
                // Leaves the separator shown, whatever blink phase the countdown ended in.
                activity.binding.colonText.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void sendUpdate(long millis) {
        Intent update = new Intent("ACTION_TIMER_UPDATE");
        // setPackage delivers the update only inside this app's own package.
        update.setPackage(service.getPackageName());
        update.putExtra("time_left_in_milli", millis);
        service.sendBroadcast(update);
    }
}
