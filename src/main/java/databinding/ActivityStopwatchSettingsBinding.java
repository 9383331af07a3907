/*
 * Holds the stopwatch settings screen's views, each looked up once in the inflated tree, so the
 * activity reaches every preview text, colour card, seek bar, check box and font control through
 * final fields. inflate builds the tree with no parent and passes its root to the private
 * constructor, which does all the lookups. Because that constructor is private, inflate is the
 * only way to get an instance. getRoot returns that same scroll view for setContentView.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.prilenor.hugedigitalalarmclock.R;

/**
 * Views of the stopwatch settings screen (layout activity_stopwatch_settings): the preview card
 * with its seven text fields, the colour cards, seek bars, check boxes and font controls.
 * timeLayout is the milliseconds colour row.
 */
public final class ActivityStopwatchSettingsBinding {
    /**
     * Assigned before any lookup, because every lookup below searches this view's tree.
     */
    public final ScrollView rootView;
    public final ImageButton backButton;
    public final CardView previewCard;
    /**
     * One field for each piece of the preview readout: hour, first colon, minute, second colon,
     * second, dot and milliseconds.
     */
    public final TextView hourText, firstColonText, minuteText, secondColonText, secondText, dotText, milliText;
    public final CardView backgroundColorCard, textColorCard, milliColorCard;
    public final LinearLayout timeLayout;
    public final CheckBox sameMilliColorCheckBox, showMilliCheckBox, tapToStartCheckBox;
    public final SeekBar textOpacitySeekBar, backgroundOpacitySeekBar, textSizeSeekBar;
    public final TextView textOpacityValue, backgroundOpacityValue, textSizeValue;
    public final ImageButton minusButton, plusButton;
    public final ImageButton previousFontButton, nextFontButton, fontListButton;
    public final TextView fontNameText;
    public final Button resetButton;

    /**
     * Every field is final, so each one is assigned exactly once here; an id that is missing from
     * the layout leaves its field null and raises no error.
     */
    private ActivityStopwatchSettingsBinding(ScrollView rootView) {
        this.rootView = rootView;
        backButton = rootView.findViewById(R.id.back_button);
        previewCard = rootView.findViewById(R.id.preview_card);
        hourText = rootView.findViewById(R.id.hour_text);
        firstColonText = rootView.findViewById(R.id.first_colon_text);
        minuteText = rootView.findViewById(R.id.minute_text);
        secondColonText = rootView.findViewById(R.id.second_colon_text);
        secondText = rootView.findViewById(R.id.second_text);
        dotText = rootView.findViewById(R.id.dot_text);
        milliText = rootView.findViewById(R.id.milli_text);
        backgroundColorCard = rootView.findViewById(R.id.background_color_card);
        textColorCard = rootView.findViewById(R.id.text_color_card);
        milliColorCard = rootView.findViewById(R.id.milli_color_card);
        timeLayout = rootView.findViewById(R.id.time_layout);
        sameMilliColorCheckBox = rootView.findViewById(R.id.same_milli_color_check_box);
        showMilliCheckBox = rootView.findViewById(R.id.show_milli_check_box);
        tapToStartCheckBox = rootView.findViewById(R.id.tap_to_start_check_box);
        textOpacitySeekBar = rootView.findViewById(R.id.text_opacity_seek_bar);
        backgroundOpacitySeekBar = rootView.findViewById(R.id.background_opacity_seek_bar);
        textSizeSeekBar = rootView.findViewById(R.id.text_size_seek_bar);
        textOpacityValue = rootView.findViewById(R.id.text_opacity_value);
        backgroundOpacityValue = rootView.findViewById(R.id.background_opacity_value);
        textSizeValue = rootView.findViewById(R.id.text_size_value);
        minusButton = rootView.findViewById(R.id.minus_button);
        plusButton = rootView.findViewById(R.id.plus_button);
        previousFontButton = rootView.findViewById(R.id.previous_font_button);
        nextFontButton = rootView.findViewById(R.id.next_font_button);
        fontListButton = rootView.findViewById(R.id.font_list_button);
        fontNameText = rootView.findViewById(R.id.font_name_text);
        resetButton = rootView.findViewById(R.id.reset_button);
    }

    public static ActivityStopwatchSettingsBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root to be a ScrollView. Inflating with a null parent
        // leaves the root's XML layout attributes unapplied until the view is attached.
        return new ActivityStopwatchSettingsBinding((ScrollView) inflater.inflate(R.layout.activity_stopwatch_settings, null, false));
    }

    public ScrollView getRoot() {
        return rootView;
    }
}
