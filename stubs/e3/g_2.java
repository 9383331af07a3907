package e3;

/**
 * Stand-in for Firebase Database's ParsedUrl: a the database root URL, b the path after it.
 */
public final class g_2 {
    public final String a;
    public final b3.d_2 b;

    public g_2(String root, b3.d_2 path) {
        this.a = root;
        this.b = path;
    }
}
