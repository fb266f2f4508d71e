/*
 * Holds a product group's title and the nested RecyclerView that ProductGroupAdapter fills with a
 * ProductAdapter on each bind.
 */
package app.ui.list;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.caferubika.R;

public final class ProductGroupViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView titleText;
    public final RecyclerView itemsList;

    public ProductGroupViewHolder(final View view) {
        super(view);
        this.titleText = view.findViewById(R.id.productTitle);
        this.itemsList = view.findViewById(R.id.recyclerItems);
    }
}
