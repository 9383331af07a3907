package W0;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.prilenor.hugedigitalalarmclock.AppBillingListener;

import purchase.PurchaseClient;
import purchase.Results;
import purchase.StoreService;

/**
 * Stand-in for Play Billing's connection to the store's billing service. Only the stand-in store
 * (a StoreService a test binds) is accepted; any other service, such as a real store, is unbound
 * and setup reports billing unavailable.
 */
public final class j_2 implements ServiceConnection {
    public final PurchaseClient client;
    public final AppBillingListener setupListener;

    public j_2(PurchaseClient client, AppBillingListener setupListener) {
        this.client = client;
        this.setupListener = setupListener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        if (binder instanceof StoreService) {
            client.service = (StoreService) binder;
            // The stand-in store offers every feature of the billing API
            client.subscriptionsSupported = client.extraParamsSupported = client.multiItemSupported = true;
            client.productDetailsSupported = client.offerTokensSupported = client.packageNameSupported = true;
            client.acknowledgeSupported = true;
            client.connectionState = 2;
            setupListener.onBillingSetupFinished(Results.OK);
        } else {
            client.connectionState = 0;
            client.context.unbindService(this);
            setupListener.onBillingSetupFinished(Results.BILLING_UNAVAILABLE);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.service = null;
        client.connectionState = 0;
    }
}
