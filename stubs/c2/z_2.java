package c2;

/**
 * Stand-in for the ads SDK's small completion action (a lambda in the original, told apart by its
 * number: 23 is the app-open ad's "show complete" action, 24 the value MainActivity.handlePurchase
 * writes). It does nothing when run; it only carries its number.
 */
public class z_2 {
    public final int a;

    public z_2(int kind) {
        this.a = kind;
    }
}
