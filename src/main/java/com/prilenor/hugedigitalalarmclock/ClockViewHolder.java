package com.prilenor.hugedigitalalarmclock;

import android.view.View;
import android.widget.TextView;

/**
 * Row holder for a clock entry: a number, a label and a description.
 */
public final class ClockViewHolder extends s0.V_2 {

    public TextView numberView;
    public TextView labelView;
    public TextView descriptionView;

    public ClockViewHolder(View itemView) {
        super(itemView);
    }
}
