package b3;

import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase Database's run loop: a runs the database's work, here on the main looper
 * (so writes are applied once the main looper runs).
 */
public final class o_2 {
    public final Executor a = new M1.l_2();
}
