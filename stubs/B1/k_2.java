package B1;

import android.text.TextUtils;
import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * Stand-in for two small library pieces under one name: Play Billing's acknowledge-purchase
 * parameters (new k_2(8), with the purchase token in q) and Play Core's logger (q is the prefix of
 * its lines, g logs at info level, i formats a line).
 */
public final class k_2 {
    public String q;

    public k_2(int kind) {
        // kind 8: acknowledge-purchase parameters; the caller sets q to the purchase token.
    }

    public k_2(String tag) {
        this.q = tag;
    }

    public static String i(String prefix, String format, Object[] args) {
        if (args.length > 0) {
            try {
                format = String.format(Locale.US, format, args);
            } catch (IllegalFormatException e) {
                Log.e("PlayCore", "Unable to format ".concat(format), e);
                format = format + " [" + TextUtils.join(", ", args) + "]";
            }
        }
        return prefix + " : " + format;
    }

    public void g(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", i(q, format, args));
        }
    }
}
