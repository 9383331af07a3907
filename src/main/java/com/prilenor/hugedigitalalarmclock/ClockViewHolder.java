/*
 * Holds the number, label and description TextViews of a clock list row; MultiModeAdapter assigns
 * them after inflating item_list_time.
 */
package com.prilenor.hugedigitalalarmclock;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ClockViewHolder extends RecyclerView.ViewHolder {

    public TextView numberView;
    public TextView labelView;
    public TextView descriptionView;

    public ClockViewHolder(View itemView) {
        super(itemView);
    }
}
