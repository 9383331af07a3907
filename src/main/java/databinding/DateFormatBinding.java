package databinding;

import android.view.View;

/**
 * Views of the date format screen; DateFormatActivity fills the fields after looking each view up.
 */
public final class DateFormatBinding {
    /**
     * Every field is typed View, so users must cast to the concrete widget. Each field is null
     * until DateFormatActivity assigns it.
     */
    public View formatListButton;
    public View backButton;
    public View applyButton;
    public View formatEditText;
    public View formatInputLayout;
    public View previewTextView;
}
