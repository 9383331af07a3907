package adsinit;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the ads SDK's flag store: a flag reads the value saved under its key in the
 * "ads_flags" preferences, else its default.
 */
public final class AdsFlags {
    public static final AdsFlags instance = new AdsFlags();
    public final Reader reader = new Reader();

    public static final class Reader {
        public SharedPreferences prefs;

        public void open(Context context) {
            prefs = context.getSharedPreferences("ads_flags", Context.MODE_PRIVATE);
        }

        public Object read(AdsFlag flag) {
            if (prefs != null && prefs.contains(flag.key)) {
                return prefs.getAll().get(flag.key);
            }
            return flag.defaultValue;
        }
    }
}
