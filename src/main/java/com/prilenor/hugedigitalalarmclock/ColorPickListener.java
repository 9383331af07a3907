/*
 * Handles the confirm buttons of several dialogs in one class; mode selects the branch and the
 * type that source is cast to. Each colour branch reads the picker and keeps only the RGB bits as
 * a "#RRGGBB" string. It then stores that string in the owning activity's field and preferences,
 * repaints that screen's preview and swatch cards, and dismisses the colour dialog. If source has
 * the wrong type for its mode, the click fails with ClassCastException, not the construction.
 */
package com.prilenor.hugedigitalalarmclock;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * One click listener for the colour dialogs and two message dialogs; mode picks the source type:
 * 1 dismisses a MessageDialog, 2 and 3 apply the picked clock background or text colour, 4, 5 and 6
 * the stopwatch background, text or milli colour, 8 opens this app's system settings page.
 */
public final class ColorPickListener implements View.OnClickListener {
    /**
     * Typed as Object because its class depends on mode: MessageDialog, CustomizeClickListener,
     * StopwatchSettingsClickListener or TimerPermissionListener.
     */
    public final Object source;
    public final int mode;

    public ColorPickListener(Object source, int mode) {
        this.source = source;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 1:
                ((MessageDialog) source).dismiss();
                break;
            case 2: {
                CustomizeClockActivity activity = ((CustomizeClickListener) source).activity;
                // Colours are stored as "#RRGGBB", the form the defaults use; opacity is its own setting.
                activity.backgroundColor = String.format("#%06X", 0xFFFFFF & activity.colorPicker.getColor());
                activity.editor.putString("background_color", activity.backgroundColor);
                // apply writes to disk asynchronously; meanwhile this screen uses the field set
                // above.
                activity.editor.apply();
                activity.binding.clockCard.setCardBackgroundColor(Color.parseColor(activity.backgroundColor));
                activity.binding.backgroundColorCard.setCardBackgroundColor(Color.parseColor(activity.backgroundColor));
                activity.colorDialog.dismiss();
                break;
            }
            case 3: {
                CustomizeClockActivity activity = ((CustomizeClickListener) source).activity;
                activity.textColor = String.format("#%06X", 0xFFFFFF & activity.colorPicker.getColor());
                activity.editor.putString("text_color", activity.textColor);
                activity.editor.apply();
                // Unlike the background, the text colour goes through the activity's
                // applyTextColor, and only the swatch card is painted here.
                activity.applyTextColor(activity.textColor);
                activity.binding.textColorCard.setCardBackgroundColor(Color.parseColor(activity.textColor));
                activity.colorDialog.dismiss();
                break;
            }
            case 4: {
                StopwatchSettingsActivity activity = ((StopwatchSettingsClickListener) source).activity;
                activity.backgroundColor = String.format("#%06X", 0xFFFFFF & activity.colorPickerView.getColor());
                activity.preferencesEditor.putString("background_color", activity.backgroundColor);
                activity.preferencesEditor.apply();
                activity.settingsBinding.previewCard.setCardBackgroundColor(Color.parseColor(activity.backgroundColor));
                activity.settingsBinding.backgroundColorCard.setCardBackgroundColor(Color.parseColor(activity.backgroundColor));
                activity.colorDialog.dismiss();
                break;
            }
            case 5: {
                StopwatchSettingsActivity activity = ((StopwatchSettingsClickListener) source).activity;
                activity.textColor = String.format("#%06X", 0xFFFFFF & activity.colorPickerView.getColor());
                activity.preferencesEditor.putString("text_color", activity.textColor);
                // While the milli digits follow the text colour, they take the new one too.
                if (activity.sameMilliColor) {
                    activity.milliTextColor = activity.textColor;
                    activity.preferencesEditor.putString("milli_text_color", activity.milliTextColor);
                }
                activity.preferencesEditor.apply();
                // Both colours are passed every time, so the milli digits are repainted even when
                // they keep their own colour.
                activity.applyTextColors(activity.textColor, activity.milliTextColor);
                activity.settingsBinding.textColorCard.setCardBackgroundColor(Color.parseColor(activity.textColor));
                activity.colorDialog.dismiss();
                break;
            }
            case 6: {
                StopwatchSettingsActivity activity = ((StopwatchSettingsClickListener) source).activity;
                // The backup key keeps the own milli colour for when "same milli colour" is turned off.
                activity.milliTextColor = String.format("#%06X", 0xFFFFFF & activity.colorPickerView.getColor());
                // Writing both keys in the same apply keeps them in step.
                activity.milliTextColorBackup = activity.milliTextColor;
                activity.preferencesEditor.putString("milli_text_color", activity.milliTextColor);
                activity.preferencesEditor.putString("milli_text_color_backup", activity.milliTextColorBackup);
                activity.preferencesEditor.apply();
                activity.applyTextColors(activity.textColor, activity.milliTextColor);
                activity.settingsBinding.milliColorCard.setCardBackgroundColor(Color.parseColor(activity.milliTextColor));
                activity.colorDialog.dismiss();
                break;
            }
            // Reached by mode 8, and also by any mode not listed above, such as 7.
            default: {
                TimerActivity activity = ((TimerPermissionListener) source).timerActivity;
                // The dialog is closed before the activity is left, so it is no longer showing
                // when the user comes back from system settings.
                activity.permissionDialog.dismiss();
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", activity.getPackageName(), null)));
                break;
            }
        }
    }
}
