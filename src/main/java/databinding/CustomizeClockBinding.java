/*
 * Holds the customize clock screen's views in final fields that all arrive through one
 * constructor; nothing is looked up or inflated here. The constructor only copies its 33
 * arguments, so every reference, null included, is exactly what the caller passed, and the object
 * never touches the view tree itself. Callers read the preview clock's text views, the size and
 * opacity seek bars with their labels, and the font, colour and reset controls from this one
 * object.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Views of the customize clock screen, in the order CustomizeClockActivity passes them. The five
 * value labels are named for what CustomizeSeekBarListener writes into them.
 */
public final class CustomizeClockBinding {
    /**
     * The root is a LinearLayout, while the stopwatch and settings bindings use scroll or frame
     * roots, so code that casts or attaches it must expect that type.
     */
    public final LinearLayout root;
    public final TextView backgroundOpacityLabel;
    public final ImageButton backButton;
    public final CardView backgroundColorCard;
    public final CardView textColorCard;
    public final ImageButton resetDefaultsButton;
    public final CardView clockCard;
    /**
     * The decrease and increase buttons come in pairs for the date, hour and second sizes, one
     * pair for each of the three size seek bars declared below.
     */
    public final ImageButton dateSizeDecreaseButton;
    public final ImageButton dateSizeIncreaseButton;
    public final ImageButton selectFontButton;
    public final ImageButton previousFontButton;
    public final ImageButton nextFontButton;
    public final ImageButton hourSizeDecreaseButton;
    public final ImageButton hourSizeIncreaseButton;
    public final ImageButton secondSizeDecreaseButton;
    public final ImageButton secondSizeIncreaseButton;
    public final SeekBar dateSizeSeekBar;
    public final SeekBar hourSizeSeekBar;
    public final SeekBar textOpacitySeekBar;
    public final SeekBar backgroundOpacitySeekBar;
    public final SeekBar secondSizeSeekBar;
    public final TextView amPmTextView;
    public final TextView colonTextView;
    public final TextView dateTextView;
    public final TextView dateSizeLabel;
    public final TextView dayTextView;
    public final TextView fontNameTextView;
    public final TextView hourSizeLabel;
    public final TextView hourTextView;
    public final TextView minuteTextView;
    public final TextView textOpacityLabel;
    public final TextView secondSizeLabel;
    public final TextView secondTextView;

    /**
     * Many arguments of the same type sit next to each other: eleven ImageButtons, five SeekBars
     * and thirteen TextViews. A misplaced argument still compiles and silently swaps two views, so
     * callers must follow this exact order.
     */
    public CustomizeClockBinding(LinearLayout root, TextView backgroundOpacityLabel, ImageButton backButton,
                                 CardView backgroundColorCard, CardView textColorCard, ImageButton resetDefaultsButton,
                                 CardView clockCard, ImageButton dateSizeDecreaseButton, ImageButton dateSizeIncreaseButton,
                                 ImageButton selectFontButton, ImageButton previousFontButton, ImageButton nextFontButton,
                                 ImageButton hourSizeDecreaseButton, ImageButton hourSizeIncreaseButton,
                                 ImageButton secondSizeDecreaseButton, ImageButton secondSizeIncreaseButton,
                                 SeekBar dateSizeSeekBar, SeekBar hourSizeSeekBar, SeekBar textOpacitySeekBar,
                                 SeekBar backgroundOpacitySeekBar, SeekBar secondSizeSeekBar, TextView amPmTextView,
                                 TextView colonTextView, TextView dateTextView, TextView dateSizeLabel, TextView dayTextView,
                                 TextView fontNameTextView, TextView hourSizeLabel, TextView hourTextView,
                                 TextView minuteTextView, TextView textOpacityLabel, TextView secondSizeLabel,
                                 TextView secondTextView) {
        this.root = root;
        this.backgroundOpacityLabel = backgroundOpacityLabel;
        this.backButton = backButton;
        this.backgroundColorCard = backgroundColorCard;
        this.textColorCard = textColorCard;
        this.resetDefaultsButton = resetDefaultsButton;
        this.clockCard = clockCard;
        this.dateSizeDecreaseButton = dateSizeDecreaseButton;
        this.dateSizeIncreaseButton = dateSizeIncreaseButton;
        this.selectFontButton = selectFontButton;
        this.previousFontButton = previousFontButton;
        this.nextFontButton = nextFontButton;
        this.hourSizeDecreaseButton = hourSizeDecreaseButton;
        this.hourSizeIncreaseButton = hourSizeIncreaseButton;
        this.secondSizeDecreaseButton = secondSizeDecreaseButton;
        this.secondSizeIncreaseButton = secondSizeIncreaseButton;
        this.dateSizeSeekBar = dateSizeSeekBar;
        this.hourSizeSeekBar = hourSizeSeekBar;
        this.textOpacitySeekBar = textOpacitySeekBar;
        this.backgroundOpacitySeekBar = backgroundOpacitySeekBar;
        this.secondSizeSeekBar = secondSizeSeekBar;
        this.amPmTextView = amPmTextView;
        this.colonTextView = colonTextView;
        this.dateTextView = dateTextView;
        this.dateSizeLabel = dateSizeLabel;
        this.dayTextView = dayTextView;
        this.fontNameTextView = fontNameTextView;
        this.hourSizeLabel = hourSizeLabel;
        this.hourTextView = hourTextView;
        this.minuteTextView = minuteTextView;
        this.textOpacityLabel = textOpacityLabel;
        this.secondSizeLabel = secondSizeLabel;
        this.secondTextView = secondTextView;
    }
}
