/*
 * Reacts to seek bar moves on two screens, choosing behavior by a mode code. Modes 0 to 2 drive
 * the stopwatch settings preview (text opacity, background opacity and text size), and any other
 * mode sets the system screen brightness from the main screen. Live changes update the preview in
 * onProgressChanged, while drag results are persisted in onStopTrackingTouch once the finger
 * lifts. The host is stored as a BaseActivity and cast per mode, so the mode must match the host's
 * concrete type or the cast throws ClassCastException.
 */
package com.prilenor.hugedigitalalarmclock;

import android.provider.Settings;
import android.util.TypedValue;
import android.widget.SeekBar;

public final class SettingsSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            case 0: {
                // Progress is read as a percent, so 40 gives alpha 0.4. That alpha goes to every
                // digit, colon, dot and millisecond view of the preview so they fade together.
                final float alpha = progress / 100.0F;
                final StopwatchSettingsActivity activity = (StopwatchSettingsActivity) this.host;

                activity.settingsBinding.textOpacityValue.setText(progress + "%");
                activity.settingsBinding.hourText.setAlpha(alpha);
                activity.settingsBinding.firstColonText.setAlpha(alpha);
                activity.settingsBinding.minuteText.setAlpha(alpha);
                activity.settingsBinding.secondColonText.setAlpha(alpha);
                activity.settingsBinding.secondText.setAlpha(alpha);
                activity.settingsBinding.dotText.setAlpha(alpha);
                activity.settingsBinding.milliText.setAlpha(alpha);

                break;
            }
            case 1: {
                final StopwatchSettingsActivity activity = (StopwatchSettingsActivity) this.host;

                activity.settingsBinding.backgroundOpacityValue.setText(progress + "%");
                // Uses the same percent scale as mode 0, here applied to the whole preview card.
                activity.settingsBinding.previewCard.setAlpha(progress / 100.0F);

                break;
            }
            case 2: {
                final StopwatchSettingsActivity activity = (StopwatchSettingsActivity) this.host;

                activity.settingsBinding.textSizeValue.setText(progress + " dp");
                // Progress is used directly as a size in dp, so 48 sets every preview view to 48
                // dp.
                final float size = progress;
                activity.settingsBinding.hourText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
                activity.settingsBinding.firstColonText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
                activity.settingsBinding.minuteText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
                activity.settingsBinding.secondColonText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
                activity.settingsBinding.secondText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
                activity.settingsBinding.dotText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
                activity.settingsBinding.milliText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);

                // Dim the size buttons at the ends of the range
                if (progress == 25) {
                    // At 25 only minus is disabled, from 26 to 74 both buttons are enabled, and at
                    // 75 only plus is disabled. A value outside 25 to 75 matches no branch and
                    // leaves the buttons as they were.
                    activity.settingsBinding.minusButton.setAlpha(0.2F);
                    activity.settingsBinding.minusButton.setEnabled(false);
                    activity.settingsBinding.plusButton.setAlpha(1.0F);
                    activity.settingsBinding.plusButton.setEnabled(true);
                } else if (progress > 25 && progress < 75) {
                    activity.settingsBinding.minusButton.setAlpha(1.0F);
                    activity.settingsBinding.plusButton.setAlpha(1.0F);
                    activity.settingsBinding.minusButton.setEnabled(true);
                    activity.settingsBinding.plusButton.setEnabled(true);
                } else if (progress == 75) {
                    activity.settingsBinding.plusButton.setAlpha(0.2F);
                    activity.settingsBinding.plusButton.setEnabled(false);
                    activity.settingsBinding.minusButton.setAlpha(1.0F);
                    activity.settingsBinding.minusButton.setEnabled(true);
                }

                // Changes made from the size buttons are saved right away
                if (!fromUser) {
                    // A drag reaches here with fromUser true and is saved by onStopTrackingTouch
                    // instead. setProgress calls report false, so without this branch a button
                    // step would change the preview but never be stored.
                    activity.preferencesEditor.putInt("text_size", progress);
                    activity.preferencesEditor.apply();
                }

                break;
            }
            // Writes the raw progress as SCREEN_BRIGHTNESS on every change, so the bar's range
            // must fit the 0 to 255 range the setting uses. The app needs write-settings
            // permission, or putInt throws a SecurityException.
            default: {
                // Set brightness as the user drags the SeekBar
                Settings.System.putInt(((MainActivity) this.host).getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, progress);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0: {
                final StopwatchSettingsActivity activity = (StopwatchSettingsActivity) this.host;

                // Reads the final progress from the bar, so only the value where the drag ended is
                // persisted.
                activity.preferencesEditor.putInt("text_opacity", seekBar.getProgress());
                activity.preferencesEditor.apply();

                break;
            }
            case 1: {
                final StopwatchSettingsActivity activity = (StopwatchSettingsActivity) this.host;

                activity.preferencesEditor.putInt("background_opacity", seekBar.getProgress());
                activity.preferencesEditor.apply();

                break;
            }
            case 2: {
                final int progress = seekBar.getProgress();
                final StopwatchSettingsActivity activity = (StopwatchSettingsActivity) this.host;

                activity.preferencesEditor.putInt("text_size", progress);
                activity.preferencesEditor.apply();

                break;
            }
            // Leaves the brightness as it was written during the drag and hands off to the main
            // screen's deferred action once the finger lifts.
            default: {
                ((MainActivity) this.host).scheduleDeferredAction();
            }
        }
    }

    public final base.BaseActivity host;
    public final int mode;

    public SettingsSeekBarListener(final base.BaseActivity host, final int mode) {
        this.mode = mode;
        this.host = host;
    }
}
