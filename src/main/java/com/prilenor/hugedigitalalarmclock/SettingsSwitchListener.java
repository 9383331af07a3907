/*
 * Mirrors a settings toggle into shared preferences, with the selector fixed at construction
 * choosing which boolean key is written. Selectors 0 and 4 also show or hide a preview layout, and
 * 5 to 7 swap a sample time string so the user sees the format option's effect at once. The other
 * selectors only store the flag. Each branch writes through the activity's shared editor and calls
 * apply, which updates the in-memory preferences at once and writes to disk in the background.
 */
package com.prilenor.hugedigitalalarmclock;

import android.view.View;
import android.widget.CompoundButton;

public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.selector) {
            case 0: {
                // GONE rather than INVISIBLE removes the separator preview from the layout, so the
                // surrounding rows close up when the option is off.
                if (isChecked) {
                    this.activity.editor.putBoolean("show_separator_in_landscape", true);
                    this.activity.binding.separatorLayout.setVisibility(View.VISIBLE);
                } else {
                    this.activity.editor.putBoolean("show_separator_in_landscape", false);
                    this.activity.binding.separatorLayout.setVisibility(View.GONE);
                }

                this.activity.editor.apply();

                break;
            }
            case 1: {
                if (isChecked) {
                    this.activity.editor.putBoolean("blinking_separator", true);
                } else {
                    this.activity.editor.putBoolean("blinking_separator", false);
                }

                this.activity.editor.apply();

                break;
            }
            case 2: {
                if (isChecked) {
                    this.activity.editor.putBoolean("show_seconds", true);
                } else {
                    this.activity.editor.putBoolean("show_seconds", false);
                }

                this.activity.editor.apply();

                break;
            }
            case 3: {
                if (isChecked) {
                    this.activity.editor.putBoolean("show_day", true);
                } else {
                    this.activity.editor.putBoolean("show_day", false);
                }

                this.activity.editor.apply();

                break;
            }
            case 4: {
                if (isChecked) {
                    this.activity.editor.putBoolean("show_date", true);
                    this.activity.binding.dateLayout.setVisibility(View.VISIBLE);
                } else {
                    this.activity.editor.putBoolean("show_date", false);
                    this.activity.binding.dateLayout.setVisibility(View.GONE);
                }

                this.activity.editor.apply();

                break;
            }
            case 5: {
                // Each sample pair shows the same time with and without the option, so the preview
                // changes only in the part this switch controls.
                if (isChecked) {
                    this.activity.editor.putBoolean("show_am_pm", true);
                    this.activity.binding.amPmText.setText("10:14 PM");
                } else {
                    this.activity.editor.putBoolean("show_am_pm", false);
                    this.activity.binding.amPmText.setText("10:14");
                }

                this.activity.editor.apply();

                break;
            }
            case 6: {
                if (isChecked) {
                    this.activity.editor.putBoolean("show_12_as_0", true);
                    this.activity.binding.twelveAsZeroText.setText("00:14 PM");
                } else {
                    this.activity.editor.putBoolean("show_12_as_0", false);
                    this.activity.binding.twelveAsZeroText.setText("12:14 PM");
                }

                this.activity.editor.apply();

                break;
            }
            case 7: {
                if (isChecked) {
                    this.activity.editor.putBoolean("show_leading_zero", true);
                    this.activity.binding.leadingZeroText.setText("08:14 PM");
                } else {
                    this.activity.editor.putBoolean("show_leading_zero", false);
                    this.activity.binding.leadingZeroText.setText("8:14 PM");
                }

                this.activity.editor.apply();

                break;
            }
            // Any selector outside 0 to 7 lands here, so a switch built with such a code toggles
            // the keep-screen-on flag.
            default: {
                if (isChecked) {
                    this.activity.editor.putBoolean("keep_screen_on", true);
                } else {
                    this.activity.editor.putBoolean("keep_screen_on", false);
                }

                this.activity.editor.apply();
            }
        }
    }

    public final int selector;
    public final SettingsActivity activity;

    /**
     * The activity must already have its editor set, since every branch writes through it.
     */
    public SettingsSwitchListener(final SettingsActivity activity, final int selector) {
        this.selector = selector;
        this.activity = activity;
    }
}
