/*
 * Runs a full-screen stopwatch. onCreate builds the view binding, font list, animations, lap list
 * and click handlers, and onResume reads display settings and the saved run state from the
 * "Stopwatch Settings Data" preferences, then either restarts ticking or shows the frozen paused
 * time. Timing uses System.nanoTime: startTime marks when counting began, pushed forward by each
 * paused span, and updateDisplay turns now minus that value into hours, minutes, seconds and
 * hundredths. startTimer posts a TimerTickRunnable with this activity, the start value and its
 * Handler, while updateButtons sets icons, tints and enabled states. The flags isRunning,
 * isInitialized and isPaused, with startTime and pausedTime, are shared by every handler and by
 * onResume.
 */
package com.prilenor.hugedigitalalarmclock;

import base.BaseActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import databinding.StopwatchBinding;
import timer.TimerTickRunnable;

import java.util.ArrayList;

public class StopwatchActivity extends BaseActivity {
    public final static int BASE_VALUE = 0;

    /**
     * Set in onCreate; every view access here assumes onCreate has already run.
     */
    public StopwatchBinding binding;
    /**
     * Last values computed by updateDisplay; elapsedNanos is in nanoseconds and centiseconds holds
     * hundredths of a second (0 to 99).
     */
    public long hours, minutes, seconds, centiseconds, elapsedNanos;

    public Animation slideInAnimation;
    public Animation fadeInAnimation;
    public Animation zoomAnimation;
    public Animation bounceAnimation;
    public Animation fadeOutAnimation;

    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;

    /**
     * A System.nanoTime reading, not wall-clock time; onResume overwrites it with the stored
     * start_time, or 0 when none is stored.
     */
    public long startTime = System.nanoTime();
    /**
     * nanoTime at the last pause; resuming adds now minus this to startTime so the paused span is
     * not counted.
     */
    public long pausedTime = 0;
    public boolean isRunning = false;
    /**
     * True while nothing has been started since the last reset; updateButtons checks it before
     * isRunning, so it wins when both are true.
     */
    public boolean isInitialized = true;
    public boolean isPaused = false;

    public long lastLapNanos = 0;

    /**
     * Replaced in onCreate by the ViewModelProvider instance, which is the one whose laps outlive
     * activity recreation.
     */
    public LapViewModel viewModel = new LapViewModel();
    public ArrayList laps;
    public MultiModeAdapter lapAdapter;

    public boolean isLandscape = false;
    public boolean tapToStart = false;
    /**
     * Display settings; onResume reloads each one from preferences with these same defaults, and
     * textSize stays 0 until then.
     */
    public boolean showMilliseconds;
    public String backgroundColor = "#000000";
    public String textColor = "#FFFFFF";
    public String milliTextColor = "#408EFD";
    public int backgroundOpacity = 100;
    public int textOpacity = 100;
    public int selectedFontIndex = 1; // Default to Digital
    public int textSize;

    /**
     * Filled in onCreate with eight entries, so selectedFontIndex must stay within 0 to 7.
     */
    public final ArrayList<FontEntry> fontOptions = new ArrayList<>();



