package f2;

/**
 * Stand-in for Play services tasks' TaskExecutors: a is the main-thread executor.
 */
public final class h {
    public static final M1.l_2 a = new M1.l_2();
}
