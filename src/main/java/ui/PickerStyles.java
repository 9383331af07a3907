package ui;

import android.graphics.Color;
import android.widget.NumberPicker;

/**
 * Picker looks for API 29 and later: a thin divider and large white digits.
 */
public final class PickerStyles {
    /**
     * Callers must check the SDK level first, because these NumberPicker setters exist only from
     * API 29.
     */
    public static void applyDividerStyle(NumberPicker picker) {
        picker.setSelectionDividerHeight(2);
    }

    public static void applyTextStyle(NumberPicker picker) {
        picker.setTextColor(Color.WHITE);
        picker.setTextSize(60f);
    }
}
