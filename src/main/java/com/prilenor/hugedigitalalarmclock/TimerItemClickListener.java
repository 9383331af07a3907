package com.prilenor.hugedigitalalarmclock;

import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.internal.ads.Ip;
import com.google.android.gms.internal.ads.fp;

import java.util.ArrayList;

/**
 * Row click: toggles the checkbox in selection mode, otherwise loads the timer into the pickers
 * and saves it as the selected timer.
 */
public final class TimerItemClickListener implements View.OnClickListener {
    public final TimerListAdapter adapter;
    public final TimerViewHolder viewHolder;
    public final int position;

    public TimerItemClickListener(TimerListAdapter adapter, TimerViewHolder viewHolder, int position) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Toggling the checkbox here fires TimerCheckChangeListener, which keeps selectedTimers in
        // step.
        if (adapter.selectionMode) {
            if (viewHolder.checkBox.isChecked()) {
                viewHolder.checkBox.setChecked(false);
            } else {
                viewHolder.checkBox.setChecked(true);
            }
        } else {
            Ip host = adapter.host;
            ArrayList timers = (ArrayList) host.q;
            int hours = ((TimerData) timers.get(position)).hours;
            int minutes = ((TimerData) timers.get(position)).minutes;
            int seconds = ((TimerData) timers.get(position)).seconds;
            final int defaultState = TimerActivity.DEFAULT_FLAGS;
            TimerActivity activity = (TimerActivity) host.r;
            activity.setPickerValues(hours, minutes, seconds);
            ((SharedPreferences.Editor) activity.prefsHelper.r).putBoolean("is_saved_timer", true).apply();
            ((SharedPreferences.Editor) activity.prefsHelper.r).putInt("selected_timer_index", position).apply();
            fp prefsHelper = activity.prefsHelper;
            String name = ((TimerData) timers.get(position)).name;
            ((SharedPreferences.Editor) prefsHelper.r).putString("timer_name", name).apply();
            activity.binding.startButton.setVisibility(View.VISIBLE);
            // Refreshes the list so the highlight moves to the clicked row.
            activity.timerAdapter.notifyDataSetChanged();
        }
    }
}
