/*
 * Bundles a free-coin screen, a boolean flag and an order callback as an ActionCallback; it only
 * stores them in final fields and adds no behaviour of its own.
 */
package app.listeners;

import billing.core.OrderCallback;
import app.interfaces.ActionCallback;

import com.app.caferubika.activities.FreeCoinActivity;

public final class FreeCoinCallback implements ActionCallback {
    public final FreeCoinActivity activity;
    public final boolean flag;
    public final OrderCallback callback;

    public FreeCoinCallback(FreeCoinActivity activity, boolean flag, OrderCallback callback) {
        this.activity = activity;
        this.flag = flag;
        this.callback = callback;
    }
}
