/*
 * Click handler that asks the free-coin screen, reached through a FreeCoinCallback2, to send a
 * lucky request. It passes the order callback, label, amount and code captured at construction.
 * All of these are final, so each instance sends the same request on every click.
 */
package app.listeners;

import android.view.View;

import billing.core.OrderCallback;

import com.app.caferubika.activities.FreeCoinActivity;
import com.app.caferubika.models.Shop;

public final class FreeCoinPurchaseClickListener implements View.OnClickListener {
    public final FreeCoinCallback2 parent;
    public final OrderCallback callback;
    public final String label;
    public final int amount;
    public final String code;

    public FreeCoinPurchaseClickListener(FreeCoinCallback2 parent, OrderCallback callback, String label, int amount, String code) {
        this.parent = parent;
        this.callback = callback;
        this.label = label;
        this.amount = amount;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        Shop.Products.Items items = FreeCoinActivity.selectedItem;
        parent.activity.sendLuckyRequest(callback, label, amount, code);
    }
}
