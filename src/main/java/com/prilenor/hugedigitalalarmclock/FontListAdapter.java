/*
 * Lists the fonts, each row showing its name and the fixed sample 10:26 drawn in that font.
 * Tapping a row reports that FontEntry's resource id, its position and its name to callback
 * through ItemClickListener.
 */
package com.prilenor.hugedigitalalarmclock;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class FontListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Must be set before any row is tapped, because ItemClickListener calls applySelection on it
     * without a null check.
     */
    public ResponseHandler callback;
    /**
     * Every element must be a FontEntry, since bind and the click handler cast each one.
     */
    public final ArrayList items;

    public FontListAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontViewHolder fontViewHolder = (FontViewHolder) holder;

        TextView textView = fontViewHolder.nameView;
        String name = ((FontEntry) items.get(position)).name;
        textView.setText(name);

        TextView previewView = fontViewHolder.previewView;
        previewView.setText("10:26");
        Resources resources = this.context.getResources();

        previewView.setTypeface(resources.getFont(((FontEntry) items.get(position)).fontResId));

        // Mode 1 routes the tap to ItemClickListener's font branch, with the position captured at
        // bind time.
        ItemClickListener listener = new ItemClickListener(this, position, 1);
        fontViewHolder.layout.setOnClickListener(listener);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font, parent, false);
        FontViewHolder fontViewHolder = new FontViewHolder(view);
        fontViewHolder.nameView = view.findViewById(R.id.font_name);
        fontViewHolder.previewView = view.findViewById(R.id.preview);
        fontViewHolder.layout = view.findViewById(R.id.font_item_layout);
        return fontViewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
