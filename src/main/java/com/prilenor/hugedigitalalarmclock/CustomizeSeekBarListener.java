package com.prilenor.hugedigitalalarmclock;

import android.widget.SeekBar;

/**
 * Handles one of five sliders picked by sliderIndex: 0 background opacity, 1 hour size, 2 second
 * size, 3 date size, any other value text opacity.
 */
public final class CustomizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int sliderIndex;
    public final CustomizeClockActivity activity;

    public CustomizeSeekBarListener(CustomizeClockActivity activity, int sliderIndex) {
        this.sliderIndex = sliderIndex;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        float opacity;
        switch (sliderIndex) {
            case 0:
                activity.binding.backgroundOpacityLabel.setText(progress + "%");
                // Progress 0 to 100 maps to alpha 0.0 to 1.0; 50 gives 0.5.
                activity.binding.clockBackground.setAlpha((float) progress / 100);
                break;
            case 1:
                activity.binding.hourSizeLabel.setText(progress + " dp");
                activity.binding.hourText.setTextSize(progress);
                activity.binding.hourSeparatorText.setTextSize(progress);
                activity.binding.minuteText.setTextSize(progress);
                // Size range for hours is 40 to 150; at either end the matching button is dimmed
                // to 0.2 and disabled.
                if (progress == 40) {
                    activity.binding.hourSizeDecrease.setAlpha(0.2f);
                    activity.binding.hourSizeDecrease.setEnabled(false);
                } else if (progress > 40 && progress < 150) {
                    activity.binding.hourSizeDecrease.setAlpha(1);
                    activity.binding.hourSizeIncrease.setAlpha(1);
                    activity.binding.hourSizeDecrease.setEnabled(true);
                    activity.binding.hourSizeIncrease.setEnabled(true);
                } else if (progress == 150) {
                    activity.binding.hourSizeIncrease.setAlpha(0.2f);
                    activity.binding.hourSizeIncrease.setEnabled(false);
                }
                // Programmatic changes are saved at once; user drags are saved in
                // onStopTrackingTouch.
                if (!fromUser) {
                    activity.editor.putInt("hour_text_size", progress);
                    activity.editor.apply();
                }
                break;
            case 2:
                activity.binding.secondSizeLabel.setText(progress + " dp");
                activity.binding.secondText.setTextSize(progress);
                // Caption is 18/19 of the seconds size; 19 gives 18.
                activity.binding.secondCaptionText.setTextSize(((float) progress / 19) * 18);
                // Seconds range is 10 to 35.
                if (progress == 10) {
                    activity.binding.secondSizeDecrease.setAlpha(0.2f);
                    activity.binding.secondSizeDecrease.setEnabled(false);
                } else if (progress > 10 && progress < 35) {
                    activity.binding.secondSizeDecrease.setAlpha(1);
                    activity.binding.secondSizeIncrease.setAlpha(1);
                    activity.binding.secondSizeDecrease.setEnabled(true);
                    activity.binding.secondSizeIncrease.setEnabled(true);
                } else if (progress == 35) {
                    activity.binding.secondSizeIncrease.setAlpha(0.2f);
                    activity.binding.secondSizeIncrease.setEnabled(false);
                }
                if (!fromUser) {
                    activity.editor.putInt("second_text_size", progress);
                    activity.editor.apply();
                }
                break;
            case 3:
                activity.binding.dateSizeLabel.setText(progress + " dp");
                activity.binding.dateText.setTextSize(progress);
                activity.binding.secondaryDateText.setTextSize(progress);
                // Date range is 5 to 20.
                if (progress == 5) {
                    activity.binding.dateSizeDecrease.setAlpha(0.2f);
                    activity.binding.dateSizeDecrease.setEnabled(false);
                } else if (progress > 5 && progress < 20) {
                    activity.binding.dateSizeDecrease.setAlpha(1);
                    activity.binding.dateSizeIncrease.setAlpha(1);
                    activity.binding.dateSizeDecrease.setEnabled(true);
                    activity.binding.dateSizeIncrease.setEnabled(true);
                } else if (progress == 20) {
                    activity.binding.dateSizeIncrease.setAlpha(0.2f);
                    activity.binding.dateSizeIncrease.setEnabled(false);
                }
                if (!fromUser) {
                    CustomizeClockActivity.saveDateTextSize(activity, progress);
                }
                break;
            default:
                // Text opacity is applied only to the clock texts, not the background.
                opacity = (float) progress / 100;
                activity.binding.textOpacityLabel.setText(progress + "%");
                activity.binding.hourText.setAlpha(opacity);
                activity.binding.minuteText.setAlpha(opacity);
                activity.binding.secondText.setAlpha(opacity);
                activity.binding.secondCaptionText.setAlpha(opacity);
                activity.binding.dateText.setAlpha(opacity);
                activity.binding.secondaryDateText.setAlpha(opacity);
                activity.binding.hourSeparatorText.setAlpha(opacity);
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Saves the final value once a drag ends instead of on every progress step.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int progress;

        switch (sliderIndex) {
            case 0:
                progress = seekBar.getProgress();
                activity.editor.putInt("background_opacity", progress);
                activity.editor.apply();
                break;
            case 1:
                progress = seekBar.getProgress();
                activity.editor.putInt("hour_text_size", progress);
                activity.editor.apply();
                break;
            case 2:
                progress = seekBar.getProgress();
                activity.editor.putInt("second_text_size", progress);
                activity.editor.apply();
                break;
            case 3:
                progress = seekBar.getProgress();
                CustomizeClockActivity.saveDateTextSize(activity, progress);
                break;
            default:
                progress = seekBar.getProgress();
                activity.editor.putInt("text_opacity", progress);
                activity.editor.apply();
                break;
        }
    }
}
