package W0;

/**
 * Stand-in for Play Billing's QueryProductDetailsParams.Product: product id (a) and type (b).
 */
public final class g_2 {
    public final String a;
    public final String b;

    public g_2(f_2 builder) {
        this.a = builder.p;
        this.b = builder.q;
    }
}
