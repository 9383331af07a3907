package I2;

/**
 * Stand-in for Play Core's InstallException: a is the error code (-9: no store app installed).
 */
public final class a_2 extends Exception {
    public final int a;

    public a_2(int errorCode) {
        super("Install Error(" + errorCode + ")");
        this.a = errorCode;
    }
}
