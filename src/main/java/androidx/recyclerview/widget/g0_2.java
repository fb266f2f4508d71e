package androidx.recyclerview.widget;

import android.view.ViewGroup;

/**
 * RecyclerView.Adapter under the short names that the list code uses: a() counts the items, e()
 * makes a holder, d() binds one, c() tells the list that its data changed.
 */
public abstract class g0_2 extends RecyclerView.Adapter<e1_2> {

    public abstract int a();

    public abstract e1_2 e(RecyclerView recyclerView);

    public abstract void d(e1_2 viewHolder, int position);

    public final void c() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final e1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return e((RecyclerView) parent);
    }

    @Override
    public final void onBindViewHolder(e1_2 holder, int position) {
        d(holder, position);
    }
}
