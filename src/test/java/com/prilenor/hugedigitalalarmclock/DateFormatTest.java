/*
 * Tests DateFormatActivity in two ways. Choosing a pattern from the list dialog fills the input
 * and the preview, and applying stores "date_format" and finishes the activity. Invalid or empty
 * input hides the apply button, and a padded pattern is saved trimmed. The expected text comes
 * from today(), which formats the current time in the default locale.
 */
package com.prilenor.hugedigitalalarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DateFormatTest {
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Clock Settings Data", 0);

    private static String today(String pattern) {
        // The device's default locale is used so the expected text matches what the activity
        // shows.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    @Test
    public void pickFromListAndSave() {
        DateFormatActivity activity = Robolectric.buildActivity(DateFormatActivity.class).setup().get();
        activity.binding.formatListButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.formatDialog.isShowing());
        RecyclerView list = activity.formatDialog.findViewById(R.id.format_dialog_rv);
        // The list dialog gets no layout pass here, so it is measured and laid out by hand; 2000
        // px is tall enough for every row to be bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 600, 2000);
        // The list offers exactly seven patterns.
        assertEquals(7, list.getChildCount());
        View row = list.getChildAt(4);
        // Each row previews its pattern on today's date; row 4 holds dd/MM/yyyy.
        assertEquals(today("dd/MM/yyyy"), ((TextView) row.findViewById(R.id.details)).getText().toString());

        row.performClick();
        // Picking a row closes the dialog, puts the pattern in the input and updates the preview.
        assertFalse(activity.formatDialog.isShowing());
        assertEquals("dd/MM/yyyy", ((TextInputEditText) activity.binding.formatEditText).getText().toString());
        assertEquals(today("dd/MM/yyyy"), ((TextView) activity.binding.previewTextView).getText().toString());

        activity.binding.applyButton.performClick();
        assertEquals("dd/MM/yyyy", prefs.getString("date_format", null));
        // Applying saves the pattern and then finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void invalidOrEmptyPatternHidesSave() {
        DateFormatActivity activity = Robolectric.buildActivity(DateFormatActivity.class).setup().get();
        TextInputEditText input = (TextInputEditText) activity.binding.formatEditText;
        TextInputLayout layout = (TextInputLayout) activity.binding.formatInputLayout;

        // 'q' is not a SimpleDateFormat pattern letter, and unquoted letters are reserved, so the
        // pattern is rejected: the layout shows an error and apply is hidden.
        input.setText("dd qq yyyy");
        assertNotNull(layout.getError());
        assertEquals(View.GONE, activity.binding.applyButton.getVisibility());

        // Empty input also hides apply; only the button is checked here.
        input.setText("");
        assertEquals(View.GONE, activity.binding.applyButton.getVisibility());

        // Leading and trailing spaces are accepted, the earlier error is cleared, and the value is
        // saved trimmed, so " yyyy " becomes "yyyy".
        input.setText(" yyyy ");
        assertNull(layout.getError());
        assertEquals(View.VISIBLE, activity.binding.applyButton.getVisibility());
        activity.binding.applyButton.performClick();
        assertEquals("yyyy", prefs.getString("date_format", null));
    }
}
