package notification;

import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;

/**
 * A notification button: icon, title and the intent it sends.
 */
public final class NotificationAction extends NotificationCompat.Action {
    /**
     * Passes its arguments straight to NotificationCompat.Action and adds nothing.
     */
    public NotificationAction(int icon, CharSequence title, PendingIntent intent) {
        super(icon, title, intent);
    }
}
