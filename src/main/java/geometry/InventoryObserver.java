/*
 * Single callback that receives the PurchaseResult ending the billing helper's setup.
 */
package geometry;

import billing.core.PurchaseResult;

/**
 * Told when the billing helper's setup has finished; response code 0 means the store is ready.
 */
public interface InventoryObserver {

    void onInventoryChanged(PurchaseResult result);
}
