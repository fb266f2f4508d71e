package com.app.caferubika.coins;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.app.caferubika.MainActivity;
import com.app.caferubika.R;
import com.app.caferubika.Stubs;
import com.app.caferubika.activities.SplashActivity;
import com.app.caferubika.support.Host;

import org.json.JSONArray;
import org.robolectric.shadows.ShadowToast;

import app.core.AccountDb;
import app.core.PrefsStore;
import app.handler.ActivityHolder;

import network.NetworkState;
import network.NetworkStub;
import service.CoinHandlers;
import service.ServiceState;
import service.ServiceStub;

/**
 * A device logged in with both profiles of one phone (nika_shop current, 120 follow and 40
 * public coins; nika_photos), against both stand-ins with their demo data; sara_art has an
 * account of the service too and places the orders. No daily gift, notices or gift accounts
 * stand between the splash and the main screen.
 */
final class CoinDevice {
    final Host host = new Host();
    final NetworkStub network;
    final ServiceStub service;
    final NetworkState.Profile shop, photos, sara, reza;
    final ServiceState.Account shopAccount, photosAccount, saraAccount;

    CoinDevice() throws Exception {
        AccountDb.instance = null;
        ActivityHolder.instance = null;
        Stubs.start();
        network = NetworkStub.current();
        service = ServiceStub.current();
        service.state.notices = new JSONArray();
        service.state.giftAccounts = new JSONArray();
        NetworkState.Account phone = network.state.account("989121111111");
        phone.auth = "auth-of-989121111111-for-tests";
        network.state.accountsByAuth.put(phone.auth, phone);
        shop = network.state.profileByUsername("nika_shop");
        photos = network.state.profileByUsername("nika_photos");
        sara = network.state.profileByUsername("sara_art");
        reza = network.state.profileByUsername("reza_private");
        shopAccount = account(shop, 120, 40);
        photosAccount = account(photos, 7, 9);
        saraAccount = account(sara, 0, 0);
        AccountDb.getInstance().upsertAccount(shop.id, shop.username, "", phone.auth, shopAccount.token);
        AccountDb.getInstance().upsertAccount(photos.id, photos.username, "", phone.auth, photosAccount.token);
        PrefsStore prefs = new PrefsStore();
        prefs.setLoggedIn(true);
        prefs.setToken(shopAccount.token);
        prefs.setPublicKey(shop.id);
    }

    private ServiceState.Account account(NetworkState.Profile profile, int followCoin, int publicCoin) {
        ServiceState.Account account = service.state.accountById(profile.id);
        account.username = profile.username;
        account.profilePic = "";
        account.followCoin = followCoin;
        account.publicCoin = publicCoin;
        account.lastGiftDay = ServiceState.today();
        service.state.newToken(account);
        return account;
    }

    /** An order of owner's, on a profile of the network (and one of its posts). */
    CoinHandlers.Order order(ServiceState.Account owner, String type, int count, NetworkState.Profile target, String postId, String value) {
        return CoinHandlers.book(service.state).place(owner, type, count, target.id, postId, target.username, "", value, false);
    }

    /** From the splash to the main screen, as the app goes. */
    MainActivity toMain() {
        host.launch(SplashActivity.class, null);
        String splash = host.screenTexts().toString();
        Object main = host.follow();
        assertTrue(splash, main instanceof MainActivity);
        return (MainActivity) main;
    }

    /** The text of the app's last toast (its own layout). */
    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastText)).getText().toString();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    void stop() {
        network.stop();
        service.stop();
    }
}
