/*
 * An immutable pair of code and message; codes -1001 to -1003 come from BillingService's own
 * checks. toString renders new PurchaseResult(0, "Success") as "PurchaseResult: Success (response:
 * 0)".
 */
package billing.core;

/**
 * The store's answer to one billing call. Response code 0 is success; any other code is a failure
 * (1 the buyer left without paying, 3 billing unavailable, 7 already owned, negative codes are
 * failures found on this side, such as a bad signature).
 */
public final class PurchaseResult {
    public final int responseCode;
    public final String message;

    public PurchaseResult(int responseCode, String message) {
        this.responseCode = responseCode;
        this.message = message;
    }

    @Override
    public String toString() {
        return "PurchaseResult: " + message + " (response: " + responseCode + ")";
    }
}
