/*
 * The callback takes no arguments, so listeners learn only that the operation finished.
 */
package billing.listener;

/**
 * Told when the store has finished an operation on the owned purchases: an inventory refresh or
 * the consumption of a purchase.
 */
public interface PurchaseStateListener {

    void onDisposed();
}
