/*
 * Runs a countdown in a foreground service, driven by intent actions for start, pause, resume,
 * finish and dismiss. Remaining time is held in timeLeftMillis and saved through TimerPreferences
 * on start, pause and destroy, and resume reads time_left_in_milli from that store's preferences.
 * Start and resume post foreground notification 101 and begin a ServiceCountDownTimer. Dismiss
 * cancels notification 102, stops any ringtone and cancels alarms set with dismissIntent. If the
 * service is destroyed while the preferences mark the timer as started and not paused, it restarts
 * itself with RESUME_TIMER.
 */
package com.prilenor.hugedigitalalarmclock;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.core.content.ContextCompat;

import notification.NotificationBuilder;

public class TimerService extends Service {
    public static final int DEFAULT_FLAGS = 0;
    public Ringtone ringtone;
    public long timeLeftMillis;
    public CountDownTimer countDownTimer;
    public NotificationManager notificationManager;
    public AlarmManager alarmManager;
    public PendingIntent dismissIntent;
    public TimerPreferences preferenceStore;

    @Override
    public final void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        preferenceStore = new TimerPreferences(this, 11);

        Intent dismissServiceIntent = new Intent(this, TimerService.class);
        dismissServiceIntent.setAction("ACTION_DISMISS_NOTIFICATION");
        Log.d("timer_app_log", "onCreate: on Create called");
        // This PendingIntent sends ACTION_DISMISS_NOTIFICATION back to onStartCommand;
        // FLAG_CANCEL_CURRENT replaces any earlier one, and the same object is later passed to
        // AlarmManager.cancel.
        dismissIntent = PendingIntent.getService(this, 0, dismissServiceIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky service restarted by the system receives a null intent, and here it just stops.
        if (intent == null) {
            stopSelf();
            return START_REDELIVER_INTENT;
        }
        String action = intent.getAction();
        // The actions are separate ifs, but their names are distinct, so at most one branch runs.
        if (action.equals("START_TIMER")) {
            // One extra second is added, so an extra of 60,000 ms starts the countdown at 61,000
            // ms.
            timeLeftMillis = intent.getLongExtra("time_left_in_milli", 0) + 1000;
            preferenceStore.saveTimeLeft(timeLeftMillis);
            startForeground(101, buildNotification());
            countDownTimer = new ServiceCountDownTimer(this, timeLeftMillis).start();
        }
        if (action.equals("PAUSE_TIMER")) {
            preferenceStore.saveTimeLeft(timeLeftMillis);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // stopSelf leads to onDestroy, which saves timeLeftMillis again and, depending on
            // is_timer_started and is_timer_paused, may restart the service.
            stopSelf();
        }
        if (action.equals("RESUME_TIMER")) {
            SharedPreferences pref = preferenceStore.preferences;
            // Defaults to 0 when nothing has been stored.
            timeLeftMillis = pref.getLong("time_left_in_milli", 0);
            startForeground(101, buildNotification());
            countDownTimer = new ServiceCountDownTimer(this, timeLeftMillis).start();
        }
        if (action.equals("ACTION_TIMER_FINISHED")) {
            Intent broadcast = new Intent("ACTION_TIMER_FINISHED");
            sendBroadcast(broadcast);
            // After the broadcast, DeferredAction(this, 3) is posted to run 2,000 ms later on a
            // Handler for the current thread.
            new Handler().postDelayed(new DeferredAction(this, 3), 2000);
        }
        if (action.equals("ACTION_DISMISS_NOTIFICATION")) {
            notificationManager.cancel(102);
            if (ringtone != null) {
                ringtone.stop();
            } else
                Log.d("timer_app_log", "dismissNotification: ringtone is null");
            Log.d("timer_app_log", "dismissNotification: " + ringtone);
            // Cancels any pending alarm that matches dismissIntent.
            alarmManager.cancel(dismissIntent);
            stopSelf();
        }
        return START_STICKY;
    }

    @Override
    public final void onDestroy() {
        preferenceStore.saveTimeLeft(timeLeftMillis);
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Restarts with RESUME_TIMER only when is_timer_started is true and is_timer_paused is
        // false. startForegroundService fits because the resume branch calls startForeground.
        if (preferenceStore.preferences.getBoolean("is_timer_started", false) && !preferenceStore.preferences.getBoolean("is_timer_paused", false)) {
            Intent restartServiceIntent = new Intent(this, TimerService.class);
            restartServiceIntent.setAction("RESUME_TIMER");

            ContextCompat.startForegroundService(this, restartServiceIntent);
        }
        Log.d("timer_app_log", "onDestroy: Timer service destroyed");
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    public final Notification buildNotification() {
        Intent notificationIntent = new Intent(this, TimerActivity.class);
        // Tapping the notification opens TimerActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        NotificationBuilder builder = new NotificationBuilder(this, "timer_channel");
        builder.notification.icon = R.drawable.ic_timer;
        // The title uses the stored timer_name, with Timer as the default.
        builder.contentTitle = NotificationBuilder.limitLength("Timer running :  " + preferenceStore.preferences.getString("timer_name", "Timer"));
        builder.contentText = NotificationBuilder.limitLength(formatTime(timeLeftMillis) + "  remaining...");
        builder.silent = true;
        builder.priority = Notification.PRIORITY_MAX;
        // clear the auto-cancel and ongoing-event flags
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, false);
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, false);
        builder.category = Notification.CATEGORY_SERVICE;
        builder.contentIntent = pendingIntent;
        return builder.build();

    }

    /**
     * Integer division drops milliseconds, for example 3,725,000 ms becomes 3725 s and then 01h :
     * 02m : 05s; hours are not wrapped at 24.
     */
    public static String formatTime(long timeMillis) {
        int seconds = (int) (timeMillis / 1000);
        int hours = seconds / 3600;
        seconds %= 3600;
        int minutes = seconds / 60;
        seconds %= 60;
        return String.format("%02d", hours) + "h : " +
                String.format("%02d", minutes) + "m : " +
                String.format("%02d", seconds) + "s";
    }
}
