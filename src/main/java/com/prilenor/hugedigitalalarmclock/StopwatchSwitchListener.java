/*
 * Applies the stopwatch settings switches by mode. Mode 0 ties the millisecond digit color to the
 * main text color, 1 shows or hides the milliseconds and their dot, and any other mode stores the
 * tap-to-start flag. Each branch updates the activity fields or preview, writes the matching
 * preference key and calls apply.
 */
package com.prilenor.hugedigitalalarmclock;

import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;

public final class StopwatchSwitchListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.mode) {
            case 0: {
                if (isChecked) {
                    // INVISIBLE hides timeLayout while keeping its space in the layout, as long as
                    // the colors are tied.
                    this.activity.settingsBinding.timeLayout.setVisibility(View.INVISIBLE);

                    // The text color is read back from preferences, defaulting to #FFFFFF. The
                    // millisecond digits therefore copy the main color that was last saved.
                    this.activity.textColor = this.activity.preferences.getString("text_color", "#FFFFFF");

                    this.activity.milliTextColor = this.activity.textColor;
                    // Color.parseColor throws IllegalArgumentException on a malformed string, so
                    // the stored value must be a valid hex color.
                    this.activity.settingsBinding.milliText.setTextColor(Color.parseColor(this.activity.milliTextColor));

                    this.activity.preferencesEditor.putBoolean("same_milli_color", true);
                    this.activity.sameMilliColor = true;
                    this.activity.preferencesEditor.putString("milli_text_color", this.activity.milliTextColor);

                    this.activity.preferencesEditor.apply();
                } else {
                    this.activity.settingsBinding.timeLayout.setVisibility(View.VISIBLE);

                    // Unchecking restores the millisecond color from milli_text_color_backup,
                    // falling back to #408EFD when no backup is stored. It then saves that color
                    // as milli_text_color, replacing the tied value.
                    this.activity.milliTextColorBackup = this.activity.preferences.getString("milli_text_color_backup", "#408EFD");

                    this.activity.milliTextColor = this.activity.milliTextColorBackup;
                    this.activity.settingsBinding.milliText.setTextColor(Color.parseColor(this.activity.milliTextColor));

                    this.activity.preferencesEditor.putBoolean("same_milli_color", false);
                    this.activity.sameMilliColor = false;
                    this.activity.preferencesEditor.putString("milli_text_color", this.activity.milliTextColor);

                    this.activity.preferencesEditor.apply();
                }

                break;
            }
            case 1: {
                if (isChecked) {
                    this.activity.settingsBinding.milliText.setVisibility(View.VISIBLE);
                    this.activity.settingsBinding.dotText.setVisibility(View.VISIBLE);

                    this.activity.preferencesEditor.putBoolean("show_milli", true);
                } else {
                    // GONE removes both views from the layout, so the remaining digits close the
                    // gap.
                    this.activity.settingsBinding.milliText.setVisibility(View.GONE);
                    this.activity.settingsBinding.dotText.setVisibility(View.GONE);

                    this.activity.preferencesEditor.putBoolean("show_milli", false);
                }

                this.activity.preferencesEditor.apply();

                break;
            }
            default: {
                if (isChecked) {
                    this.activity.preferencesEditor.putBoolean("tap_to_start", true);
                } else {
                    this.activity.preferencesEditor.putBoolean("tap_to_start", false);
                }

                this.activity.preferencesEditor.apply();
            }
        }
    }

    public final int mode;
    public final StopwatchSettingsActivity activity;

    public StopwatchSwitchListener(final StopwatchSettingsActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
