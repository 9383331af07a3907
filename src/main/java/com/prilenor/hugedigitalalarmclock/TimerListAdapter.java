/*
 * Shows saved timers in a RecyclerView, each row with a name, an hh:mm:ss time and a selection
 * checkbox. Binding reads SharedPreferences to highlight the row saved as the current timer. It
 * also attaches per-row click and check listeners, which change selectedTimers and call back into
 * host and selectionListener. The public fields context, timers, selectionMode, host and
 * selectionListener get no value here and are read during binding, so they must be set before any
 * item is bound.
 */
package com.prilenor.hugedigitalalarmclock;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class TimerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Raw list of TimerData; each read is cast.
     */
    public ArrayList timers;
    public ArrayList selectedTimers;
    public Boolean selectionMode;
    public ResponseHandler selectionListener;
    public SharedPreferences preferences;
    /**
     * isSavedTimer and selectedIndex are overwritten from preferences on every bind, so they
     * reflect the last bound row's read.
     */
    public boolean isSavedTimer;
    public TimerListHost host;
    public int selectedIndex;
    /**
     * When true, no row is highlighted, whatever is_saved_timer holds.
     */
    public boolean ignoreSavedState;

    @Override
    public final int getItemCount() {
        return timers.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView reuses a holder
        // only for the same position, and its position-bound listeners stay correct.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TimerViewHolder holder = (TimerViewHolder) viewHolder;
        this.preferences = context.getSharedPreferences("Timer Settings Data", Context.MODE_PRIVATE);
        Object[] timeArgs = new Object[]{((TimerData) timers.get(position)).hours, ((TimerData) timers.get(position)).minutes, ((TimerData) timers.get(position)).seconds};
        holder.nameView.setText((CharSequence) ((TimerData) timers.get(position)).name);
        TextView timeView = holder.timeView;
        // For example, 1 h 5 min 9 s is shown as 01:05:09.
        String timeText = String.format("%02d:%02d:%02d", timeArgs);

        timeView.setText(timeText);
        // Outside selection mode the box is hidden and unchecked, though the next check may tick
        // it again if the timer is still in selectedTimers.
        if (selectionMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setChecked(false);
            holder.checkBox.setVisibility(View.GONE);
        }
        if (selectedTimers.contains(timers.get(position))) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        selectedIndex = preferences.getInt("selected_timer_index", 0);
        isSavedTimer = ignoreSavedState ? false : preferences.getBoolean("is_saved_timer", false);
        // Row 2 is highlighted only when selected_timer_index is 2 and is_saved_timer is true;
        // with the defaults 0 and false, no row is.
        if (position == selectedIndex && isSavedTimer) {
            holder.itemLayout.setBackground(context.getDrawable(R.drawable.timer_background));
            holder.nameView.setTextColor(context.getColor(R.color.primary_bg));
            holder.timeView.setTextColor(context.getColor(R.color.primary_bg));
        } else {
            holder.itemLayout.setBackground(context.getDrawable(R.drawable.timer_1));
            holder.nameView.setTextColor(context.getColor(R.color.white));
            holder.timeView.setTextColor(context.getColor(R.color.white));
        }
        // The new listeners are attached after the setChecked calls above, so those calls reach
        // only a listener left from an earlier bind of this holder.
        holder.itemLayout.setOnClickListener(new TimerItemClickListener(this, holder, position));
        holder.checkBox.setOnCheckedChangeListener(new TimerCheckChangeListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.timer_list, parent, false);
        // The selection is made with the first row; rows created later keep it.
        if (selectedTimers == null) selectedTimers = new ArrayList();
        TimerViewHolder viewHolder = new TimerViewHolder(view);
        viewHolder.nameView = view.findViewById(R.id.timerName);
        viewHolder.timeView = view.findViewById(R.id.timerTime);
        viewHolder.itemLayout = view.findViewById(R.id.itemLayout);
        viewHolder.checkBox = view.findViewById(R.id.TimerCheckBox);
        return viewHolder;
    }
}
