/*
 * Holds one product card's summary line, its price and the card view that takes taps, as bound by
 * ProductAdapter.
 */
package app.ui.list;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.caferubika.R;

public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView discountText;
    public final AppCompatTextView priceText;
    public final CardView itemCard;

    public ProductViewHolder(final View view) {
        super(view);
        // Shows either the product title or the coin summary line built by ProductAdapter.
        this.discountText = view.findViewById(R.id.coin_discount);
        this.priceText = view.findViewById(R.id.price);
        this.itemCard = view.findViewById(R.id.product_item);
    }
}
