/*
 * Checks that StopwatchSettingsActivity's choices are written to "Stopwatch Settings Data". The
 * choices are the colour picked through its dialog, the text size buttons, and the milli-colour
 * and show-milli checkboxes. They must also show in its preview and be applied by a freshly built
 * StopwatchActivity. pick() opens a colour card's dialog, sets the colour and confirms it. dip()
 * converts the stored dp sizes into the pixel sizes the views report. The middle test opens the
 * screen with the bars' lowest stored values.
 */
package com.prilenor.hugedigitalalarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StopwatchSettingsTest {
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Stopwatch Settings Data", 0);

    /**
     * The card click creates colorPickerView and colorDialog, so it must come before they are
     * used.
     */
    private static void pick(StopwatchSettingsActivity activity, View card, int color) {
        card.performClick();
        activity.colorPickerView.setCurrentColor(color);
        activity.colorDialog.findViewById(R.id.tv_ok).performClick();
        assertFalse(activity.colorDialog.isShowing());
    }

    private static float dip(float value) {
        // Converts dp to pixels using the test display's density, which is the unit getTextSize
        // returns.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
    }

    @Test
    public void colourSizeAndSameMilliColourReachStorePreviewAndStopwatch() {
        StopwatchSettingsActivity settings = Robolectric.buildActivity(StopwatchSettingsActivity.class).setup().get();
        // The colour is opaque green, and it is stored without its alpha as "#00FF00".
        pick(settings, settings.settingsBinding.textColorCard, 0xFF00FF00);
        // A single plus click takes the size to the 51 asserted below.
        settings.settingsBinding.plusButton.performClick();
        // Ticking the box copies the text colour into the milli colour, so both keys read
        // "#00FF00".
        settings.settingsBinding.sameMilliColorCheckBox.performClick();

        assertEquals("#00FF00", prefs.getString("text_color", null));
        assertEquals("#00FF00", prefs.getString("milli_text_color", null));
        assertEquals(51, prefs.getInt("text_size", 0));
        assertEquals(0xFF00FF00, settings.settingsBinding.hourText.getCurrentTextColor());
        assertEquals(0xFF00FF00, settings.settingsBinding.milliText.getCurrentTextColor());
        assertEquals(dip(51), settings.settingsBinding.hourText.getTextSize(), 0.01f);
        assertEquals("51 dp", settings.settingsBinding.textSizeValue.getText().toString());
        // While the same colour is ticked, timeLayout is INVISIBLE; the last test sees it VISIBLE
        // again once the box is unticked.
        assertEquals(View.INVISIBLE, settings.settingsBinding.timeLayout.getVisibility());

        StopwatchActivity stopwatch = Robolectric.buildActivity(StopwatchActivity.class).setup().get();
        assertEquals(0xFF00FF00, stopwatch.binding.tensHour.getCurrentTextColor());
        assertEquals(0xFF00FF00, stopwatch.binding.unitsMilli.getCurrentTextColor());
        // The stopwatch digits scale a 120 dp base by text_size / 50, so 120 × 51 / 50 = 122.4 dp.
        assertEquals(dip(120 * 51 / 50f), stopwatch.binding.tensHour.getTextSize(), 0.01f);
    }

    @Test
    public void labelsShowSavedValuesAtTheBarsLowestEnd() {
        // Opacity 0 and size 25 are the lowest values the bars and the size buttons reach.
        prefs.edit().putInt("text_opacity", 0).putInt("background_opacity", 0).putInt("text_size", 25).commit();
        StopwatchSettingsActivity settings = Robolectric.buildActivity(StopwatchSettingsActivity.class).setup().get();
        assertEquals("0%", settings.settingsBinding.textOpacityValue.getText().toString());
        assertEquals("0%", settings.settingsBinding.backgroundOpacityValue.getText().toString());
        assertEquals("25 dp", settings.settingsBinding.textSizeValue.getText().toString());
        // At the minimum size the minus button is dimmed to an alpha of 0.2.
        assertEquals(0.2f, settings.settingsBinding.minusButton.getAlpha(), 0.001f);
    }

    @Test
    public void ownMilliColourComesBackAndHiddenMillisStayHidden() {
        StopwatchSettingsActivity settings = Robolectric.buildActivity(StopwatchSettingsActivity.class).setup().get();
        // A red milli colour is set first so there is a separate colour for the checkbox to give
        // back.
        pick(settings, settings.settingsBinding.milliColorCard, 0xFFFF0000);
        settings.settingsBinding.sameMilliColorCheckBox.performClick();
        // Ticking and then unticking must bring back the red milli colour, not keep the copied
        // text colour.
        settings.settingsBinding.sameMilliColorCheckBox.performClick();
        assertEquals("#FF0000", prefs.getString("milli_text_color", null));
        assertEquals(0xFFFF0000, settings.settingsBinding.milliText.getCurrentTextColor());
        assertEquals(View.VISIBLE, settings.settingsBinding.timeLayout.getVisibility());

        // Unticking show-milli hides the dot in the preview, and a new stopwatch hides the milli
        // digits and their label.
        settings.settingsBinding.showMilliCheckBox.performClick();
        assertEquals(View.GONE, settings.settingsBinding.dotText.getVisibility());
        StopwatchActivity stopwatch = Robolectric.buildActivity(StopwatchActivity.class).setup().get();
        assertEquals(View.GONE, stopwatch.binding.unitsMilli.getVisibility());
        assertEquals(View.GONE, stopwatch.binding.unitsMilliLabel.getVisibility());
    }
}
