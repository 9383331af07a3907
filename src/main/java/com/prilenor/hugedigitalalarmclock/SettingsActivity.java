/*
 * Builds the clock settings screen. onCreate inflates the binding and opens the "Clock Settings
 * Data" preferences with a single editor. It then attaches a SettingsSwitchListener to each switch
 * with an index from 0 to 8, checks each switch from its stored value, and wires six buttons to
 * SettingsClickListener with indices 0 to 5. The about and rating dialogs are built by the two
 * methods at the end.
 */
package com.prilenor.hugedigitalalarmclock;

import base.BaseActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import databinding.ActivitySettingsBinding;

/**
 * Clock settings: nine switches stored in "Clock Settings Data" (read by MainActivity.onResume with
 * the same defaults) and the buttons of SettingsClickListener.
 */
public class SettingsActivity extends BaseActivity {
    public ActivitySettingsBinding binding;
    /**
     * preferences and editor are created in onCreate, so they are null until it has run; the same
     * editor is reused for every write.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        preferences = getSharedPreferences("Clock Settings Data", MODE_PRIVATE);
        editor = preferences.edit();

        // Listeners are set before the stored values, so a switch that starts on also shows its
        // preview; the layout holds the previews of the off state.
        binding.separatorInLandscapeSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, 0));
        // Each index ties a listener to one switch, in the same order as the keys read below, from
        // show_separator_in_landscape at 0 to keep_screen_on at 8.
        binding.blinkingSeparatorSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, 1));
        binding.showSecondsSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, 2));
        binding.showDaySwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, 3));
        binding.showDateSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, 4));
        binding.showAmPmSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, 5));
        binding.twelveAsZeroSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, 6));
        binding.leadingZeroSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, 7));
        binding.keepScreenOnSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, 8));

        // The defaults here, such as true for seconds and false for blinking, decide what a fresh
        // install shows; setChecked calls the listener only when it changes the state.
        binding.separatorInLandscapeSwitch.setChecked(preferences.getBoolean("show_separator_in_landscape", true));
        binding.blinkingSeparatorSwitch.setChecked(preferences.getBoolean("blinking_separator", false));
        binding.showSecondsSwitch.setChecked(preferences.getBoolean("show_seconds", true));
        binding.showDaySwitch.setChecked(preferences.getBoolean("show_day", true));
        binding.showDateSwitch.setChecked(preferences.getBoolean("show_date", true));
        binding.showAmPmSwitch.setChecked(preferences.getBoolean("show_am_pm", true));
        binding.twelveAsZeroSwitch.setChecked(preferences.getBoolean("show_12_as_0", false));
        binding.leadingZeroSwitch.setChecked(preferences.getBoolean("show_leading_zero", false));
        binding.keepScreenOnSwitch.setChecked(preferences.getBoolean("keep_screen_on", true));

        // Button indices: 0 support, 1 customize clock, 2 date format, 3 back, 4 about, 5 rate;
        // SettingsClickListener decides what each one does.
        binding.supportButton.setOnClickListener(new SettingsClickListener(this, 0));
        binding.customizeClockButton.setOnClickListener(new SettingsClickListener(this, 1));
        binding.dateFormatButton.setOnClickListener(new SettingsClickListener(this, 2));
        binding.backButton.setOnClickListener(new SettingsClickListener(this, 3));
        binding.aboutButton.setOnClickListener(new SettingsClickListener(this, 4));
        binding.rateButton.setOnClickListener(new SettingsClickListener(this, 5));
    }

    // App name and version in the app's message dialog
    public final void showAboutDialog() {
        // The version text is a fixed string here, not read from the package.
        new MessageDialog(this).showAlert("About", getString(R.string.app_name) + "\nVersion : v14.9.24");
    }

    // Asks for a rating; the positive button opens this app's store page
    public final void showRatingDialog() {
        MessageDialog dialog = new MessageDialog(this);
        // The negative button "Later" gets only its label; the lambda serves the positive button
        // and closes the dialog after starting the store page.
        dialog.showConfirmDialog("Rate us", "Enjoying " + getString(R.string.app_name) + "? Please rate it on the store.", "Later", "RATE NOW", v -> {
            startActivity(new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            dialog.dismiss();
        });
    }
}
