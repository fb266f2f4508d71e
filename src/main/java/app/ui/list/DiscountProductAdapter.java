/*
 * Binds each shop item to a row inflated from special_product_item. onBindViewHolder fills every
 * text from the item and the settings store. The row's click listener carries the bound index back
 * through the shop fragment, which is kept as the ShopLoadListener.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.caferubika.R;
import com.app.caferubika.models.Shop;

import app.api.ApiClient;
import app.callbacks.ShopLoadListener;
import app.coin.ShopFragment;
import app.core.PrefsStore;

import java.util.List;

/**
 * The shop's special items: title, the coins given, the coins they replace (struck through), the
 * price and what the coins buy at the settings' follow or public rate. A tap goes through
 * ItemClickListener's shop type to the fragment's onProductSelected.
 */
public final class DiscountProductAdapter extends RecyclerView.Adapter {
    /**
     * Created per adapter; only its getSettings() is read, for the follow and public rates.
     */
    public final PrefsStore priceCalculator;
    /**
     * Kept as given, not copied, so changes to the caller's list show after the adapter is
     * notified.
     */
    public final List products;
    public final ShopLoadListener listener;

    public DiscountProductAdapter(final List products, final ShopFragment shopFragment) {
        super();
        this.priceCalculator = new PrefsStore();
        this.products = products;
        this.listener = shopFragment;
    }

    @Override
    public final int getItemCount() {
        return this.products.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup recyclerView, final int viewType) {
        // Inflated with the parent for its layout parameters but not attached, because
        // RecyclerView attaches rows itself.
        return new DiscountProductViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.special_product_item, recyclerView, false));
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int index) {
        final DiscountProductViewHolder holder = (DiscountProductViewHolder) viewHolder;
        final Shop.Products.Items item = (Shop.Products.Items) this.products.get(index);
        final Context context = holder.itemView.getContext();
        holder.titleText.setText(item.getTitle());
        holder.discountText.setText(context.getString(R.string.shop_coins, item.getGetCoin()));
        holder.discountDescText.setText(context.getString(R.string.shop_coins, item.getRealCoin()));
        // ORs in the strike flag so the text's other paint flags are kept.
        holder.discountDescText.setPaintFlags(holder.discountDescText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.priceText.setText(ApiClient.formatPrice(item.getPrice()));
        if (item.getType().equals("follow")) {
            // The worth is getGetCoin() divided by the rate: for example, 500 coins at a follow
            // rate of 5 gives 100.
            holder.descriptionText.setText(context.getString(R.string.shop_follow_worth, item.getGetCoin() / this.priceCalculator.getSettings().getFollowRate()));
        } else if (item.getType().equals("public")) {
            holder.descriptionText.setText(context.getString(R.string.shop_public_worth, item.getGetCoin() / this.priceCalculator.getSettings().getPublicRate()));
        }
        // Captures the position at bind time rather than the item.
        holder.productLayout.setOnClickListener(new ItemClickListener(this, index, 3));
    }
}
