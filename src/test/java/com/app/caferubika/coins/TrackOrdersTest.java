/*
 * Robolectric tests of the my-orders screen reached from the home button. Each test builds orders
 * on a CoinDevice, opens the screen through MainActivity, and reads the three tabs' RecyclerViews
 * and their OrderViewHolder rows. Orders must be created before open(), since the lists are
 * checked right after the screen starts. tearDown stops Stubs so each test begins from a fresh
 * CoinDevice.
 */
package com.app.caferubika.coins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.caferubika.MainActivity;
import com.app.caferubika.R;
import com.app.caferubika.Stubs;
import com.app.caferubika.activities.TrackOrdersActivity;
import com.app.caferubika.support.Host;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.coin.TrackOrderFragment;
import app.ui.list.OrderViewHolder;

import service.CoinHandlers;

/**
 * My orders, from the home screen, in three tabs by status; and the rows' progress and
 * status.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackOrdersTest {
    private CoinDevice d;

    @Before
    public void setUp() throws Exception {
        d = new CoinDevice();
    }

    @After
    public void tearDown() {
        Stubs.stop();
    }

    /**
     * Places a 120-unit like order for the shop account on its first post. It then overwrites
     * status and received count on the returned order, so rows show whatever state the test sets.
     */
    private CoinHandlers.Order order(String status, int received) {
        CoinHandlers.Order order = d.order(d.shopAccount, "like", 120, d.shop, d.shop.postIds.get(0), "");
        order.status = status;
        order.received = received;
        return order;
    }

    /**
     * Starts at the main screen, clicks the my-orders button and returns the activity that click
     * launched.
     */
    private TrackOrdersActivity open() {
        MainActivity main = d.host.startToMain();
        d.host.click(main.findViewById(R.id.my_order_bt));
        return (TrackOrdersActivity) d.host.follow();
    }

    private RecyclerView list(TrackOrderFragment tab) {
        return tab.postsList;
    }

    @Test
    public void myOrdersShowInThreeTabsByStatus() throws Exception {
        // Five orders of the shop account, one in each status, plus one for another account. The
        // all-orders tab counts 5, so only the current account's orders are listed.
        order("Pending", 0);
        order("InProgress", 37);
        order("Completed", 120);
        order("Partial", 60);
        order("Canceled", 0);
        d.order(d.saraAccount, "follow", 10, d.sara, "", "");
        TrackOrdersActivity activity = open();

        assertEquals(Arrays.asList("همه سفارش‌ها", "در حال انجام", "انجام شده"), Host.texts(activity.tabLayout));
        assertEquals(5, list(activity.activeTab).getAdapter().getItemCount());
        // Newest first: the canceled order heads the list, in red.
        OrderViewHolder row = (OrderViewHolder) list(activity.activeTab).findViewHolderForAdapterPosition(0);
        assertEquals("Canceled", Host.text(row.statusText));
        assertEquals(activity.getResources().getColor(R.color.red2), row.statusText.getCurrentTextColor());

        d.host.click(activity.tabLayout.tabStrip.getChildAt(1));
        assertEquals(1, activity.viewPager.getCurrentItem());
        // Pending and InProgress fall in the second tab, and Completed and Partial in the third;
        // Canceled appears only in the first.
        assertEquals(2, list(activity.pendingTab).getAdapter().getItemCount());
        row = (OrderViewHolder) list(activity.pendingTab).findViewHolderForAdapterPosition(0);
        assertEquals("In progress", Host.text(row.statusText));
        assertEquals("37", Host.text(row.receiveNumberText));
        // Progress is received over ordered as a percentage: 37 / 120 = 30.8, shown as 31.
        assertEquals(31f, row.progressBar.getProgress(), 0f);

        d.host.click(activity.tabLayout.tabStrip.getChildAt(2));
        assertEquals(2, list(activity.deliveredTab).getAdapter().getItemCount());
        assertTrue(activity.tabLayout.tabStrip.getChildAt(2).isSelected());

        d.host.click(R.id.back_iv);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTabWithoutOrdersShowsItsEmptyView() throws Exception {
        // 150 received against 120 ordered would be 125%, but the ring stops at 100.
        order("Completed", 150);
        TrackOrdersActivity activity = open();
        d.host.click(activity.tabLayout.tabStrip.getChildAt(1));
        // There is no pending order, so that tab hides its list and shows noPostView instead.
        assertEquals(View.GONE, list(activity.pendingTab).getVisibility());
        assertEquals(View.VISIBLE, activity.pendingTab.noPostView.getVisibility());
        // More received than ordered shows a full ring.
        d.host.click(activity.tabLayout.tabStrip.getChildAt(2));
        OrderViewHolder row = (OrderViewHolder) list(activity.deliveredTab).findViewHolderForAdapterPosition(0);
        assertEquals(100f, row.progressBar.getProgress(), 0f);
    }
}
