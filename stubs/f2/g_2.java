package f2;

/**
 * Stand-in for Play services tasks' TaskCompletionSource: the task a, finished through b (result)
 * or c (exception).
 */
public final class g_2 {
    public final m_2 a = new m_2();

    public final void b(Object result) {
        a.h(result);
    }

    public final void c(Exception error) {
        a.g(error);
    }
}
