/*
 * Receives store purchase results for the free-coin screen. A non-zero response code shows a
 * failure toast. A zero code opens the premium wheel with the order callback, but only when the
 * purchased SKU equals the selected item's SKU; results for other products are otherwise ignored.
 */
package app.listeners;

import billing.core.OrderCallback;
import billing.core.PurchaseResult;
import billing.listener.PurchaseListener;

import com.app.caferubika.activities.FreeCoinActivity;

public final class FreeCoinPurchaseListener implements PurchaseListener {
    public final FreeCoinActivity activity;


    public FreeCoinPurchaseListener(FreeCoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchaseFinished(PurchaseResult result, OrderCallback callback) {

        // With a null loader the result is dropped entirely, without even a failure toast.
        if (activity.loader == null) {
            return;
        }

        boolean isSuccess = (result.responseCode == 0);

        if (!isSuccess) {
            activity.showToast("پرداخت ناموفق!");
        } else {
            if (callback.sku.equals(FreeCoinActivity.selectedItem.getSku())) {
                activity.showProgress();
                activity.showWheelDialog(activity.rewardItems, true, callback);
            }
        }
    }
}
