package snackbar;

/**
 * The caller's callback type for a bar; SnackbarUtils.show takes one but never registers it, so it
 * needs no members.
 */
public abstract class BarCallback {
}
