/*
 * Lets the user edit stopwatch display settings and see them on a live preview of the stopwatch
 * digits. onCreate builds the views, a shared color-picker dialog and a font-list dialog, and
 * gives each control a listener that receives this activity plus an integer code; those listeners
 * read and change the public fields and the shared preferences editor. Each onResume reloads every
 * stored value through loadSettings, which redraws the preview, moves the controls to match and
 * re-applies the font. The font choice is stored as a position in the fonts list, so the list
 * order is part of the saved data.
 */
package com.prilenor.hugedigitalalarmclock;

import base.BaseActivity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rarepebble.colorpicker.ColorPickerView;

import databinding.ActivityStopwatchSettingsBinding;

import java.util.ArrayList;

public class StopwatchSettingsActivity extends BaseActivity {

    public ActivityStopwatchSettingsBinding settingsBinding;

    public Dialog colorDialog, fontDialog;
    public ColorPickerView colorPickerView;
    /**
     * The editor is created once in onCreate and reused by every later write here; each write is
     * committed with apply, which saves asynchronously.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;

    /**
     * Cached copies of the stored settings, refreshed by loadSettings; opacities are percentages
     * from 0 to 100 and textSize is in dp.
     */
    public String backgroundColor, textColor, milliTextColor, milliTextColorBackup;
    public int backgroundOpacity, textOpacity, selectedFontIndex, textSize;
    public boolean sameMilliColor, showMilli, tapToStart;

    /**
     * Indexed by selectedFontIndex; entries are added once in onCreate and must keep their order,
     * because the stored selected_font_index points into this list.
     */
    public final ArrayList<FontEntry> fonts = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingsBinding = ActivityStopwatchSettingsBinding.inflate(getLayoutInflater());
        setContentView(settingsBinding.getRoot());

        // MODE_PRIVATE keeps this preferences file readable only by this app.
        preferences = getSharedPreferences("Stopwatch Settings Data", MODE_PRIVATE);
        preferencesEditor = preferences.edit();

        // common color picker dialog setup
        colorDialog = new Dialog(this);
        colorDialog.setContentView(R.layout.dialog_color_picker);
        // A stray touch outside cannot dismiss the picker, but the back key still cancels it.
        colorDialog.setCanceledOnTouchOutside(false);
        colorDialog.setCancelable(true);
        colorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The one picker view is reused for every color, and showColorPicker resets it before each
        // showing.
        colorPickerView = colorDialog.findViewById(R.id.color_picker_view);

        // Font Dialog Setup
        fontDialog = new Dialog(this);
        fontDialog.setContentView(R.layout.dialog_select_font);
        fontDialog.setCancelable(true);
        // Unlike the color picker, the font list closes on a touch outside it.
        fontDialog.setCanceledOnTouchOutside(true);
        fontDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RecyclerView fontRecyclerView = fontDialog.findViewById(R.id.font_recycler);
        fontRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Position matters: the default index 1 in loadSettings selects Digital display.
        fonts.add(new FontEntry("Bubblegum sans", R.font.bubblegum_sans));
        fonts.add(new FontEntry("Digital display", R.font.digital_display));
        fonts.add(new FontEntry("Fabiolo", R.font.fabiolo));
        fonts.add(new FontEntry("Germania", R.font.germania));
        fonts.add(new FontEntry("Heartbit", R.font.heartbit));
        fonts.add(new FontEntry("Octin prison rg", R.font.octin_prison_rg));
        fonts.add(new FontEntry("Poiret one regular", R.font.poiret_one_regular));
        fonts.add(new FontEntry("Roboto regular", R.font.roboto_regular));
        FontListAdapter fontListAdapter = new FontListAdapter(this, fonts);
        fontRecyclerView.setAdapter(fontListAdapter);
        // The adapter's callback is a ResponseHandler bound to this activity with code 3.
        fontListAdapter.callback = new ResponseHandler(this, 3);


        // Click listeners are told apart only by the integer code passed with this activity; codes
        // 0 to 11 are used, with 3 given to the picker's cancel button in showColorPicker.
        settingsBinding.backButton.setOnClickListener(new StopwatchSettingsClickListener(this, 4));

        settingsBinding.backgroundColorCard.setOnClickListener(new StopwatchSettingsClickListener(this, 5));
        settingsBinding.textColorCard.setOnClickListener(new StopwatchSettingsClickListener(this, 6));
        settingsBinding.milliColorCard.setOnClickListener(new StopwatchSettingsClickListener(this, 7));
        settingsBinding.fontNameText.setOnClickListener(new StopwatchSettingsClickListener(this, 8));

