package holder;

/**
 * Stand-in for Play Billing's ProductDetailsParams builder: two values, the product and its offer
 * token.
 */
public final class ValuePair {
    public Object first;
    public Object second;
}
