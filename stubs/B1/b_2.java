package B1;

/**
 * Stand-in for Firebase Database's setValue runnable: on the database's run loop, stores the node
 * at the reference's path in its repo and tells the write's listener.
 */
public final class b_2 implements Runnable {
    public final W2.c_2 reference;
    public final i3.m_2 node;
    public final e3.f_2 callback;

    // kind (12) and the flag are the caller's runnable number and flag; only the write is here
    public b_2(W2.c_2 reference, i3.m_2 node, e3.f_2 callback, int kind, boolean flag) {
        this.reference = reference;
        this.node = node;
        this.callback = callback;
    }

    @Override
    public void run() {
        reference.a.setValue(reference.b, node, callback.b, reference);
    }
}
