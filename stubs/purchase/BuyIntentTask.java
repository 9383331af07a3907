package purchase;

import android.os.Bundle;

import java.util.concurrent.Callable;

import flow.FlowParams;

/**
 * Stand-in for Play Billing's buy-intent request with extra params: asks the store for the
 * purchase screen of a product. The stand-in store reads no extra params.
 */
public final class BuyIntentTask implements Callable<Bundle> {
    public final PurchaseClient client;
    public final String productId, productType;

    public BuyIntentTask(PurchaseClient client, int apiVersion, String productId, String productType, FlowParams flowParams, Bundle extras) {
        this.client = client;
        this.productId = productId;
        this.productType = productType;
    }

    @Override
    public Bundle call() throws Exception {
        return client.service.getBuyIntent(client.context, productId, productType);
    }
}
