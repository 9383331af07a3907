package s0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Bridge (not a stand-in): RecyclerView.Adapter under the short names the app's adapters override:
 * a() item count, c(int) view type, e(holder, pos) bind, f(parent) create, d() data changed.
 */
public abstract class x_2 extends RecyclerView.Adapter<V_2> {

    public abstract int a();

    public int c(int position) {
        return 0;
    }

    public abstract void e(V_2 holder, int position);

    public abstract V_2 f(ViewGroup parent);

    public final void d() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public final void onBindViewHolder(V_2 holder, int position) {
        e(holder, position);
    }

    @Override
    public final V_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return f(parent);
    }
}
