package l1;

import com.google.android.gms.internal.ads.Wb;

/**
 * Stand-in for the ads SDK's full-screen content callback: a() dismissed, c(error) failed to
 * show, e() showed. Does nothing unless overridden.
 */
public class p_2 {

    public void a() {
    }

    public void c(Wb error) {
    }

    public void e() {
    }
}
