package i3;

/**
 * Stand-in for Firebase Database's ChildKey: p is the key.
 */
public final class c_2 {
    public final String p;

    public c_2(String key) {
        this.p = key;
    }
}
