package snackbar;

import android.view.View;

/**
 * The bar's action button: runs the caller's listener, then dismisses the bar.
 */
public class ActionClickListener implements View.OnClickListener {
    public final SnackbarWidget snackbar;
    public final View.OnClickListener listener;

    public ActionClickListener(SnackbarWidget snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Runs first. If the listener throws, the bar is not dismissed; a null listener throws
        // NullPointerException here.
        listener.onClick(view);
        // Goes through the manager, so a bar still waiting is dropped from the queue instead.
        snackbar.dispatchDismiss(SnackbarWidget.DISMISS_EVENT_ACTION);
    }
}
