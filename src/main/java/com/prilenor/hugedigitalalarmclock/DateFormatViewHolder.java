/*
 * Holds the title, detail and clickable layout views of a date-format row; MultiModeAdapter
 * assigns these fields after inflating date_format_item.
 */
package com.prilenor.hugedigitalalarmclock;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DateFormatViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView detailView;
    public LinearLayout layout;

    public DateFormatViewHolder(View itemView) {
        super(itemView);
    }
}
