/*
 * Speaks the store's billing binder protocol directly. Every call goes through transact, which
 * writes the version, package and arguments into a Parcel and reads back either an int code or a
 * Bundle. launchPurchaseFlow and queryInventory take purchase data and signatures from those
 * Bundles, parse them into OrderCallback objects and keep only those that verify against
 * publicKey. report and done bracket an asynchronous operation by name for logging. Calls run on
 * the caller's thread and throw RemoteException when the binder fails, except launchPurchaseFlow,
 * which turns that failure into a result code.
 */
package billing.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

import app.billing.ProgressReporter;
import billing.listener.PurchaseListener;

/**
 * The connection to the store's in-app billing service (version 3 of its binder interface), bound
 * by androidx.emoji2.text.s_2. The store answers a purchase in its reply: RESPONSE_CODE, and when
 * the item was paid, the purchase data and its signature. Every purchase is checked against the
 * store's public key before anyone hears of it.
 */
public final class BillingService implements ProgressReporter {
    /**
     * Written as the interface token at the head of every call's data.
     */
    public static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    /**
     * The store dispatches on these transaction codes, so each must match the position of its
     * method in the store's interface.
     */
    public static final int IS_BILLING_SUPPORTED = IBinder.FIRST_CALL_TRANSACTION;
    public static final int GET_BUY_INTENT = IBinder.FIRST_CALL_TRANSACTION + 2;
    public static final int GET_PURCHASES = IBinder.FIRST_CALL_TRANSACTION + 3;
    public static final int CONSUME_PURCHASE = IBinder.FIRST_CALL_TRANSACTION + 4;

    public final IBinder store;
    public final String packageName;
    public final String publicKey;
    /**
     * The asynchronous operation under way, or null.
     */
    public String operation;

    public BillingService(IBinder store, String packageName, String publicKey) {
        this.store = store;
        this.packageName = packageName;
        this.publicKey = publicKey;
    }

    @Override
    public final void report(String operation) {
        // Overwrites any earlier name, so only one operation is tracked at a time.
        this.operation = operation;
        Log.d("BillingService", "Starting async operation: " + operation);
    }

    public final void done() {
        Log.d("BillingService", "Ending async operation: " + operation);
        // Cleared only after logging, so the log line shows the name of the operation that ended.
        this.operation = null;
    }

    public final int isBillingSupported() throws RemoteException {
        // The reply is a bare int, unboxed from transact's Object; 0 means in-app billing is
        // supported.
        return (Integer) transact(IS_BILLING_SUPPORTED, false, "inapp");
    }

    /**
     * Asks the store to sell the sku and tells the listener, on this thread, how it ended.
     */
    public final void launchPurchaseFlow(Context context, Activity activity, String sku, PurchaseListener listener) {
        Bundle answer;
        try {
            // Written after the version and package: the sku, the item type and an empty developer
            // payload.
            answer = call(GET_BUY_INTENT, sku, "inapp", "");
        } catch (RemoteException e) {
            // -1001 marks a binder failure, caught here instead of thrown.
            listener.onPurchaseFinished(new PurchaseResult(-1001, "Remote exception while starting purchase flow"), null);
            return;
        }
        // getInt gives 0 for a missing key.
        int code = answer.getInt("RESPONSE_CODE");
        if (code != 0) {
            listener.onPurchaseFinished(new PurchaseResult(code, "Unable to buy item"), null);
            return;
        }
        String purchaseData = answer.getString("INAPP_PURCHASE_DATA");
        String signature = answer.getString("INAPP_DATA_SIGNATURE");
        OrderCallback purchase;
        try {
            // Parsing comes before verification, so bad JSON reports -1002 even when the signature
            // would also fail.
            purchase = new OrderCallback(purchaseData);
        } catch (Exception e) {
            listener.onPurchaseFinished(new PurchaseResult(-1002, "Failed to parse purchase data."), null);
            return;
        }
        if (!verify(purchaseData, signature)) {
            listener.onPurchaseFinished(new PurchaseResult(-1003, "Signature verification failed for sku " + sku), null);
            return;
        }
        // The listener receives a purchase only on this path, with code 0.
        listener.onPurchaseFinished(new PurchaseResult(0, "Success"), purchase);
    }

    /**
     * The purchases the store holds for this app that are not consumed yet and carry a good
     * signature.
     */
    public final List<OrderCallback> queryInventory() throws RemoteException {
        // Writes the item type and then a null string after the package.
        Bundle answer = call(GET_PURCHASES, "inapp", null);
        List<OrderCallback> owned = new ArrayList<>();
        // A nonzero response code gives an empty list instead of an exception.
        if (answer.getInt("RESPONSE_CODE") != 0) {
            return owned;
        }
        ArrayList<String> dataList = answer.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        ArrayList<String> signatures = answer.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        // Signatures are matched to data by index, so both lists must have the same length and
        // order; a missing data list gives an empty result.
        for (int i = 0; dataList != null && i < dataList.size(); i++) {
            // Entries that fail verification are dropped here; verify logs the reason.
            if (verify(dataList.get(i), signatures.get(i))) {
                try {
                    owned.add(new OrderCallback(dataList.get(i)));
                } catch (Exception e) {
                    Log.w("BillingService", "Failed to parse purchase data.", e);
                }
            }
        }
        return owned;
    }

    /**
     * Uses up a purchase at the store; returns the store's response code.
     */
    public final int consume(OrderCallback purchase) throws RemoteException {
        // The purchase token is the only argument, and the reply is a bare int code.
        return (Integer) transact(CONSUME_PURCHASE, false, purchase.token);
    }

    public final Bundle call(int code, String... args) throws RemoteException {
        return (Bundle) transact(code, true, args);
    }

    /**
     * Sends one call of the store's billing protocol (version 3, this app's package, then args)
     * and reads the reply: the response code, or the Bundle the reply carries (empty if none).
     */
    private Object transact(int code, boolean bundleReply, String... args) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The order is fixed: token, version 3, package, then args as given; the store reads
            // them back in that order.
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(3);
            data.writeString(packageName);
            for (String arg : args) {
                data.writeString(arg);
            }
            store.transact(code, data, reply, 0);
            // Rethrows any exception the store wrote into the reply, before the result is read.
            reply.readException();
            if (!bundleReply) {
                return reply.readInt();
            }
            // The store writes a nonzero int before a Bundle; 0 means no Bundle, which is returned
            // as an empty one so callers can read keys without a null check.
            return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : new Bundle();
        } finally {
            // Both parcels go back to the pool on every path, including when an exception is
            // thrown.
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * SHA1withRSA over the purchase data with the store's public key (Base64 X.509). A missing
     * key or signature fails.
     */
    public final boolean verify(String purchaseData, String signature) {
        if (TextUtils.isEmpty(publicKey) || TextUtils.isEmpty(purchaseData) || TextUtils.isEmpty(signature)) {
            Log.e("BillingService", "Purchase verification failed: missing data.");
            return false;
        }
        try {
            // The key is decoded and parsed on every call; malformed Base64 or key bytes throw
            // into the catch and fail verification.
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Signature check = Signature.getInstance("SHA1withRSA");
            check.initVerify(key);
            // The signature covers the UTF-8 bytes of the data exactly as received, so the data
            // must not be re-serialized before checking.
            check.update(purchaseData.getBytes("UTF-8"));
            return check.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            Log.e("BillingService", "Purchase verification failed.", e);
            return false;
        }
    }
}