    /**
     * Example: start 3,723,450,000,000 ns ago gives hours 1, remainder 123,450,000,000, minutes 2,
     * remainder 3,450,000,000, seconds 3 and centiseconds 45, i.e. 01:02:03.45.
     */
    public final void updateDisplay(long start) {
        // Split the elapsed nanoseconds into hours, minutes, seconds and hundredths
        elapsedNanos = System.nanoTime() - start;
        // Hours are not wrapped at 24, and %02d only pads, so 100 hours or more prints three
        // digits.
        hours = elapsedNanos / 3600000000000L;
        long remainder = elapsedNanos % 3600000000000L;
        minutes = remainder / 60000000000L;
        remainder %= 60000000000L;
        seconds = remainder / 1000000000L;
        // Taking the remainder modulo 1e9 leaves the nanoseconds within the current second, and
        // dividing by 1e7 truncates to hundredths: 450,000,000 becomes 45.
        centiseconds = remainder % 1000000000L / 10000000L;

        // Hours, minutes, seconds and hundredths go to tensHour, tensMinute, tensSecond and
        // unitsMilli; the unitsHour, unitsMinute and unitsMilliLabel views are not set here.
        binding.tensHour.setText(String.format("%02d", hours));
        binding.tensMinute.setText(String.format("%02d", minutes));
        binding.tensSecond.setText(String.format("%02d", seconds));
        binding.unitsMilli.setText(String.format("%02d", centiseconds));
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this must be called on a
     * thread that has one, such as the main thread used by the click handlers and onResume.
     */
    public final void startTimer(long start) {
        isRunning = true;
        isInitialized = false;

        Handler handler = new Handler();
        handler.postDelayed(new TimerTickRunnable(this, start, handler), 10L);
        updateButtons(isRunning, isInitialized);
    }

    /**
     * Three states: initialized shows play with both side buttons greyed and disabled; running
     * shows pause with only stop enabled; otherwise (paused) shows play with only start enabled.
     */
    public final void updateButtons(boolean running, boolean initialized) {
        if (initialized) {
            binding.main.setImageResource(R.drawable.play);
            binding.start.setImageTintList(ColorStateList.valueOf(getColor(R.color.gray)));
            binding.stop.setImageTintList(ColorStateList.valueOf(getColor(R.color.gray)));
            binding.start.setEnabled(false);
            binding.stop.setEnabled(false);
        } else if (running) {
            binding.main.setImageResource(R.drawable.pause);
            binding.start.setImageTintList(ColorStateList.valueOf(getColor(R.color.gray)));
            binding.stop.setImageTintList(ColorStateList.valueOf(getColor(R.color.primary)));
            binding.start.setEnabled(false);
            binding.stop.setEnabled(true);
        } else {
            binding.main.setImageResource(R.drawable.play);
            binding.start.setImageTintList(ColorStateList.valueOf(getColor(R.color.primary)));
            binding.stop.setImageTintList(ColorStateList.valueOf(getColor(R.color.gray)));
            binding.start.setEnabled(true);
            binding.stop.setEnabled(false);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = StopwatchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Positions matter: selected_font_index is an index into this list, and the default 1
        // picks the digital display font.
        fontOptions.add(new FontEntry("Bubblegum sans", R.font.bubblegum_sans));
        fontOptions.add(new FontEntry("Digital display", R.font.digital_display));
        fontOptions.add(new FontEntry("Fabiolo", R.font.fabiolo));
        fontOptions.add(new FontEntry("Germania", R.font.germania));
        fontOptions.add(new FontEntry("Heartbit", R.font.heartbit));
        fontOptions.add(new FontEntry("Octin prison rg", R.font.octin_prison_rg));
        fontOptions.add(new FontEntry("Poiret one regular", R.font.poiret_one_regular));
        fontOptions.add(new FontEntry("Roboto regular", R.font.roboto_regular));


        // Any other orientation value leaves isLandscape at its field default of false.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            isLandscape = true;
        else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            isLandscape = false;

        // Whenever the system bars reappear (FULLSCREEN cleared), they are hidden again with
        // sticky immersive mode.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
            // When system UI is shown, hide it
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        });

        // onResume reads the same file, so settings and run state written there are picked up on
        // every return to this screen.
        preferences = getSharedPreferences("Stopwatch Settings Data", MODE_PRIVATE);
        preferencesEditor = preferences.edit();

        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in);
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        // fillAfter keeps the end state of these animations after they finish instead of snapping
        // back.
        fadeInAnimation.setFillAfter(true);
        slideInAnimation.setFillAfter(true);

        // The provider returns the same LapViewModel across configuration changes such as
        // rotation, which is how laps survive.
        viewModel = new ViewModelProvider(this).get(LapViewModel.class);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Button states
        binding.start.setImageTintList(ColorStateList.valueOf(getColor(R.color.gray)));
        binding.stop.setImageTintList(ColorStateList.valueOf(getColor(R.color.gray)));
        binding.start.setEnabled(false);
        binding.stop.setEnabled(false);

