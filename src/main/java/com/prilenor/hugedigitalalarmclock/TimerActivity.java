/*
 * Drives a countdown-timer screen: three number pickers choose hours, minutes and seconds, a list
 * shows stored presets, and a countdown view with three circular progress rings takes over while a
 * timer runs. onCreate binds every view and prepares the service intent, the finish PendingIntent,
 * the broadcast receiver and the notification channel. onStart then loads the animations, restores
 * state from shared preferences, including the JSON preset list, and builds the list adapter.
 * Running, paused and saved-preset status lives in preference flags such as is_timer_started and
 * is_timer_paused, which updateTimerControls, refreshState and cancelSelection read to choose
 * which views show. Broadcast updates are received only between onResume and onPause.
 */
package com.prilenor.hugedigitalalarmclock;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.util.ArrayList;

import base.BaseActivity;
import databinding.ActivityTimerBinding;
import receiver.TimerBroadcastReceiver;
import sheet.InputDialog;
import sheet.SheetCallback;
import ui.PickerStyles;
import util.ViewLookup;

public class TimerActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS;
    /**
     * Holds the views looked up in onCreate; every other method reaches views through it, so none
     * of them may run before onCreate has completed.
     */
    public ActivityTimerBinding binding;
    public AlarmManager alarmManager;
    /**
     * The animations are loaded in onStart, not onCreate, so refreshState and cancelSelection must
     * only run after onStart.
     */
    public Animation fadeInAnimation;
    public Animation fadeOutAnimation;
    public Gson gson;
    public TimerListAdapter timerAdapter;
    /**
     * Editor on the Timer Settings Data preferences, opened in onStart; refreshState writes
     * through it with apply, which commits asynchronously.
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * State flags are read through its preferences field, while writes made in this class go
     * through prefsEditor.
     */
    public TimerPreferences prefsHelper;
    public PendingIntent finishPendingIntent;
    public Intent serviceIntent;
    public TimerBroadcastReceiver updateReceiver;
    public Animation slideInAnimation;
    public Animation slideOutAnimation;
    public Animation scaleInAnimation;
    public Animation scaleOutAnimation;
    /**
     * Remaining countdown in milliseconds; onStart fills it from time_left_in_milli only when a
     * started timer is paused, and updateCountdownViews draws it.
     */
    public long timeLeftMillis;
    public int selectedIndex;


    /**
     * Preset list rebuilt in onStart from the timer_list JSON; setupTimerList hands this same
     * object to the adapter and its host, so a change made through either is seen by both.
     */
    public ArrayList<TimerData> timers;
    /**
     * Presets picked in selection mode; cancelSelection empties it.
     */
    public ArrayList<TimerData> selectedTimers;
    public MessageDialog permissionDialog;

    /**
     * Opens the add or edit sheet as a bottom-sheet dialog prefilled with a name and time; isEdit
     * picks the title and is passed on to the save listener, which also receives the name field,
     * all three pickers and the dialog.
     */
    public static void showTimerDialog(TimerActivity activity, boolean isEdit, String name, int hours,
            int minutes, int seconds) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int sheetHeight = metrics.heightPixels;
        TypedValue value = new TypedValue();
        // Uses the theme's resource for this attribute when it resolves, otherwise falls back to
        // the TimerBottomSheetDialog style.
        int themeId = activity.getTheme().resolveAttribute(2130903173, value, true) ? value.resourceId : R.style.TimerBottomSheetDialog;
        InputDialog dialog = new InputDialog(activity, themeId);
        dialog.cancelable = true;
        dialog.canceledOnTouchOutside = true;
        dialog.behaviorCallback = new SheetCallback(dialog);
        dialog.getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.edgeToEdgeEnabled = dialog.getContext().getTheme().obtainStyledAttributes(new int[]{2130903492}).getBoolean(0, false);
        dialog.edgeToEdgeEnabled = dialog.getContext().getTheme().obtainStyledAttributes(new int[]{2130903492}).getBoolean(0, false);
        dialog.setContentView(R.layout.add_timer_sheet);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The behavior is created lazily, so it has to exist before its peek height is set below.
        if (dialog.behavior == null) {
            dialog.ensureBehavior();
        }
        BottomSheetBehavior behavior = dialog.behavior;
        // Peek height is set 100 pixels past the full display height read above, so a 2400-pixel
        // display gives 2500.
        sheetHeight += 100;
        behavior.setPeekHeight(sheetHeight);
        dialog.show();
        NumberPicker hourPicker = dialog.findViewById(R.id.hour_picker);
        NumberPicker minutePicker = dialog.findViewById(R.id.minute_picker);
        NumberPicker secondPicker = dialog.findViewById(R.id.second_picker);
        TextView titleText = dialog.findViewById(R.id.sheet_title_text);
        View cancelButton = dialog.findViewById(R.id.sheet_cancel_button);
        TextView saveButton = dialog.findViewById(R.id.sheet_save_button);
        TextInputEditText nameInput = dialog.findViewById(R.id.timer_name_input);
        if (isEdit) {
            titleText.setText("Edit Timer");
        } else {
            titleText.setText("Add Timer");
        }
        nameInput.setText(name);
        // Each range is set before its value, so the prefilled hours (0 to 23) and minutes and
        // seconds (0 to 59) fall inside the picker bounds.
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        hourPicker.setValue(hours);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setValue(minutes);
        secondPicker.setMinValue(0);
        secondPicker.setMaxValue(59);
        secondPicker.setValue(seconds);
        // Divider and text styling is applied only on Android 10 (API 29) and later; older devices
        // keep the default picker look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PickerStyles.applyDividerStyle(hourPicker);
            PickerStyles.applyDividerStyle(minutePicker);
            PickerStyles.applyDividerStyle(secondPicker);
            PickerStyles.applyTextStyle(hourPicker);
            PickerStyles.applyTextStyle(minutePicker);
            PickerStyles.applyTextStyle(secondPicker);
        }
        hourPicker.setFormatter(new TwoDigitFormatter(3)); // Hour
        minutePicker.setFormatter(new TwoDigitFormatter(4)); // Minute
        secondPicker.setFormatter(new TwoDigitFormatter(5)); // Second
        // Each sheet picker gets the same listener type with all three pickers and the save
        // button, told apart only by the last argument 0, 1 or 2.
        hourPicker.setOnValueChangedListener(
                new TimerPickerListener(activity, hourPicker, minutePicker, secondPicker, saveButton, 0));
        minutePicker.setOnValueChangedListener(
                new TimerPickerListener(activity, hourPicker, minutePicker, secondPicker, saveButton, 1));
        secondPicker.setOnValueChangedListener(
                new TimerPickerListener(activity, hourPicker, minutePicker, secondPicker, saveButton, 2));
        saveButton.setOnClickListener(new TimerSaveListener(activity, isEdit, nameInput, hourPicker,
                minutePicker, secondPicker, dialog));
        cancelButton.setOnClickListener(new DialogActionListener(dialog, 7));
    }

    /**
     * Syncs the start button with the main pickers and clears a pending saved-preset flag; it is
     * static and takes the activity as a parameter, so it works on whichever instance it is given.
     */
    public static void refreshState(TimerActivity activity) {
        // Update visibility based on timer state
        if (activity.binding.hourPicker.getValue() == 0 && activity.binding.minutePicker.getValue() == 0
                && activity.binding.secondPicker.getValue() == 0) {
            activity.binding.startButton.startAnimation(activity.fadeOutAnimation);
            activity.binding.startButton.setVisibility(View.GONE);
        } else if (!activity.prefsHelper.preferences.getBoolean("is_timer_started", false)) {
            activity.binding.startButton.setVisibility(View.VISIBLE);
        }
        // Clear the saved-timer flag and refresh the list
        if (activity.prefsHelper.preferences.getBoolean("is_saved_timer", false)) {
            activity.prefsEditor.putBoolean("is_saved_timer", false).apply();
            activity.timerAdapter.ignoreSavedState = false;
            activity.timerAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Leaves multi-select mode: swaps the selection header back to the list header with
     * animations, resets the adapter flags, the selected list and the count text, and re-enables
     * the main pickers at full opacity.
     */
    public final void cancelSelection() {
        binding.timerListHeader.startAnimation(fadeInAnimation);
        binding.selectionHeader.startAnimation(fadeOutAnimation);
        binding.selectionHeader.startAnimation(scaleOutAnimation);
        binding.timerListHeader.setVisibility(View.VISIBLE);
        binding.selectionHeader.setVisibility(View.GONE);
        timerAdapter.selectionMode = false;
        timerAdapter.ignoreSavedState = false;
        selectedTimers.clear();
        binding.selectedCountText.setText("0 Selected");
        timerAdapter.notifyDataSetChanged();
        binding.hourPicker.setEnabled(true);
        binding.minutePicker.setEnabled(true);
        binding.secondPicker.setEnabled(true);
        binding.hourPicker.setAlpha(1f);
        binding.minutePicker.setAlpha(1f);
        binding.secondPicker.setAlpha(1f);
        // As in refreshState: no start over a running countdown, nor for 00:00:00.
        if (!prefsHelper.preferences.getBoolean("is_timer_started", false)
                && binding.hourPicker.getValue() + binding.minutePicker.getValue() + binding.secondPicker.getValue() > 0) {
            binding.startButton.startAnimation(fadeInAnimation);
            binding.startButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads a preset into the main pickers; the ranges set in onStart must already be in place,
     * since each value has to fit them.
     */
    public final void setPickerValues(int hour, int minute, int second) {
        binding.hourPicker.setValue(hour);
        binding.minutePicker.setValue(minute);
        binding.secondPicker.setValue(second);
    }

    /**
     * Creates a fresh adapter over the given list and rewires the list, picker and button
     * listeners; onStart calls it on every start, so each visit replaces the previous adapter and
     * listeners.
     */
    public final void setupTimerList(ArrayList<TimerData> timerList) {
        // Initialize RecyclerView
        binding.timersRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        TimerListAdapter adapter = new TimerListAdapter();
        // The adapter starts outside selection mode, at index 0, with ignoreSavedState off.
        adapter.selectionMode = Boolean.FALSE;
        adapter.selectedIndex = 0;
        adapter.ignoreSavedState = false;
        adapter.context = this;
        adapter.selectionListener = new ResponseHandler(this, 3);
        // The adapter stores the caller's list object itself, so later edits to timerList appear
        // once the adapter is notified.
        adapter.timers = timerList;
        timerAdapter = adapter;
        binding.timersRecyclerView.setAdapter(adapter);

        // Update visibility based on timer list
        binding.clearButton.setVisibility(timerList.isEmpty() ? View.GONE : View.VISIBLE);

        // Set up timer data changed listener
        timerAdapter.host = new TimerListHost(12, this, timerList, false);

        // Set up wheel pickers listeners
        binding.hourPicker.setOnValueChangedListener(new TimerPickerListener(this, 0));
        // Main pickers get the two-argument listener, unlike the sheet pickers, which also receive
        // the other pickers and the save button.
        binding.minutePicker.setOnValueChangedListener(new TimerPickerListener(this, 1));
        binding.secondPicker.setOnValueChangedListener(new TimerPickerListener(this, 2));

        // Set up button click listeners
        binding.clearButton.setOnClickListener(new TimerClickListener(this, 0));
        // Listener codes 0 to 4 cover clear, select all, cancel selection, delete selected and
        // add; onCreate uses codes 5 to 8 for the countdown buttons.
        binding.selectAllButton.setOnClickListener(new TimerClickListener(this, 1));
        binding.cancelSelectionButton.setOnClickListener(new TimerClickListener(this, 2));
        binding.deleteSelectedButton.setOnClickListener(new TimerClickListener(this, 3));
        binding.addTimerButton.setOnClickListener(new TimerClickListener(this, 4));
    }

    /**
     * Renders timeLeftMillis as HH:MM:SS text and three rings. Example: 3,725,400 ms gives 3725 s,
     * so hours = 1, minutes = 125 / 60 = 2 and seconds = 5; the rings show 3725 of 86400, 125 of
     * 3600 and 5 of 60, and the text reads 01, 02, 05.
     */
    public final void updateCountdownViews() {
        // Split the remaining time into whole hours, minutes and seconds
        int totalSeconds = (int) (timeLeftMillis / 1000);
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;

        // Update circular progress bars against a day, an hour and a minute
        binding.hourProgress.setProgress(hours * 3600 + minutes * 60 + seconds, 24 * 60 * 60);
        binding.minuteProgress.setProgress(minutes * 60 + seconds, 60 * 60);
        binding.secondProgress.setProgress(seconds, 60);

        // Update digital display with padded zeros
        binding.hoursText.setText(String.format("%02d", hours));
        binding.minutesText.setText(String.format("%02d", minutes));
        binding.secondsText.setText(String.format("%02d", seconds));
    }

    /**
     * Switches between the picker view and the countdown view on is_timer_started; while a timer
     * has started, is_timer_paused picks the play or pause icon and whether reset is usable.
     */
    public final void updateTimerControls() {
        if (prefsHelper.preferences.getBoolean("is_timer_started", false)) {
            // UI State when Timer is Active
            binding.pickerLayout.setVisibility(View.GONE);
            binding.countdownLayout.setVisibility(View.VISIBLE);
            binding.startButton.setVisibility(View.GONE);

            binding.playPauseButton.setVisibility(View.VISIBLE);
            binding.playPauseButton.setImageResource(R.drawable.pause);

            binding.timerControlsCard.setVisibility(View.VISIBLE);

            // Paused: play icon, reset tinted white and enabled. Counting: pause icon, reset
            // tinted gray and disabled, so a live countdown cannot be reset.
            if (prefsHelper.preferences.getBoolean("is_timer_paused", false)) {
                binding.playPauseButton.setImageResource(R.drawable.play);
                binding.resetButton.setImageTintList(
                        ColorStateList.valueOf(getColor(R.color.white))); // Enabled state
                binding.resetButton.setEnabled(true);
            } else {
                binding.playPauseButton.setImageResource(R.drawable.pause);
                binding.resetButton.setImageTintList(
                        ColorStateList.valueOf(getColor(R.color.buttonDisableGray))); // Disabled
                binding.resetButton.setEnabled(false);
            }

        } else {
            // UI State when Timer is Inactive
            binding.pickerLayout.setVisibility(View.VISIBLE);
            // With no timer started, the controls card and the play/pause button are hidden, and
            // the icon is set back to play for the next start.
            binding.countdownLayout.setVisibility(View.GONE);
            binding.startButton.setVisibility(View.VISIBLE);

            binding.playPauseButton.setVisibility(View.GONE);
            binding.playPauseButton.setImageResource(R.drawable.play);

            binding.timerControlsCard.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBackPressed() {
        // In selection mode Back is consumed by replaying the cancel-selection button's click and
        // the screen stays open; otherwise the default handling runs and the activity is also
        // finished explicitly.
        if (timerAdapter.selectionMode) {
            binding.cancelSelectionButton.callOnClick();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    /**
     * Inflates the layout and looks up each child by ID inside a do/while(false) block: any
     * missing view breaks out, and the NullPointerException thrown after the block names it. When
     * every view is found, the binding is built, the content view is set, the service, alarm,
     * notification and click wiring is created, and return skips the throw.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_timer, null, false);
        // Look up every required child view; stop at the first one that is missing
        int missingId = R.id.delete_selected_button;
        do {
            ImageButton deleteSelectedButton = (ImageButton) ViewLookup.findChildViewById(root, missingId);
            if (deleteSelectedButton == null) break;
            missingId = R.id.select_all_button;
            ImageButton selectAllButton = (ImageButton) ViewLookup.findChildViewById(root, missingId);
            if (selectAllButton == null) break;
            missingId = R.id.add_timer_button;
            ImageButton addTimerButton = (ImageButton) ViewLookup.findChildViewById(root, missingId);
            if (addTimerButton == null) break;
            missingId = R.id.cancel_selection_button;
            ImageButton cancelSelectionButton = (ImageButton) ViewLookup.findChildViewById(root, missingId);
            if (cancelSelectionButton == null) break;
            missingId = R.id.stop_button;
            ImageButton stopButton = (ImageButton) ViewLookup.findChildViewById(root, missingId);
            if (stopButton == null) break;
            missingId = R.id.play_pause_button;
            ImageButton playPauseButton = (ImageButton) ViewLookup.findChildViewById(root, missingId);
            if (playPauseButton == null) break;
            missingId = R.id.reset_button;
            ImageButton resetButton = (ImageButton) ViewLookup.findChildViewById(root, missingId);
            if (resetButton == null) break;
            missingId = R.id.clear_button;
            ImageButton clearButton = (ImageButton) ViewLookup.findChildViewById(root, missingId);
            if (clearButton == null) break;
            missingId = R.id.start_button;
            ImageButton startButton = (ImageButton) ViewLookup.findChildViewById(root, missingId);
            if (startButton == null) break;
            missingId = R.id.timer_controls_card;
            CardView timerControlsCard = (CardView) ViewLookup.findChildViewById(root, missingId);
            if (timerControlsCard == null) break;
            // The hint texts, list layout, top panel and picker container are only checked for
            // presence and are not stored in the binding.
            missingId = R.id.timer_hint_text;
            if ((TextView) ViewLookup.findChildViewById(root, missingId) == null) break;
            missingId = R.id.timer_hint_text_2;
            if ((TextView) ViewLookup.findChildViewById(root, missingId) == null) break;
            missingId = R.id.hour_picker;
            NumberPicker hourPicker = (NumberPicker) ViewLookup.findChildViewById(root, missingId);
            if (hourPicker == null) break;
            missingId = R.id.timer_list_layout;
            if ((LinearLayout) ViewLookup.findChildViewById(root, missingId) == null) break;
            missingId = R.id.timer_list_header;
            LinearLayout timerListHeader = (LinearLayout) ViewLookup.findChildViewById(root, missingId);
            if (timerListHeader == null) break;
            missingId = R.id.top_panel;
            if ((RelativeLayout) ViewLookup.findChildViewById(root, missingId) == null) break;
            missingId = R.id.selection_header;
            LinearLayout selectionHeader = (LinearLayout) ViewLookup.findChildViewById(root, missingId);
            if (selectionHeader == null) break;
            missingId = R.id.picker_container;
            if ((LinearLayout) ViewLookup.findChildViewById(root, missingId) == null) break;
            missingId = R.id.picker_layout;
            RelativeLayout pickerLayout = (RelativeLayout) ViewLookup.findChildViewById(root, missingId);
            if (pickerLayout == null) break;
            missingId = R.id.bottom_panel;
            LinearLayout countdownLayout = (LinearLayout) ViewLookup.findChildViewById(root, missingId);
            if (countdownLayout == null) break;
            missingId = R.id.timers_recycler_view;
            RecyclerView timersRecyclerView = (RecyclerView) ViewLookup.findChildViewById(root, missingId);
            if (timersRecyclerView == null) break;
            missingId = R.id.minute_picker;
            NumberPicker minutePicker = (NumberPicker) ViewLookup.findChildViewById(root, missingId);
            if (minutePicker == null) break;
            missingId = R.id.hour_progress;
            CircularProgressIndicator hourProgress =
                    (CircularProgressIndicator) ViewLookup.findChildViewById(root, missingId);
            if (hourProgress == null) break;
            missingId = R.id.minute_progress;
            CircularProgressIndicator minuteProgress =
                    (CircularProgressIndicator) ViewLookup.findChildViewById(root, missingId);
            if (minuteProgress == null) break;
            missingId = R.id.second_progress;
            CircularProgressIndicator secondProgress =
                    (CircularProgressIndicator) ViewLookup.findChildViewById(root, missingId);
            if (secondProgress == null) break;
            missingId = R.id.second_picker;
            NumberPicker secondPicker = (NumberPicker) ViewLookup.findChildViewById(root, missingId);
            if (secondPicker == null) break;
            missingId = R.id.hours_text;
            TextView hoursText = (TextView) ViewLookup.findChildViewById(root, missingId);
            if (hoursText == null) break;
            missingId = R.id.minutes_text;
            TextView minutesText = (TextView) ViewLookup.findChildViewById(root, missingId);
            if (minutesText == null) break;
            missingId = R.id.seconds_text;
            TextView secondsText = (TextView) ViewLookup.findChildViewById(root, missingId);
            if (secondsText == null) break;
            missingId = R.id.selected_count_text;
            TextView selectedCountText = (TextView) ViewLookup.findChildViewById(root, missingId);
            if (selectedCountText == null) break;
            missingId = R.id.timer_name_text;
            TextView timerNameText = (TextView) ViewLookup.findChildViewById(root, missingId);
            if (timerNameText == null) break;
            missingId = R.id.timer_label_text;
            if ((TextView) ViewLookup.findChildViewById(root, missingId) == null) break;

            // The root is cast to RelativeLayout, so the layout's top element must be one.
            RelativeLayout rootLayout = (RelativeLayout) root;
            binding = new ActivityTimerBinding(rootLayout, deleteSelectedButton, selectAllButton,
                    addTimerButton, cancelSelectionButton, stopButton, playPauseButton,
                    resetButton, clearButton, startButton, timerControlsCard,
                    hourPicker, timerListHeader, selectionHeader, pickerLayout,
                    countdownLayout, timersRecyclerView, minutePicker, hourProgress,
                    minuteProgress, secondProgress, secondPicker, hoursText,
                    minutesText, secondsText, selectedCountText, timerNameText);
            setContentView(rootLayout);

            permissionDialog = new MessageDialog(this);
            alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // Service intent carrying ACTION_TIMER_FINISHED, wrapped below with request code 0 and
            // FLAG_IMMUTABLE, so whoever holds the PendingIntent cannot fill in or change its
            // contents.
            Intent finishIntent = new Intent(this, TimerService.class);
            finishIntent.setAction("ACTION_TIMER_FINISHED");
            getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
                    new FullscreenVisibilityListener(this, 2));
            finishPendingIntent = PendingIntent.getService(this, 0, finishIntent,
                    PendingIntent.FLAG_IMMUTABLE);
            // Created once here, but registered only between onResume and onPause.
            updateReceiver = new TimerBroadcastReceiver(this, 6);
            // High-importance channel with a green light and vibration; notifications posted on
            // timer_channel need it to exist.
            NotificationChannel channel = new NotificationChannel("timer_channel",
                    "Timer Notifications", NotificationManager.IMPORTANCE_HIGH);
            channel.setLightColor(Color.GREEN);
            channel.enableVibration(true);
            ((NotificationManager) getSystemService(NotificationManager.class))
                    .createNotificationChannel(channel);
            prefsHelper = new TimerPreferences(this, 11);
            // Window-level fullscreen flag, alongside the system UI flags that
            // onWindowFocusChanged reapplies.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            serviceIntent = new Intent(this, TimerService.class);
            // Codes 5 to 8 bind start, play/pause, reset and stop to the shared click listener
            // type.
            binding.startButton.setOnClickListener(new TimerClickListener(this, 5));
            binding.playPauseButton.setOnClickListener(new TimerClickListener(this, 6));
            binding.resetButton.setOnClickListener(new TimerClickListener(this, 7));
            binding.stopButton.setOnClickListener(new TimerClickListener(this, 8));
            return;
        } while (false);
        // getResourceName turns the numeric ID into its full resource name for the message.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }


    @Override
    public final void onPause() {
        // Unregisters the receiver that onResume registered, keeping the pair balanced;
        // unregistering a receiver that is not registered throws IllegalArgumentException.
        unregisterReceiver(updateReceiver);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // One receiver is registered for both ACTION_TIMER_UPDATE and ACTION_TIMER_FINISHED, not
        // exported, so broadcasts from other apps are not delivered to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(updateReceiver, new IntentFilter("ACTION_TIMER_UPDATE"),
                    Context.RECEIVER_NOT_EXPORTED);
            registerReceiver(updateReceiver, new IntentFilter("ACTION_TIMER_FINISHED"),
                    Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(updateReceiver, new IntentFilter("ACTION_TIMER_UPDATE"),
                    Context.RECEIVER_NOT_EXPORTED);
            registerReceiver(updateReceiver, new IntentFilter("ACTION_TIMER_FINISHED"),
                    Context.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * Rebuilds state on every start: loads the animations, opens the preferences editor, dismisses
     * the permission dialog, restores a paused countdown display, resets the pickers, reloads the
     * preset list and wires it into the list view.
     */
    @Override
    public final void onStart() {
        super.onStart();
        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in);
        slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out);
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        scaleInAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_in);
        scaleOutAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_out);
        prefsEditor = getSharedPreferences("Timer Settings Data", MODE_PRIVATE).edit();
        permissionDialog.dismiss();
        // A started timer always shows its stored name, but the remaining time is drawn here only
        // when it is paused.
        if (prefsHelper.preferences.getBoolean("is_timer_started", false)) {
            binding.timerNameText.setText(prefsHelper.preferences.getString("timer_name", "Timer"));
            if (prefsHelper.preferences.getBoolean("is_timer_paused", false)) {
                timeLeftMillis = prefsHelper.preferences.getLong("time_left_in_milli", 0);
                updateCountdownViews();
            }
        }
        updateTimerControls();
        binding.hourPicker.setMinValue(0);
        binding.hourPicker.setMaxValue(23);
        binding.minutePicker.setMinValue(0);
        binding.minutePicker.setMaxValue(59);
        // Minutes default to 10 on each start; a saved preset applied below overrides this.
        binding.minutePicker.setValue(10);
        binding.secondPicker.setMinValue(0);
        binding.secondPicker.setMaxValue(59);
        binding.hourPicker.setFormatter(new TwoDigitFormatter(0)); // Hour
        binding.minutePicker.setFormatter(new TwoDigitFormatter(1)); // Minute
        binding.secondPicker.setFormatter(new TwoDigitFormatter(2)); // Second

        // Both lists are replaced on each start, so a selection from an earlier visit is dropped.
        timers = new ArrayList<>();
        selectedTimers = new ArrayList<>();

        gson = new Gson();
        // The TypeToken subclass keeps the generic ArrayList<TimerData> type, so Gson builds
        // TimerData elements rather than maps.
        TimerDataListTypeA ctx = new TimerDataListTypeA();
        // A missing or empty timer_list, as on a first launch, leaves the empty list created
        // above.
        if (!prefsHelper.preferences.getString("timer_list", "").isEmpty())
            timers = (ArrayList) gson.fromJson(prefsHelper.preferences.getString("timer_list", ""), ctx);
        // Defaults to -1; when is_saved_timer is set, this index has to point into the restored
        // list, or get throws IndexOutOfBoundsException.
        int timerIndex = prefsHelper.preferences.getInt("selected_timer_index", -1);
        if (prefsHelper.preferences.getBoolean("is_saved_timer", false)) {
            setPickerValues(timers.get(timerIndex).hours, timers.get(timerIndex).minutes,
                    timers.get(timerIndex).seconds);
        }
        setupTimerList(timers);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The system UI flags are reapplied each time the window regains focus.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    static {
        DEFAULT_FLAGS = 0;
    }


}
