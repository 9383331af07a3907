/*
 * Lets the user restyle a clock preview (colors, opacities, font and text sizes) and keeps each
 * choice in the "Clock Settings Data" preferences. onCreate builds the view binding by hand, opens
 * the preferences, prepares the color and font dialogs, fills the font list and attaches listener
 * objects. Each listener object is handed this activity and a number that selects its action.
 * onResume then calls loadSettings, which reads every stored value and pushes it onto the preview,
 * the seek bars and the color swatches. applyFont and applyTextColor are the shared appliers, and
 * the static helpers take the activity as an argument, so onCreate must have run before any of
 * them.
 */
package com.prilenor.hugedigitalalarmclock;

import util.ViewLookup;
import base.BaseActivity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rarepebble.colorpicker.ColorPickerView;

import databinding.CustomizeClockBinding;

import java.util.ArrayList;

public class CustomizeClockActivity extends BaseActivity {
    /**
     * Built by hand in onCreate from the looked-up views and null until then.
     */
    public CustomizeClockBinding binding;
    // Variables for storing clock settings
    public String backgroundColor, textColor;
    /**
     * Opens the same "Clock Settings Data" file as DateFormatActivity. The single editor is reused
     * for every write, and each write ends with apply(), which saves in the background.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    /**
     * Opacities are percentages where 100 means fully opaque, sizes are in dp, and
     * selectedFontIndex is a position in fonts.
     */
    public int selectedFontIndex, backgroundOpacity, hourTextSize, secondTextSize, dateTextSize, textOpacity;
    public Dialog colorDialog, fontDialog;
    /**
     * Filled once in onCreate, and its order fixes what a stored selected_font_index means.
     */
    public final ArrayList<FontEntry> fonts = new ArrayList<>();
    /**
     * The picker view inside colorDialog, found once in onCreate.
     */
    public ColorPickerView colorPicker;

    /**
     * Sets the font on hour, colon and minute only, saves selectedFontIndex (not a value derived
     * from fontResId), and dims the next or previous arrow at either end of the list.
     */
    public final void applyFont(String fontName, int fontResId) {
        // Reads selectedFontIndex from the field rather than from the arguments, so callers must
        // set that field first. fontResId must name a font resource, or getFont throws
        // Resources.NotFoundException.
        binding.hourTextView.setTypeface(getResources().getFont(fontResId));
        binding.colonTextView.setTypeface(getResources().getFont(fontResId));
        binding.minuteTextView.setTypeface(getResources().getFont(fontResId));
        binding.fontNameTextView.setText(fontName);
        // Drops any text_font_index key, so the choice is kept under selected_font_index.
        editor.remove("text_font_index");
        editor.putInt("selected_font_index", selectedFontIndex);
        editor.apply();

        // With the eight fonts from onCreate, index 7 dims next to 0.2, index 0 dims previous, and
        // any index between leaves both arrows at full alpha.
        if(selectedFontIndex == fonts.size()-1){
            binding.nextFontButton.setAlpha(0.2F);
            binding.previousFontButton.setAlpha(1F);
        }else {
            binding.nextFontButton.setAlpha(1F);
        }

        if(selectedFontIndex==0){
            binding.previousFontButton.setAlpha(0.2F);
            binding.nextFontButton.setAlpha(1F);
        }else binding.previousFontButton.setAlpha(1F);
    }

    /**
     * Parses the same string once per view for all seven clock text views. Color.parseColor
     * accepts forms such as #RRGGBB or #AARRGGBB and throws IllegalArgumentException for anything
     * else. Opacity is not set here; loadSettings applies it separately with setAlpha.
     */
    public final void applyTextColor(String color) {
        binding.hourTextView.setTextColor(Color.parseColor(color));
        binding.minuteTextView.setTextColor(Color.parseColor(color));
        binding.secondTextView.setTextColor(Color.parseColor(color));
        binding.amPmTextView.setTextColor(Color.parseColor(color));
        binding.dateTextView.setTextColor(Color.parseColor(color));
        binding.dayTextView.setTextColor(Color.parseColor(color));
        binding.colonTextView.setTextColor(Color.parseColor(color));
    }




