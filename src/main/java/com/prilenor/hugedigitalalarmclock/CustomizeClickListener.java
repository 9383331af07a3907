/*
 * Handles clicks on the clock customize screen. The integer action fixed at construction picks one
 * of fifteen switch branches: nudge the hour, second or date size bar down or up by one, confirm a
 * reset of defaults, close the color dialog or the activity, open a color picker seeded with a
 * card's current color, open the font dialog, or step to the next or previous font. Every branch
 * works directly on the CustomizeClockActivity it holds, through its binding, dialogs and font
 * state. One class therefore serves many buttons that differ only by action.
 */
package com.prilenor.hugedigitalalarmclock;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

public final class CustomizeClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 13 each name a case, and any other value steps to the
     * previous font.
     */
    public final int action;
    public final CustomizeClockActivity activity;

    public CustomizeClickListener(CustomizeClockActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            // Actions 0, 2 and 4 lower, and 1, 3 and 5 raise, the hour, second and date bars by
            // one. setProgress clamps to the bar's range, so a press at either end leaves the
            // progress where it is.
            case 0:
                activity.binding.hourSizeSeekBar.
                        setProgress(activity.binding.hourSizeSeekBar.getProgress() - 1);
                break;
            case 1:
                activity.binding.hourSizeSeekBar.
                        setProgress(activity.binding.hourSizeSeekBar.getProgress() + 1);
                break;
            case 2:
                activity.binding.secondSizeSeekBar.
                        setProgress(activity.binding.secondSizeSeekBar.getProgress() - 1);
                break;
            case 3:
                activity.binding.secondSizeSeekBar.
                        setProgress(activity.binding.secondSizeSeekBar.getProgress() + 1);
                break;
            case 4:
                activity.binding.dateSizeSeekBar.
                        setProgress(activity.binding.dateSizeSeekBar.getProgress() - 1);
                break;
            case 5:
                activity.binding.dateSizeSeekBar.
                        setProgress(activity.binding.dateSizeSeekBar.getProgress() + 1);
                break;

            // Asks before resetting. Only the RESET button runs ResetDefaultsListener with which
            // 0, which casts this listener back to CustomizeClickListener to reach the activity.
            // Cancel has no listener and just closes the dialog.
            case 6:
                AlertDialog.Builder builder =
                        new AlertDialog.Builder(activity);
                builder.setTitle("Restore Defaults");
                builder.setMessage("Are you sure you want to restore the default size and color settings?");
                builder.setPositiveButton("RESET", new ResetDefaultsListener(0, this));
                builder.setNegativeButton("Cancel", null);

                AlertDialog dialog = builder.create();
                dialog.show();
                // The buttons are styled after show() because an AlertDialog creates its buttons
                // when shown, and getButton returns null before that.
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false);
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
                break;
            case 7:
                activity.colorDialog.dismiss();
                break;
            case 8:
                activity.finish();
                break;
            case 9:
                // Seeds the picker with the background card's current color and hands the choice
                // to ColorPickListener mode 2. Case 10 does the same for the text color card with
                // mode 3.
                CustomizeClockActivity.showColorPicker(activity,
                        activity.binding.backgroundColorCard.getCardBackgroundColor().getDefaultColor(),
                        new ColorPickListener(this, 2));
                break;
            case 10:
                CustomizeClockActivity.showColorPicker(activity,
                        activity.binding.textColorCard.getCardBackgroundColor().getDefaultColor(),
                        new ColorPickListener(this, 3));
                break;
            case 11:
                // Reuses the select-font button's own click handler instead of repeating its
                // logic.
                activity.binding.selectFontButton.callOnClick();
                break;
            case 12:
                activity.fontDialog.show();
                break;
            case 13:
                // Advances only while the index is below the last position; with five fonts and
                // index 4 nothing changes. The default branch mirrors this downward and stops at
                // 0.
                if (activity.selectedFontIndex < activity.fonts.size() - 1) {
                    activity.selectedFontIndex++;
                    int fontResId = activity.fonts.get(activity.selectedFontIndex).fontResId;
                    activity.applyFont(activity.fonts.get(activity.selectedFontIndex).name, fontResId);
                }
                break;
            default:
                if (activity.selectedFontIndex > 0) {
                    activity.selectedFontIndex--;
                    int fontResId = activity.fonts.get(activity.selectedFontIndex).fontResId;
                    activity.applyFont(activity.fonts.get(activity.selectedFontIndex).name, fontResId);
                }
                break;
        }
    }
}
