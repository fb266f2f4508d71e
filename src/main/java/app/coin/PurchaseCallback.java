/*
 * Receives purchase outcomes for ShopFragment. A finished purchase goes to server verification
 * only if billingClient is still set, the response code is 0 and the product matches
 * pendingProductId. A nonzero code shows a failure toast.
 */
package app.coin;

import androidx.emoji2.text.s_2;

import billing.listener.PurchaseListener;
import billing.listener.PurchaseStateListener;
import billing.core.OrderCallback;
import billing.core.PurchaseResult;

public final class PurchaseCallback implements PurchaseListener, PurchaseStateListener {
    public final ShopFragment fragment;

    public PurchaseCallback(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPurchaseFinished(PurchaseResult purchaseResult, OrderCallback paymentInfo) {
        ShopFragment fragment = this.fragment;
        // billingClient is null after ShopFragment.onDestroy() released it, so late results are
        // ignored.
        if (fragment.billingClient == null) {
            return;
        }
        if (!(purchaseResult.responseCode == 0)) {
            fragment.showToast("پرداخت ناموفق!");
            return;
        }

        paymentInfo.getClass();

        String str = fragment.pendingProductId; // pending product check

        // pendingProductId is the SKU that launchPurchase recorded. A result for any other product
        // is dropped without a message.
        if (paymentInfo.productId.equals(str)) {
            fragment.showProgress();
            ShopFragment.verifyPurchase(fragment, paymentInfo);
        }
    }

    @Override
    public final void onDisposed() {
        s_2 billingClient = fragment.billingClient;
    }
}
