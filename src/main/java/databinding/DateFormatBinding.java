package databinding;

import android.view.View;

/**
 * Views of the date format screen; DateFormatActivity fills the fields after looking each view up.
 */
public final class DateFormatBinding {
    public View saveButton;
    public View resetFormatButton;
    public View formatListButton;
    public View formatEditText;
    public View formatInputLayout;
    public View previewTextView;
}
