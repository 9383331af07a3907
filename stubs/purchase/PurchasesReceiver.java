package purchase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prilenor.hugedigitalalarmclock.AppBillingListener;

/**
 * Stand-in for Play Billing's purchases-updated receiver: hands the store's answer to a purchase
 * (the "com.android.vending.billing.PURCHASES_UPDATED" broadcast) to the app's listener.
 */
public final class PurchasesReceiver extends BroadcastReceiver {
    public final AppBillingListener listener;

    public PurchasesReceiver(AppBillingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle answer = intent.getExtras();
        listener.onPurchasesUpdated(Results.of(answer), PurchaseClient.readPurchases(answer));
    }
}
