/*
 * Watches the hour, minute and second NumberPickers and keeps a save action usable only while the
 * chosen duration is nonzero. Every mode other than 3 to 5 applies that same check to the given
 * save button. Modes 3 to 5 come from the two-argument constructor and leave the update to
 * TimerActivity.refreshState. All three picker values are read fresh on each change, so newVal is
 * not relied on.
 */
package com.prilenor.hugedigitalalarmclock;

import android.widget.NumberPicker;
import android.widget.TextView;

public final class TimerPickerListener implements NumberPicker.OnValueChangeListener {

    public final void onValueChange(final NumberPicker picker, final int oldVal, final int newVal) {
        switch (mode) {
            case 0: {
                // All three pickers are read, not just the one that changed. For example, 0 h 0 m
                // 5 s enables the button, and turning seconds back to 0 with the others at 0
                // disables it again.
                if (this.hourPicker.getValue() == 0 && this.minutePicker.getValue() == 0 && this.secondPicker.getValue() == 0) {
                    // Disable the action while all values are zero
                    this.saveButton.setTextColor(this.activity.getColor(R.color.disabledColor));
                    this.saveButton.setEnabled(false);
                } else {
                    // Enable the action
                    this.saveButton.setTextColor(this.activity.getColor(R.color.teal_200));
                    this.saveButton.setEnabled(true);
                }

                break;
            }
            case 1: {
                if (this.hourPicker.getValue() == 0 && this.minutePicker.getValue() == 0 && this.secondPicker.getValue() == 0) {
                    // Disable the action while all values are zero
                    this.saveButton.setTextColor(this.activity.getColor(R.color.disabledColor));
                    this.saveButton.setEnabled(false);
                } else {
                    // Enable the action
                    this.saveButton.setTextColor(this.activity.getColor(R.color.teal_200));
                    this.saveButton.setEnabled(true);
                }

                break;
            }
            case 3:
            case 4:
            case 5: {
                // The screen's own pickers (2-arg constructor): start shows or hides with the time.
                TimerActivity.refreshState(this.activity);
                break;
            }
            default: {
                if (this.hourPicker.getValue() == 0 && this.minutePicker.getValue() == 0 && this.secondPicker.getValue() == 0) {
                    // Disable the action while all values are zero
                    this.saveButton.setTextColor(this.activity.getColor(R.color.disabledColor));
                    this.saveButton.setEnabled(false);
                } else {
                    // Enable the action
                    this.saveButton.setTextColor(this.activity.getColor(R.color.teal_200));
                    this.saveButton.setEnabled(true);
                }
            }
        }
    }

    public final int mode;
    public final NumberPicker hourPicker;
    public final NumberPicker minutePicker;
    public final NumberPicker secondPicker;
    public final TimerActivity activity;
    public final TextView saveButton;

    /**
     * Stores the picker and button references that the zero check reads; the mode selects the
     * branch in onValueChange.
     */
    public TimerPickerListener(final TimerActivity activity, final NumberPicker hourPicker, final NumberPicker minutePicker, final NumberPicker secondPicker, final TextView saveButton, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.secondPicker = secondPicker;
        this.saveButton = saveButton;
    }

    // For the screen's pickers, which only refresh the start button: modes 3..5.
    public TimerPickerListener(final TimerActivity activity, final int mode) {
        // Adding 3 maps the caller's 0, 1 or 2 to the refresh-only modes 3, 4 or 5, and passes
        // null for the fields those modes never read.
        this(activity, null, null, null, null, mode + 3);
    }
}
