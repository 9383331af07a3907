package sheet;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The add / edit timer bottom sheet: a material BottomSheetDialog with the fields showTimerDialog
 * sets.
 */
public class InputDialog extends BottomSheetDialog {
    public boolean cancelable;
    public boolean canceledOnTouchOutside;
    public boolean edgeToEdgeEnabled;
    public SheetCallback behaviorCallback;
    public BottomSheetBehavior behavior;

    public InputDialog(Context context, int theme) {
        super(context, theme);
    }

    // Takes the sheet's behaviour once the content is set and reports its states to the callback.
    public final void ensureBehavior() {
        // Set behaviorCallback before calling this. Each call registers the callback again, so
        // call it once.
        behavior = getBehavior();
        behavior.addBottomSheetCallback(behaviorCallback);
    }
}
