package params;

/**
 * Stand-in for Play Billing's SubscriptionUpdateParams: the purchase a new one replaces.
 */
public final class UpdateParams {
    public int replacementMode;
    public String oldPurchaseToken;
    public String originalTransactionId;

    public UpdateParams(int replacementMode) {
        this.replacementMode = replacementMode;
    }
}
