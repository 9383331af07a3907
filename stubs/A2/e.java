package A2;

/**
 * Stand-in for Play Billing's PendingPurchasesParams (new e(9): pending one-time purchases
 * enabled).
 */
public final class e {
    public e(int kind) {
    }
}
