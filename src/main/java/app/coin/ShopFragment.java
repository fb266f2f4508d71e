/*
 * The coin shop screen. onCreateView requests the product list, and ShopCallback binds the reply
 * and sets up billingClient. A product tap goes to launchPurchase, which records pendingProductId
 * and starts the store purchase flow with purchaseListener. PurchaseCallback then calls
 * verifyPurchase, and PaymentCallback turns its reply into a receipt. onDestroy releases
 * billingClient and nulls it, so results that arrive later are ignored.
 */
package app.coin;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.emoji2.text.s_2;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.caferubika.R;
import com.app.caferubika.models.Shop;
import com.github.ybq.android.spinkit.SpinKitView;

import actionmode.ApiSession;
import app.core.AccountDb;
import app.core.BaseFragment;
import billing.core.BillingService;
import billing.core.OrderCallback;
import app.callbacks.ShopLoadListener;
import app.api.ApiClient;

public class ShopFragment extends BaseFragment implements ShopLoadListener {
    public RecyclerView productsList, specialProductsList;
    public SpinKitView loadingView;
    public s_2 billingClient;
    public final PurchaseCallback shopListener = new PurchaseCallback(this);
    public final PurchaseCallback purchaseListener = new PurchaseCallback(this);
    public final PurchaseCallback paymentListener = new PurchaseCallback(this);
    /**
     * SKU of the purchase in progress. PurchaseCallback verifies a result only for this SKU. It
     * stays empty until the first purchase.
     */
    public String pendingProductId = "";
    /**
     * Checked by launchPurchase: while false, a tap shows a toast and starts no purchase.
     */
    public boolean billingInitialized = false;

    /**
     * Sends the order id, product id, purchase token and the device's ANDROID_ID along with the
     * user's token. The reply goes to a PaymentCallback that keeps the same order for the retry
     * path.
     */
    public static void verifyPurchase(ShopFragment fragment, OrderCallback paymentInfo) {
        ApiSession apiCall = new ApiSession(fragment.requireActivity(), ApiClient.endpoint("c2V0UGF5bWVudC5waHA="));
        apiCall.putParam("order_id", paymentInfo.orderId);
        apiCall.putParam("product_id", paymentInfo.productId);
        apiCall.putParam("android_id", Settings.Secure.getString(fragment.getContext().getContentResolver(), "android_id"));
        apiCall.putParam("token", paymentInfo.token);
        apiCall.requestApi(new PaymentCallback(fragment, paymentInfo), fragment.prefs.getToken());
    }

    /**
     * Retry of a verification: sends the same order again.
     */
    public static void handleOrderCallback(ShopFragment fragment, OrderCallback paymentInfo) {
        fragment.showProgress();
        verifyPurchase(fragment, paymentInfo);
    }

    /**
     * A tap on a special item buys it like a product of a group.
     */
    public final void onProductSelected(Shop.Products.Items item) {
        launchPurchase(item);
    }

    public final void launchPurchase(Shop.Products.Items item) {
        prefs.getClass();

        if (billingInitialized) {
            // Recorded before the flow starts so that PurchaseCallback can match the result to it.
            pendingProductId = item.getSku();
            s_2 billingClient = this.billingClient;
            FragmentActivity activity = requireActivity();
            String sku = item.getSku();
            billingClient.a();
            billingClient.b("launchPurchaseFlow");
            ((BillingService) billingClient.c).launchPurchaseFlow((Context) billingClient.d, activity, sku, purchaseListener);
        } else {
            showToast("ارتباط با فروشگاه برقرار نشد!");
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // PurchaseCallback checks this field for null, so clearing it makes late purchase results
        // return early.
        if (billingClient != null) {
            billingClient.f();
            billingClient = null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop, container, false);
        productsList = view.findViewById(R.id.recyclerProducts);
        specialProductsList = view.findViewById(R.id.recyclerSpecialProducts);
        loadingView = view.findViewById(R.id.spin_kit);

        ApiSession apiCall = new ApiSession(requireActivity(), ApiClient.endpoint("Z2V0UHJvZHVjdEl0ZW1zLnBocA=="));
        // getCurrentAccount() must return an account here, because its username is read without a
        // check.
        String username = AccountDb.getInstance().getCurrentAccount().getUsername();
        apiCall.putParam("username", username);
        apiCall.requestApi(new ShopCallback(this), prefs.getToken());
        return view;
    }
}
