/*
 * Runs TimerActivity and TimerService together. The activity's start, pause, resume and stop
 * buttons only record service intents. The tests pick those intents up from the shadow application
 * and deliver them to a service built or called by hand. They check the countdown views,
 * foreground notification 101, the scheduled alarm, end notification 102 with its Stop action, and
 * the ringtone. The main looper's fake clock stands in for passing time. The last test follows the
 * notification-permission request through Dexter when it is refused.
 */
package com.prilenor.hugedigitalalarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TimerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Sets the pickers to 0 hours and the given minutes and seconds before pressing Start, so
     * those values become the countdown.
     */
    private TimerActivity clickStart(int minutes, int seconds) {
        TimerActivity activity = Robolectric.buildActivity(TimerActivity.class).setup().get();
        activity.setPickerValues(0, minutes, seconds);
        activity.binding.startButton.performClick();
        return activity;
    }

    private TimerService startService() {
        // Only the activity's start request is recorded, so the service is built with that intent
        // and started with startId 1.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("START_TIMER", start.getAction());
        return Robolectric.buildService(TimerService.class, start).create().startCommand(0, 1).get();
    }

    private static String shown(TimerActivity a) {
        return a.binding.hoursText.getText() + ":" + a.binding.minutesText.getText() + ":" + a.binding.secondsText.getText();
    }

    @Test
    public void shortTimerCountsDownRingsAndStops() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // A device with an alarm sound and the alarm volume up
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Sets the alarm stream volume to 5, as on a device with the alarm volume up.
        app.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_ALARM, 5, 0);
        TimerActivity activity = clickStart(0, 3);
        assertEquals(View.VISIBLE, activity.binding.countdownLayout.getVisibility());
        assertEquals("00:00:03", shown(activity));
        assertEquals(View.VISIBLE, activity.binding.infoText.getVisibility());
        TimerService service = startService();
        assertEquals(101, shadowOf(service).getLastForegroundNotificationId());
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The alarm is checked to be about 3000 ms from now, within 100 ms.
        assertEquals(System.currentTimeMillis() + 3000, alarm.getTriggerAtMs(), 100);

        wait(2000);
        assertEquals("00:00:02", shown(activity));
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The foreground notification's text is refreshed with the time remaining as the countdown
        // runs.
        assertEquals("00h : 00m : 02s  remaining...",
                shadowOf(manager).getNotification(101).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The alarm's intent reaches the service at the end; the screen goes back to the pickers
        service.onStartCommand(shadowOf(alarm.operation).getSavedIntent(), 0, 2);
        wait(2000);
        assertEquals(View.VISIBLE, activity.binding.pickerLayout.getVisibility());
        assertEquals("00:00:00", shown(activity));
        assertEquals(View.GONE, activity.binding.infoText.getVisibility());
        Notification ended = shadowOf(manager).getNotification(102);
        assertEquals("⏰ Timer ended :  Timer", ended.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The end notification's first action is Stop; its intent is delivered next, with startId
        // 3.
        assertEquals("Stop", ended.actions[0].title.toString());
        assertTrue(service.ringtone.isPlaying());

        // Stop silences it
        service.onStartCommand(shadowOf(ended.actions[0].actionIntent).getSavedIntent(), 0, 3);
        // Stop must both cancel notification 102 and silence the ringtone.
        assertNull(shadowOf(manager).getNotification(102));
        assertFalse(service.ringtone.isPlaying());
    }

    @Test
    public void pauseKeepsRemainingTimeAndResumeContinues() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        TimerActivity activity = clickStart(10, 0);
        TimerService service = startService();
        wait(3000);
        activity.binding.playPauseButton.performClick();
        Intent pause = shadowOf(app).getNextStartedService();
        assertEquals("PAUSE_TIMER", pause.getAction());
        service.onStartCommand(pause, 0, 2);
        // Pausing enables reset and cancels the scheduled alarm, so the pause cannot end in a
        // ring.
        assertTrue(activity.binding.resetButton.isEnabled());
        assertTrue(shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().isEmpty());
        wait(5000);
        // The 5 s wait while paused leaves the display where it stopped.
        assertEquals("00:09:58", shown(activity));

        // A new screen shows the stored time while paused
        TimerActivity reopened = Robolectric.buildActivity(TimerActivity.class).setup().get();
        assertEquals("00:09:58", shown(reopened));

        reopened.binding.playPauseButton.performClick();
        Intent resume = shadowOf(app).getNextStartedService();
        assertEquals("RESUME_TIMER", resume.getAction());
        service.onStartCommand(resume, 0, 3);
        // Resuming continues from 598000 ms, which is the 9 min 58 s shown while paused.
        assertEquals(598000, service.timeLeftMillis);
        assertFalse(reopened.binding.resetButton.isEnabled());
        wait(1000);
        assertEquals("00:09:57", shown(reopened));
    }

    @Test
    public void stopEndsTheCountdown() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        TimerActivity activity = clickStart(1, 0);
        TimerService service = startService();
        wait(2000);
        activity.binding.stopButton.performClick();
        // Robolectric only records the stop request, so the test calls onDestroy itself.
        assertEquals(service.getClass().getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.onDestroy();
        // The broadcast count is taken after destroy; if the countdown's updates had not stopped,
        // the count would grow during the wait.
        int updates = shadowOf(app).getBroadcastIntents().size();
        wait(3000);
        assertEquals(updates, shadowOf(app).getBroadcastIntents().size());
        assertNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(101));
        assertEquals(View.VISIBLE, activity.binding.pickerLayout.getVisibility());
    }

    @Test
    public void permanentlyRefusedPermissionOffersAppSettings() {
        // Without the permission no service is started; the activity starts Dexter's permission
        // activity instead.
        TimerActivity activity = clickStart(1, 0);
        assertNull(shadowOf(app).getNextStartedService());
        Intent dexter = shadowOf(app).getNextStartedActivity();
        DexterActivity request = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        // A result of -1 is PackageManager.PERMISSION_DENIED, so this reports the permission as
        // refused.
        request.onRequestPermissionsResult(42, new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{-1});
        // The looper is idled so the denial callback can show the activity's permission dialog.
        wait(100);
        assertTrue(activity.permissionDialog.isShowing());
        activity.permissionDialog.findViewById(R.id.message_dialog_pos).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The dialog's positive button opens the system's app details screen for this package.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }
}
