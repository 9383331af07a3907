package f2;

import java.util.ArrayDeque;

/**
 * Stand-in for Play services tasks' listener queue: listeners added with j wait until the task is
 * done, then each is handed the task once.
 */
public final class i_2 {
    private final ArrayDeque<k_2> waiting = new ArrayDeque<>();

    public final synchronized void j(k_2 entry) {
        waiting.add(entry);
    }

    public final void a(m_2 task) {
        while (true) {
            k_2 entry;
            synchronized (this) {
                entry = waiting.poll();
            }
            if (entry == null) return;
            entry.a(task);
        }
    }
}
