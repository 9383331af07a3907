package appupdate;

/**
 * Stand-in for Play Core's InstallException: the error code (-9: no store app installed).
 */
public final class InstallException extends Exception {
    public final int errorCode;

    public InstallException(int errorCode) {
        super("Install Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }
}
