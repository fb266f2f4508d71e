/*
 * Parses the JSON once in the constructor into final fields; text that is not a JSON object throws
 * JSONException, which BillingService reports as a parse failure.
 */
package billing.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase as the store reports it: its order id, the product bought (productId and sku hold
 * the same value) and the purchase token that the service checks and the store consumes.
 */
public final class OrderCallback {
    public final String orderId;
    public final String productId;
    public final String sku;
    public final String token;

    /**
     * Reads the store's purchase data (its JSON fields orderId, productId and purchaseToken).
     */
    public OrderCallback(String purchaseData) throws JSONException {
        JSONObject json = new JSONObject(purchaseData);
        // optString gives an empty string for a missing field, so absent values show as empty, not
        // null.
        this.orderId = json.optString("orderId");
        this.productId = json.optString("productId");
        this.sku = this.productId;
        this.token = json.optString("purchaseToken");
    }
}
