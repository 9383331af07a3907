/*
 * Click handler for the MessageDialog buttons; actionCode records which button it was attached to
 * (0 negative, 1 positive in showAlert), and every code dismisses the dialog.
 */
package com.prilenor.hugedigitalalarmclock;

import android.view.View;

public final class DialogButtonListener2 implements View.OnClickListener {
    public final int actionCode;
    public final MessageDialog dialog;

    public DialogButtonListener2(MessageDialog dialog, int actionCode) {
        this.actionCode = actionCode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionCode) {
            case 0:
                this.dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
