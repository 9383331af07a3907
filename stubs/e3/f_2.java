package e3;

/**
 * Stand-in for Firebase Database's Pair as wrapOnComplete returns it: a the write's task, b the
 * listener that finishes it.
 */
public final class f_2 {
    public final f2.m_2 a;
    public final j_2 b;

    public f_2(f2.m_2 task, j_2 listener) {
        this.a = task;
        this.b = listener;
    }
}
