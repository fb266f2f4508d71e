/*
 * Handles a tap on one of two order types in a dialog. It sets order_type to "like" (kind 0) or
 * "comment" (any other kind) on the prepared intent, starts the activity from the fragment and
 * cancels the dialog.
 */
package app.coin;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

public final class OrderTypeClickListener implements View.OnClickListener {
    public final int kind;
    public final OrderFragment fragment;
    public final Intent intent;
    public final Dialog dialog;

    public OrderTypeClickListener(OrderFragment fragment, Intent intent, Dialog dialog, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.intent = intent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = kind;
        Dialog dialog = this.dialog;
        Intent intent = this.intent;
        OrderFragment fragment = this.fragment;
        switch (i) {
            case 0:
                intent.putExtra("order_type", "like");
                fragment.startActivity(intent);
                // The dialog is cancelled only after startActivity has been handed the intent.
                dialog.cancel();
                break;

            default:
                // Every kind other than 0 lands here, so a third order type would need its own
                // case above.
                intent.putExtra("order_type", "comment");
                fragment.startActivity(intent);
                dialog.cancel();
                break;
        }
    }
}
