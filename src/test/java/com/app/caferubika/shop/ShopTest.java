/*
 * Opens the shop as MainActivity's second page and buys through a store billing service that
 * installStore registers, answered by StoreBillingStub. StoreLedger holds what the store counts as
 * paid. Purchases either start from a product card or are fed straight to shop.purchaseListener
 * with an OrderCallback built by paid. That lets a test hand the shop a paid purchase for a
 * product other than the one it asked for. Results are read from the toast, the receipt dialog,
 * the service's account, the local account and the ledger.
 */
package com.app.caferubika.shop;

import static com.app.caferubika.Stubs.signIn;
import static com.app.caferubika.support.Host.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.coin.ShopFragment;
import app.core.AccountDb;
import billing.core.OrderCallback;
import billing.core.PurchaseResult;

import com.app.caferubika.MainActivity;
import com.app.caferubika.R;
import com.app.caferubika.Stubs;
import com.app.caferubika.activities.FreeCoinActivity;
import com.app.caferubika.support.Host;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import service.ServiceState;
import store.StoreBillingStub;
import store.StoreLedger;

/**
 * The shop from MainActivity's shop page against the stand-ins, and the rules its
 * purchases rest on: only the pending product is verified, a non-zero response code fails.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /**
     * Toast shown when no store billing service can be reached, as before installStore runs;
     * FreeCoinTest expects it too.
     */
    static final String NO_STORE = "ارتباط با فروشگاه برقرار نشد!";
    /**
     * Toast for a purchase the store was not paid for, or one answered with a non-zero response
     * code.
     */
    static final String FAILED = "پرداخت ناموفق!";
    final Host host = new Host();

    @Before
    public void start() throws Exception {
        Stubs.start();
        Stubs.straightToMain();
    }

    @After
    public void stop() {
        Stubs.stop();
    }

    /** Installs the store app; its billing service answers from the store stand-in. */
    static void installStore() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo store = new PackageInfo();
        store.packageName = "com.farsitel.bazaar";
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        shadowOf(app.getPackageManager()).installPackage(store);
        Intent bind = new Intent("ir.cafebazaar.pardakht.InAppBillingService.BIND").setPackage(store.packageName);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(store.packageName, "com.farsitel.bazaar.InAppBillingService"), new StoreBillingStub());
    }

    ShopFragment openShop(MainActivity main) {
        // Index 1 is the shop in both arrays, and the returned page is MainActivity's own fragment
        // instance.
        host.click(main.tabs[1]);
        return (ShopFragment) main.pages[1];
    }

    /** The card of a product: the index-th of group group. */
    static View product(ShopFragment shop, int group, int index) {
        RecyclerView groups = shop.getView().findViewById(R.id.recyclerProducts);
        RecyclerView items = groups.getChildAt(group).findViewById(R.id.recyclerItems);
        return items.getChildAt(index).findViewById(R.id.product_item);
    }

    /** A purchase the store was paid for, as the store reports it. */
    static OrderCallback paid(String sku) throws Exception {
        StoreLedger.get().pay(sku);
        return new OrderCallback(StoreLedger.get().buy("com.app.caferubika", sku, "")[1]);
    }

    @Test
    public void shopShowsItsItemsAndBuysOnlyWhatTheStorePaid() throws Exception {
        ServiceState.Account account = signIn("989121111111").get(0);
        MainActivity main = host.startToMain();
        ShopFragment shop = openShop(main);
        List<String> texts = Host.texts(shop.getView());
        assertTrue(texts.toString(), texts.containsAll(List.of("پیشنهاد ویژه", "3000 coins", "2000 coins", "= 1500 followers", "90,000",
                "سکه فالوور", "500 سکه = 250 فالوور", "25,000", "1200 سکه = 600 فالوور", "50,000",
                "سکه عمومی", "300 سکه = 300 عمومی", "15,000", "بسته عمومی بزرگ", "40,000")));
        assertEquals("lucky_wheel", FreeCoinActivity.selectedItem.getSku());

        // Before any store is installed, a card click can only end in NO_STORE.
        host.click(product(shop, 0, 0));
        assertEquals(NO_STORE, toast());

        installStore();
        // A fresh MainActivity and shop page, so the store is looked for again now that it is
        // installed.
        main = (MainActivity) host.launch(MainActivity.class, null);
        shop = openShop(main);
        // The second card of the first row is follow_1200; unpaid, it fails and credits nothing.
        host.click(product(shop, 0, 1));
        assertEquals(FAILED, toast());
        assertEquals(0, account.followCoin);

        StoreLedger.get().pay("follow_1200");
        host.click(product(shop, 0, 1));
        List<String> receipt = host.screenTexts();
        // The receipt lists the amount 1200 and the price 50,000 among its texts.
        assertTrue(receipt.toString(), receipt.containsAll(List.of("فالور", "از طریق کافه بازار", "1200", "50,000", "BZ-100001")));
        // The payment's date and time.
        assertTrue(receipt.toString(), receipt.stream().anyMatch(text -> text.matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d")));
        assertEquals(1200, account.followCoin);
        assertEquals(1200, AccountDb.getInstance().getCurrentAccount().getFollowCoin());
        assertEquals("1200", main.homeFragment.followCoinText.getText().toString());
        // Once credited, the purchase has been consumed, so the store keeps no owned purchase.
        assertEquals(0, StoreLedger.get().ownedPurchases().length);
    }

    @Test
    public void onlyThePendingProductIsVerified() throws Exception {
        ServiceState.Account account = signIn("989121111111").get(0);
        installStore();
        ShopFragment shop = openShop(host.startToMain());
        // Clicking public_300's card records it as the product the shop waits for.
        host.click(product(shop, 1, 0));
        assertEquals("public_300", shop.pendingProductId);

        // A successful, paid purchase of another product is ignored: no receipt and no coins,
        // while public_300 stays pending.
        shop.purchaseListener.onPurchaseFinished(new PurchaseResult(0, "Success"), paid("follow_500"));
        host.settle();
        assertNull(Host.dialog());
        assertEquals(0, account.followCoin);

        shop.purchaseListener.onPurchaseFinished(new PurchaseResult(0, "Success"), paid("public_300"));
        host.settle();
        assertTrue(host.screenTexts().contains("عمومی"));
        assertEquals(300, account.publicCoin);
    }

    @Test
    public void aNonZeroResponseCodeFails() throws Exception {
        ServiceState.Account account = signIn("989121111111").get(0);
        installStore();
        ShopFragment shop = openShop(host.startToMain());
        host.click(product(shop, 1, 0));
        // Response code 6 fails even though public_300 was paid, so the code is checked before the
        // purchase is used.
        shop.purchaseListener.onPurchaseFinished(new PurchaseResult(6, "Error"), paid("public_300"));
        host.settle();
        assertEquals(FAILED, toast());
        assertNull(Host.dialog());
        assertEquals(0, account.publicCoin);
    }
}