        settingsBinding.fontListButton.setOnClickListener(new StopwatchSettingsClickListener(this, 9));

        settingsBinding.nextFontButton.setOnClickListener(new StopwatchSettingsClickListener(this, 10));
        settingsBinding.previousFontButton.setOnClickListener(new StopwatchSettingsClickListener(this, 11));

        // Seek bar listeners have their own class, so their codes 0 to 2 are separate from the
        // click codes.
        settingsBinding.textOpacitySeekBar.setOnSeekBarChangeListener(new SettingsSeekBarListener(this, 0));
        settingsBinding.backgroundOpacitySeekBar.setOnSeekBarChangeListener(new SettingsSeekBarListener(this, 1));
        settingsBinding.textSizeSeekBar.setOnSeekBarChangeListener(new SettingsSeekBarListener(this, 2));

        settingsBinding.minusButton.setOnClickListener(new StopwatchSettingsClickListener(this, 0));
        settingsBinding.plusButton.setOnClickListener(new StopwatchSettingsClickListener(this, 1));
        settingsBinding.resetButton.setOnClickListener(new StopwatchSettingsClickListener(this, 2));

        // Switch listeners likewise use their own codes 0 to 2.
        settingsBinding.sameMilliColorCheckBox.setOnCheckedChangeListener(new StopwatchSwitchListener(this, 0));
        settingsBinding.showMilliCheckBox.setOnCheckedChangeListener(new StopwatchSwitchListener(this, 1));
        settingsBinding.tapToStartCheckBox.setOnCheckedChangeListener(new StopwatchSwitchListener(this, 2));

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading here, not only in onCreate, makes the preview match storage each time the
        // activity comes back to the front.
        loadSettings();
    }

    /**
     * Puts startColorInt as both the original and the current color, so the picker opens showing
     * no change, then shows the shared dialog.
     */
    public static void showColorPicker(StopwatchSettingsActivity settingsActivity, int startColorInt, View.OnClickListener clickListener) {
        settingsActivity.colorPickerView.setOriginalColor(startColorInt);
        settingsActivity.colorPickerView.setCurrentColor(startColorInt);

        settingsActivity.colorDialog.show();
        // Buttons are looked up after show and their listeners replaced on every call, so OK runs
        // whatever listener the latest caller passed, while cancel always gets a click listener
        // with code 3.
        TextView okButton = settingsActivity.colorDialog.findViewById(R.id.tv_ok);
        TextView cancelButton = settingsActivity.colorDialog.findViewById(R.id.tv_cancel);


        okButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(new StopwatchSettingsClickListener(settingsActivity, 3));
    }

    /**
     * Callers must set selectedFontIndex before calling, because the saved index and the arrow
     * dimming come from that field, not from the arguments.
     */
    public final void applyFont(String fontName, int fontResId) {
        settingsBinding.hourText.setTypeface(getResources().getFont(fontResId));
        settingsBinding.firstColonText.setTypeface(getResources().getFont(fontResId));
        settingsBinding.minuteText.setTypeface(getResources().getFont(fontResId));
        settingsBinding.secondColonText.setTypeface(getResources().getFont(fontResId));
        settingsBinding.secondText.setTypeface(getResources().getFont(fontResId));
        settingsBinding.dotText.setTypeface(getResources().getFont(fontResId));
        settingsBinding.milliText.setTypeface(getResources().getFont(fontResId));
        settingsBinding.fontNameText.setText(fontName);

        // Drops the older text_font_index key and saves the current index in one apply.
        preferencesEditor.remove("text_font_index");
        preferencesEditor.putInt("selected_font_index", selectedFontIndex);
        preferencesEditor.apply();
        // Dims the arrow that would step past an end: with the eight fonts, index 7 dims next and
        // index 0 dims previous, while index 3 leaves both at full opacity.
        if (selectedFontIndex == fonts.size() - 1) {
            settingsBinding.nextFontButton.setAlpha(0.2f);
            settingsBinding.previousFontButton.setAlpha(1f);
        } else {
            settingsBinding.nextFontButton.setAlpha(1f);
        }
        if (selectedFontIndex == 0) {
            settingsBinding.previousFontButton.setAlpha(0.2f);
            settingsBinding.nextFontButton.setAlpha(1f);
        } else {
            settingsBinding.previousFontButton.setAlpha(1f);
        }
    }

    /**
     * The milliseconds text may take its own color; Color.parseColor throws
     * IllegalArgumentException on a string it cannot parse, such as one without a leading #.
     */
    public final void applyTextColors(String colorString, String milliColorString) {
        settingsBinding.hourText.setTextColor(Color.parseColor(colorString));
        settingsBinding.firstColonText.setTextColor(Color.parseColor(colorString));
        settingsBinding.minuteText.setTextColor(Color.parseColor(colorString));
        settingsBinding.secondColonText.setTextColor(Color.parseColor(colorString));
        settingsBinding.secondText.setTextColor(Color.parseColor(colorString));
        settingsBinding.dotText.setTextColor(Color.parseColor(colorString));
        settingsBinding.milliText.setTextColor(Color.parseColor(milliColorString));
    }

    /**
     * Defaults apply when a key was never saved: black background, white text, full opacity, font
     * index 1 and size 50.
     */
    public final void loadSettings() {
        backgroundColor = preferences.getString("background_color", "#000000");
        textColor = preferences.getString("text_color", "#FFFFFF");
        milliTextColor = preferences.getString("milli_text_color", "#408EFD");
        milliTextColorBackup = preferences.getString("milli_text_color_backup", "#408EFD");
        backgroundOpacity = preferences.getInt("background_opacity", 100);
        textOpacity = preferences.getInt("text_opacity", 100);
        selectedFontIndex = preferences.getInt("selected_font_index", 1);
        textSize = preferences.getInt("text_size", 50);
        sameMilliColor = preferences.getBoolean("same_milli_color", false);
        showMilli = preferences.getBoolean("show_milli", true);
        tapToStart = preferences.getBoolean("tap_to_start", false);

        settingsBinding.previewCard.setCardBackgroundColor(Color.parseColor(backgroundColor));
        applyTextColors(textColor, milliTextColor);

        // Casting before dividing keeps the fraction: 50 becomes 0.5f, whereas integer division
        // would give 0 and make the view fully transparent.
        settingsBinding.previewCard.setAlpha((float) backgroundOpacity / 100);
        settingsBinding.hourText.setAlpha((float) textOpacity / 100);
        settingsBinding.firstColonText.setAlpha((float) textOpacity / 100);
        settingsBinding.minuteText.setAlpha((float) textOpacity / 100);
        settingsBinding.secondColonText.setAlpha((float) textOpacity / 100);
        settingsBinding.secondText.setAlpha((float) textOpacity / 100);
        settingsBinding.dotText.setAlpha((float) textOpacity / 100);
        settingsBinding.milliText.setAlpha((float) textOpacity / 100);

        // A stored index outside the fonts list makes get throw IndexOutOfBoundsException;
        // applyFont also writes this index back to storage on every load.
        int fontResId = fonts.get(selectedFontIndex).fontResId;
        applyFont(fonts.get(selectedFontIndex).name, fontResId);
        settingsBinding.fontNameText.setText(fonts.get(selectedFontIndex).name);

        // The size is read as dp, so a stored 50 scales with screen density rather than being raw
        // pixels.
        settingsBinding.hourText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        settingsBinding.firstColonText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        settingsBinding.minuteText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        settingsBinding.secondColonText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        settingsBinding.secondText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        settingsBinding.dotText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        settingsBinding.milliText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);

        // setProgress and setChecked can fire the listeners set in onCreate when the value
        // changes, so those listeners also run during loading.
        settingsBinding.backgroundOpacitySeekBar.setProgress(backgroundOpacity);
        settingsBinding.textOpacitySeekBar.setProgress(textOpacity);
        settingsBinding.textSizeSeekBar.setProgress(textSize);
        settingsBinding.sameMilliColorCheckBox.setChecked(sameMilliColor);
        settingsBinding.showMilliCheckBox.setChecked(showMilli);
        settingsBinding.tapToStartCheckBox.setChecked(tapToStart);

        // GONE rather than INVISIBLE takes the dot and milliseconds out of the layout, so the
        // remaining digits close the gap.
        if (showMilli) {
            settingsBinding.milliText.setVisibility(View.VISIBLE);
            settingsBinding.dotText.setVisibility(View.VISIBLE);
        } else {
            settingsBinding.milliText.setVisibility(View.GONE);
            settingsBinding.dotText.setVisibility(View.GONE);
        }

        // The swatch cards repeat the three colors so each color control shows its current value.
        settingsBinding.backgroundColorCard.setCardBackgroundColor(Color.parseColor(backgroundColor));
        settingsBinding.textColorCard.setCardBackgroundColor(Color.parseColor(textColor));
        settingsBinding.milliColorCard.setCardBackgroundColor(Color.parseColor(milliTextColor));
    }
}
