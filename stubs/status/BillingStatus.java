package status;

/**
 * Stand-in for Play Billing's BillingResult (F0.b_2 in the decompiled callers): a response code and
 * the debug message that comes with it.
 */
public final class BillingStatus {
    public final int responseCode;
    public final String debugMessage;

    public BillingStatus(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
