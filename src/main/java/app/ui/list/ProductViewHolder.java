package app.ui.list;

import android.view.View;

import androidx.appcompat.widget.i1_2;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.e1_2;

import com.app.caferubika.R;

/**
 * Views of one product_item row. The card is the click target.
 */
public final class ProductViewHolder extends e1_2 {
    public final i1_2 discountText;
    public final i1_2 priceText;
    public final CardView itemCard;

    public ProductViewHolder(final View view) {
        super(view);
        this.discountText = (i1_2)view.findViewById(R.id.coin_discount);
        this.priceText = (i1_2)view.findViewById(R.id.price);
        this.itemCard = (CardView)view.findViewById(R.id.product_item);
    }
}
