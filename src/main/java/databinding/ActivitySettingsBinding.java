/*
 * Inflates the settings layout with no parent and keeps each control of the screen in a public
 * field, so the activity reads and wires all of them through one object. Only inflate fills the
 * fields; an instance made with new holds nulls until it is filled. getRoot returns the scroll
 * view that the activity hands to setContentView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.prilenor.hugedigitalalarmclock.R;

/**
 * Views of the settings screen (layout activity_settings).
 */
public final class ActivitySettingsBinding {
    public ScrollView root;
    public ImageButton backButton;
    public SwitchCompat separatorInLandscapeSwitch, blinkingSeparatorSwitch, showSecondsSwitch, showDaySwitch,
            showDateSwitch, showAmPmSwitch, twelveAsZeroSwitch, leadingZeroSwitch, keepScreenOnSwitch;
    public LinearLayout separatorLayout, dateLayout;
    public TextView amPmText, twelveAsZeroText, leadingZeroText;
    public Button supportButton, customizeClockButton, dateFormatButton, aboutButton, rateButton;

    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false means the view is added nowhere here, and the
        // root's layout attributes from the XML are not applied until the activity attaches it.
        View view = inflater.inflate(R.layout.activity_settings, null, false);
        ActivitySettingsBinding binding = new ActivitySettingsBinding();
        // This cast works only while the layout's root element is a ScrollView; any other root
        // fails here with a ClassCastException.
        binding.root = (ScrollView) view;
        // findViewById returns null for an id that is not in this layout, so a missing view
        // surfaces only when a caller first touches its field.
        binding.backButton = view.findViewById(R.id.settings_back_button);
        binding.separatorInLandscapeSwitch = view.findViewById(R.id.separator_landscape_switch);
        binding.blinkingSeparatorSwitch = view.findViewById(R.id.blinking_separator_switch);
        binding.showSecondsSwitch = view.findViewById(R.id.show_seconds_switch);
        binding.showDaySwitch = view.findViewById(R.id.show_day_switch);
        binding.showDateSwitch = view.findViewById(R.id.show_date_switch);
        binding.showAmPmSwitch = view.findViewById(R.id.show_am_pm_switch);
        binding.twelveAsZeroSwitch = view.findViewById(R.id.twelve_as_zero_switch);
        binding.leadingZeroSwitch = view.findViewById(R.id.leading_zero_switch);
        binding.keepScreenOnSwitch = view.findViewById(R.id.keep_screen_on_switch);
        binding.separatorLayout = view.findViewById(R.id.separator_preview_layout);
        binding.dateLayout = view.findViewById(R.id.date_preview_layout);
        binding.amPmText = view.findViewById(R.id.am_pm_preview_text);
        binding.twelveAsZeroText = view.findViewById(R.id.twelve_as_zero_preview_text);
        binding.leadingZeroText = view.findViewById(R.id.leading_zero_preview_text);
        binding.supportButton = view.findViewById(R.id.support_button);
        binding.customizeClockButton = view.findViewById(R.id.customize_clock_button);
        binding.dateFormatButton = view.findViewById(R.id.date_format_button);
        binding.aboutButton = view.findViewById(R.id.about_button);
        binding.rateButton = view.findViewById(R.id.rate_button);
        return binding;
    }

    public ScrollView getRoot() {
        return root;
    }
}
