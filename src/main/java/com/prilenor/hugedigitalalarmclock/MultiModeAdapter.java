/*
 * Serves two different RecyclerView lists, chosen by constructor. The no-argument constructor sets
 * mode 0, a list of FormatEntry rows whose taps fill the date-format screen; the two-argument
 * constructor sets mode 1, a list of ClockEntry rows. onCreateViewHolder and onBindViewHolder
 * switch on the same mode, so the holder created always matches the cast in bind. In mode 0 the
 * constructor leaves context and items null, so both must be assigned before the list is laid out.
 */
package com.prilenor.hugedigitalalarmclock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class MultiModeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int mode;
    /**
     * Typed Object because mode 0 expects a ResponseHandler here, which ItemClickListener casts,
     * while mode 1 stores an Android Context used for colors.
     */
    public Object context;
    public ArrayList items;

    public MultiModeAdapter() {
        this.mode = 0;
    }

    public MultiModeAdapter(Context context, ArrayList items) {
        this.mode = 1;
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                DateFormatViewHolder dateFormatViewHolder = (DateFormatViewHolder) holder;

                TextView textView = dateFormatViewHolder.titleView;
                String pattern = ((FormatEntry) items.get(position)).pattern;
                textView.setText(pattern);
                String sample = ((FormatEntry) items.get(position)).sample;
                dateFormatViewHolder.detailView.setText(sample);
                // The listener captures this position, so a tap selects items.get(position)
                // through ItemClickListener mode 0.
                ItemClickListener listener = new ItemClickListener(this, position, 0);
                dateFormatViewHolder.layout.setOnClickListener(listener);
                return;
            default:

                ClockViewHolder clockViewHolder = (ClockViewHolder) holder;

                ClockEntry entry = (ClockEntry) this.items.get(position);

                TextView numberView = clockViewHolder.numberView;
                // %02d pads to at least two digits: 7 shows as 07, 12 stays 12, and 123 keeps all
                // three digits.
                Object[] formatArgs = new Object[1];
                formatArgs[0] = entry.number;
                numberView.setText(String.format("%02d", formatArgs));

                String label = entry.label;
                clockViewHolder.labelView.setText(label);

                String detail = entry.detail;
                clockViewHolder.descriptionView.setText(detail);

                // The last row is drawn in a different color from the others
                if (position == items.size() - 1) {

                    // Colors are set in both branches because holders are recycled; coloring only
                    // the last row would leave list_text on any row that later reuses that holder.
                    clockViewHolder.numberView.setTextColor(((Context) context).getColor(R.color.list_text));
                    clockViewHolder.labelView.setTextColor(((Context) context).getColor(R.color.list_text));
                    clockViewHolder.descriptionView.setTextColor(((Context) context).getColor(R.color.list_text));


                } else {

                    clockViewHolder.numberView.setTextColor(((Context) context).getColor(R.color.white));
                    clockViewHolder.labelView.setTextColor(((Context) context).getColor(R.color.white));
                    clockViewHolder.descriptionView.setTextColor(((Context) context).getColor(R.color.white));

                }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context parentContext = parent.getContext();

        switch (this.mode) {
            case 0: {
                DateFormatViewHolder dateFormatViewHolder;
                // attachToRoot is false because RecyclerView adds the row view itself.
                View view = LayoutInflater.from(parentContext).inflate(R.layout.date_format_item, parent, false);

                dateFormatViewHolder = new DateFormatViewHolder(view);

                dateFormatViewHolder.titleView = view.findViewById(R.id.format_title);
                dateFormatViewHolder.detailView = view.findViewById(R.id.details);
                dateFormatViewHolder.layout = view.findViewById(R.id.layout);
                return dateFormatViewHolder;
            }

            default: {
                View view = LayoutInflater.from(parentContext).inflate(R.layout.item_list_time, parent, false);
                ClockViewHolder clockViewHolder = new ClockViewHolder(view);
                clockViewHolder.numberView = view.findViewById(R.id.number);
                clockViewHolder.labelView = view.findViewById(R.id.label);
                clockViewHolder.descriptionView = view.findViewById(R.id.description);
                return clockViewHolder;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Both modes count the same list, so items must be non-null by the first layout.
        switch (this.mode) {
            case 0: {
                return this.items.size();
            }

            default: {
                return this.items.size();
            }

        }
    }

}
