/*
 * Holds the views of the main clock layout, set once in the constructor and never changed.
 * ClockCountDownTimer styles and writes the clock texts and rootLayout through it, and the
 * separator blinker toggles colonText.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * View binding of activity_main: the root, then the views in the order MainActivity passes them.
 */
public final class ActivityMainBinding {
    /**
     * rootView and rootLayout are passed separately; the clock's background colour is set on
     * rootLayout.
     */
    public final RelativeLayout rootView;
    public final ImageView brightnessButton;
    public final Button settingsButton;
    public final TextView stopwatchButton;
    public final ImageView timerButton;
    public final ImageView flashButton;
    public final CardView brightnessPanel;
    public final CardView topPanel;
    public final CardView bottomPanel;
    public final RelativeLayout rootLayout;
    public final SeekBar brightnessSeekBar;
    public final TextView amPmText;
    /**
     * colonText is the separator between hour and minute; the blinking ticker toggles its
     * visibility.
     */
    public final TextView colonText;
    public final TextView dateText;
    public final TextView dayText;
    public final TextView hourText;
    public final TextView minuteText;
    public final TextView removeAdsButton;
    /**
     * When their settings are off, the clock hides secondText and amPmText with GONE.
     */
    public final TextView secondText;
    public final View adView;

    /**
     * Parameters are assigned by position, so a caller that swaps two TextView arguments still
     * compiles but shows text in the wrong view.
     */
    public ActivityMainBinding(RelativeLayout rootView, ImageView brightnessButton, Button settingsButton,
               TextView stopwatchButton, ImageView timerButton, ImageView flashButton,
               CardView brightnessPanel, CardView topPanel, CardView bottomPanel, RelativeLayout rootLayout,
               SeekBar brightnessSeekBar, TextView amPmText, TextView colonText, TextView dateText,
               TextView dayText, TextView hourText, TextView minuteText, TextView removeAdsButton,
               TextView secondText, View adView) {
        this.rootView = rootView;
        this.brightnessButton = brightnessButton;
        this.settingsButton = settingsButton;
        this.stopwatchButton = stopwatchButton;
        this.timerButton = timerButton;
        this.flashButton = flashButton;
        this.brightnessPanel = brightnessPanel;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.rootLayout = rootLayout;
        this.brightnessSeekBar = brightnessSeekBar;
        this.amPmText = amPmText;
        this.colonText = colonText;
        this.dateText = dateText;
        this.dayText = dayText;
        this.hourText = hourText;
        this.minuteText = minuteText;
        this.removeAdsButton = removeAdsButton;
        this.secondText = secondText;
        this.adView = adView;
    }
}
