/*
 * Checks a date pattern as the user types it and previews the current time in that pattern on the
 * date-format screen. Each change rebuilds the formatter, refreshes activity.calendar, and shows
 * the apply button only while the pattern is non-empty and valid.
 */
package com.prilenor.hugedigitalalarmclock;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class DateFormatWatcher implements TextWatcher {

    public final DateFormatActivity activity;

    public DateFormatWatcher(DateFormatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        // The old error is cleared before anything else, so a corrected pattern no longer shows
        // the previous message.
        DateFormatActivity activity = this.activity;
        ((TextInputLayout) activity.binding.formatInputLayout).setError(null);

        // Empty text hides apply and blanks the preview instead of formatting with an empty
        // pattern.
        if (charSequence.length() == 0) {
            activity.binding.applyButton.setVisibility(View.GONE);
            ((TextView) activity.binding.previewTextView).setText("");
            return;
        }

        try {

            // SimpleDateFormat throws on an illegal pattern, which lands in the catch below;
            // pattern HH:mm at 10:26 previews as 10:26.
            DateFormat dateFormat = new SimpleDateFormat(charSequence.toString());
            // The calendar is replaced with the current time on every valid change, so the
            // activity holds the moment of the latest preview.
            activity.calendar = Calendar.getInstance();
            ((TextView) activity.binding.previewTextView).setText(dateFormat.format(activity.calendar.getTime()));
            ((TextView) activity.binding.previewTextView).setTextColor(activity.getColor(R.color.profilePink));
            activity.binding.applyButton.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            // An invalid pattern is shown both in the preview and as the input error
            ((TextView) activity.binding.previewTextView).setText(e.getMessage());
            ((TextView) activity.binding.previewTextView).setTextColor(0xffff0000);
            ((TextInputLayout) activity.binding.formatInputLayout).setError(e.getMessage());
            activity.binding.applyButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