    /**
     * Reloads every stored setting on each resume, not only the colors, so values changed while
     * this screen was hidden show up again. By this point onCreate has built the binding and the
     * font list that loadSettings needs.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Load the saved background and text color from SharedPreferences
        loadSettings();
    }

    /**
     * Reads each setting with its default, then applies colors, opacities, font, text sizes, seek
     * bar positions and swatches, in that order.
     */
    public final void loadSettings() {
        backgroundColor = preferences.getString("background_color", "#000000");
        textColor = preferences.getString("text_color", "#408EFD");
        backgroundOpacity = preferences.getInt("background_opacity", 100);
        textOpacity = preferences.getInt("text_opacity", 100);
        // The default of 1 selects the second entry of fonts. A stored index outside 0 to
        // fonts.size()-1 makes fonts.get throw IndexOutOfBoundsException below.
        selectedFontIndex = preferences.getInt("selected_font_index", 1);
        hourTextSize = preferences.getInt("hour_text_size", 80);
        secondTextSize = preferences.getInt("second_text_size", 19);
        dateTextSize = preferences.getInt("date_text_size", 8);

        // Apply the saved background and text color to the views
        binding.clockCard.setCardBackgroundColor(Color.parseColor(backgroundColor));
        applyTextColor(textColor);
        // A percentage becomes a view alpha by dividing by 100F: 100 gives 1.0 and 45 gives 0.45.
        binding.clockCard.setAlpha(backgroundOpacity / 100F);
        binding.hourTextView.setAlpha(textOpacity / 100F);
        binding.minuteTextView.setAlpha(textOpacity / 100F);
        binding.secondTextView.setAlpha(textOpacity / 100F);
        binding.amPmTextView.setAlpha(textOpacity / 100F);
        binding.dateTextView.setAlpha(textOpacity / 100F);
        binding.dayTextView.setAlpha(textOpacity / 100F);
        binding.colonTextView.setAlpha(textOpacity / 100F);
        // applyFont also writes selected_font_index back, so every load rewrites that key and
        // removes text_font_index.
        applyFont(fonts.get(selectedFontIndex).name, fonts.get(selectedFontIndex).fontResId);
        // Set the selected font name in the TextView
        binding.fontNameTextView.setText(fonts.get(selectedFontIndex).name);

        // Set text size for each TextView
        binding.hourTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, hourTextSize);
        // Colon and minute share hourTextSize, AM/PM shares secondTextSize, and the day text
        // shares dateTextSize. Dip units follow screen density but not the system font scale.
        binding.colonTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, hourTextSize);
        binding.minuteTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, hourTextSize);
        binding.secondTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, secondTextSize);
        binding.amPmTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, secondTextSize);
        binding.dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dateTextSize);
        binding.dayTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dateTextSize);



        // The seek bar listeners were attached in onCreate, so these calls can reach them with
        // fromUser false. A value beyond a bar's range is clamped to that range.
        binding.backgroundOpacitySeekBar.setProgress(backgroundOpacity);
        binding.textOpacitySeekBar.setProgress(textOpacity);
        binding.hourSizeSeekBar.setProgress(hourTextSize);
        binding.secondSizeSeekBar.setProgress(secondTextSize);
        binding.dateSizeSeekBar.setProgress(dateTextSize);

        // These two cards serve as swatches showing the current background and text colors.
        binding.backgroundColorCard.setCardBackgroundColor(Color.parseColor(backgroundColor));
        binding.textColorCard.setCardBackgroundColor(Color.parseColor(textColor));
    }

    /**
     * Builds the binding, then sets up preferences, dialogs, the font list and listeners. It runs
     * before the first onResume, which relies on all of it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_customize_clock, null, false);
        // Holds the id being checked, so the exception can name the first view that was not found.
        int id;
        // Look up every view of the layout; a missing one ends in the exception below
        missingId:
        {
            id = R.id.header_text;
            TextView backgroundOpacityLabel = (TextView) ViewLookup.findChildViewById(view, id);
            // The first null breaks out of the labeled block, skipping all setup and reaching the
            // throw. A view of the wrong type fails earlier, with ClassCastException from the
            // cast.
            if (backgroundOpacityLabel == null) break missingId;
            id = R.id.back_button;
            ImageButton backButton = (ImageButton) ViewLookup.findChildViewById(view, id);
            if (backButton == null) break missingId;
            id = R.id.background_color_card;
            CardView backgroundColorCard = (CardView) ViewLookup.findChildViewById(view, id);
            if (backgroundColorCard == null) break missingId;
            id = R.id.text_color_card;
            CardView textColorCard = (CardView) ViewLookup.findChildViewById(view, id);
            if (textColorCard == null) break missingId;
            id = R.id.reset_button;
            ImageButton resetDefaultsButton = (ImageButton) ViewLookup.findChildViewById(view, id);
            if (resetDefaultsButton == null) break missingId;
            id = R.id.clock_card;
            CardView clockCard = (CardView) ViewLookup.findChildViewById(view, id);
            if (clockCard == null) break missingId;
            // The views with ids reset_background_color_button and reset_text_color_button fill
            // the dateSizeDecreaseButton and dateSizeIncreaseButton slots, so click codes 4 and 5
            // below attach to those two views.
            id = R.id.reset_background_color_button;
            ImageButton dateSizeDecreaseButton = (ImageButton) ViewLookup.findChildViewById(view, id);
            if (dateSizeDecreaseButton == null) break missingId;
            id = R.id.reset_text_color_button;
            ImageButton dateSizeIncreaseButton = (ImageButton) ViewLookup.findChildViewById(view, id);
            if (dateSizeIncreaseButton == null) break missingId;
            id = R.id.select_font_button;
            ImageButton selectFontButton = (ImageButton) ViewLookup.findChildViewById(view, id);
            if (selectFontButton == null) break missingId;
            id = R.id.previous_font_button;
            ImageButton previousFontButton = (ImageButton) ViewLookup.findChildViewById(view, id);
            if (previousFontButton == null) break missingId;
            id = R.id.next_font_button;
            ImageButton nextFontButton = (ImageButton) ViewLookup.findChildViewById(view, id);
            if (nextFontButton == null) break missingId;
            id = R.id.hour_size_decrease_button;
            ImageButton hourSizeDecreaseButton = (ImageButton) ViewLookup.findChildViewById(view, id);
            if (hourSizeDecreaseButton == null) break missingId;
            id = R.id.hour_size_increase_button;
            ImageButton hourSizeIncreaseButton = (ImageButton) ViewLookup.findChildViewById(view, id);
            if (hourSizeIncreaseButton == null) break missingId;
            id = R.id.second_size_decrease_button;
            ImageButton secondSizeDecreaseButton = (ImageButton) ViewLookup.findChildViewById(view, id);
            if (secondSizeDecreaseButton == null) break missingId;
            id = R.id.second_size_increase_button;
            ImageButton secondSizeIncreaseButton = (ImageButton) ViewLookup.findChildViewById(view, id);
            if (secondSizeIncreaseButton == null) break missingId;
            id = R.id.date_size_seek_bar;
            SeekBar dateSizeSeekBar = (SeekBar) ViewLookup.findChildViewById(view, id);
            if (dateSizeSeekBar == null) break missingId;
            id = R.id.hour_size_seek_bar;
            SeekBar hourSizeSeekBar = (SeekBar) ViewLookup.findChildViewById(view, id);
            if (hourSizeSeekBar == null) break missingId;
            id = R.id.text_opacity_seek_bar;
            SeekBar textOpacitySeekBar = (SeekBar) ViewLookup.findChildViewById(view, id);
            if (textOpacitySeekBar == null) break missingId;
            id = R.id.background_opacity_seek_bar;
            SeekBar backgroundOpacitySeekBar = (SeekBar) ViewLookup.findChildViewById(view, id);
            if (backgroundOpacitySeekBar == null) break missingId;
            id = R.id.second_size_seek_bar;
            SeekBar secondSizeSeekBar = (SeekBar) ViewLookup.findChildViewById(view, id);
            if (secondSizeSeekBar == null) break missingId;
            id = R.id.am_pm_text;
            TextView amPmTextView = (TextView) ViewLookup.findChildViewById(view, id);
            if (amPmTextView == null) break missingId;
            id = R.id.colon_text;
            TextView colonTextView = (TextView) ViewLookup.findChildViewById(view, id);
            if (colonTextView == null) break missingId;
            id = R.id.date_text;
            TextView dateTextView = (TextView) ViewLookup.findChildViewById(view, id);
            if (dateTextView == null) break missingId;
            id = R.id.date_label_text;
            TextView dateSizeLabel = (TextView) ViewLookup.findChildViewById(view, id);
            if (dateSizeLabel == null) break missingId;
            id = R.id.day_text;
            TextView dayTextView = (TextView) ViewLookup.findChildViewById(view, id);
            if (dayTextView == null) break missingId;
            id = R.id.font_name_text;
            TextView fontNameTextView = (TextView) ViewLookup.findChildViewById(view, id);
            if (fontNameTextView == null) break missingId;
            id = R.id.font_label_text;
            TextView hourSizeLabel = (TextView) ViewLookup.findChildViewById(view, id);
            if (hourSizeLabel == null) break missingId;
            id = R.id.hour_text;
            TextView hourTextView = (TextView) ViewLookup.findChildViewById(view, id);
            if (hourTextView == null) break missingId;
            id = R.id.minute_text;
            TextView minuteTextView = (TextView) ViewLookup.findChildViewById(view, id);
            if (minuteTextView == null) break missingId;
            id = R.id.opacity_label_text;
            TextView textOpacityLabel = (TextView) ViewLookup.findChildViewById(view, id);
            if (textOpacityLabel == null) break missingId;
            id = R.id.second_label_text;
            TextView secondSizeLabel = (TextView) ViewLookup.findChildViewById(view, id);
            if (secondSizeLabel == null) break missingId;
            id = R.id.second_text;
            TextView secondTextView = (TextView) ViewLookup.findChildViewById(view, id);
            if (secondTextView == null) break missingId;

            // The layout root must be a LinearLayout. The arguments must stay in the order of the
            // CustomizeClockBinding constructor's parameters.
            LinearLayout root = (LinearLayout) view;
            binding = new CustomizeClockBinding(root, backgroundOpacityLabel, backButton, backgroundColorCard,
                    textColorCard, resetDefaultsButton, clockCard, dateSizeDecreaseButton,
                    dateSizeIncreaseButton, selectFontButton, previousFontButton, nextFontButton,
                    hourSizeDecreaseButton, hourSizeIncreaseButton, secondSizeDecreaseButton,
                    secondSizeIncreaseButton, dateSizeSeekBar, hourSizeSeekBar, textOpacitySeekBar,
                    backgroundOpacitySeekBar, secondSizeSeekBar, amPmTextView, colonTextView,
                    dateTextView, dateSizeLabel, dayTextView, fontNameTextView, hourSizeLabel,
                    hourTextView, minuteTextView, textOpacityLabel, secondSizeLabel,
                    secondTextView);
            setContentView(root);

            // Uses the same file name as DateFormatActivity, so both screens share one settings
            // store.
            preferences = getSharedPreferences("Clock Settings Data", MODE_PRIVATE);
            editor = preferences.edit();

            colorDialog = new Dialog(this);
            colorDialog.setContentView(R.layout.color_dialog);
            // The color dialog ignores touches outside it but still closes with Back, while the
            // font dialog below closes either way.
            colorDialog.setCanceledOnTouchOutside(false);
            colorDialog.setCancelable(true);
            // A transparent window background lets the dialog layout's own shape show in place of
            // the default window frame.
            colorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            colorPicker=colorDialog.findViewById(R.id.color_picker_view);

            fontDialog = new Dialog(this);
            fontDialog.setContentView(R.layout.font_dialog);
            fontDialog.setCancelable(true);
            fontDialog.setCanceledOnTouchOutside(true);
            fontDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            RecyclerView rv = fontDialog.findViewById(R.id.font_dialog_rv);
            rv.setLayoutManager(new LinearLayoutManager(this));

            // Eight entries at indices 0 to 7. A stored index points into this order, so inserting
            // or reordering entries changes which font a saved setting selects.
            fonts.add(new FontEntry("Bubblegum sans", R.font.bubblegum_sans));
            fonts.add(new FontEntry("Digital display", R.font.digital_display));
            fonts.add(new FontEntry("Fabiolo", R.font.fabiolo));
            fonts.add(new FontEntry("Germania", R.font.germania));
            fonts.add(new FontEntry("Heartbit", R.font.heartbit));
            fonts.add(new FontEntry("Octin prison rg", R.font.octin_prison_rg));
            fonts.add(new FontEntry("Poiret one regular", R.font.poiret_one_regular));
            fonts.add(new FontEntry("Roboto regular", R.font.roboto_regular));


            FontListAdapter fontAdapter = new FontListAdapter(this, fonts);
            rv.setAdapter(fontAdapter);

            // The number given to ResponseHandler, CustomizeClickListener and
            // CustomizeSeekBarListener selects what each instance does, so each control must keep
            // its code.
            fontAdapter.callback = new ResponseHandler(this, 0);

            // Click codes 8 to 14 go to the back button, both color cards and the font controls.
            // Codes 0 to 6 are set below, and code 7 is used by the cancel button in
            // showColorPicker.
            binding.backButton.setOnClickListener(new CustomizeClickListener(this, 8));
            binding.backgroundColorCard.setOnClickListener(new CustomizeClickListener(this, 9));
            binding.textColorCard.setOnClickListener(new CustomizeClickListener(this, 10));
            binding.fontNameTextView.setOnClickListener(new CustomizeClickListener(this, 11));
            binding.selectFontButton.setOnClickListener(new CustomizeClickListener(this, 12));
            binding.nextFontButton.setOnClickListener(new CustomizeClickListener(this, 13));
            binding.previousFontButton.setOnClickListener(new CustomizeClickListener(this, 14));

            binding.textOpacitySeekBar.setOnSeekBarChangeListener(new CustomizeSeekBarListener(this, 4));
            binding.backgroundOpacitySeekBar.setOnSeekBarChangeListener(new CustomizeSeekBarListener(this, 0));
            binding.hourSizeSeekBar.setOnSeekBarChangeListener(new CustomizeSeekBarListener(this, 1));

            binding.hourSizeDecreaseButton.setOnClickListener(new CustomizeClickListener(this, 0));
            binding.hourSizeIncreaseButton.setOnClickListener(new CustomizeClickListener(this, 1));

            binding.secondSizeSeekBar.setOnSeekBarChangeListener(new CustomizeSeekBarListener(this, 2));

            binding.secondSizeDecreaseButton.setOnClickListener(new CustomizeClickListener(this, 2));
            binding.secondSizeIncreaseButton.setOnClickListener(new CustomizeClickListener(this, 3));

            binding.dateSizeSeekBar.setOnSeekBarChangeListener(new CustomizeSeekBarListener(this, 3));

            binding.dateSizeDecreaseButton.setOnClickListener(new CustomizeClickListener(this, 4));
            binding.dateSizeIncreaseButton.setOnClickListener(new CustomizeClickListener(this, 5));
            binding.resetDefaultsButton.setOnClickListener(new CustomizeClickListener(this, 6));
            return;
        }
        // Reached only through a break, with getResourceName turning the stored id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Opens the shared color dialog with the picker starting at initialColor and sends OK to the
     * caller's listener. The OK and cancel listeners are replaced on every call, so OK runs the
     * listener from the latest call.
     */
    public static void showColorPicker(CustomizeClockActivity activity, int initialColor, View.OnClickListener positiveClickListener) {
        activity.colorPicker.setOriginalColor(initialColor);
        activity.colorPicker.setCurrentColor(initialColor);
        activity.colorDialog.show();

        TextView tvOk = activity.colorDialog.findViewById(R.id.color_ok_tv);
        TextView tvCancel = activity.colorDialog.findViewById(R.id.color_cancel_tv);

        tvOk.setOnClickListener(positiveClickListener);
        tvCancel.setOnClickListener(new CustomizeClickListener(activity, 7));
    }

    /**
     * Only stores the size. It changes neither dateTextSize nor any view; the new value reaches
     * them on the next loadSettings.
     */
    public static void saveDateTextSize(CustomizeClockActivity activity, int textSize) {
        activity.editor.putInt("date_text_size", textSize);
        activity.editor.apply();
    }
}
