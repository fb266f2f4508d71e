package com.app.caferubika.order;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.app.caferubika.MainActivity;
import com.app.caferubika.R;
import com.app.caferubika.activities.SplashActivity;
import com.app.caferubika.support.Host;

import org.json.JSONArray;
import org.robolectric.shadows.ShadowToast;

import app.coin.OrderFragment;
import app.core.AccountDb;
import app.core.PrefsStore;
import app.handler.ActivityHolder;

import network.NetworkState;
import network.NetworkStub;
import service.ServiceState;
import service.ServiceStub;

/**
 * A device logged in as nika_shop (30 posts; 500 follow and 300 public coins) against both
 * stand-ins with their demo data (nika_photos, sara_art, reza_private who is private), with no
 * daily gift, notices or gift accounts between the splash and the main screen.
 */
final class OrderDevice {
    final Host host = new Host();
    final NetworkStub network;
    final ServiceStub service;
    final NetworkState.Profile shop;
    final ServiceState.Account account;

    OrderDevice() throws Exception {
        AccountDb.instance = null;
        ActivityHolder.instance = null;
        network = NetworkStub.start();
        service = ServiceStub.start();
        service.state.notices = new JSONArray();
        service.state.giftAccounts = new JSONArray();
        NetworkState.Account phone = network.state.account("989121111111");
        phone.auth = "auth-of-989121111111-for-tests";
        network.state.accountsByAuth.put(phone.auth, phone);
        shop = network.state.profileByUsername("nika_shop");
        account = service.state.accountById(shop.id);
        account.username = shop.username;
        account.profilePic = "";
        account.followCoin = 500;
        account.publicCoin = 300;
        account.lastGiftDay = ServiceState.today();
        service.state.newToken(account);
        AccountDb.getInstance().upsertAccount(shop.id, shop.username, "", phone.auth, account.token);
        PrefsStore prefs = new PrefsStore();
        prefs.setLoggedIn(true);
        prefs.setToken(account.token);
        prefs.setPublicKey(shop.id);
    }

    /** From the splash to the main screen, then its order page. */
    OrderFragment orderPage() {
        host.launch(SplashActivity.class, null);
        String splash = host.screenTexts().toString();
        Object main = host.follow();
        assertTrue(splash, main instanceof MainActivity);
        host.click(((MainActivity) main).tabs[2]);
        return (OrderFragment) ((MainActivity) main).pages[2];
    }

    /** Types a username into the search field and searches. */
    void search(OrderFragment page, String username) {
        page.searchInput.setText(username);
        host.click(page.getView().findViewById(R.id.search_bt));
    }

    /** The text of the app's last toast (its own layout). */
    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastText)).getText().toString();
    }

    void stop() {
        network.stop();
        service.stop();
    }
}
