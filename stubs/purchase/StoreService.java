package purchase;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Stand-in for the store app's billing service, what binding
 * "com.android.vending.billing.InAppBillingService.BIND" reaches. No such store exists outside
 * tests: a test installs one (Robolectric's package manager and bindService shadows), lists its
 * products and says what the purchase screen answers to the next buy.
 */
public class StoreService extends Binder {
    // One-time products on sale
    public final ArrayList<String> products = new ArrayList<>();
    // Purchases made, pending ones included
    public final ArrayList<JSONObject> purchases = new ArrayList<>();
    // The purchase the next buy makes; null: the buyer closes the purchase screen
    public JSONObject nextPurchase;

    // purchaseState as the store records it: 0 purchased, 4 pending
    public void answerNextBuy(int purchaseState, String orderId, String purchaseToken) throws JSONException {
        nextPurchase = new JSONObject().put("orderId", orderId).put("purchaseToken", purchaseToken)
                .put("purchaseState", purchaseState).put("acknowledged", false);
    }

    public Bundle getProductDetails(String type, ArrayList<String> productIds) throws JSONException {
        ArrayList<String> details = new ArrayList<>();
        for (String id : productIds) {
            if ("inapp".equals(type) && products.contains(id)) {
                details.add(new JSONObject().put("productId", id).put("type", type).put("title", id)
                        .put("oneTimePurchaseOfferDetails", new JSONObject().put("offerIdToken", "offer:" + id)).toString());
            }
        }
        Bundle answer = answer(0);
        answer.putStringArrayList("DETAILS_LIST", details);
        return answer;
    }

    /**
     * The purchase screen for a product, as a broadcast PendingIntent: sending it gives the app the
     * screen's answer, the purchase made here from nextPurchase or a cancel.
     */
    public Bundle getBuyIntent(Context buyer, String productId, String type) throws JSONException {
        if (!products.contains(productId)) {
            return answer(4);
        }
        Intent result = new Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(buyer.getPackageName());
        if (nextPurchase == null) {
            result.putExtra("RESPONSE_CODE", 1);
        } else {
            nextPurchase.put("productId", productId).put("packageName", buyer.getPackageName())
                    .put("purchaseTime", System.currentTimeMillis());
            purchases.add(nextPurchase);
            ArrayList<String> records = new ArrayList<>();
            records.add(nextPurchase.toString());
            result.putExtra("RESPONSE_CODE", 0);
            result.putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", records);
            nextPurchase = null;
        }
        Bundle answer = answer(0);
        answer.putParcelable("BUY_INTENT", PendingIntent.getBroadcast(buyer, 0, result,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return answer;
    }

    public Bundle getPurchases() {
        ArrayList<String> records = new ArrayList<>();
        for (JSONObject purchase : purchases) {
            records.add(purchase.toString());
        }
        Bundle answer = answer(0);
        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", records);
        return answer;
    }

    public Bundle acknowledge(String purchaseToken) throws JSONException {
        for (JSONObject purchase : purchases) {
            if (purchaseToken.equals(purchase.optString("purchaseToken"))) {
                purchase.put("acknowledged", true);
                return answer(0);
            }
        }
        return answer(8);
    }

    private static Bundle answer(int responseCode) {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", responseCode);
        return answer;
    }
}
