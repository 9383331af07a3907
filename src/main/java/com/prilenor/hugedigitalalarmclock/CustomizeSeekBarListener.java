/*
 * Drives the clock-customization preview from a seek bar chosen by sliderIndex: 0 sets background
 * opacity, 1 sets hour and minute size, 2 sets seconds and AM/PM size, 3 sets date and day size,
 * and any other index sets text opacity. Each progress change updates the matching label and
 * preview views in the activity's binding. For the three size sliders it also enables or greys out
 * the paired increase and decrease buttons at the ends of the range. Values are stored through the
 * activity's editor when a drag ends, and size changes not made by the user are stored at once.
 */
package com.prilenor.hugedigitalalarmclock;

import android.widget.SeekBar;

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
                // Card alpha runs from 0 to 1, so progress 50 gives 0.5.
                activity.binding.clockCard.setAlpha((float) progress / 100);
                break;
            case 1:
                activity.binding.hourSizeLabel.setText(progress + " dp");
                activity.binding.hourTextView.setTextSize(progress);
                activity.binding.colonTextView.setTextSize(progress);
                activity.binding.minuteTextView.setTextSize(progress);
                // 40 and 150 are the hour-size ends tested here: at 40 only increase is usable and
                // at 150 only decrease; a value outside 40..150 leaves both buttons as they were.
                if (progress == 40) {
                    activity.binding.hourSizeDecreaseButton.setAlpha(0.2f);
                    activity.binding.hourSizeDecreaseButton.setEnabled(false);
                    activity.binding.hourSizeIncreaseButton.setAlpha(1f);
                    activity.binding.hourSizeIncreaseButton.setEnabled(true);
                } else if (progress > 40 && progress < 150) {
                    activity.binding.hourSizeDecreaseButton.setAlpha(1f);
                    activity.binding.hourSizeIncreaseButton.setAlpha(1f);
                    activity.binding.hourSizeDecreaseButton.setEnabled(true);
                    activity.binding.hourSizeIncreaseButton.setEnabled(true);
                } else if (progress == 150) {
                    activity.binding.hourSizeIncreaseButton.setAlpha(0.2f);
                    activity.binding.hourSizeIncreaseButton.setEnabled(false);
                    activity.binding.hourSizeDecreaseButton.setAlpha(1f);
                    activity.binding.hourSizeDecreaseButton.setEnabled(true);
                }
                // A drag is saved once, in onStopTrackingTouch. Changes that don't come from the
                // user, such as a setProgress call, are saved here because no touch end follows
                // them.
                if (!fromUser) {
                    activity.editor.putInt("hour_text_size", progress);
                    activity.editor.apply();
                }
                break;
            case 2:
                activity.binding.secondSizeLabel.setText(progress + " dp");
                activity.binding.secondTextView.setTextSize(progress);
                // AM/PM text is kept at 18/19 of the seconds size, so progress 19 gives 18 and
                // progress 35 gives about 33.2.
                activity.binding.amPmTextView.setTextSize(((float) progress / 19) * 18);
                // The seconds-size ends are 10 and 35, and their buttons are greyed to 0.2 alpha
                // and disabled in the same way as the hour buttons.
                if (progress == 10) {
                    activity.binding.secondSizeDecreaseButton.setAlpha(0.2f);
                    activity.binding.secondSizeDecreaseButton.setEnabled(false);
                    activity.binding.secondSizeIncreaseButton.setAlpha(1f);
                    activity.binding.secondSizeIncreaseButton.setEnabled(true);
                } else if (progress > 10 && progress < 35) {
                    activity.binding.secondSizeDecreaseButton.setAlpha(1f);
                    activity.binding.secondSizeIncreaseButton.setAlpha(1f);
                    activity.binding.secondSizeDecreaseButton.setEnabled(true);
                    activity.binding.secondSizeIncreaseButton.setEnabled(true);
                } else if (progress == 35) {
                    activity.binding.secondSizeIncreaseButton.setAlpha(0.2f);
                    activity.binding.secondSizeIncreaseButton.setEnabled(false);
                    activity.binding.secondSizeDecreaseButton.setAlpha(1f);
                    activity.binding.secondSizeDecreaseButton.setEnabled(true);
                }
                if (!fromUser) {
                    activity.editor.putInt("second_text_size", progress);
                    activity.editor.apply();
                }
                break;
            case 3:
                activity.binding.dateSizeLabel.setText(progress + " dp");
                activity.binding.dateTextView.setTextSize(progress);
                activity.binding.dayTextView.setTextSize(progress);
                // The date-size ends are 5 and 20.
                if (progress == 5) {
                    activity.binding.dateSizeDecreaseButton.setAlpha(0.2f);
                    activity.binding.dateSizeDecreaseButton.setEnabled(false);
                    activity.binding.dateSizeIncreaseButton.setAlpha(1f);
                    activity.binding.dateSizeIncreaseButton.setEnabled(true);
                } else if (progress > 5 && progress < 20) {
                    activity.binding.dateSizeDecreaseButton.setAlpha(1f);
                    activity.binding.dateSizeIncreaseButton.setAlpha(1f);
                    activity.binding.dateSizeDecreaseButton.setEnabled(true);
                    activity.binding.dateSizeIncreaseButton.setEnabled(true);
                } else if (progress == 20) {
                    activity.binding.dateSizeIncreaseButton.setAlpha(0.2f);
                    activity.binding.dateSizeIncreaseButton.setEnabled(false);
                    activity.binding.dateSizeDecreaseButton.setAlpha(1f);
                    activity.binding.dateSizeDecreaseButton.setEnabled(true);
                }
                if (!fromUser) {
                    // Date size is saved through the activity's static helper rather than through
                    // the editor used by the other sliders.
                    CustomizeClockActivity.saveDateTextSize(activity, progress);
                }
                break;
            default:
                // One alpha value, for example progress 80 giving 0.8, is applied to every clock
                // text view, including the colon.
                opacity = (float) progress / 100;
                activity.binding.textOpacityLabel.setText(progress + "%");
                activity.binding.hourTextView.setAlpha(opacity);
                activity.binding.minuteTextView.setAlpha(opacity);
                activity.binding.secondTextView.setAlpha(opacity);
                activity.binding.amPmTextView.setAlpha(opacity);
                activity.binding.dateTextView.setAlpha(opacity);
                activity.binding.dayTextView.setAlpha(opacity);
                activity.binding.colonTextView.setAlpha(opacity);
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Saves the final position when a drag ends, under the key that matches sliderIndex. The two
     * opacity sliders are saved only here.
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
