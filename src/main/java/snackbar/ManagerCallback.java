package snackbar;

/**
 * What the bar manager asks of a bar: appear now, or go with the given event.
 */
public interface ManagerCallback {
    /**
     * The manager calls this while holding its lock, so it should only hand the work off, as
     * SnackbarWidget does by posting.
     */
    void show();

    void dismiss(int event);
}
