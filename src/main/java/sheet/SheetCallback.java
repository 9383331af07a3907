/*
 * Watches a bottom sheet's behaviour and cancels the owning dialog once the sheet reaches the
 * hidden state, so swiping the sheet away ends the dialog the same way a cancel does.
 */
package sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Cancels the sheet once it is dragged away.
 */
public final class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final InputDialog dialog;

    public SheetCallback(InputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onStateChanged(View sheet, int state) {
        if (state == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.cancel();
        }
    }

    @Override
    public final void onSlide(View sheet, float offset) {
    }
}
