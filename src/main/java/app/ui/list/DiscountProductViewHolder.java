/*
 * Holds the views of one discounted-product row, looked up by id once when the holder is created
 * so later binds reuse them instead of searching the row again.
 */
package app.ui.list;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.caferubika.R;

public final class DiscountProductViewHolder extends RecyclerView.ViewHolder {
    public final View productLayout;
    public final AppCompatTextView discountText;
    public final AppCompatTextView discountDescText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView titleText;
    public final View timerLayout;
    public final AppCompatTextView descriptionText;

    /**
     * Each field is whatever findViewById returns for its id in the inflated row; an id missing
     * from the layout leaves that field null, and the problem only shows when a bind touches it.
     */
    public DiscountProductViewHolder(final View view) {
        super(view);
        this.productLayout = view.findViewById(R.id.product_item);
        this.discountText = view.findViewById(R.id.coin_discount_tv);
        this.discountDescText = view.findViewById(R.id.coin_discount_des_tv);
        this.priceText = view.findViewById(R.id.price_tv);
        this.titleText = view.findViewById(R.id.title_tv);
        this.timerLayout = view.findViewById(R.id.timer_lyt);
        this.descriptionText = view.findViewById(R.id.description_tv);
    }
}
