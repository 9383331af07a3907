/*
 * Drives the main screen's clock display. The constructor applies each visual setting once to the
 * activity's binding: screen-on flag, background colour and alpha, text colour and opacity, font,
 * sizes, and which optional views are shown. Each one-second tick then reads the current Calendar
 * and writes the hour, the minute and the enabled optional fields. The flags stored here decide
 * which fields are written, so they must match the visibility set in the constructor. The timer
 * runs for a day and restarts itself from onFinish, so it stops only when cancelled.
 */
package com.prilenor.hugedigitalalarmclock;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import databinding.ActivityMainBinding;

/**
 * The main screen's clock: styles the clock views once, then shows the current time every second
 * until cancelled (a finished day simply starts again).
 */
public final class ClockCountDownTimer extends CountDownTimer {
    public final MainActivity activity;
    public final int clockFormat;
    public final boolean showAmPm, show12As0, showLeadingZero, showSeconds, showDay, showDate;
    public final SimpleDateFormat dateFormat;
    /**
     * Full weekday name, in the locale that was the default when this timer was built.
     */
    public final SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.getDefault());

    public ClockCountDownTimer(MainActivity activity, int clockFormat, boolean showAmPm, boolean show12As0,
                               boolean showLeadingZero, boolean showSeconds, boolean showDay, boolean showDate,
                               String dateFormat, boolean keepScreenOn, String backgroundColor, String textColor,
                               int backgroundOpacity, int textOpacity, int fontIndex) {
        // One day in milliseconds, ticking every second; onFinish calls start again, so the day
        // length only bounds a single run.
        super(86400000L, 1000L);
        this.activity = activity;
        this.clockFormat = clockFormat;
        this.showAmPm = showAmPm;
        this.show12As0 = show12As0;
        this.showLeadingZero = showLeadingZero;
        this.showSeconds = showSeconds;
        this.showDay = showDay;
        this.showDate = showDate;
        // The pattern comes from the caller, and SimpleDateFormat rejects an invalid one with
        // IllegalArgumentException here, before any view is styled.
        this.dateFormat = new SimpleDateFormat(dateFormat, Locale.getDefault());

        ActivityMainBinding binding = activity.binding;
        if (keepScreenOn) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Opacity 0 to 100 becomes the alpha of the background colour
        int background = Color.parseColor(backgroundColor);
        // The RGB bits keep the colour and the top byte takes the alpha: opacity 50 gives 50 * 255
        // / 100 = 127 (0x7F), and opacity 100 gives 255.
        binding.rootLayout.setBackgroundColor((background & 0xFFFFFF) | (backgroundOpacity * 255 / 100) << 24);

        TextView[] texts = {binding.hourText, binding.colonText, binding.minuteText, binding.secondText, binding.amPmText, binding.dayText, binding.dateText};
        for (TextView text : texts) {
            text.setTextColor(Color.parseColor(textColor));
            // Text opacity becomes a view alpha rather than a colour alpha: 40 becomes 0.4.
            text.setAlpha(textOpacity / 100F);
        }
        // As in the customize preview, the font is set on hour, separator and minute
        Typeface font = activity.getResources().getFont(activity.fonts.get(fontIndex).fontResId);
        binding.hourText.setTypeface(font);
        binding.colonText.setTypeface(font);
        binding.minuteText.setTypeface(font);

        // Hour, separator and minute share one size, seconds and AM/PM a second size, and day and
        // date a third, all in dp and taken from the activity.
        binding.hourText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, activity.hourTextSize);
        binding.colonText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, activity.hourTextSize);
        binding.minuteText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, activity.hourTextSize);
        binding.secondText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, activity.secondTextSize);
        binding.amPmText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, activity.secondTextSize);
        binding.dayText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, activity.dateTextSize);
        binding.dateText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, activity.dateTextSize);

        binding.secondText.setVisibility(showSeconds ? View.VISIBLE : View.GONE);
        // AM/PM shows only in the 12-hour format; onTick checks the same condition before writing
        // it.
        binding.amPmText.setVisibility(clockFormat == 12 && showAmPm ? View.VISIBLE : View.GONE);
        binding.dayText.setVisibility(showDay ? View.VISIBLE : View.GONE);
        binding.dateText.setVisibility(showDate ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        ActivityMainBinding binding = activity.binding;
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        String hourText;
        if (clockFormat == 12) {
            // In 12-hour mode Calendar.HOUR runs from 0 to 11, so both midnight and noon read as 0
            // here.
            hour = now.get(Calendar.HOUR);
            // Calendar gives 0 for twelve o'clock; it shows as 12 unless 12 is shown as 00
            if (hour == 0 && !show12As0) {
                hour = 12;
            }
        }
        // Trace: in 12-hour mode at 00:30 the hour becomes 12 and shows as "12", or with show12As0
        // it stays 0 and shows as "00"; in 24-hour mode 9 o'clock shows as "09" with leading zero
        // on and "9" without it.
        if (hour == 0 && clockFormat == 12) {
            hourText = "00";
        } else {
            hourText = showLeadingZero ? String.format(Locale.US, "%02d", hour) : String.valueOf(hour);
        }
        binding.hourText.setText(hourText);
        // Locale.US keeps the digits ASCII whatever the device language.
        binding.minuteText.setText(String.format(Locale.US, "%02d", now.get(Calendar.MINUTE)));
        if (showSeconds) {
            binding.secondText.setText(String.format(Locale.US, "%02d", now.get(Calendar.SECOND)));
        }
        if (clockFormat == 12 && showAmPm) {
            binding.amPmText.setText(now.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM");
        }
        if (showDay) {
            binding.dayText.setText(dayFormat.format(now.getTime()));
        }
        if (showDate) {
            binding.dateText.setText(dateFormat.format(now.getTime()));
        }
    }

    @Override
    public void onFinish() {
        // Starts a fresh one-day run, so the clock keeps ticking past the end.
        start();
    }
}
