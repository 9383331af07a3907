package W0;

/**
 * Stand-in for Play Billing's QueryProductDetailsParams.Product builder: product id (p) and type (q).
 */
public final class f_2 {
    public String p;
    public String q;
}
