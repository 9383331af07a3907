/*
 * Saves a timer from the input dialog, either replacing the selected timer or inserting a new one
 * at the front of the activity's list. The changed list is serialized with Gson into the
 * timer_list preference and decoded back into a fresh list that replaces activity.timers. The list
 * view is then rebuilt from it and the dialog is dismissed.
 */
package com.prilenor.hugedigitalalarmclock;

import android.view.View;
import android.widget.NumberPicker;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class TimerSaveListener implements View.OnClickListener {

    public final void onClick(final View v) {
        // The label is trimmed, so input made only of spaces is stored as an empty label.
        final String newTimerLabel = this.labelInput.getText().toString().trim();

        // Get timer values
        final int hours = this.hourPicker.getValue();
        final int minutes = this.minutePicker.getValue();
        final int seconds = this.secondPicker.getValue();

        final TimerData newTimerData = new TimerData(hours, minutes, seconds, newTimerLabel);

        if (this.editing) {
            // Removing the selected object and then inserting at selectedIndex puts the edited
            // timer at that position.
            this.activity.timers.remove(this.activity.selectedTimers.get(0));
            this.activity.timers.add(this.activity.selectedIndex, newTimerData);

            this.activity.binding.cancelSelectionButton.callOnClick();

            // The pickers are refreshed only when the edited timer is first in the list, the
            // position the new-timer path also selects.
            if (this.activity.selectedIndex == 0) {
                this.activity.setPickerValues(this.activity.timers.get(this.activity.selectedIndex).hours,
                        this.activity.timers.get(this.activity.selectedIndex).minutes,
                        this.activity.timers.get(this.activity.selectedIndex).seconds
                );
            }
        } else {
            this.activity.timers.add(0, newTimerData);
            // A new timer becomes the selected one. It sits at index 0, so selected_timer_index is
            // set to 0 and the pickers show its values.
            this.activity.prefsEditor.putBoolean("is_saved_timer", true).apply();
            this.activity.prefsEditor.putInt("selected_timer_index", 0).apply();

            this.activity.setPickerValues(this.activity.timers.get(0).hours,
                    this.activity.timers.get(0).minutes,
                    this.activity.timers.get(0).seconds
            );
        }

        final String timerListJson = this.activity.gson.toJson(this.activity.timers);
        this.activity.prefsEditor.putString("timer_list", timerListJson);
        this.activity.prefsEditor.apply();

        final Type listType = new TypeToken<ArrayList<TimerData>>() {}.getType();

        // Decoding the JSON just written replaces activity.timers with a new list built from the
        // stored form. The TypeToken captures ArrayList<TimerData>, so Gson builds TimerData
        // elements rather than generic maps.
        this.activity.timers = this.activity.gson.fromJson(timerListJson, listType);

        this.activity.setupTimerList(this.activity.timers);

        // Dismissed last, after the list and storage have been updated.
        this.dialog.dismiss();
    }

    public final boolean editing;
    public final sheet.InputDialog dialog;
    public final TimerActivity activity;
    public final NumberPicker hourPicker;
    public final NumberPicker minutePicker;
    public final NumberPicker secondPicker;
    public final TextInputEditText labelInput;

    public TimerSaveListener(final TimerActivity activity, final boolean editing, final TextInputEditText labelInput, final NumberPicker hourPicker, final NumberPicker minutePicker, final NumberPicker secondPicker, final sheet.InputDialog dialog) {
        this.activity = activity;
        this.editing = editing;
        this.labelInput = labelInput;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.secondPicker = secondPicker;
        this.dialog = dialog;
    }
}
