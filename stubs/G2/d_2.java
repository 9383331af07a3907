package G2;

/**
 * Stand-in for Play Core's app update component: q provides the update manager.
 */
public final class d_2 {
    public final f_2 q;

    public d_2(f_2 module) {
        this.q = module;
    }
}
