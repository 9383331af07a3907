package f2;

import java.util.concurrent.Executor;

/**
 * Stand-in for Play services tasks' success-listener entry: on its executor, tells the listener
 * the result of a task that succeeded (a failed task is not reported to it).
 */
public final class k_2 {
    public final Executor executor;
    public final e listener;

    public k_2(Executor executor, e listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public final void a(m_2 task) {
        if (task.exception != null) return;
        Object result = task.result;
        executor.execute(() -> listener.k(result));
    }
}
