package W0;

/**
 * Stand-in for Play Billing's QueryProductDetailsParams and its builder: the products (g_2) to
 * look up.
 */
public final class e {
    public com.google.android.gms.internal.play_billing.e a;
}
