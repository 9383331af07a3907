package l1;

/**
 * Stand-in for the ads SDK's ad request, built from its request builder.
 */
public final class d_2 {
    public final androidx.lifecycle.V_2 builder;

    public d_2(androidx.lifecycle.V_2 builder) {
        this.builder = builder;
    }
}
