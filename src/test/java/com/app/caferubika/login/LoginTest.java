package com.app.caferubika.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AccountDb;
import app.core.PrefsStore;
import app.listeners.UiTimerTask;
import app.ui.list.MultiViewAdapter;

import com.app.caferubika.R;
import com.app.caferubika.Stubs;
import com.app.caferubika.activities.LoginActivity;
import com.app.caferubika.activities.SplashActivity;
import com.app.caferubika.models.Account;
import com.app.caferubika.support.Host;

import network.NetworkState;
import network.NetworkStub;
import service.ServiceState;
import service.ServiceStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Login from the splash: phone, code (with the resend countdown), sign-in and the profile list;
 * one profile logs in at once, several are chosen in a dialog; the service login stores the
 * accounts and the splash, restarted, goes the logged-in way to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final Host host = new Host();
    private NetworkStub network;

    @Before
    public void start() throws Exception {
        Stubs.start();
        network = NetworkStub.current();
    }

    @After
    public void stop() {
        Stubs.stop();
    }

    /** Splash -> first screen -> login screen. */
    private LoginActivity openLogin() {
        host.launch(SplashActivity.class, null);
        host.follow();
        host.click(R.id.login_bt);
        return (LoginActivity) host.follow();
    }

    private void type(int id, String text) {
        ((EditText) host.current.findViewById(id)).setText(text);
    }

    private String timerText(LoginActivity login) {
        return ((TextView) login.findViewById(R.id.resend_timer_tv)).getText().toString();
    }

    /**
     * Types the phone and asks for the code; waits for the code entry and the countdown's first real
     * tick, then stops the countdown so that the screen settles between the next clicks.
     */
    private void askCode(LoginActivity login, String typed) {
        type(R.id.phone_et, typed);
        login.findViewById(R.id.send_code_bt).performClick();
        long deadline = System.currentTimeMillis() + 20000;
        while (!timerText(login).startsWith("Resend code in 0:5") && System.currentTimeMillis() < deadline) {
            host.settle(300);
        }
        assertEquals(View.VISIBLE, login.findViewById(R.id.code_step).getVisibility());
        assertTrue(timerText(login), timerText(login).matches("Resend code in 0:5\\d"));
        login.stopTimer();
    }

    /** The restarted splash goes the logged-in way (its daily gift notice; the rest is SplashTest's). */
    private void splashLoggedIn(String username) throws Exception {
        assertTrue(host.follow() instanceof SplashActivity);
        assertEquals(username, AccountDb.getInstance().getCurrentAccount().getUsername());
        String gift = String.join("|", host.screenTexts());
        assertTrue(gift, gift.startsWith("Daily gift|5 ") && gift.contains(" 3 "));
    }

    @Test
    public void twoProfilesAreChosenInTheDialog() throws Exception {
        LoginActivity login = openLogin();
        // A short number is refused before anything is sent.
        type(R.id.phone_et, "0912");
        host.click(R.id.send_code_bt);
        assertEquals("Enter your full phone number.", Host.toast());
        assertEquals(0, network.state.sentCodes.size());
        askCode(login, "09121111111");
        // At zero the countdown gives way to the resend button.
        login.remainingSeconds = 1;
        new UiTimerTask(login).run();
        host.settle();
        assertEquals(View.GONE, login.findViewById(R.id.resend_timer_tv).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.resend_bt).getVisibility());
        // A wrong code is refused; the retry opens the code entry again.
        type(R.id.login_code_et, "00000");
        host.click(R.id.sign_in_bt);
        assertEquals("Connection problem|Could not reach the network. Check your connection and try again.|Retry", String.join("|", host.screenTexts()));
        host.click(R.id.noticeSubmit);
        type(R.id.login_code_et, network.state.lastCode("989121111111"));
        host.click(R.id.sign_in_bt);
        // Both profiles of the phone are offered.
        RecyclerView list = (RecyclerView) Host.dialog().findViewById(R.id.recycler_accounts);
        // Bound again, the default profile is still chosen once.
        list.getAdapter().notifyDataSetChanged();
        host.settle();
        assertEquals(1, ((List) ((MultiViewAdapter) list.getAdapter()).extra).size());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(Host.texts(list.getChildAt(i)).get(0));
        }
        assertEquals("[nika_shop, nika_photos]", names.toString());
        // The default profile comes ticked and stays so; a tap ticks the other one.
        host.click(list.getChildAt(0).findViewById(R.id.account_bt));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tick_lyt).getVisibility());
        host.click(list.getChildAt(1).findViewById(R.id.account_bt));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.tick_lyt).getVisibility());
        host.click(R.id.add_accounts);
        List<String> stored = new ArrayList<>();
        for (Object account : AccountDb.getInstance().getAllAccounts()) {
            stored.add(((Account) account).getUsername());
        }
        assertEquals("[nika_shop, nika_photos]", stored.toString());
        NetworkState.Account phone = network.state.account("989121111111");
        assertEquals(phone.auth, AccountDb.getInstance().getCurrentAccount().getAuth());
        splashLoggedIn("nika_shop");
    }

    @Test
    public void aPhoneWithNoProfileGetsTheRetryDialog() throws Exception {
        LoginActivity login = openLogin();
        askCode(login, "09124444444");
        type(R.id.login_code_et, network.state.lastCode("989124444444"));
        host.click(R.id.sign_in_bt);
        assertEquals("Connection problem|Could not reach the network. Check your connection and try again.|Retry", String.join("|", host.screenTexts()));
        assertEquals(0, AccountDb.getInstance().getAllAccounts().size());
    }

    @Test
    public void oneProfileLogsInAtOnce() throws Exception {
        LoginActivity login = openLogin();
        askCode(login, "9122222222");
        type(R.id.login_code_et, network.state.lastCode("989122222222"));
        // The service's login fails once: its dialog sends the same profile again.
        ServiceStub.state().outage = true;
        host.click(R.id.sign_in_bt);
        assertEquals("Error|Could not reach the server. Please try again.|Retry|Close", String.join("|", host.screenTexts()));
        assertEquals(0, AccountDb.getInstance().getAllAccounts().size());
        ServiceStub.state().outage = false;
        host.click(R.id.noticeSubmit);
        ServiceState.Account account = ServiceStub.state().accountById(network.state.profileByUsername("sara_art").id);
        assertEquals(account.token, new PrefsStore().getToken());
        assertEquals(1, AccountDb.getInstance().getAllAccounts().size());
        splashLoggedIn("sara_art");
    }
}
