package e3;

/**
 * Stand-in for Firebase Database's write completion listener (from Utilities.wrapOnComplete):
 * a(error, reference) finishes the write's task with success or the error.
 */
public final class j_2 {
    public final f2.g_2 a;

    public j_2(f2.g_2 source) {
        this.a = source;
    }

    public final void a(W2.b_2 error, W2.c_2 reference) {
        if (error == null) {
            a.b(null);
        } else {
            a.c(error);
        }
    }
}
