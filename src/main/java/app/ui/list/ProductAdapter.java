/*
 * Lists the products of one shop group, each with a formatted price and a line that is either the
 * product's title or a coins-to-amount summary worked out from rates in the stored settings. Taps
 * pass the product to TaggedClickListener with tag 5.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.caferubika.R;
import com.app.caferubika.models.Shop;

import app.callbacks.ShopLoadListener;
import app.core.PrefsStore;
import app.api.ApiClient;
import app.ui.click.TaggedClickListener;

import java.util.List;

public final class ProductAdapter extends RecyclerView.Adapter {
    /**
     * Source of the follow and public rates; each adapter makes its own store.
     */
    public final PrefsStore priceCalculator;
    public final List products;
    public final ShopLoadListener listener;

    public ProductAdapter(final List products, final ShopLoadListener listener) {
        super();
        this.priceCalculator = new PrefsStore();
        this.products = products;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.products.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup recyclerView, final int viewType) {
        return new ProductViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.product_item, recyclerView, false));
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int index) {
        String string = null;
        final ProductViewHolder productViewHolder = (ProductViewHolder)viewHolder;
        final Shop.Products.Items items = (Shop.Products.Items)this.products.get(index);
        productViewHolder.priceText.setText(ApiClient.formatPrice(items.getPrice()));
        // Only "follow" and "public" products get the summary line; for other types the line is
        // left unset.
        if (items.getType().equals("follow")) {
            final AppCompatTextView discountText = productViewHolder.discountText;
            // A non-empty title wins. Otherwise the line is the coin count, a fixed word, the coin
            // count divided by the follow rate, and another fixed word; for example, 500 coins at
            // rate 5 shows 500, then 100.
            if (!items.getTitle().isEmpty()) {
                string = items.getTitle();
            } else {
                string = items.getGetCoin() + " \u0633\u06a9\u0647 = " + items.getGetCoin() / this.priceCalculator.getSettings().getFollowRate() + " \u0641\u0627\u0644\u0648\u0648\u0631";
            }
            discountText.setText(string);
        }
        else if (items.getType().equals("public")) {
            final AppCompatTextView discountText2 = productViewHolder.discountText;
            if (!items.getTitle().isEmpty()) {
                string = items.getTitle();
            } else {
                // Same layout as the follow case, but divided by the public rate.
                string = items.getGetCoin() + " \u0633\u06a9\u0647 = " + items.getGetCoin() / this.priceCalculator.getSettings().getPublicRate() + " \u0639\u0645\u0648\u0645\u06cc";
            }
            discountText2.setText(string);
        }
        productViewHolder.itemCard.setOnClickListener(new TaggedClickListener(this, 5, items));
    }
}
