/*
 * Robolectric tests of the rules behind the home screen: the account-row dialog, which enters or
 * deletes a stored account, and the support sheet's expanding questions. Each test starts from a
 * LoggedInUser with the notice list emptied, so no notice dialog stands in front of home.
 * AccountDb and PrefsStore are read directly to check what the clicks changed. After an account
 * change the app restarts through SplashActivity, which toMain(true) follows.
 */
package com.app.caferubika.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.caferubika.MainActivity;
import com.app.caferubika.R;
import com.app.caferubika.Stubs;
import com.app.caferubika.activities.SplashActivity;
import com.app.caferubika.models.Account;
import com.app.caferubika.support.Host;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.core.AccountDb;
import app.core.PrefsStore;

/**
 * The rules home rests on: switching and deleting accounts (deleting the current one moves to the
 * next, or logs out when none is left), and the question sheet keeping one question open.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {
    private LoggedInUser user;
    private final Host host = new Host();

    @Before
    public void setUp() throws Exception {
        user = new LoggedInUser();
        user.service.state.notices = new JSONArray();
    }

    @After
    public void tearDown() {
        Stubs.stop();
    }

    /** The splash the app started (or a first one), through its daily gift notice if any, to the main screen. */
    private MainActivity toMain(boolean follow) {
        // false starts a new launch to main. true expects the activity the last action started to
        // be the splash, then walks it to main.
        if (!follow) {
            return host.startToMain();
        }
        assertTrue(host.follow() instanceof SplashActivity);
        return host.walkToMain();
    }

    private RecyclerView accounts(MainActivity main) {
        return main.homeFragment.getView().findViewById(R.id.accounts);
    }

    /** Clicks an account row, then the dialog's button. */
    private void account(MainActivity main, int row, int button) {
        // The row's select_layout opens a dialog with two buttons. Which button deletes and which
        // one enters depends on the row, as the test below shows.
        host.click(accounts(main).getChildAt(row).findViewById(R.id.select_layout));
        host.click(button);
    }

    private static String pk(int index) {
        // Reads the stored account at that index, in AccountDb order.
        return ((Account) AccountDb.getInstance().getAllAccounts().get(index)).getPk();
    }

    @Test
    public void switchingAndDeletingAccounts() throws Exception {
        PrefsStore prefs = new PrefsStore();
        // Adds sara_art as a third stored account, besides the two from the login.
        AccountDb.getInstance().upsertAccount(user.network.state.profileByUsername("sara_art").id, "sara_art", "", "other-auth", "other-token");
        MainActivity main = toMain(false);
        assertEquals(3, accounts(main).getChildCount());
        // Delete another account (sara_art): two rows are left, the session unchanged.
        account(main, 2, R.id.noticeClose);
        assertEquals(2, AccountDb.getInstance().getAllAccounts().size());
        assertEquals(2, accounts(main).getChildCount());
        // PrefsStore reads the current values on each call, so this one instance sees every later
        // change.
        assertEquals(user.shop.id, prefs.getPublicKey());
        // Enter the other account: the start runs again as that account.
        account(main, 1, R.id.noticeSubmit);
        assertEquals(user.photos.id, prefs.getPublicKey());
        assertEquals(user.photosAccount.token, prefs.getToken());
        main = toMain(true);
        assertEquals("nika_photos", ((android.widget.TextView) main.homeFragment.getView().findViewById(R.id.username_tv)).getText().toString());
        assertEquals(View.VISIBLE, accounts(main).getChildAt(1).findViewById(R.id.tick).getVisibility());
        // Delete the current account with another stored: it is removed and the other one used.
        account(main, 1, R.id.noticeSubmit);
        assertEquals(1, AccountDb.getInstance().getAllAccounts().size());
        assertEquals(user.shop.id, pk(0));
        assertEquals(user.shop.id, prefs.getPublicKey());
        assertEquals(user.shopAccount.token, prefs.getToken());
        // Delete the last account: logged out, back to the start.
        main = toMain(true);
        account(main, 0, R.id.noticeSubmit);
        // After the last account goes, the Login flag is false, the token is empty, and the next
        // screen started is the splash.
        assertFalse(prefs.prefs.getBoolean("Login", true));
        assertEquals("", prefs.getToken());
        assertTrue(host.follow() instanceof SplashActivity);
    }

    @Test
    public void aRowScrolledIntoViewTicksOnlyTheCurrentAccount() throws Exception {
        // Ten extra accounts make twelve rows, more than fit on screen, so the list can scroll.
        for (int i = 0; i < 10; i++) {
            AccountDb.getInstance().upsertAccount("extra" + i, "extra" + i, "", "other-auth", "other-token" + i);
        }
        RecyclerView list = accounts(toMain(false));
        // Scrolls 60 pixels at a time until the list can go no further right, at most 20 steps.
        // Settling after each step lets new rows get bound.
        for (int step = 0; step < 20 && list.canScrollHorizontally(1); step++) {
            list.scrollBy(60, 0);
            host.settle();
        }
        // The current account's row is the first one, now scrolled out, so every row still bound
        // must have its tick hidden. A recycled view that kept its tick would fail here.
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(View.GONE, list.getChildAt(i).findViewById(R.id.tick).getVisibility());
        }
    }

    @Test
    public void questionSheetKeepsOneQuestionOpen() throws Exception {
        MainActivity main = toMain(false);
        host.click(main.homeFragment.getView().findViewById(R.id.support_bt));
        RecyclerView questions = Host.dialog().findViewById(R.id.bottomDialog_rec);
        host.click(questions.getChildAt(0).findViewById(R.id.bt_toggle));
        assertEquals("[0]", open(questions));
        // Opening question 2 closes question 0. Toggling an open question closes it, leaving none
        // open.
        host.click(questions.getChildAt(2).findViewById(R.id.bt_toggle));
        assertEquals("[2]", open(questions));
        host.click(questions.getChildAt(2).findViewById(R.id.bt_toggle));
        assertEquals("[]", open(questions));
    }

    /** The rows whose answer is showing. */
    private static String open(RecyclerView questions) {
        // Collects the child indices of rows whose answer view is visible, as a string such as
        // [0]. The indices count on-screen children, not adapter positions.
        List<Integer> open = new java.util.ArrayList<>();
        for (int i = 0; i < questions.getChildCount(); i++) {
            if (questions.getChildAt(i).findViewById(R.id.lyt_expand_text).getVisibility() == View.VISIBLE) {
                open.add(i);
            }
        }
        return open.toString();
    }
}
