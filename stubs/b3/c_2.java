package b3;

/**
 * Stand-in for Firebase Database's Context: e is the run loop the repo's work runs on.
 */
public final class c_2 {
    public final o_2 e = new o_2();
}
