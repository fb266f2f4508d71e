package com.app.caferubika.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.caferubika.R;
import com.app.caferubika.Stubs;
import com.app.caferubika.activities.SetOrderActivity;
import com.app.caferubika.support.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.coin.OrderFragment;
import app.ui.list.PostViewHolder;
import app.ui.list.UserViewHolder;

import java.util.HashMap;
import java.util.Map;

import network.NetworkState;

/**
 * The order page of the main screen: own posts by pages of 24, a username search, a found
 * user's posts, and the like and follow orders they open.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPageTest {
    private OrderDevice d;
    private OrderFragment page;

    @Before
    public void setUp() throws Exception {
        d = new OrderDevice();
    }

    @After
    public void tearDown() {
        Stubs.stop();
    }

    /** Searches a username and picks the found profile at row. */
    private void pick(String username, int row) {
        d.search(page, username);
        RecyclerView users = page.postsDialog.getView().findViewById(R.id.bottomDialog_rec);
        d.host.click(((UserViewHolder) users.findViewHolderForAdapterPosition(row)).selectView);
    }

    /** Asks for the next page while the network refuses the session: the no-post view shows. */
    private void refusedPage() {
        Map<String, NetworkState.Account> sessions = new HashMap<>(d.network.state.accountsByAuth);
        d.network.state.accountsByAuth.clear();
        d.host.click(page.getAllCard);
        assertEquals(View.VISIBLE, page.noPostView.getVisibility());
        d.network.state.accountsByAuth.putAll(sessions);
    }

    @Test
    public void ownPostsSearchAndOrders() throws Exception {
        page = d.orderPage();
        assertEquals("nika_shop", page.usernameView.getText().toString());
        assertEquals("30", page.postCountView.getText().toString());
        assertEquals(24, page.postsList.getAdapter().getItemCount());
        // A page the network refuses ends in the no-post view; the next one still comes.
        refusedPage();
        d.host.click(page.getAllCard);
        assertEquals(30, page.postsList.getAdapter().getItemCount());
        assertEquals(View.GONE, page.getAllCard.getVisibility());

        d.search(page, "nika");
        RecyclerView users = page.postsDialog.getView().findViewById(R.id.bottomDialog_rec);
        assertEquals(2, users.getAdapter().getItemCount());
        d.host.click(((UserViewHolder) users.findViewHolderForAdapterPosition(1)).selectView);
        assertEquals("nika_photos", page.usernameView.getText().toString());
        assertEquals(3, page.postsList.getAdapter().getItemCount());

        NetworkState.Profile photos = d.network.state.profileByUsername("nika_photos");
        d.host.click(((PostViewHolder) page.postsList.findViewHolderForAdapterPosition(0)).postCard);
        d.host.click(R.id.like_bt);
        Intent like = shadowOf(d.host.current).getNextStartedActivity();
        assertEquals(SetOrderActivity.class.getName(), like.getComponent().getClassName());
        assertEquals("like", like.getStringExtra("order_type"));
        assertTrue(like.getStringExtra("post").contains(photos.postIds.get(2)));

        d.host.click(page.getView().findViewById(R.id.request_follow_bt));
        Intent follow = shadowOf(d.host.current).getNextStartedActivity();
        assertEquals("follow", follow.getStringExtra("order_type"));
        assertTrue(follow.getStringExtra("user").contains(photos.id));
    }

    @Test
    public void pagesOf24AddUpToThePostCount() throws Exception {
        NetworkState.Profile sara = d.network.state.profileByUsername("sara_art");
        while (sara.postIds.size() < 60) {
            d.network.state.addPost(sara.id);
        }
        page = d.orderPage();
        pick("sara", 0);
        assertEquals(24, page.postsList.getAdapter().getItemCount());
        d.host.click(page.getAllCard);
        assertEquals(48, page.postsList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, page.getAllCard.getVisibility());
        refusedPage();
        d.host.click(page.getAllCard);
        assertEquals(60, page.postsList.getAdapter().getItemCount());
        assertEquals(View.GONE, page.getAllCard.getVisibility());
    }

    @Test
    public void shortUnknownAndPrivateSearches() throws Exception {
        page = d.orderPage();
        d.search(page, "ni");
        assertEquals("لطفا نام کاربری را به صورت درست وارد نمایید", Host.toast());
        assertNull(page.postsDialog);

        d.search(page, "nobody");
        assertEquals("حساب کاربری با این عنوان یافت نشد", Host.toast());

        pick("reza", 0);
        assertEquals("reza_private", page.usernameView.getText().toString());
        assertEquals(View.GONE, page.postsList.getVisibility());
        assertEquals(View.VISIBLE, page.noPostView.getVisibility());

        // A search the network refuses: the unknown-error message.
        d.network.state.accountsByAuth.clear();
        d.search(page, "nika");
        assertEquals("خطای نامشخص لطفا مجدد تلاش نمایید", Host.toast());
    }
}
