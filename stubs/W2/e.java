package W2;

/**
 * Stand-in for FirebaseDatabase: a its context (run loop), b its URL, c its repo, made on first use.
 */
public final class e {
    public final b3.c_2 a;
    public final String b;
    public b3.f_2 c;

    public e(b3.c_2 context, String databaseUrl) {
        this.a = context;
        this.b = databaseUrl;
    }
}
