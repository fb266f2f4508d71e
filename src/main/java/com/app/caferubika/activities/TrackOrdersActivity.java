package com.app.caferubika.activities;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.app.caferubika.R;
import com.app.caferubika.components.SmartTabLayout;

import actionmode.ApiSession;

import app.api.ApiClient;

import app.coin.TrackOrderFragment;

import app.core.BaseActivity;

import app.executor.CallbackAdapter;

import app.ui.click.SwitchClickListener;

import java.util.ArrayList;

public class TrackOrdersActivity extends BaseActivity {
    public SmartTabLayout tabLayout;
    public ViewPager viewPager;
    public TrackOrderFragment activeTab;
    public TrackOrderFragment pendingTab;
    public TrackOrderFragment deliveredTab;
    /**
     * The three lists are final and are never reassigned. Only their contents change.
     */
    public final ArrayList allOrders = new ArrayList<>();
    public final ArrayList pendingOrders = new ArrayList<>();
    public final ArrayList deliveredOrders = new ArrayList<>();

    /**
     * Static entry point that lets outside callbacks reload the list.
     */
    public static void refresh(TrackOrdersActivity trackOrdersActivity) {
        trackOrdersActivity.loadOrders();
    }

    /**
     * Each call shows progress and fetches the orders again. setOnClickListener replaces the
     * earlier back listener, so repeated refreshes never stack handlers.
     */
    private void loadOrders() {
        showProgress();
        new ApiSession(this, ApiClient.buildUrl("Z2V0U2VsZk9yZGVycy5waHA=")).requestApi(new CallbackAdapter(25, this), this.prefs.getToken());
        findViewById(R.id.back_iv).setOnClickListener(new SwitchClickListener(5, this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_track_orders);
        this.tabLayout = findViewById(R.id.tabLayout);
        this.viewPager = findViewById(R.id.viewpager);
        loadOrders();
    }

}
