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

/**
 * The main screen's clock: styles the clock views once, then shows the current time every second
 * until cancelled (a finished day simply starts again).
 */
public final class ClockCountDownTimer extends CountDownTimer {
    public final MainActivity activity;
    public final int clockFormat;
    public final boolean showAmPm, show12As0, showLeadingZero, showSeconds, showDay, showDate;
    public final SimpleDateFormat dateFormat;
    public final SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.getDefault());

    public ClockCountDownTimer(MainActivity activity, int clockFormat, boolean showAmPm, boolean show12As0,
                               boolean showLeadingZero, boolean showSeconds, boolean showDay, boolean showDate,
                               String dateFormat, boolean keepScreenOn, String backgroundColor, String textColor,
                               int backgroundOpacity, int textOpacity, int fontIndex) {
        super(86400000L, 1000L);
        this.activity = activity;
        this.clockFormat = clockFormat;
        this.showAmPm = showAmPm;
        this.show12As0 = show12As0;
        this.showLeadingZero = showLeadingZero;
        this.showSeconds = showSeconds;
        this.showDay = showDay;
        this.showDate = showDate;
        this.dateFormat = new SimpleDateFormat(dateFormat, Locale.getDefault());

        J3.c_2 binding = activity.binding;
        if (keepScreenOn) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Opacity 0 to 100 becomes the alpha of the background colour
        int background = Color.parseColor(backgroundColor);
        binding.i.setBackgroundColor((background & 0xFFFFFF) | (backgroundOpacity * 255 / 100) << 24);

        TextView[] texts = {binding.o, binding.l, binding.p, binding.r, binding.k, binding.n, binding.m};
        for (TextView text : texts) {
            text.setTextColor(Color.parseColor(textColor));
            text.setAlpha(textOpacity / 100F);
        }
        // As in the customize preview, the font is set on hour, separator and minute
        Typeface font = activity.getResources().getFont(activity.fonts.get(fontIndex).fontResId);
        binding.o.setTypeface(font);
        binding.l.setTypeface(font);
        binding.p.setTypeface(font);

        binding.o.setTextSize(TypedValue.COMPLEX_UNIT_DIP, activity.hourTextSize);
        binding.l.setTextSize(TypedValue.COMPLEX_UNIT_DIP, activity.hourTextSize);
        binding.p.setTextSize(TypedValue.COMPLEX_UNIT_DIP, activity.hourTextSize);
        binding.r.setTextSize(TypedValue.COMPLEX_UNIT_DIP, activity.secondTextSize);
        binding.k.setTextSize(TypedValue.COMPLEX_UNIT_DIP, activity.secondTextSize);
        binding.n.setTextSize(TypedValue.COMPLEX_UNIT_DIP, activity.dateTextSize);
        binding.m.setTextSize(TypedValue.COMPLEX_UNIT_DIP, activity.dateTextSize);

        binding.r.setVisibility(showSeconds ? View.VISIBLE : View.GONE);
        binding.k.setVisibility(clockFormat == 12 && showAmPm ? View.VISIBLE : View.GONE);
        binding.n.setVisibility(showDay ? View.VISIBLE : View.GONE);
        binding.m.setVisibility(showDate ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        J3.c_2 binding = activity.binding;
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        String hourText;
        if (clockFormat == 12) {
            hour = now.get(Calendar.HOUR);
            // Calendar gives 0 for twelve o'clock; it shows as 12 unless 12 is shown as 00
            if (hour == 0 && !show12As0) {
                hour = 12;
            }
        }
        if (hour == 0 && clockFormat == 12) {
            hourText = "00";
        } else {
            hourText = showLeadingZero ? String.format(Locale.US, "%02d", hour) : String.valueOf(hour);
        }
        binding.o.setText(hourText);
        binding.p.setText(String.format(Locale.US, "%02d", now.get(Calendar.MINUTE)));
        if (showSeconds) {
            binding.r.setText(String.format(Locale.US, "%02d", now.get(Calendar.SECOND)));
        }
        if (clockFormat == 12 && showAmPm) {
            binding.k.setText(now.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM");
        }
        if (showDay) {
            binding.n.setText(dayFormat.format(now.getTime()));
        }
        if (showDate) {
            binding.m.setText(dateFormat.format(now.getTime()));
        }
    }

    @Override
    public void onFinish() {
        start();
    }
}
