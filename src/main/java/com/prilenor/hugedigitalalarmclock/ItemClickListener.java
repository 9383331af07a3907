/*
 * Handles a tap on a list row for one of two adapters, chosen by mode. Mode 0 copies a FormatEntry
 * into the date-format screen and closes its dialog; any other mode passes the chosen FontEntry to
 * the FontListAdapter's callback.
 */
package com.prilenor.hugedigitalalarmclock;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public final class ItemClickListener implements View.OnClickListener {

    public final RecyclerView.Adapter adapter;
    public final int position;
    /**
     * Must match the adapter type: mode 0 needs a MultiModeAdapter, anything else a
     * FontListAdapter, or the cast fails.
     */
    public final int mode;

    public ItemClickListener(RecyclerView.Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0: {
                MultiModeAdapter adapter = (MultiModeAdapter) this.adapter;
                // The activity is reached through the adapter's context, which in this mode is a
                // ResponseHandler whose target holds the DateFormatActivity.
                DateFormatActivity activity = (DateFormatActivity) ((ResponseHandler) adapter.context).target;
                String pattern = ((FormatEntry) adapter.items.get(this.position)).pattern;
                String sample = ((FormatEntry) adapter.items.get(this.position)).sample;
                TextInputEditText formatInput = (TextInputEditText) activity.binding.formatEditText;
                formatInput.setText(pattern);
                TextView previewText = (TextView) activity.binding.previewTextView;
                previewText.setText(sample);
                activity.formatDialog.dismiss();
                return;
            }

            default: {

                FontListAdapter fontAdapter = (FontListAdapter) this.adapter;
                fontAdapter.callback.applySelection(((FontEntry) fontAdapter.items.get(this.position)).fontResId, this.position, ((FontEntry) fontAdapter.items.get(this.position)).name);

            }
        }
    }
}
