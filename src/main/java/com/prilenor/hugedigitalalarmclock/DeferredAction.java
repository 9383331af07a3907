/*
 * Runs work posted to handlers for the clock, timer and timer service. Type 1 hides MainActivity's
 * panels with its animation. When the brightness panel is open, type 1 also hides that panel and
 * posts a type 0 action one second later whose target is this action, so type 0 reaches the
 * activity through the outer target. Type 2 hides the timer's info text. Any other type ends the
 * timer: it updates the preference flags, posts an ongoing notification with a Stop action and
 * plays the default alarm ringtone.
 */
package com.prilenor.hugedigitalalarmclock;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.media.RingtoneManager;
import android.util.Log;
import android.view.View;

import audio.RingtoneHelper;
import notification.NotificationAction;
import notification.NotificationBuilder;

/**
 * One Runnable for several posted tasks; type picks the task and how target is cast.
 */
public final class DeferredAction implements Runnable {
    /**
     * Must match type: a DeferredAction for 0, MainActivity for 1, TimerActivity for 2 and
     * TimerService otherwise; a mismatch throws ClassCastException at the cast.
     */
    public final Object target;
    public final int type;

    public DeferredAction(Object target ,int type){
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {


        switch (type){
            case 0:{
                // Posted from case 1; the outer action holds the MainActivity
                MainActivity activity = (MainActivity) ((DeferredAction) target).target;
                GradientDrawable background = (GradientDrawable) activity.binding.brightnessButton.getBackground();
                // Color 0 is fully transparent, clearing the button's fill before its tint is
                // reset and the panel is marked closed.
                background.setColor(0);
                activity.binding.brightnessButton.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.icon_tint)));
                activity.isBrightnessPanelOpen = false;
                return;
            }
            case 1:{
                MainActivity activity = (MainActivity) target;
                activity.binding.topPanel.startAnimation(activity.animation);
                activity.binding.topPanel.setVisibility(View.INVISIBLE);
                activity.binding.bottomPanel.startAnimation(activity.animation);
                activity.binding.bottomPanel.setVisibility(View.INVISIBLE);
                // The ad view is animated and hidden only for non-premium users.
                if (!activity.isPremium) {
                    activity.binding.adView.startAnimation(activity.animation);
                    activity.binding.adView.setVisibility(View.INVISIBLE);
                }
                if (activity.isBrightnessPanelOpen) {
                    activity.binding.brightnessPanel.startAnimation(activity.animation);
                    activity.binding.brightnessPanel.setVisibility(View.INVISIBLE);
                    // Passing this lets case 0 unwrap the activity from target; the button reset
                    // and flag clearing happen 1000 ms later.
                    activity.handler.postDelayed(new DeferredAction(this,0), 1000L);
                }
                return;
            }
            case 2:{
                ((TimerActivity) target).binding.infoText.setVisibility(View.GONE);
                return;
            }
            default:{
                TimerService service = (TimerService) target;
                // apply writes the preference in the background and returns at once.
                service.preferenceStore.editor.putBoolean("is_timer_started", false).apply();
                service.preferenceStore.setTimerEnded(true);
                Intent activityIntent = new Intent(service, TimerActivity.class);
                PendingIntent contentIntent = PendingIntent.getActivity(service, 0, activityIntent, PendingIntent.FLAG_IMMUTABLE);
                Intent dismissIntent = new Intent(service, TimerService.class);
                dismissIntent.setAction("ACTION_DISMISS_NOTIFICATION");
                // FLAG_CANCEL_CURRENT drops any earlier pending intent for the same request, so
                // the Stop action uses the newly created one.
                service.dismissIntent = PendingIntent.getService(service, 0,
                        dismissIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
                NotificationBuilder builder = new NotificationBuilder(service, "timer_channel");
                builder.notification.icon = R.drawable.ic_timer;
                // Falls back to "Timer" when no name is stored, and a missing total time below
                // counts as 0.
                String title = "⏰ Timer ended :  " + service.preferenceStore.preferences.getString("timer_name", "Timer");
                builder.contentTitle = NotificationBuilder.limitLength(title);
                String text = "" + TimerService.formatTime(service.preferenceStore.preferences.getLong("total_time_in_milli", 0)) + "  has been ended.";
                builder.contentText = NotificationBuilder.limitLength(text);
                builder.priority = Notification.PRIORITY_MAX;
                // Auto-cancel off and ongoing on keep the notification from closing on tap until it
                // is stopped.
                builder.setFlag(Notification.FLAG_AUTO_CANCEL, false);
                builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
                PendingIntent stopIntent = service.dismissIntent;
                NotificationAction stopAction = new NotificationAction(0, "Stop", stopIntent);
                builder.actions.add(stopAction);
                builder.contentIntent = contentIntent;
                // Posting again with id 102 replaces the notification already shown under that id.
                service.notificationManager.notify(102, builder.build());
                service.ringtone = RingtoneManager.getRingtone(service,
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
                RingtoneHelper.prepare(service.ringtone);
                service.ringtone.play();
                String message = "playRingtone: " + service.ringtone;
                Log.d("timer_app_log", message);
                return;
            }

        }
    }
}
