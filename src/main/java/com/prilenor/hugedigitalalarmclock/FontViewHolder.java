/*
 * Holds a font row's name, preview text and tappable layout; FontListAdapter assigns the fields
 * right after inflating item_font.
 */
package com.prilenor.hugedigitalalarmclock;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FontViewHolder extends RecyclerView.ViewHolder {

    public TextView nameView;
    public TextView previewView;
    public LinearLayout layout;

    public FontViewHolder(View itemView) {
        super(itemView);
    }
}
