package tasks;

import android.os.Bundle;

import com.prilenor.hugedigitalalarmclock.AppBillingListener;
import com.prilenor.hugedigitalalarmclock.ResponseHandler;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import purchase.ProductInfo;
import purchase.PurchaseClient;
import purchase.Results;
import purchase.StoreService;

/**
 * Stand-in for Play Billing's requests to the store, one class for all (B1.c_2 in the decompiled
 * callers); mode 4 product details (W0.e query, ResponseHandler), 6 buy intent without extra params
 * (product id, type), 7 acknowledge (B1.k_2 with the token, c2.y_2), 9 owned purchases
 * (AppBillingListener). Each answer goes straight to its listener.
 */
public final class IndexedCallable implements Callable {
    public final PurchaseClient client;
    public final Object first, second;
    public final int mode;

    public IndexedCallable(PurchaseClient client, Object first, Object second, int mode) {
        this.client = client;
        this.first = first;
        this.second = second;
        this.mode = mode;
    }

    public IndexedCallable(PurchaseClient client, AppBillingListener listener) {
        this(client, null, listener, 9);
    }

    @Override
    public Object call() throws Exception {
        StoreService store = client.service;
        switch (mode) {
            case 4: {
                ArrayList<String> productIds = new ArrayList<>();
                String productType = "inapp";
                for (Object item : ((W0.e) first).a) {
                    W0.g_2 product = (W0.g_2) item;
                    productIds.add(product.a);
                    productType = product.b;
                }
                Bundle answer = store.getProductDetails(productType, productIds);
                ArrayList details = new ArrayList<>();
                ArrayList<String> records = answer.getStringArrayList("DETAILS_LIST");
                if (records != null) {
                    for (String record : records) {
                        details.add(new ProductInfo(record));
                    }
                }
                ((ResponseHandler) second).launchBillingFlow(Results.of(answer), details);
                return null;
            }
            case 6:
                return store.getBuyIntent(client.context, (String) first, (String) second);
            case 7:
                c2.y_2.d(Results.of(store.acknowledge(((B1.k_2) first).q)));
                return null;
            default: {
                // Owned purchases come from a single store answer, unlike Play Billing, which
                // keeps asking while an answer holds an INAPP_CONTINUATION_TOKEN for the next
                // page; this stub never reads that key.
                Bundle answer = store.getPurchases();
                ArrayList purchases = PurchaseClient.readPurchases(answer);
                ((AppBillingListener) second).onQueryPurchasesResponse(Results.of(answer),
                        purchases == null ? new ArrayList<>() : purchases);
                return null;
            }
        }
    }
}
