/*
 * Handles a tap on one timer row. In selection mode it flips the row's checkbox, which fires
 * TimerCheckChangeListener. Otherwise it loads that timer's hours, minutes and seconds into
 * TimerActivity's picker, records the timer as the saved selection in preferences, shows the start
 * button and refreshes the list.
 */
package com.prilenor.hugedigitalalarmclock;

import android.view.View;

import java.util.ArrayList;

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
        if (adapter.selectionMode) {
            if (viewHolder.checkBox.isChecked()) {
                viewHolder.checkBox.setChecked(false);
            } else {
                viewHolder.checkBox.setChecked(true);
            }
        } else {
            TimerListHost host = adapter.host;
            // Values come from host.timers, not the adapter's own list, so position must point to
            // the same entry in both lists.
            ArrayList timers = (ArrayList) host.timers;
            int hours = ((TimerData) timers.get(position)).hours;
            int minutes = ((TimerData) timers.get(position)).minutes;
            int seconds = ((TimerData) timers.get(position)).seconds;
            TimerActivity activity = (TimerActivity) host.activity;
            activity.setPickerValues(hours, minutes, seconds);
            // The adapter reads these same key names on bind to choose the highlighted row.
            activity.prefsHelper.editor.putBoolean("is_saved_timer", true).apply();
            activity.prefsHelper.editor.putInt("selected_timer_index", position).apply();
            TimerPreferences prefsHelper = activity.prefsHelper;
            String name = ((TimerData) timers.get(position)).name;
            prefsHelper.editor.putString("timer_name", name).apply();
            activity.binding.startButton.setVisibility(View.VISIBLE);
            // Rebinding every row clears the old highlight and gives it to the tapped row.
            activity.timerAdapter.notifyDataSetChanged();
        }
    }
}
