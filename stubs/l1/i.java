package l1;

/**
 * Stand-in for the ads SDK's ad error: t is its message.
 */
public class i {
    public final Object t;

    public i(String message) {
        this.t = message;
    }
}
