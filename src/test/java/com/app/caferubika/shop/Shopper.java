package com.app.caferubika.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import app.core.AccountDb;
import app.core.PrefsStore;
import app.handler.ActivityHolder;

import com.app.caferubika.MainActivity;
import com.app.caferubika.R;
import com.app.caferubika.activities.SplashActivity;
import com.app.caferubika.support.Host;

import network.NetworkState;
import network.NetworkStub;

import org.json.JSONArray;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import service.ServiceState;
import service.ServiceStub;
import store.StoreBillingStub;
import store.StoreLedger;

/**
 * The shop and free-coin tests' user: stand-ins started, a returning user of a network demo
 * phone signed in as the login leaves it, the walk from the splash to MainActivity, the store
 * app installed on demand, and the last toast's text.
 */
final class Shopper {
    static final String NO_STORE = "ارتباط با فروشگاه برقرار نشد!";
    static final String FAILED = "پرداخت ناموفق!";

    static void start() throws Exception {
        AccountDb.instance = null;
        ActivityHolder.instance = null;
        NetworkStub.start();
        ServiceState state = ServiceStub.start().state;
        // No notices and no daily gift: nothing between the splash and the main screen.
        state.notices = new JSONArray();
        state.dailyFollowGift = 0;
        state.dailyPublicGift = 0;
        StoreLedger.get().reset();
    }

    static void stop() {
        ServiceStub.current().stop();
        NetworkStub.current().stop();
    }

    /** The first profile of the phone's network account logged in; returns its service account. */
    static ServiceState.Account signIn(String phone) {
        NetworkState network = NetworkStub.current().state;
        NetworkState.Account login = network.account(phone);
        login.auth = network.newSecret(32);
        network.accountsByAuth.put(login.auth, login);
        NetworkState.Profile profile = network.profiles.get(login.profileIds.get(0));
        ServiceState.Account account = ServiceStub.state().accountById(profile.id);
        account.username = profile.username;
        String token = ServiceStub.state().newToken(account);
        AccountDb.getInstance().upsertAccount(profile.id, profile.username, "", login.auth, token);
        PrefsStore prefs = new PrefsStore();
        prefs.setLoggedIn(true);
        prefs.setToken(token);
        prefs.setUser(profile.id);
        return account;
    }

    /** Starts at the splash as the launcher would, clicks its notices away, on to MainActivity. */
    static MainActivity openMain(Host host) {
        host.launch(SplashActivity.class, null);
        for (int i = 0; i < 4 && !(host.current instanceof MainActivity); i++) {
            if (Host.dialog() != null) {
                host.click(R.id.noticeSubmit);
            }
            host.follow();
        }
        return (MainActivity) host.current;
    }

    /** Installs the store app; its billing service answers from the store stand-in. */
    static void installStore() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo store = new PackageInfo();
        store.packageName = "com.farsitel.bazaar";
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        shadowOf(app.getPackageManager()).installPackage(store);
        Intent bind = new Intent("ir.cafebazaar.pardakht.InAppBillingService.BIND").setPackage(store.packageName);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(store.packageName, "com.farsitel.bazaar.InAppBillingService"), new StoreBillingStub());
    }

    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastText)).getText().toString();
    }
}
