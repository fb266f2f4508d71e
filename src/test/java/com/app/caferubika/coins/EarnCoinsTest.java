/*
 * Robolectric tests that drive the main screen's three earn pages against a fresh CoinDevice per
 * test, stopping the stubs after each one. Orders are placed in the service before the app starts
 * to the main screen, so each page finds them when it first shows. Each test clicks the page's
 * buttons, then checks the network's state (followers, likes, comments), the order's counters in
 * the service, and the coins the app shows and stores.
 */
package com.app.caferubika.coins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.coin.UpdateOrderCallback;

import com.app.caferubika.MainActivity;
import com.app.caferubika.R;
import com.app.caferubika.Stubs;
import com.app.caferubika.models.Orders;
import com.app.caferubika.support.Host;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.coin.GetCoinFragment2;
import app.core.AccountDb;

import service.CoinHandlers;

/**
 * The follow, like and comment pages of the main screen do other accounts' orders on the
 * network for coins; and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class EarnCoinsTest {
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
     * Pages 0, 1 and 2 sit behind tabs 3, 4 and 5. Index 1, for example, clicks tabs[4] and
     * returns coinPages[1], the like page.
     */
    private GetCoinFragment2 page(MainActivity main, int index) {
        d.host.click(main.tabs[3 + index]);
        return main.coinPages[index];
    }

    /**
     * The id of the first order in the page's list, which is the order being shown.
     */
    private String head(GetCoinFragment2 page) {
        return ((Orders) page.orders.get(0)).getOrderId();
    }

    @Test
    public void eachPageDoesAnOrderOnTheNetworkForCoins() throws Exception {
        // Sara's first post gets the like order and her second gets the comment order.
        String liked = d.sara.postIds.get(0), commented = d.sara.postIds.get(1);
        CoinHandlers.Order follow = d.order(d.saraAccount, "follow", 5, d.reza, "", "");
        d.order(d.saraAccount, "like", 5, d.sara, liked, "");
        d.order(d.saraAccount, "comment", 5, d.sara, commented, "nice-great-wow");
        MainActivity main = d.host.startToMain();

        GetCoinFragment2 page = page(main, 0);
        assertEquals("reza_private", Host.text(page.usernameText));
        assertEquals(View.VISIBLE, page.unfollowText.getVisibility());
        d.host.click(page.doOrderButton);
        assertTrue(d.reza.followers.contains(d.shop.id));
        assertEquals(1, follow.received);
        // A follow pays one follow coin: 120 becomes 121.
        assertEquals(121, d.shopAccount.followCoin);
        assertEquals("121", Host.text(page.coinText));
        // The app's own AccountDb copy is updated as well as the service's account.
        assertEquals(121, AccountDb.getInstance().getCurrentAccount().getFollowCoin());
        // Nothing else to do: the reload view waits.
        assertEquals(View.VISIBLE, page.reloadLayout.getVisibility());

        page = page(main, 1);
        d.host.click(page.doOrderButton);
        assertTrue(d.network.state.posts.get(liked).likes.contains(d.shop.id));
        // A like pays one public coin: 40 becomes 41.
        assertEquals("41", Host.text(page.coinText));

        page = page(main, 2);
        d.host.click(page.doOrderButton);
        assertTrue(Arrays.asList("nice", "great", "wow").contains(d.network.state.posts.get(commented).comments.get(0).content));
        // A comment also pays a public coin, on top of the like: 41 becomes 42.
        assertEquals(42, d.shopAccount.publicCoin);
        assertEquals("42", Host.text(page.coinText));
    }

    @Test
    public void nextReportReloadAndAutoMode() throws Exception {
        CoinHandlers.Order first = d.order(d.saraAccount, "like", 5, d.sara, d.sara.postIds.get(0), "");
        CoinHandlers.Order second = d.order(d.photosAccount, "like", 5, d.photos, d.photos.postIds.get(0), "");
        CoinHandlers.Order third = d.order(d.saraAccount, "like", 5, d.sara, d.sara.postIds.get(1), "");
        // nika_shop's own order must never reach its own page.
        d.order(d.shopAccount, "like", 5, d.shop, d.shop.postIds.get(0), "");
        GetCoinFragment2 page = page(d.host.startToMain(), 1);
        // Only the others' orders are handed out.
        assertEquals(3, page.orders.size());
        d.host.click(page.nextButton);
        // Next moves the head from the first order to the second.
        assertEquals(second.id, head(page));
        d.host.click(page.reportButton);
        // Report marks the order as reported by nika_shop and also moves the head on, to the third
        // order.
        assertTrue(second.reportedBy.contains(d.shop.id));
        assertEquals(third.id, head(page));
        // Next on the last one asks the service again: the reported order stays away.
        d.host.click(page.nextButton);
        assertEquals(Arrays.asList(first.id, third.id), Arrays.asList(head(page), ((Orders) page.orders.get(1)).getOrderId()));

        d.host.click(page.autoButton);
        // Auto mode does both remaining orders, so public coins go from 40 to 42.
        assertTrue(page.autoCheckBox.isChecked());
        assertEquals(1, first.received);
        assertEquals(1, third.received);
        assertEquals(42, d.shopAccount.publicCoin);
        assertEquals(View.VISIBLE, page.reloadLayout.getVisibility());

        // A new order placed after auto mode has emptied the list.
        d.order(d.saraAccount, "like", 5, d.sara, d.sara.postIds.get(2), "");
        d.host.click(page.reloadLayout);
        // Auto mode is still on: the new order is done as soon as it shows.
        assertEquals(43, d.shopAccount.publicCoin);
    }

    @Test
    public void networkRefusalsEarnNothing() throws Exception {
        String post = d.sara.postIds.get(0);
        // nika_shop already likes the post before the order exists. Doing the order then earns
        // nothing and received stays 0, but doneBy still records nika_shop.
        d.network.state.posts.get(post).likes.add(d.shop.id);
        CoinHandlers.Order likedBefore = d.order(d.saraAccount, "like", 5, d.sara, post, "");
        CoinHandlers.Order follow = d.order(d.saraAccount, "follow", 5, d.reza, "", "");
        MainActivity main = d.host.startToMain();

        GetCoinFragment2 page = page(main, 1);
        d.host.click(page.doOrderButton);
        assertEquals(40, d.shopAccount.publicCoin);
        assertEquals(0, likedBefore.received);
        assertTrue(likedBefore.doneBy.contains(d.shop.id));
        assertEquals(View.VISIBLE, page.reloadLayout.getVisibility());

        // Past the network's limit auto mode stops.
        d.network.state.actionLimit = 0;
        page = page(main, 0);
        d.host.click(page.autoButton);
        assertFalse(page.autoCheckBox.isChecked());
        assertFalse(d.reza.followers.contains(d.shop.id));
        assertEquals(120, d.shopAccount.followCoin);
        assertEquals(0, follow.received);
    }

    @Test
    public void anOrderIsCreditedOnce() throws Exception {
        CoinHandlers.Order order = d.order(d.saraAccount, "follow", 5, d.reza, "", "");
        GetCoinFragment2 page = page(d.host.startToMain(), 0);
        // Keeps the shown order so it can be put back at the head afterwards.
        Object shown = page.orders.get(0);
        d.host.click(page.doOrderButton);
        assertEquals(121, d.shopAccount.followCoin);
        // The same report again, as a retry would send it, is refused.
        page.orders.add(0, shown);
        // Replays the report by building UpdateOrderCallback directly. settle then lets its
        // asynchronous work finish before the checks.
        new UpdateOrderCallback(page, "1", "", 9).onClick(null);
        d.host.settle();
        // The second report is refused: coins stay at 121, received stays 1, and the text shown is
        // unchanged.
        assertEquals(121, d.shopAccount.followCoin);
        assertEquals(1, order.received);
        assertEquals("121", Host.text(page.coinText));
    }

    @Test
    public void shortCommentPiecesFallBackToTheDefaultComments() throws Exception {
        String post = d.sara.postIds.get(0);
        // "ok--no" splits into "ok", an empty piece and "no", which are too short to post.
        d.order(d.saraAccount, "comment", 5, d.sara, post, "ok--no");
        GetCoinFragment2 page = page(d.host.startToMain(), 2);
        d.host.click(page.doOrderButton);
        // Only the first 17 default comments count as valid fallbacks.
        List<String> defaults = Arrays.asList(page.getResources().getStringArray(R.array.default_comment)).subList(0, 17);
        assertTrue(defaults.contains(d.network.state.posts.get(post).comments.get(0).content));
    }
}
