package purchase;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.prilenor.hugedigitalalarmclock.AppBillingListener;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import status.BillingStatus;

/**
 * Stand-in for Play Billing's BillingClient (W0.a_2 in the decompiled callers). MainActivity runs
 * the connection steps itself; the only billing service this client accepts is a StoreService,
 * the stand-in store a test binds. Any other store is refused (billing unavailable), so outside
 * tests nothing is ever bought.
 */
public final class PurchaseClient {
    // 0 disconnected, 1 connecting, 2 connected, 3 closed
    public int connectionState;
    public final String libraryVersion = "7.0.0";
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final A2.e pendingParams;
    public final boolean pendingPurchasesEnabled;
    public boolean alternativeBillingEnabled;
    public final PurchasesReceiver purchasesReceiver;
    public W0.j_2 connection;
    public StoreService service;

    // What the connected store supports; set when it connects
    public boolean subscriptionsSupported, extraParamsSupported, multiItemSupported, productDetailsSupported,
            offerTokensSupported, packageNameSupported, acknowledgeSupported;

    public PurchaseClient(A2.e pendingParams, Context context, AppBillingListener listener) {
        this.pendingParams = pendingParams;
        this.pendingPurchasesEnabled = pendingParams != null;
        this.context = context.getApplicationContext();
        this.purchasesReceiver = new PurchasesReceiver(listener);
        // Only this app may send it the purchases-updated broadcast
        IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        if (Build.VERSION.SDK_INT >= 33) {
            this.context.registerReceiver(purchasesReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.context.registerReceiver(purchasesReceiver, filter);
        }
    }

    public boolean isReady() {
        return connectionState == 2 && service != null;
    }

    // The result for a request that could not be sent
    public BillingStatus connectionResult() {
        return connectionState == 0 || connectionState == 3 ? Results.SERVICE_DISCONNECTED : Results.ERROR;
    }

    /**
     * Sends a request to the store. The stand-in store answers at once, on the calling thread, so
     * the request is done before its time runs out and onTimeout is never needed.
     */
    public Future submit(Callable request, long timeoutMillis, Runnable onTimeout, Handler resultHandler) {
        // Play Billing's client runs requests on a background executor instead, and runs onTimeout
        // once timeoutMillis passes.
        FutureTask future = new FutureTask(request);
        future.run();
        return future;
    }

    public void log(String event) {
        Log.v("BillingClient", event);
    }

    // A failed purchase flow is reported to the purchases listener
    public void deliverResult(BillingStatus result) {
        purchasesReceiver.listener.onPurchasesUpdated(result, null);
    }

    // The purchases a store answer holds, or null when it holds none
    public static ArrayList readPurchases(Bundle answer) {
        ArrayList<String> records = answer == null ? null : answer.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        if (records == null) {
            return null;
        }
        ArrayList purchases = new ArrayList<>();
        for (String record : records) {
            try {
                purchases.add(new Purchase(record));
            } catch (JSONException e) {
                Log.w("BillingClient", "Got an exception trying to decode the purchase!", e);
            }
        }
        return purchases;
    }
}
