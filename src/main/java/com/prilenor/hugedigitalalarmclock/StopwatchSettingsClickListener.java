/*
 * Dispatches clicks on the stopwatch settings screen by an action code. The codes cover size
 * steps, a restore-defaults confirmation, closing the color dialog or the screen, three color
 * pickers, and font selection through a dialog or next and previous steps. Size and font changes
 * go through the activity's seek bar and applyFont, so the preview updates happen in those paths
 * rather than here.
 */
package com.prilenor.hugedigitalalarmclock;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;

public final class StopwatchSettingsClickListener implements View.OnClickListener {

    @Override
    public final void onClick(final View v) {
        switch (this.action) {
            case 0: {
                // Decrement size
                this.activity.settingsBinding.textSizeSeekBar.setProgress(this.activity.settingsBinding.textSizeSeekBar.getProgress() - 1);

                break;
            }
            case 1: {
                // Increment size
                this.activity.settingsBinding.textSizeSeekBar.setProgress(this.activity.settingsBinding.textSizeSeekBar.getProgress() + 1);

                break;
            }
            case 2: {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                builder.setTitle("Restore Defaults");
                builder.setMessage("Are you sure you want to restore the default size and color settings?");
                // The positive button runs ResetDefaultsListener with code 1 and this listener.
                // Cancel passes null, so it only dismisses the dialog.
                builder.setPositiveButton("RESET", new ResetDefaultsListener(1, this));
                builder.setNegativeButton("Cancel", null);

                final AlertDialog dialog = builder.create();
                dialog.show();
                // getButton returns the buttons only after show, so this styling must follow
                // dialog.show().
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);

                break;
            }
            case 3:
                this.activity.colorDialog.dismiss();

                break;
            case 4:
                this.activity.finish();

                break;
            case 5: {
                // Each picker opens with the color currently on its sample card and reports back
                // through ColorPickListener with its own code, 4, 5 or 6.
                StopwatchSettingsActivity.showColorPicker(this.activity, this.activity.settingsBinding.backgroundColorCard.getCardBackgroundColor().getDefaultColor(), new ColorPickListener(this, 4));

                break;
            }
            case 6: {
                StopwatchSettingsActivity.showColorPicker(this.activity, this.activity.settingsBinding.textColorCard.getCardBackgroundColor().getDefaultColor(), new ColorPickListener(this, 5));

                break;
            }
            case 7: {
                StopwatchSettingsActivity.showColorPicker(this.activity, this.activity.settingsBinding.milliColorCard.getCardBackgroundColor().getDefaultColor(), new ColorPickListener(this, 6));

                break;
            }
            case 8:
                // Reuses the font list button's click handler instead of repeating its work.
                this.activity.settingsBinding.fontListButton.callOnClick();

                break;
            case 9:
                this.activity.fontDialog.show();

                break;
            case 10: {
                // Go to next font
                if (this.activity.selectedFontIndex < this.activity.fonts.size() - 1) {
                    this.activity.selectedFontIndex++;
                    final int newFontRes = this.activity.fonts.get(this.activity.selectedFontIndex).fontResId;
                    this.activity.applyFont(this.activity.fonts.get(this.activity.selectedFontIndex).name, newFontRes);
                }

                break;
            }
            // Any code above 10 steps back to the previous font.
            default: {
                // Go to previous font
                if (this.activity.selectedFontIndex > 0) {
                    this.activity.selectedFontIndex--;
                    final int newFontRes = this.activity.fonts.get(this.activity.selectedFontIndex).fontResId;
                    this.activity.applyFont(this.activity.fonts.get(this.activity.selectedFontIndex).name, newFontRes);
                }
            }
        }
    }

    public final int action;
    public final StopwatchSettingsActivity activity;

    public StopwatchSettingsClickListener(final StopwatchSettingsActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }
}
