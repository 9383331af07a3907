package com.prilenor.hugedigitalalarmclock;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row holder for a date format entry: the pattern, its sample and the clickable row.
 */
public final class DateFormatViewHolder extends s0.V_2 {

    public TextView titleView;
    public TextView detailView;
    public LinearLayout layout;

    public DateFormatViewHolder(View itemView) {
        super(itemView);
    }
}
