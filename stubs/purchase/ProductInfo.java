package purchase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Play Billing's ProductDetails: a product the store lists, read from its JSON.
 */
public final class ProductInfo {
    public final JSONObject json;
    public final String productId, productType, detailsToken, serializedDocId;
    // Subscriptions only
    public final JSONArray subscriptionOffers;

    public ProductInfo(String details) throws JSONException {
        json = new JSONObject(details);
        // An empty productId or type is kept in this stub, while Play Billing's ProductDetails
        // throws IllegalArgumentException.
        productId = json.optString("productId");
        productType = json.optString("type");
        detailsToken = json.optString("skuDetailsToken");
        serializedDocId = json.optString("serializedDocid");
        subscriptionOffers = json.optJSONArray("subscriptionOfferDetails");
    }

    // The one-time purchase offer, or null for a product without one
    public Offer offerDetails() {
        JSONObject offer = json.optJSONObject("oneTimePurchaseOfferDetails");
        return offer == null ? null : new Offer(offer.optString("offerIdToken"));
    }

    public static final class Offer {
        public final String offerToken;

        public Offer(String offerToken) {
            this.offerToken = offerToken;
        }
    }
}
