/*
 * Collects the timer screen's views into final fields from arguments that the caller supplies;
 * nothing is inflated here. The constructor copies each argument and then looks up one more text
 * view inside the given root, so the root must already hold the whole layout when this object is
 * built. Holders of the binding reach the pickers, progress indicators, timer list, headers and
 * buttons through it.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.prilenor.hugedigitalalarmclock.R;

/**
 * Views of the timer screen (layout activity_timer), in the order TimerActivity.onCreate passes
 * them. infoText, the hint shown after a start, is looked up here.
 */
public final class ActivityTimerBinding {
    public final RelativeLayout rootView;
    public final ImageButton deleteSelectedButton, selectAllButton, addTimerButton, cancelSelectionButton;
    public final ImageButton stopButton, playPauseButton, resetButton, clearButton, startButton;
    public final CardView timerControlsCard;
    public final NumberPicker hourPicker, minutePicker, secondPicker;
    public final LinearLayout timerListHeader, selectionHeader, countdownLayout;
    public final RelativeLayout pickerLayout;
    public final RecyclerView timersRecyclerView;
    public final CircularProgressIndicator hourProgress, minuteProgress, secondProgress;
    public final TextView hoursText, minutesText, secondsText, selectedCountText, timerNameText;
    public final TextView infoText;

    /**
     * The parameter order differs from the order of the field declarations: hourPicker comes
     * before the headers and minutePicker after the list. Callers must therefore follow this
     * signature, because swapping neighbours of the same type, such as the pickers or the many
     * ImageButtons, still compiles and silently swaps the views.
     */
    public ActivityTimerBinding(RelativeLayout rootView, ImageButton deleteSelectedButton,
            ImageButton selectAllButton, ImageButton addTimerButton, ImageButton cancelSelectionButton,
            ImageButton stopButton, ImageButton playPauseButton, ImageButton resetButton,
            ImageButton clearButton, ImageButton startButton, CardView timerControlsCard,
            NumberPicker hourPicker, LinearLayout timerListHeader, LinearLayout selectionHeader,
            RelativeLayout pickerLayout, LinearLayout countdownLayout, RecyclerView timersRecyclerView,
            NumberPicker minutePicker, CircularProgressIndicator hourProgress,
            CircularProgressIndicator minuteProgress, CircularProgressIndicator secondProgress,
            NumberPicker secondPicker, TextView hoursText, TextView minutesText, TextView secondsText,
            TextView selectedCountText, TextView timerNameText) {
        this.rootView = rootView;
        this.deleteSelectedButton = deleteSelectedButton;
        this.selectAllButton = selectAllButton;
        this.addTimerButton = addTimerButton;
        this.cancelSelectionButton = cancelSelectionButton;
        this.stopButton = stopButton;
        this.playPauseButton = playPauseButton;
        this.resetButton = resetButton;
        this.clearButton = clearButton;
        this.startButton = startButton;
        this.timerControlsCard = timerControlsCard;
        this.hourPicker = hourPicker;
        this.timerListHeader = timerListHeader;
        this.selectionHeader = selectionHeader;
        this.pickerLayout = pickerLayout;
        this.countdownLayout = countdownLayout;
        this.timersRecyclerView = timersRecyclerView;
        this.minutePicker = minutePicker;
        this.hourProgress = hourProgress;
        this.minuteProgress = minuteProgress;
        this.secondProgress = secondProgress;
        this.secondPicker = secondPicker;
        this.hoursText = hoursText;
        this.minutesText = minutesText;
        this.secondsText = secondsText;
        this.selectedCountText = selectedCountText;
        this.timerNameText = timerNameText;
        // This lookup runs last and searches the rootView argument, so rootView must not be null.
        // If the id is not in the tree, the field stays null.
        this.infoText = rootView.findViewById(R.id.timer_hint_text);
    }
}
