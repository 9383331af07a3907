/*
 * Restores default display settings when the positive button of a confirmation dialog is pressed.
 * The which value set at construction decides how the stored listener is read. With 0 it is a
 * CustomizeClickListener, and the clock's colors, opacities, font index and three text sizes are
 * reset. Any other value treats it as a StopwatchSettingsClickListener and resets the stopwatch's
 * colors, opacities, font, text size and millisecond display. Either way the defaults go through
 * that activity's editor, are applied, and then the activity's loadSettings is called.
 */
package com.prilenor.hugedigitalalarmclock;

import android.content.DialogInterface;
import android.view.View;

public final class ResetDefaultsListener implements DialogInterface.OnClickListener {
    /**
     * Must match the stored listener's real type, or the cast in onClick throws
     * ClassCastException.
     */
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
                CustomizeClockActivity customizeActivity =
                        ((CustomizeClickListener) listener).activity;
                customizeActivity.editor.putString("background_color", "#000000");
                customizeActivity.editor.putString("text_color", "#408EFD");
                customizeActivity.editor.putInt("background_opacity", 100);
                customizeActivity.editor.putInt("text_opacity", 100);
                customizeActivity.editor.putInt("selected_font_index", 1);
                customizeActivity.editor.putInt("hour_text_size", 80);
                customizeActivity.editor.putInt("second_text_size", 19);
                customizeActivity.editor.putInt("date_text_size", 8);
                // The defaults are applied before loadSettings runs, so they are already in the
                // preferences when the screen reloads.
                customizeActivity.editor.apply();
                customizeActivity.loadSettings();
                break;
            default:
                StopwatchSettingsActivity stopwatchSettingsActivity =
                        ((StopwatchSettingsClickListener) listener).activity;
                stopwatchSettingsActivity.preferencesEditor.putString("background_color", "#000000");
                stopwatchSettingsActivity.preferencesEditor.putString("text_color", "#FFFFFF");
                stopwatchSettingsActivity.preferencesEditor.putString("milli_text_color", "#408EFD");
                // The backup millisecond color gets the same value as milli_text_color.
                stopwatchSettingsActivity.preferencesEditor.putString("milli_text_color_backup", "#408EFD");
                stopwatchSettingsActivity.preferencesEditor.putInt("background_opacity", 100);
                stopwatchSettingsActivity.preferencesEditor.putInt("text_opacity", 100);
                stopwatchSettingsActivity.preferencesEditor.putInt("selected_font_index", 1);
                stopwatchSettingsActivity.preferencesEditor.putInt("text_size", 50);
                stopwatchSettingsActivity.preferencesEditor.putBoolean("show_milli", true);
                stopwatchSettingsActivity.preferencesEditor.putBoolean("same_milli_color", false);
                stopwatchSettingsActivity.preferencesEditor.apply();
                stopwatchSettingsActivity.loadSettings();
                break;
        }
    }
}