        // Laps listed in reverse order
        binding.lapList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true));
        // The adapter holds this list, so laps must be added to this same object for them to
        // appear; it is swapped at the restore step below.
        laps = new ArrayList<>();
        lapAdapter = new MultiModeAdapter(this, laps);
        binding.lapList.setAdapter(lapAdapter);

        // Together with the tints above this matches the initialized branch of updateButtons: play
        // icon, start and stop disabled.
        binding.main.setImageResource(R.drawable.play);

        // Running: pause and record pausedTime. Not running: start or resume, unless tap-to-start
        // is on and the watch is neither fresh nor paused.
        binding.main.setOnClickListener((v) -> {
            if (isRunning) {
                binding.main.setImageResource(R.drawable.play);
                binding.stop.setImageTintList(ColorStateList.valueOf(getColor(R.color.gray)));
                binding.start.setImageTintList(ColorStateList.valueOf(getColor(R.color.primary)));
                binding.start.setEnabled(true);
                binding.stop.setEnabled(false);
                isRunning = false;
                isInitialized = true;
                isPaused = true;
                pausedTime = System.nanoTime();
                updateDisplay(startTime);
            } else if(isInitialized || !tapToStart || isPaused){
                binding.main.setImageResource(R.drawable.pause);
                binding.start.setImageTintList(ColorStateList.valueOf(getColor(R.color.gray)));
                binding.stop.setImageTintList(ColorStateList.valueOf(getColor(R.color.primary)));
                binding.start.setEnabled(false);
                binding.stop.setEnabled(true);
                isRunning = true;

                // A resume shifts startTime by the paused span; only a fresh start resets it.
                if(isPaused){
                    // Example: startTime 100, paused at 500 (elapsed 400), resumed at 900, so
                    // startTime becomes 500 and elapsed at 900 is still 400.
                    startTime += System.nanoTime() - pausedTime;
                    isPaused = false;
                } else if(isInitialized || !isPaused){
                    startTime = System.nanoTime();
                    isInitialized = false;
                    lastLapNanos = 0;
                }

                startTimer(startTime);
            }

        });

        // Background tap only acts while stopped, using the same start or resume rules as main; on
        // resume it also redraws at once so the frozen time shows before the first tick.
        binding.view.setOnClickListener((v) -> {
            if(!isRunning && (isInitialized || !tapToStart || isPaused)){
                binding.main.setImageResource(R.drawable.pause);
                binding.start.setImageTintList(ColorStateList.valueOf(getColor(R.color.gray)));
                binding.stop.setImageTintList(ColorStateList.valueOf(getColor(R.color.primary)));
                binding.start.setEnabled(false);
                binding.stop.setEnabled(true);
                isRunning = true;

                if(isPaused){
                    startTime += System.nanoTime() - pausedTime;
                    updateDisplay(startTime);
                    isPaused = false;
                } else if(isInitialized || !isPaused){
                    startTime = System.nanoTime();
                    isInitialized = false;
                    lastLapNanos = 0;
                }

                startTimer(startTime);
            }
        });

        // Resumes with startTime shifted by the paused span, so the pause is not counted as elapsed
        // time.
        binding.start.setOnClickListener((v) -> {
            binding.main.setImageResource(R.drawable.pause);
            binding.start.setImageTintList(ColorStateList.valueOf(getColor(R.color.gray)));
            binding.stop.setImageTintList(ColorStateList.valueOf(getColor(R.color.primary)));
            binding.start.setEnabled(false);
            binding.stop.setEnabled(true);
            isRunning = true;
            // When not paused, startTime is left unchanged and counting continues from the current
            // reference.
            if(isPaused){
                startTime += System.nanoTime() - pausedTime;
                isPaused = false;
            }

            startTimer(startTime);
        });

        // Records the pause moment but leaves isInitialized alone, so a later resume shifts
        // startTime instead of restarting from zero.
        binding.stop.setOnClickListener((v) -> {
            binding.main.setImageResource(R.drawable.play);
            binding.stop.setImageTintList(ColorStateList.valueOf(getColor(R.color.gray)));
            binding.start.setImageTintList(ColorStateList.valueOf(getColor(R.color.primary)));
            binding.start.setEnabled(true);
            binding.stop.setEnabled(false);
            isRunning = false;
            isPaused = true;
            pausedTime = System.nanoTime();
        });

        // The buttons and the background are run by StopwatchClickListener, which also saves the
        // state onResume reads back: main toggles, the background is tap-to-start, start resets
        // (enabled while paused) and stop records a lap (enabled while running).
        binding.main.setOnClickListener(new StopwatchClickListener(this, 0));
        binding.view.setOnClickListener(new StopwatchClickListener(this, 1));
        binding.start.setOnClickListener(new StopwatchClickListener(this, 2));
        binding.stop.setOnClickListener(new StopwatchClickListener(this, 3));

        // Restore the laps kept by the view model
        if(!viewModel.laps.isEmpty()){
            if(isLandscape){
                binding.timerLayout.startAnimation(slideInAnimation);
                binding.lap.startAnimation(fadeOutAnimation);
            }

            laps = viewModel.laps;
            lapAdapter = new MultiModeAdapter(this, laps);
            binding.lapList.setAdapter(lapAdapter);

        }

        // Clears the running flags in memory only; onResume reloads is_running, is_paused and
        // is_initialized from preferences on return, overwriting these values.
        binding.settings_menu.setOnClickListener((v) -> {
            if (isRunning) {
                isRunning = false;
                isInitialized = true;
            }

            Intent intent = new Intent(this, StopwatchSettingsActivity.class);
            startActivity(intent);
        });


    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Sticky immersive mode lets a swipe reveal the bars briefly, after which they hide again
        // without clearing the flags.
        if (hasFocus) {
            // Hide the system UI when the window gains focus
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();

        // Each key falls back to the same default as its field, so a fresh install shows white
        // text on black in the digital font at size 50.
        showMilliseconds = preferences.getBoolean("show_milli", true);
        backgroundColor = preferences.getString("background_color", "#000000");
        textColor = preferences.getString("text_color", "#FFFFFF");
        milliTextColor = preferences.getString("milli_text_color", "#408EFD");
        backgroundOpacity = preferences.getInt("background_opacity", 100);
        textOpacity = preferences.getInt("text_opacity", 100);
        selectedFontIndex = preferences.getInt("selected_font_index", 1);
        textSize = preferences.getInt("text_size", 50);
        tapToStart = preferences.getBoolean("tap_to_start", false);
        isPaused = preferences.getBoolean("is_paused", false);
        isRunning = preferences.getBoolean("is_running", false);
        isInitialized = preferences.getBoolean("is_initialized", true);
        // Both times are nanoTime readings written to preferences; 0 is the default when nothing
        // is saved.
        startTime = preferences.getLong("start_time", 0);
        pausedTime = preferences.getLong("paused_time", 0);

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so stored
        // colours must be in a form it accepts, such as #RRGGBB.
        binding.view.setBackgroundColor(Color.parseColor(backgroundColor));
        // Opacity is stored as 0 to 100 and divided by 100 into an alpha, so 50 becomes 0.5.
        binding.view.setAlpha(backgroundOpacity / 100f);

        binding.tensHour.setTextColor(Color.parseColor(textColor));
        binding.unitsHour.setTextColor(Color.parseColor(textColor));
        binding.tensMinute.setTextColor(Color.parseColor(textColor));
        binding.unitsMinute.setTextColor(Color.parseColor(textColor));
        binding.tensSecond.setTextColor(Color.parseColor(textColor));
        binding.unitsMilliLabel.setTextColor(Color.parseColor(textColor));
        binding.unitsMilli.setTextColor(Color.parseColor(milliTextColor));


        binding.tensHour.setAlpha(textOpacity / 100f);
        binding.unitsHour.setAlpha(textOpacity / 100f);
        binding.tensMinute.setAlpha(textOpacity / 100f);
        binding.unitsMinute.setAlpha(textOpacity / 100f);
        binding.tensSecond.setAlpha(textOpacity / 100f);
        binding.unitsMilliLabel.setAlpha(textOpacity / 100f);
        binding.unitsMilli.setAlpha(textOpacity / 100f); // Apply opacity to milliseconds

        // textSize 50 is the base scale: 75 gives 1.5, so the hour and minute digits become 180
        // dip and the portrait seconds 60 dip.
        float scaleRatio = (float) textSize / (float) 50;

        binding.tensHour.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 120 * scaleRatio);
        binding.unitsHour.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 120 * scaleRatio);
        binding.tensMinute.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 120 * scaleRatio);
        binding.unitsMinute.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 120 * scaleRatio);

        // In landscape the seconds and hundredths match the hour size; in portrait they drop to 40
        // dip times the scale.
        if(isLandscape){
            binding.tensSecond.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 120 * scaleRatio);
            binding.unitsMilliLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 120 * scaleRatio);
            binding.unitsMilli.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 120 * scaleRatio);
        } else {
            binding.tensSecond.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 40 * scaleRatio);
            binding.unitsMilliLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 40 * scaleRatio);
            binding.unitsMilli.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 40 * scaleRatio);
        }

        // fontOptions.get throws IndexOutOfBoundsException if the stored index is outside 0 to 7.
        binding.tensHour.setTypeface(getResources().getFont(fontOptions.get(selectedFontIndex).fontResId));
        binding.unitsHour.setTypeface(getResources().getFont(fontOptions.get(selectedFontIndex).fontResId));
        binding.tensMinute.setTypeface(getResources().getFont(fontOptions.get(selectedFontIndex).fontResId));
        binding.unitsMinute.setTypeface(getResources().getFont(fontOptions.get(selectedFontIndex).fontResId));
        binding.tensSecond.setTypeface(getResources().getFont(fontOptions.get(selectedFontIndex).fontResId));
        binding.unitsMilliLabel.setTypeface(getResources().getFont(fontOptions.get(selectedFontIndex).fontResId));
        binding.unitsMilli.setTypeface(getResources().getFont(fontOptions.get(selectedFontIndex).fontResId));


        // GONE removes the hundredths views from layout rather than just hiding them, so the
        // remaining digits can take their space.
        if (showMilliseconds) {
            binding.unitsMilli.setVisibility(View.VISIBLE);
            binding.unitsMilliLabel.setVisibility(View.VISIBLE);
        } else {
            binding.unitsMilli.setVisibility(View.GONE);
            binding.unitsMilliLabel.setVisibility(View.GONE);
        }
        // Running resumes ticking from the stored start value, while paused shows the frozen time:
        // start + (now - pausedTime) makes updateDisplay compute pausedTime - start, e.g. start
        // 100, paused 500 shows 400 whatever now is.
        if (isRunning) startTimer(preferences.getLong("start_time", 0));
        else if(isPaused){
            updateDisplay(preferences.getLong("start_time", 0) + (System.nanoTime() - pausedTime));
            // Arguments false, false select the paused branch of updateButtons: play icon, start
            // enabled, stop disabled.
            updateButtons(false, false);
        }

    }

}
