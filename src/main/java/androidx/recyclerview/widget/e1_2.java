package androidx.recyclerview.widget;

import android.view.View;

/** RecyclerView.ViewHolder under the short name that the list code uses. */
public abstract class e1_2 extends RecyclerView.ViewHolder {
    public e1_2(View itemView) {
        super(itemView);
    }
}
