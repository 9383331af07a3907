package com.prilenor.hugedigitalalarmclock;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog it holds; the mode only tags where it is used.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int mode;

    public DialogActionListener(Dialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    /**
     * The mode is never read here. Every click just dismisses the held dialog.
     */
    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
