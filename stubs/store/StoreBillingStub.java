package store;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Stand-in for the store app's (com.farsitel.bazaar) in-app billing service, version 3 of its
 * binder interface, as bound with ir.cafebazaar.pardakht.InAppBillingService.BIND. It answers
 * from StoreLedger: billing is supported, a purchase is answered unpaid (response 1) unless a
 * test paid for it itself, owned purchases are listed and consumed. A paid purchase comes back in
 * the purchase reply with its data and signature.
 */
public final class StoreBillingStub extends Binder {
    public static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code < FIRST_CALL_TRANSACTION || code > FIRST_CALL_TRANSACTION + 4) {
            return false;
        }
        data.enforceInterface(DESCRIPTOR);
        int apiVersion = data.readInt();
        String packageName = data.readString();
        StoreLedger ledger = StoreLedger.get();
        Bundle answer = new Bundle();
        switch (code - FIRST_CALL_TRANSACTION) {
            case 0: {
                String type = data.readString();
                reply.writeNoException();
                reply.writeInt(apiVersion >= 3 && "inapp".equals(type) ? 0 : 3);
                return true;
            }
            // Unlike the store's real getBuyIntent, which answers a BUY_INTENT PendingIntent and
            // gives the purchase data and signature only in the purchase activity's result, this
            // reply carries them directly; the type argument is read and ignored.
            case 2: {
                String sku = data.readString();
                data.readString();
                String payload = data.readString();
                String[] result = ledger.buy(packageName, sku, payload);
                answer.putInt("RESPONSE_CODE", Integer.parseInt(result[0]));
                if (result.length == 3) {
                    answer.putString("INAPP_PURCHASE_DATA", result[1]);
                    answer.putString("INAPP_DATA_SIGNATURE", result[2]);
                }
                break;
            }
            case 3: {
                ArrayList<String> items = new ArrayList<>();
                ArrayList<String> purchases = new ArrayList<>();
                ArrayList<String> signatures = new ArrayList<>();
                for (String[] purchase : ledger.ownedPurchases()) {
                    purchases.add(purchase[0]);
                    signatures.add(purchase[1]);
                    int at = purchase[0].indexOf("\"productId\":\"") + 13;
                    items.add(purchase[0].substring(at, purchase[0].indexOf('"', at)));
                }
                answer.putInt("RESPONSE_CODE", 0);
                answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", items);
                answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", purchases);
                answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
                break;
            }
            case 4: {
                String token = data.readString();
                reply.writeNoException();
                reply.writeInt(ledger.consume(token));
                return true;
            }
            // getSkuDetails lands here and gets RESPONSE_CODE 5 with no DETAILS_LIST, where the
            // real service lists the sku details.
            default:
                answer.putInt("RESPONSE_CODE", 5);
        }
        reply.writeNoException();
        reply.writeInt(1);
        answer.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        return true;
    }
}
