/*
 * Robolectric tests of the logged-in start, from SplashActivity through its notices to
 * MainActivity and the home fragment. Each test builds a LoggedInUser and may rewrite the
 * service's notices, gift accounts or a network call. It then drives the screens with Host and
 * checks both what is shown and what the service and AccountDb now hold. The daily gift notice
 * always comes first on the splash and must be clicked away before anything else, which
 * splashToNotices does. Later notices stack as dialogs and are read with topDialog.
 */
package com.app.caferubika.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.caferubika.MainActivity;
import com.app.caferubika.R;
import com.app.caferubika.Stubs;
import com.app.caferubika.activities.FreeCoinActivity;
import com.app.caferubika.activities.LoginActivity;
import com.app.caferubika.activities.SplashActivity;
import com.app.caferubika.activities.TrackOrdersActivity;
import com.app.caferubika.activities.TransferActivity;
import com.app.caferubika.models.Account;
import com.app.caferubika.support.Host;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.AccountDb;
import app.core.PrefsStore;

/**
 * The logged-in start, the main screen and home, run from SplashActivity as a logged-in
 * user with two accounts, against the stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private LoggedInUser user;
    private final Host host = new Host();

    @Before
    public void setUp() throws Exception {
        user = new LoggedInUser();
    }

    @After
    public void tearDown() {
        Stubs.stop();
    }

    /**
     * Builds one notice object. show_place decides which screen shows it, and click_type with
     * click_value decide what its button does. The description and button text are derived from
     * the title so they can be matched, and closeable is always false.
     */
    private static JSONObject notice(String title, String place, String clickType, String value) throws Exception {
        return new JSONObject().put("title", title).put("description", title + " text").put("btn_text", "OK " + title)
                .put("click_type", clickType).put("click_value", value).put("image_url", "").put("show_place", place).put("closeable", false);
    }

    /** The showing dialog shown last, the one on top. */
    static Dialog topDialog() {
        // Shown dialogs come back in the order they were shown, so the last one still showing
        // wins; null means none is showing.
        Dialog top = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                top = dialog;
            }
        }
        return top;
    }

    /** Splash up to the first thing it waits on: the daily gift notice, clicked away. */
    private void splashToNotices() {
        host.launch(SplashActivity.class, null);
        // The screen's texts are passed as the failure message, so a missing gift notice reports
        // what was there instead.
        assertTrue(host.screenTexts().toString(), host.screenTexts().contains("5 سکه فالوور و 3 سکه عمومی هدیه روزانه به حساب شما افزوده شد"));
        host.click(R.id.noticeSubmit);
    }

    @Test
    public void loggedInStartStepsThroughSplashNoticesToMain() throws Exception {
        // Two notices for the splash and one for main; the first splash notice opens a link.
        user.service.state.notices = new JSONArray()
                .put(notice("first", "splash", "link", "https://rubika.ir/coin_app_channel"))
                .put(notice("second", "splash", "none", ""))
                .put(notice("news", "main", "none", ""));
        // The service lists nika_photos as an account to follow on start.
        user.service.state.giftAccounts = new JSONArray().put(new JSONObject().put("username", "nika_photos"));
        splashToNotices();
        // Profile figures from the network are stored in the current account.
        assertEquals(String.valueOf(user.shop.followers.size()), AccountDb.getInstance().getCurrentAccount().getFollowerCount());
        // 125 is the 120 follow coins from LoggedInUser plus the daily gift.
        assertEquals(125, AccountDb.getInstance().getCurrentAccount().getFollowCoin());
        assertTrue(host.screenTexts().contains("first"));
        host.click(R.id.noticeSubmit);
        // The notice's button started a view intent for its link.
        Intent link = shadowOf(host.current).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://rubika.ir/coin_app_channel", link.getDataString());
        // The next notice was waiting under the first.
        Dialog second = topDialog();
        assertTrue(Host.texts(second.getWindow().getDecorView()).contains("second"));
        host.click(second.findViewById(R.id.noticeSubmit));
        // The splash starts main only after its last notice.
        Activity main = host.follow();
        assertTrue(main instanceof MainActivity);
        // The main screen shows its own notice, from the list passed on.
        assertTrue(host.screenTexts().contains("news"));
        // The gift accounts were followed through the network.
        assertTrue(user.photos.followers.contains(user.shop.id));
    }

    @Test
    public void loggedOutAccountAndNetworkFailureShowTheirDialogs() throws Exception {
        // The network does not know the stored profile as the phone's: the account-error dialog.
        new PrefsStore().setPublicKey(user.network.state.profileByUsername("sara_art").id);
        AccountDb.getInstance().upsertAccount(new PrefsStore().getPublicKey(), "sara_art", "", user.network.state.account(LoggedInUser.PHONE).auth, user.shopAccount.token);
        splashToNotices();
        assertTrue(host.screenTexts().toString(), host.screenTexts().contains("خطای حساب کاربری!"));
        // The network goes down while the profile is asked for: the retry dialog.
        new PrefsStore().setPublicKey(user.shop.id);
        // The profile call stops the network and throws, so the splash shows the rubika_error
        // retry text.
        user.network.register("getMyProfileInfo", call -> {
            user.network.stop();
            throw new IllegalStateException("network down");
        });
        host.launch(SplashActivity.class, null);
        assertTrue(host.screenTexts().toString(), host.screenTexts().contains(host.current.getString(R.string.rubika_error)));
    }

    /** From the splash, with the stand-ins' notices, to the main screen. */
    private MainActivity toMain() {
        splashToNotices();
        return (MainActivity) host.follow();
    }

    @Test
    public void mainScreenShowsNoticesMovesBetweenPagesRedrawsAndExits() throws Exception {
        // With the default notices, two demo notices are waiting on main.
        MainActivity main = toMain();
        // The two demo notices, the first on top; the second is a link.
        assertTrue(Host.texts(topDialog().getWindow().getDecorView()).contains("خوش آمدید"));
        host.click(topDialog().findViewById(R.id.noticeSubmit));
        assertTrue(Host.texts(topDialog().getWindow().getDecorView()).contains("کانال ما"));
        host.click(topDialog().findViewById(R.id.noticeSubmit));
        // The second notice's button opened its link.
        assertEquals("https://rubika.ir/coin_app_channel", shadowOf(main).getNextStartedActivity().getDataString());
        // The tabs move between the pages: shop, then the like page, which loads its orders.
        host.click(main.tabs[1]);
        assertEquals(1, main.viewPager.getCurrentItem());
        host.click(main.tabs[4]);
        assertEquals(4, main.viewPager.getCurrentItem());
        assertTrue(main.coinPages[1].getView().isShown());
        // A payment changes the stored balances; refreshFragments redraws them.
        Account paid = new Account();
        paid.setFollowCoin(500);
        paid.setPublicCoin(77);
        AccountDb.getInstance().updateCoins(paid);
        main.refreshFragments();
        assertEquals("500", main.homeFragment.followCoinText.getText().toString());
        assertEquals("77", main.coinPages[1].coinText.getText().toString());
        // Back asks first; yes closes the app.
        main.onBackPressed();
        host.click(R.id.noticeSubmit);
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeShowsTheAccountAndRunsItsButtons() throws Exception {
        // With no notices, home is reachable at once.
        user.service.state.notices = new JSONArray();
        MainActivity main = toMain();
        View home = main.homeFragment.getView();
        // Balances after the daily gift, and the network's profile figures.
        assertEquals("125", ((TextView) home.findViewById(R.id.follow_coin)).getText().toString());
        assertEquals("43", ((TextView) home.findViewById(R.id.public_coin)).getText().toString());
        assertEquals("nika_shop", ((TextView) home.findViewById(R.id.username_tv)).getText().toString());
        assertEquals("30", ((TextView) home.findViewById(R.id.post_count_tv)).getText().toString());
        RecyclerView accounts = home.findViewById(R.id.accounts);
        assertEquals(2, accounts.getChildCount());
        // Only the current account's row shows its tick.
        assertEquals(View.VISIBLE, accounts.getChildAt(0).findViewById(R.id.tick).getVisibility());
        assertEquals(View.GONE, accounts.getChildAt(1).findViewById(R.id.tick).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.add_account_bt).getVisibility());

        // Gift code: empty, unknown, then a valid one.
        host.click(home.findViewById(R.id.gift_code_btn));
        Dialog gift = Host.dialog();
        host.click(gift.findViewById(R.id.enter_code_bt));
        // Each wrong code gives a toast and keeps the dialog open.
        assertTrue(Host.toast().contains(main.getString(R.string.gift_code_empty)));
        ((EditText) gift.findViewById(R.id.code_edt)).setText("NOPE");
        host.click(gift.findViewById(R.id.enter_code_bt));
        assertTrue(Host.toast().contains("کد هدیه نامعتبر است"));
        ((EditText) gift.findViewById(R.id.code_edt)).setText("GIFT50");
        host.click(gift.findViewById(R.id.enter_code_bt));
        assertFalse(gift.isShowing());
        // 125 + 50 = 175, both on screen and in the service account. A notice confirms it and is
        // then clicked away.
        assertEquals("175", ((TextView) home.findViewById(R.id.follow_coin)).getText().toString());
        assertEquals(175, user.shopAccount.followCoin);
        assertTrue(host.screenTexts().toString().contains("50 سکه فالو"));
        host.click(R.id.noticeSubmit);

        // Exchange, free coins and my orders open their screens.
        int[] buttons = {R.id.exchange_bt, R.id.free_coin_bt, R.id.my_order_bt};
        Class<?>[] screens = {TransferActivity.class, FreeCoinActivity.class, TrackOrdersActivity.class};
        // Each button must start its own screen, checked from the next started intent.
        for (int i = 0; i < buttons.length; i++) {
            host.click(home.findViewById(buttons[i]));
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The channel (rubika in the settings) with no app to open it: its message.
        shadowOf(main.getApplication()).checkActivities(true);
        host.click(home.findViewById(R.id.channel_bt));
        assertTrue(Host.toast().contains("روبیکا"));
        // Support: the service's three questions in the sheet.
        host.click(home.findViewById(R.id.support_bt));
        // The sheet lists the service's three questions.
        assertEquals(3, ((RecyclerView) Host.dialog().findViewById(R.id.bottomDialog_rec)).getAdapter().getItemCount());
        assertTrue(host.screenTexts().contains("چطور سکه بگیرم؟"));
        Host.dialog().dismiss();
        // Add account: to the login, leaving the main screen.
        host.click(home.findViewById(R.id.add_account_bt));
        // Adding an account starts the login screen and finishes main.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
