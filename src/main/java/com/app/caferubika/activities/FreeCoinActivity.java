package com.app.caferubika.activities;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.emoji2.text.s_2;

import com.app.caferubika.R;
import com.app.caferubika.base.Application;
import com.app.caferubika.components.luckywheel.LuckyWheelView;
import com.app.caferubika.models.FreeCoinInfo;
import com.app.caferubika.models.Shop;

import actionmode.ApiSession;
import app.api.ApiClient;
import app.core.AccountDb;
import app.core.BaseActivity;
import app.inputcontent.InputDispatcher;
import app.listeners.FreeCoinCallback2;
import app.listeners.FreeCoinClickListener;
import app.listeners.FreeCoinInfoCallback;
import app.listeners.FreeCoinPurchaseListener;
import app.ui.click.SwitchClickListener;
import billing.core.OrderCallback;
import billing.listener.PurchaseStateListener;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

/**
 * Free coins: loads the free-coin info (FreeCoinInfoCallback fills both wheels), spins the free
 * wheel, sells a spin of the premium wheel through the store (the shop's lucky item), and opens
 * the invite page. A won slice goes to the service through sendLuckyRequest.
 */
public class FreeCoinActivity extends BaseActivity {
    /**
     * The shop's lucky item: the product that buys a premium spin.
     */
    public static Shop.Products.Items selectedItem;
    public static FreeCoinInfo freeCoinInfo;
    public final List wheelItems = new ArrayList();
    public final List rewardItems = new ArrayList();
    /**
     * The smallest and the largest coin value of the premium wheel.
     */
    public int coinAmount = Integer.MAX_VALUE;
    public int selectedIndex = 0;
    /**
     * True once the store's billing is set up (InputDispatcher kind 2).
     */
    public boolean isLoading = false;
    public s_2 loader;
    public final FreeCoinPurchaseListener purchaseListener = new FreeCoinPurchaseListener(this);
    /**
     * Told when a premium spin's purchase is used up; the coins came with the service's reply.
     */
    public final PurchaseStateListener timerTask = new PurchaseStateListener() {
        @Override
        public void onDisposed() {
            // Nothing is left to do: the store may sell the item again.
        }
    };
    public Dialog wheelDialog;
    public View loadingView;
    public View contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_coin);
        loadingView = findViewById(R.id.progress_lyt);
        contentView = findViewById(R.id.content);
        findViewById(R.id.back_iv).setOnClickListener(new FreeCoinClickListener(this, 0));
        findViewById(R.id.free_lucky_bt).setOnClickListener(new FreeCoinClickListener(this, 1));
        findViewById(R.id.invite_bt).setOnClickListener(new FreeCoinClickListener(this, 2));
        findViewById(R.id.premium_lucky_bt).setOnClickListener(new FreeCoinClickListener(this, 3));
        refreshFreeCoinInfo(this);

        // As in the shop, the billing helper exists only when the store app is installed.
        boolean bazaarInstalled = false;
        try {
            getPackageManager().getPackageInfo("com.farsitel.bazaar", 0);
            bazaarInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (bazaarInstalled) {
            loader = new s_2(this, Application.storeConfig);
            loader.n(new InputDispatcher(2, this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Later purchase results see a null loader and are ignored.
        if (loader != null) {
            loader.f();
            loader = null;
        }
    }

    /**
     * Asks the service for the free-coin info; the page shows its loading view until the reply.
     */
    public static void refreshFreeCoinInfo(FreeCoinActivity activity) {
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.contentView.setVisibility(View.GONE);
        ApiSession apiCall = new ApiSession(activity, ApiClient.endpoint("freeCoinInfo"));
        apiCall.putParam("username", AccountDb.getInstance().getCurrentAccount().getUsername());
        apiCall.requestApi(new FreeCoinInfoCallback(activity), activity.prefs.getToken());
    }

    public final void hideProgress() {
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a wheel of the given slices. The spin button turns it (SwitchClickListener 1); where
     * it stops, that slice is sent to the service. A premium wheel, paid by purchase, cannot be
     * closed without spinning.
     */
    public final void showWheelDialog(List items, final boolean premium, final OrderCallback purchase) {
        wheelDialog = new Dialog(this);
        wheelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        wheelDialog.setContentView(R.layout.lucky_wheel_dialog);
        wheelDialog.setCancelable(!premium);
        Window window = wheelDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((AppCompatTextView) wheelDialog.findViewById(R.id.title_tv)).setText(premium ? R.string.premium_wheel : R.string.free_wheel);
        LuckyWheelView wheel = wheelDialog.findViewById(R.id.lucky_wheel);
        wheel.setData(items);
        wheel.setTargetListener(new IntConsumer() {
            @Override
            public void accept(int index) {
                List slices = premium ? freeCoinInfo.getPremiumLucky() : freeCoinInfo.getFreeLucky();
                FreeCoinInfo.DailyLucky won = (FreeCoinInfo.DailyLucky) slices.get(index);
                sendLuckyRequest(purchase, String.valueOf(won.getId()), won.getCoin(), won.getType());
            }
        });
        wheelDialog.findViewById(R.id.spin_bt).setOnClickListener(new SwitchClickListener(1, wheel));
        wheelDialog.show();
    }

    /**
     * Sends the won slice (and for a premium spin its purchase) to the service; FreeCoinCallback2
     * adds the coins.
     */
    public final void sendLuckyRequest(OrderCallback purchase, String luckyId, int coin, String type) {
        showProgress();
        ApiSession apiCall = new ApiSession(this, ApiClient.endpoint("luckyWheel"));
        apiCall.putParam("lucky_id", luckyId);
        apiCall.putParam("coin", String.valueOf(coin));
        apiCall.putParam("type", type);
        if (purchase != null) {
            apiCall.putParam("order_id", purchase.orderId);
            apiCall.putParam("product_id", purchase.productId);
            apiCall.putParam("token", purchase.token);
        }
        apiCall.requestApi(new FreeCoinCallback2(this, purchase, type, coin, luckyId), prefs.getToken());
    }
}
