/*
 * Keeps the adapter's selectedTimers in step with one row's checkbox and reports each change, with
 * the row position, to the adapter's selectionListener.
 */
package com.prilenor.hugedigitalalarmclock;

import android.widget.CompoundButton;

import java.util.ArrayList;

public final class TimerCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final TimerListAdapter adapter;
    public final int position;

    public TimerCheckChangeListener(TimerListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {

        if (isChecked) {
            adapter.selectedTimers.add((TimerData) adapter.timers.get(position));
        } else {
            ArrayList selected = adapter.selectedTimers;
            Object timer = adapter.timers.get(position);

            // remove(Object) drops only the first element equal to this row's timer.
            selected.remove(timer);
        }

        // An empty selection is reported as a new empty list. Otherwise the live selectedTimers
        // list itself is passed, not a copy.
        if (adapter.selectedTimers.isEmpty()) {
            adapter.selectionListener.updateSelection(position, new ArrayList<>());
        } else {
            adapter.selectionListener.updateSelection(position, adapter.selectedTimers);
        }
    }
}
