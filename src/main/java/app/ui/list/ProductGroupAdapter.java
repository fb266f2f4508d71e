/*
 * Lists shop product groups, each row showing a title over a nested list of that group's products.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.caferubika.R;
import com.app.caferubika.models.Shop;

import app.callbacks.ShopLoadListener;
import app.coin.ShopFragment;

import java.util.List;

public final class ProductGroupAdapter extends RecyclerView.Adapter {
    public final List groups;
    public final ShopLoadListener listener;

    /**
     * The shop fragment is kept only as a ShopLoadListener and is handed to every nested
     * ProductAdapter.
     */
    public ProductGroupAdapter(final List groups, final ShopFragment shopFragment) {
        super();
        this.groups = groups;
        this.listener = shopFragment;
    }

    @Override
    public final int getItemCount() {
        return this.groups.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup recyclerView, final int viewType) {
        return new ProductGroupViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.products, recyclerView, false));
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int index) {
        final ProductGroupViewHolder productGroupViewHolder = (ProductGroupViewHolder)viewHolder;
        productGroupViewHolder.titleText.setText(((Shop.Products)this.groups.get(index)).getTitle());
        // A fresh ProductAdapter is built on every bind, so a recycled row shows the products of
        // the group now bound, not of the previous one.
        final ProductAdapter adapter = new ProductAdapter(((Shop.Products)this.groups.get(index)).getItems(), this.listener);
        productGroupViewHolder.itemsList.setAdapter(adapter);
    }
}
