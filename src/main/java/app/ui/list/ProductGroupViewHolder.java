package app.ui.list;

import android.view.View;

import androidx.appcompat.widget.i1_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.e1_2;

import com.app.caferubika.R;

/**
 * Holds a group's title and the nested list that shows its products.
 */
public final class ProductGroupViewHolder extends e1_2 {
    public final i1_2 titleText;
    public final RecyclerView itemsList;

    public ProductGroupViewHolder(final View view) {
        super(view);
        this.titleText = (i1_2)view.findViewById(R.id.productTitle);
        this.itemsList = (RecyclerView)view.findViewById(R.id.recyclerItems);
    }
}
