/*
 * Exercises CustomizeClockActivity against the "Clock Settings Data" preferences and checks both
 * the stored value and the live preview after each change. The changes cover the colour cards, the
 * size buttons, font stepping, choosing a font from the list and restoring defaults. Colours are
 * set through the activity's colorDialog and colorPicker, and fonts through its fontDialog. Each
 * test opens its own activity with open(), and the restore test writes non-default values before
 * opening.
 */
package com.prilenor.hugedigitalalarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CustomizeClockTest {
    /**
     * Mode 0 is MODE_PRIVATE; the file name must match the one the activity writes, or the reads
     * see nothing.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Clock Settings Data", 0);

    private CustomizeClockActivity open() {
        return Robolectric.buildActivity(CustomizeClockActivity.class).setup().get();
    }

    /**
     * Clicking a card must open the colour dialog. The colour is set on the picker directly and
     * confirmed with color_ok_tv, which must close the dialog.
     */
    private static void pick(CustomizeClockActivity activity, View card, int color) {
        card.performClick();
        assertTrue(activity.colorDialog.isShowing());
        activity.colorPicker.setCurrentColor(color);
        activity.colorDialog.findViewById(R.id.color_ok_tv).performClick();
        assertFalse(activity.colorDialog.isShowing());
    }

    @Test
    public void pickedColoursAreStoredAndPreviewed() {
        CustomizeClockActivity activity = open();
        pick(activity, activity.binding.backgroundColorCard, 0xFF112233);
        // The stored form is "#RRGGBB" with the alpha dropped, so 0xFF112233 is saved as
        // "#112233".
        assertEquals("#112233", prefs.getString("background_color", null));
        // The preview card holds the full ARGB value, alpha included.
        assertEquals(0xFF112233, activity.binding.clockCard.getCardBackgroundColor().getDefaultColor());

        pick(activity, activity.binding.textColorCard, 0xFFFF8800);
        assertEquals("#FF8800", prefs.getString("text_color", null));
        assertEquals(0xFFFF8800, activity.binding.hourTextView.getCurrentTextColor());
    }

    @Test
    public void sizeButtonChangesPreviewAndStore() {
        CustomizeClockActivity activity = open();
        activity.binding.hourSizeIncreaseButton.performClick();
        // One step raises the hour size from the default of 80 to 81. At Robolectric's default
        // density of 1, 81 dp also reads back as 81 px.
        assertEquals(81, prefs.getInt("hour_text_size", 0));
        assertEquals(81f, activity.binding.hourTextView.getTextSize(), 0.01f);
        assertEquals("81 dp", activity.binding.hourSizeLabel.getText().toString());
        // After the step the decrease button is drawn fully opaque, with image alpha 255.
        assertEquals(255, activity.binding.hourSizeDecreaseButton.getImageAlpha());

        activity.binding.dateSizeIncreaseButton.performClick();
        // The date button moves the seek bar and the stored size together, here to 9, and the
        // decrease button brings both back to 8.
        assertEquals(9, activity.binding.dateSizeSeekBar.getProgress());
        assertEquals(9, prefs.getInt("date_text_size", 0));
        assertEquals(9f, activity.binding.dateTextView.getTextSize(), 0.01f);
        activity.binding.dateSizeDecreaseButton.performClick();
        assertEquals(8, prefs.getInt("date_text_size", 0));
        assertEquals(8f, activity.binding.dateTextView.getTextSize(), 0.01f);
    }

    @Test
    public void fontStepsAndListChangePreviewAndIndex() {
        CustomizeClockActivity activity = open();
        // The default font index is 1, shown as "Digital display", so one press of next selects
        // index 2, "Fabiolo".
        assertEquals("Digital display", activity.binding.fontNameTextView.getText().toString());
        activity.binding.nextFontButton.performClick();
        assertEquals(2, prefs.getInt("selected_font_index", -1));
        assertEquals("Fabiolo", activity.binding.fontNameTextView.getText().toString());
        // The preview must use the exact Typeface the resources return for that font.
        assertEquals(activity.getResources().getFont(R.font.fabiolo), activity.binding.hourTextView.getTypeface());

        activity.binding.selectFontButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.fontDialog.findViewById(R.id.font_dialog_rv);
        // A RecyclerView in a dialog gets no layout pass here. Measuring 600 wide and at most 3000
        // tall, then laying out, binds enough rows for getChildAt(7) to exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 600, 3000);
        // Nothing has scrolled, so child 7 is adapter position 7, and that position is stored as
        // the font index.
        list.getChildAt(7).performClick();
        assertFalse(activity.fontDialog.isShowing());
        assertEquals(7, prefs.getInt("selected_font_index", -1));
        assertEquals("Roboto regular", activity.binding.fontNameTextView.getText().toString());
    }

    @Test
    public void restoreDefaultsAsksThenResetsStoreAndPreview() {
        // Non-default values are written before the activity opens, so its first preview already
        // uses them, for example 120 for the hour size.
        prefs.edit().putString("background_color", "#FF0000").putInt("hour_text_size", 120).putInt("selected_font_index", 5).commit();
        CustomizeClockActivity activity = open();
        assertEquals(120f, activity.binding.hourTextView.getTextSize(), 0.01f);

        activity.binding.resetDefaultsButton.performClick();
        // Restore defaults opens a confirmation AlertDialog, and nothing resets until its positive
        // button is pressed.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The defaults are a "#000000" background, hour size 80 and font index 1, and the preview
        // must show each of them.
        assertEquals("#000000", prefs.getString("background_color", null));
        assertEquals(80, prefs.getInt("hour_text_size", 0));
        assertEquals(1, prefs.getInt("selected_font_index", -1));
        assertEquals(0xFF000000, activity.binding.clockCard.getCardBackgroundColor().getDefaultColor());
        assertEquals(80f, activity.binding.hourTextView.getTextSize(), 0.01f);
        assertEquals("Digital display", activity.binding.fontNameTextView.getText().toString());
    }
}
