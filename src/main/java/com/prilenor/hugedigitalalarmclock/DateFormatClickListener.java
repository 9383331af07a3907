/*
 * Handles the date format screen's buttons by action: 0 opens the format dialog, 1 closes the
 * screen without saving, and any other value stores the trimmed text of the format field under
 * date_format and then closes.
 */
package com.prilenor.hugedigitalalarmclock;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public final class DateFormatClickListener implements View.OnClickListener {
    public final int action;
    public final DateFormatActivity activity;
    public DateFormatClickListener(DateFormatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.formatDialog.show();
                break;
            case 1:
                activity.finish();
                break;
            default:
                activity.editor.putString(
                        "date_format",
                        ((TextInputEditText) activity.binding.formatEditText).getText().toString().trim()
                );
                // apply() writes to disk in the background but updates the in-memory preferences
                // at once, so finishing straight afterwards keeps the saved format.
                activity.editor.apply();
                activity.finish();
                break;
        }
    }
}
