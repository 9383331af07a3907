package c2;

import android.util.Log;

/**
 * Stand-in for the app's success listener on the premium record's write (a lambda in the
 * original, number 24): logs that the record was stored.
 */
public final class x_2 implements f2.e {
    public x_2(int kind) {
    }

    @Override
    public void k(Object result) {
        Log.d("TAG", "handlePurchase: purchase record stored");
    }
}
