/*
 * Inflates the stopwatch layout with no parent and resolves its digit texts, lap card, lap list
 * and three control buttons into final fields through a private constructor, so inflate is the
 * only way to get an instance. getRoot returns the frame layout for setContentView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenor.hugedigitalalarmclock.R;

/**
 * Views of the stopwatch screen (layout activity_stopwatch). start and stop are the side buttons:
 * start resets a paused stopwatch, stop records a lap while it runs.
 */
public final class StopwatchBinding {
    public final FrameLayout rootView;
    public final View view;
    /**
     * This field keeps the underscore form of its resource id, unlike the other fields.
     */
    public final ImageButton settings_menu;
    public final ConstraintLayout timerLayout;
    /**
     * One TextView for each digit shown: tens and units for hours and for minutes, but only
     * tensSecond for seconds, then unitsMilliLabel and unitsMilli. Each field is named exactly
     * after its resource id.
     */
    public final TextView tensHour, unitsHour, tensMinute, unitsMinute, tensSecond, unitsMilliLabel, unitsMilli;
    public final CardView lap;
    public final RecyclerView lapList;
    public final ImageButton start, main, stop;

    private StopwatchBinding(FrameLayout rootView) {
        this.rootView = rootView;
        view = rootView.findViewById(R.id.view);
        settings_menu = rootView.findViewById(R.id.settings_menu);
        timerLayout = rootView.findViewById(R.id.timer_layout);
        tensHour = rootView.findViewById(R.id.tens_hour);
        unitsHour = rootView.findViewById(R.id.units_hour);
        tensMinute = rootView.findViewById(R.id.tens_minute);
        unitsMinute = rootView.findViewById(R.id.units_minute);
        tensSecond = rootView.findViewById(R.id.tens_second);
        unitsMilliLabel = rootView.findViewById(R.id.units_milli_label);
        unitsMilli = rootView.findViewById(R.id.units_milli);
        lap = rootView.findViewById(R.id.lap);
        lapList = rootView.findViewById(R.id.lap_list);
        start = rootView.findViewById(R.id.start);
        main = rootView.findViewById(R.id.main);
        stop = rootView.findViewById(R.id.stop);
    }

    public static StopwatchBinding inflate(LayoutInflater inflater) {
        // The cast requires activity_stopwatch to have a FrameLayout as its root.
        return new StopwatchBinding((FrameLayout) inflater.inflate(R.layout.activity_stopwatch, null, false));
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
