/*
 * Called once per flow by BillingService.launchPurchaseFlow, before that method returns.
 */
package billing.listener;

import billing.core.OrderCallback;
import billing.core.PurchaseResult;

/**
 * Told how a purchase flow ended. The purchase is null unless the response code is 0.
 */
public interface PurchaseListener {

    void onPurchaseFinished(PurchaseResult result, OrderCallback purchase);
}
