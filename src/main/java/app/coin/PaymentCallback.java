/*
 * Handles the server's reply to a purchase verification sent by ShopFragment.verifyPurchase. On
 * success it closes the progress, parses the reply into PaymentResult and shows a receipt dialog
 * with type, channel, coins, price, order id and date. It then stores the user's new coin count
 * and refreshes the main activity's fragments. On failure it offers re-login or retry, or shows
 * the error string as a toast.
 */
package app.coin;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import com.app.caferubika.MainActivity;
import com.app.caferubika.R;
import com.app.caferubika.models.PaymentResult;

import app.core.AccountDb;
import app.listeners.DialogActionListener;
import app.listeners.DialogDismissListener;
import app.ui.click.SwitchClickListener;
import app.ui.click.TaggedClickListener;
import billing.core.OrderCallback;
import app.net2.StringCallback;
import app.api.ApiClient;
import app.json.JsonMapper;

public final class PaymentCallback implements StringCallback {
    public final ShopFragment fragment;
    public final OrderCallback order;

    public PaymentCallback(ShopFragment fragment, OrderCallback paymentInfo) {
        this.fragment = fragment;
        this.order = paymentInfo;
    }

    @Override
    public final void onSuccess(String s) {
        ShopFragment fragment = this.fragment;
        fragment.dismissProgress();
        fragment.billingClient.d(order, fragment.paymentListener);
        PaymentResult result = new JsonMapper().parse(PaymentResult.class, s);
        Dialog dialog = new Dialog(fragment.getContext());
        // FEATURE_NO_TITLE must precede setContentView. Being non-cancelable, the dialog closes
        // only through close_bt.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.payment_dialog);
        Window window = dialog.getWindow();
        // Full width, content height. The transparent background leaves drawing to the layout.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // A type other than "follow" or "public" leaves type_tv with its layout text.
        if (result.getPayment().getType().equals("follow")) {
            ((AppCompatTextView) dialog.findViewById(R.id.type_tv)).setText("فالور");
        } else if (result.getPayment().getType().equals("public")) {
            ((AppCompatTextView) dialog.findViewById(R.id.type_tv)).setText("عمومی");
        }

        // Market types 1 and 2 each have their own label; every other value, including 0, falls to
        // the third label.
        if (result.getPayment().getMarketType() == 1) {
            ((AppCompatTextView) dialog.findViewById(R.id.market_type_tv)).setText("از طریق کافه بازار");
        } else if (result.getPayment().getMarketType() == 2) {
            ((AppCompatTextView) dialog.findViewById(R.id.market_type_tv)).setText("از طریق مایکت");
        } else {
            ((AppCompatTextView) dialog.findViewById(R.id.market_type_tv)).setText("از طریق زرین پال");
        }

        ((AppCompatTextView) dialog.findViewById(R.id.coin_tv)).setText(String.valueOf(result.getPayment().getCoin()));
        ((AppCompatTextView) dialog.findViewById(R.id.price_tv)).setText(ApiClient.formatPrice(result.getPayment().getPrice()));
        ((AppCompatTextView) dialog.findViewById(R.id.order_id_tv)).setText(result.getPayment().getOrderId());
        ((AppCompatTextView) dialog.findViewById(R.id.date_tv)).setText(result.getPayment().getCreateAt());
        dialog.findViewById(R.id.close_bt).setOnClickListener(new DialogDismissListener(dialog, 5));
        dialog.show();

        // The cast below requires the host activity to be MainActivity, or a ClassCastException
        // follows.
        AccountDb.getInstance().updateCoins(result.getUser());
        ((MainActivity) fragment.requireActivity()).refreshFragments();
    }

    @Override
    public final void onError(String s) {
        ShopFragment fragment = this.fragment;
        fragment.dismissProgress();
        // "login_required" offers re-login through SwitchClickListener 10. "server_connection"
        // offers a retry whose TaggedClickListener carries the same order. Any other string is
        // shown as it is.
        if (s.equals("login_required")) {
            fragment.showNoticeDialog(fragment.getString(R.string.error), fragment.getString(R.string.login_required), null, fragment.getString(R.string.re_login), fragment.getString(R.string.close), new SwitchClickListener(10, this), null, false);
        } else {
            if (s.equals("server_connection")) {
                fragment.showNoticeDialog(fragment.getString(R.string.error), fragment.getString(R.string.server_error), null, fragment.getString(R.string.retry), fragment.getString(R.string.close), new TaggedClickListener(this, 6, order), new DialogActionListener(17), true);
                return;
            }
            fragment.showToast(s);
        }
    }
}
