/*
 * Fills ShopFragment from the product-list reply. It parses Shop, stores the lucky item in
 * FreeCoinActivity.selectedItem, hides the spinner and binds the special and grouped product
 * lists. It creates the billing client only when the store app's package is installed.
 */
package app.coin;

import android.content.pm.PackageManager;
import android.view.View;

import com.app.caferubika.activities.FreeCoinActivity;
import com.app.caferubika.models.Shop;

import androidx.emoji2.text.s_2;

import app.inputcontent.InputDispatcher;
import app.ui.list.ProductGroupAdapter;
import app.ui.list.DiscountProductAdapter;
import app.net2.StringCallback;
import app.json.JsonMapper;

public final class ShopCallback implements StringCallback {
    public final ShopFragment fragment;

    public ShopCallback(ShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(String s) {
        ShopFragment fragment = this.fragment;
        Shop shop = new JsonMapper().parse(Shop.class, s);
        FreeCoinActivity.selectedItem = shop.getLucky();
        fragment.loadingView.setVisibility(View.GONE);
        // Each list is bound only if the reply contains it. The special list is also made visible,
        // so when it is absent it keeps its layout visibility.
        if (shop.getSpecial() != null) {
            fragment.specialProductsList.setAdapter(new DiscountProductAdapter(shop.getSpecial(), fragment));
            fragment.specialProductsList.setVisibility(View.VISIBLE);
        }
        if (shop.getProducts() != null) {
            fragment.productsList.setAdapter(new ProductGroupAdapter(shop.getProducts(), fragment));
        }

        fragment.prefs.getClass();

        fragment.prefs.getClass();

        boolean bazaarInstalled = false;
        // getPackageInfo throws NameNotFoundException for a missing package, which is how the
        // store app's absence is detected. In that case billingClient stays null.
        try {
            fragment.requireActivity().getPackageManager().getPackageInfo("com.farsitel.bazaar", 0);
            bazaarInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (bazaarInstalled) {
            fragment.billingClient = new s_2(fragment.requireActivity(), shop.getMarketRsa());
            fragment.billingClient.n(new InputDispatcher(5, this));
        }
    }

    @Override
    public final void onError(String s) {
    }
}
