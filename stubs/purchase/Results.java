package purchase;

import android.os.Bundle;

import status.BillingStatus;

/**
 * Stand-in for Play Billing's fixed billing results (W0.m_2 in the decompiled callers) and for
 * reading the result out of a store answer.
 */
public final class Results {
    public static final BillingStatus OK = new BillingStatus(0, "");
    public static final BillingStatus SERVICE_DISCONNECTED = new BillingStatus(-1, "Service connection is disconnected.");
    public static final BillingStatus NOT_CONNECTED = new BillingStatus(-1, "No listener for purchases updates is set.");
    public static final BillingStatus TIMEOUT = new BillingStatus(-3, "Timeout communicating with service.");
    public static final BillingStatus BILLING_UNAVAILABLE = new BillingStatus(3, "Billing service unavailable on device.");
    public static final BillingStatus ERROR = new BillingStatus(6, "An internal error occurred.");
    public static final BillingStatus CLIENT_CONNECTING = new BillingStatus(5, "Client is already in the process of connecting to billing service.");
    public static final BillingStatus INVALID_PRODUCT_TYPE = new BillingStatus(5, "Invalid product type.");
    public static final BillingStatus INVALID_TOKEN = new BillingStatus(5, "Invalid purchase token.");
    public static final BillingStatus ACKNOWLEDGE_NOT_SUPPORTED = new BillingStatus(-2, "Client does not support acknowledging purchases.");
    public static final BillingStatus SUBSCRIPTIONS_NOT_SUPPORTED = new BillingStatus(-2, "Client does not support subscriptions.");
    public static final BillingStatus EXTRA_PARAMS_NOT_SUPPORTED = new BillingStatus(-2, "Client does not support extra params.");
    public static final BillingStatus MULTI_ITEM_NOT_SUPPORTED = new BillingStatus(-2, "Client does not support multi-item purchases.");
    public static final BillingStatus PRODUCT_DETAILS_NOT_SUPPORTED = new BillingStatus(-2, "Client does not support ProductDetails.");
    public static final BillingStatus OFFER_TOKENS_NOT_SUPPORTED = new BillingStatus(-2, "Client does not support offer tokens.");

    public static BillingStatus of(String debugMessage, int responseCode) {
        return new BillingStatus(responseCode, debugMessage);
    }

    // The result a store answer carries
    public static BillingStatus of(Bundle answer) {
        return of(com.google.android.gms.internal.play_billing.o_2.c(answer, "BillingClient"),
                com.google.android.gms.internal.play_billing.o_2.a(answer, "BillingClient"));
    }
}
