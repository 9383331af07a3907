package audio;

import android.media.AudioAttributes;
import android.media.Ringtone;
import android.os.Build;

/**
 * Plays a ringtone as an alarm: alarm audio attributes, repeating until it is stopped.
 */
public final class RingtoneHelper {
    public static void prepare(Ringtone ringtone) {
        ringtone.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ALARM)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build());
        // setLooping exists only from Android 9 (P). On older versions the ringtone plays once and
        // is not repeated here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ringtone.setLooping(true);
        }
    }
}
