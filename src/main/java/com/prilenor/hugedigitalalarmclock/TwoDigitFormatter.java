package com.prilenor.hugedigitalalarmclock;

import android.widget.NumberPicker;

/**
 * Shows picker values with two digits; modes 0..2 are the screen's pickers, 3..5 the sheet's.
 */
public final class TwoDigitFormatter implements NumberPicker.Formatter {
    public final int mode;

    public TwoDigitFormatter(int mode) {
        this.mode = mode;
    }

    @Override
    public final String format(int value) {
        // Example: 7 shows as "07". mode only tags the picker and never changes the format.
        return String.format("%02d", value);
    }
}
