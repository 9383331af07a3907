package n1;

/**
 * Stand-in for the ads SDK's app-open ad load callback: b(error) failed, d(ad) loaded.
 */
public abstract class a_2 {

    public void b(l1.i error) {
    }

    public void d(Object ad) {
    }
}
