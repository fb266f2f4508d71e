package app.ui.list;

import android.view.View;

import androidx.appcompat.widget.i1_2;
import androidx.recyclerview.widget.e1_2;

import com.app.caferubika.R;

/**
 * Views of one discounted product row, with separate labels for discount, its description, price
 * and title, plus a timer layout.
 */
public final class DiscountProductViewHolder extends e1_2 {
    public final View productLayout;
    public final i1_2 discountText;
    public final i1_2 discountDescText;
    public final i1_2 priceText;
    public final i1_2 titleText;
    public final View timerLayout;
    public final i1_2 descriptionText;

    /**
     * findViewById returns null when an id is missing from the inflated layout, and that only
     * fails later, when binding touches the field.
     */
    public DiscountProductViewHolder(final View view) {
        super(view);
        this.productLayout = view.findViewById(R.id.product_item);
        this.discountText = (i1_2)view.findViewById(R.id.coin_discount_tv);
        this.discountDescText = (i1_2)view.findViewById(R.id.coin_discount_des_tv);
        this.priceText = (i1_2)view.findViewById(R.id.price_tv);
        this.titleText = (i1_2)view.findViewById(R.id.title_tv);
        this.timerLayout = view.findViewById(R.id.timer_lyt);
        this.descriptionText = (i1_2)view.findViewById(R.id.description_tv);
    }
}
