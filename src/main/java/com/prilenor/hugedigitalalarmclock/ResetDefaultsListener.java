package com.prilenor.hugedigitalalarmclock;

import android.content.DialogInterface;
import android.view.View;

/**
 * Positive-button handler for the restore-defaults dialog; which 0 resets the clock screen, any
 * other value the stopwatch screen.
 */
public final class ResetDefaultsListener implements DialogInterface.OnClickListener {
    public final int which;
    public final View.OnClickListener listener;
    public ResetDefaultsListener(int which, View.OnClickListener listener) {
        this.which = which;
        this.listener = listener;
    }
    
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (which) {
            case 0:
                CustomizeClockActivity activity1 =
                        ((CustomizeClickListener) listener).activity;
                // Writes default values for every setting, then reloads so the screen shows them;
                // the listener must be the matching click listener type or the cast throws.
                activity1.editor.putString("background_color", "#000000");
                activity1.editor.putString("text_color", "#408EFD");
                activity1.editor.putInt("background_opacity", 100);
                activity1.editor.putInt("text_opacity", 100);
                activity1.editor.putInt("selected_font_index", 1);
                activity1.editor.putInt("hour_text_size", 80);
                activity1.editor.putInt("second_text_size", 19);
                activity1.editor.putInt("date_text_size", 8);
                // apply() saves asynchronously, but the editor's values are already in the
                // in-memory preferences, so loadSettings reads the new defaults.
                activity1.editor.apply();
                activity1.loadSettings();
                break;
            default:
                StopwatchSettingsActivity activity2 =
                        ((StopwatchSettingsClickListener) listener).activity;
                activity2.preferencesEditor.putString("background_color", "#000000");
                activity2.preferencesEditor.putString("text_color", "#FFFFFF");
                activity2.preferencesEditor.putString("milli_text_color", "#408EFD");
                activity2.preferencesEditor.putString("milli_text_color_backup", "#408EFD");
                activity2.preferencesEditor.putInt("background_opacity", 100);
                activity2.preferencesEditor.putInt("text_opacity", 100);
                activity2.preferencesEditor.putInt("selected_font_index", 1);
                activity2.preferencesEditor.putInt("text_size", 50);
                activity2.preferencesEditor.putBoolean("show_milli", true);
                activity2.preferencesEditor.putBoolean("same_milli_color", false);
                activity2.preferencesEditor.apply();
                activity2.loadSettings();
                break;
        }
    }
}
