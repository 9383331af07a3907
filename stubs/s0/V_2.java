package s0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Bridge (not a stand-in): RecyclerView.ViewHolder under its short name.
 */
public abstract class V_2 extends RecyclerView.ViewHolder {
    public V_2(View itemView) {
        super(itemView);
    }
}
