/*
 * Holds one timer row's name, time, container and checkbox views;
 * TimerListAdapter.onCreateViewHolder fills these fields right after construction.
 */
package com.prilenor.hugedigitalalarmclock;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TimerViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView timeView;
    public LinearLayout itemLayout;
    public CheckBox checkBox;

    public TimerViewHolder(View view) {
        super(view);
    }
}
