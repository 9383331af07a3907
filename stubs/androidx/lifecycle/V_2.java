package androidx.lifecycle;

/**
 * Stand-in for the ads SDK's ad request builder (a merged class in the original, kind 21); it adds
 * nothing to the request.
 */
public final class V_2 {
    public final int kind;

    public V_2(int kind) {
        this.kind = kind;
    }
}
