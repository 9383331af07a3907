/*
 * Gathers notification content in public fields and turns it into a NotificationCompat
 * notification when build is called. Callers set the title, text, intent, priority, category and
 * silence directly, switch auto-cancel and ongoing on or off through setFlag, and append to
 * actions. build then reads the small icon and those two flags back from the internal Notification
 * and adds the actions in list order.
 */
package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

/**
 * Notification builder with the fields the timer sets; build() hands them to NotificationCompat.
 * notification carries the small icon and the flags set with setFlag.
 */
public final class NotificationBuilder {
    // Longest title or text kept, as NotificationCompat does.
    public static final int MAX_LENGTH = 5120;
    public final Context context;
    public final String channelId;
    /**
     * Serves only as a holder for the icon and flags; it is never returned, because build produces
     * a new notification from NotificationCompat.
     */
    public final Notification notification = new Notification();
    public final ArrayList<NotificationAction> actions = new ArrayList<>();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public int priority;
    public String category;
    public boolean silent;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /**
     * Null passes through unchanged, and a longer text is cut to its first MAX_LENGTH characters,
     * so 6000 characters become 5120. build does not call this, so callers must apply it
     * themselves.
     */
    public static CharSequence limitLength(CharSequence text) {
        if (text != null && text.length() > MAX_LENGTH) {
            return text.subSequence(0, MAX_LENGTH);
        }
        return text;
    }

    public final void setFlag(int flag, boolean on) {
        if (on) {
            notification.flags |= flag;
        } else {
            // Masking with the complement clears only this bit and leaves the others as they are:
            // flags 0x12 with flag 0x10 become 0x02.
            notification.flags &= ~flag;
        }
    }

    public final Notification build() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setPriority(priority)
                .setCategory(category)
                .setSilent(silent)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        for (NotificationAction action : actions) {
            builder.addAction(action);
        }
        return builder.build();
    }
}
