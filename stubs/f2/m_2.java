package f2;

import java.util.concurrent.Executor;

/**
 * Stand-in for Play services tasks' Task: finishes once, with a result (h) or an exception (g);
 * success listeners wait in the queue b until then.
 */
public final class m_2 {
    public final i_2 b = new i_2();
    public boolean done;
    public Object result;
    public Exception exception;

    // Sets the result and runs the waiting listeners
    public final void h(Object value) {
        synchronized (this) {
            if (done) throw new IllegalStateException("Task is already complete");
            done = true;
            result = value;
        }
        b.a(this);
    }

    // Fails the task and runs the waiting listeners
    public final void g(Exception error) {
        synchronized (this) {
            if (done) throw new IllegalStateException("Task is already complete");
            done = true;
            exception = error;
        }
        b.a(this);
    }

    // addOnSuccessListener(executor, listener)
    public final m_2 b(Executor executor, e listener) {
        b.j(new k_2(executor, listener));
        k();
        return this;
    }

    // Runs the waiting listeners if the task is already done
    public final void k() {
        synchronized (this) {
            if (!done) return;
        }
        b.a(this);
    }
}
