package purchase;

import status.BillingStatus;

/**
 * Stand-in for Play Billing's log events (W0.k_2 in the decompiled callers): here one line of text
 * that PurchaseClient.log writes. Operations: 2 launch flow, 3 acknowledge, 6 connect, 7 product
 * details, 9 owned purchases.
 */
public final class LogEvents {
    public static String create(int reason, int operation, BillingStatus result) {
        return "operation " + operation + " failed (reason " + reason + "): " + result.responseCode + " " + result.debugMessage;
    }

    public static String success(int operation) {
        return "operation " + operation + " succeeded";
    }
}
