package M2;

import com.prilenor.hugedigitalalarmclock.AppBillingListener;
import com.prilenor.hugedigitalalarmclock.ResponseHandler;

import java.util.ArrayList;

import purchase.LogEvents;
import purchase.PurchaseClient;
import purchase.Results;

/**
 * Stand-in for Play Billing's answer to a store request that takes too long (oy in the decompiled
 * callers too): mode 9 owned purchases, 10 product details, 11 acknowledge; the listener gets
 * a timeout.
 */
public final class a_2 implements Runnable {
    public final PurchaseClient client;
    public final int mode;
    public final Object listener;

    public a_2(PurchaseClient client, int mode, Object listener) {
        this.client = client;
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (mode == 9) {
            client.log(LogEvents.create(24, 9, Results.TIMEOUT));
            ((AppBillingListener) listener).onQueryPurchasesResponse(Results.TIMEOUT, new ArrayList<>());
        } else if (mode == 10) {
            client.log(LogEvents.create(24, 7, Results.TIMEOUT));
            ((ResponseHandler) listener).launchBillingFlow(Results.TIMEOUT, new ArrayList<>());
        } else {
            client.log(LogEvents.create(24, 3, Results.TIMEOUT));
            c2.y_2.d(Results.TIMEOUT);
        }
    }
}
