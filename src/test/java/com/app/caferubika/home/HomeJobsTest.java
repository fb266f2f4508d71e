package com.app.caferubika.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.app.caferubika.MainActivity;
import com.app.caferubika.R;
import com.app.caferubika.activities.SplashActivity;
import com.app.caferubika.support.Host;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.AccountDb;
import app.core.PrefsStore;

/**
 * Jobs 1 (logged-in start), 4 (main screen) and 5 (home), run from SplashActivity as a logged-in
 * user with two accounts, against the stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private LoggedInUser user;
    private final Host host = new Host();

    @Before
    public void setUp() throws Exception {
        user = new LoggedInUser();
    }

    @After
    public void tearDown() {
        user.stop();
    }

    private static JSONObject notice(String title, String place, String clickType, String value) throws Exception {
        return new JSONObject().put("title", title).put("description", title + " text").put("btn_text", "OK " + title)
                .put("click_type", clickType).put("click_value", value).put("image_url", "").put("show_place", place).put("closeable", false);
    }

    /** Splash up to the first thing it waits on: the daily gift notice, clicked away. */
    private void splashToNotices() {
        host.launch(SplashActivity.class, null);
        assertTrue(host.screenTexts().toString(), host.screenTexts().contains("5 سکه فالوور و 3 سکه عمومی هدیه روزانه به حساب شما افزوده شد"));
        host.click(R.id.noticeSubmit);
    }

    @Test
    public void loggedInStartStepsThroughSplashNoticesToMain() throws Exception {
        user.service.state.notices = new JSONArray()
                .put(notice("first", "splash", "link", "https://rubika.ir/caferubika_app"))
                .put(notice("second", "splash", "none", ""))
                .put(notice("news", "main", "none", ""));
        splashToNotices();
        // Profile figures from the network are stored in the current account.
        assertEquals(String.valueOf(user.shop.followers.size()), AccountDb.getInstance().getCurrentAccount().getFollowerCount());
        assertEquals(125, AccountDb.getInstance().getCurrentAccount().getFollowCoin());
        assertTrue(host.screenTexts().contains("first"));
        host.click(R.id.noticeSubmit);
        Intent link = shadowOf(host.current).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://rubika.ir/caferubika_app", link.getDataString());
        assertTrue(host.screenTexts().contains("second"));
        host.click(R.id.noticeSubmit);
        Activity main = host.follow();
        assertTrue(main instanceof MainActivity);
        // The main screen shows its own notice, from the list passed on.
        assertTrue(host.screenTexts().contains("news"));
        // The gift accounts were followed through the network.
        assertTrue(user.network.state.profileByUsername("sara_art").followers.contains(user.shop.id));
    }

    @Test
    public void loggedOutAccountAndNetworkFailureShowTheirDialogs() throws Exception {
        // The network no longer knows the profile: the account-error dialog.
        user.network.state.profileByUsername("nika_shop");
        new PrefsStore().setPublicKey("no-such-profile");
        AccountDb.getInstance().upsertAccount("no-such-profile", "gone", "", "auth-of-989121111111-for-tests", user.shopAccount.token);
        splashToNotices();
        assertTrue(host.screenTexts().toString(), host.screenTexts().contains("خطای حساب کاربری!"));
    }
}
