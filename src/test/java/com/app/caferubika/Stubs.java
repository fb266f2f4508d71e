/*
 * Resets the app's process-wide statics and restarts the service and network stubs, then seeds
 * signed-in accounts. start must run first, because straightToMain and signIn read the running
 * ServiceStub and NetworkStub; stop ends them after a test. signIn records the same login in three
 * places: the network's auth table, the service's account tokens, and the app's AccountDb and
 * PrefsStore. That way the app finds itself logged in when it launches.
 */
package com.app.caferubika;

import app.core.AccountDb;
import app.core.PrefsStore;
import app.handler.ActivityHolder;
import app.ui.list.QuestionAdapter;

import com.app.caferubika.base.Application;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import network.NetworkState;
import network.NetworkStub;
import service.ServiceState;
import service.ServiceStub;
import store.StoreLedger;

/**
 * The world a test starts the app in: a fresh process on a fresh install, both server stand-ins
 * started afresh with their demo data (the app's addresses point at them), and the profiles of a
 * network phone signed in as the login leaves them.
 */
public final class Stubs {

    private Stubs() {
    }

    /**
     * A fresh process of a fresh install: the app's statics as a new process has them (the JVM keeps
     * them from test to test), the store's purchases forgotten, and both stand-ins started afresh.
     */
    public static void start() throws Exception {
        // Clearing these singletons keeps the next test from reusing the previous test's
        // instances.
        AccountDb.instance = null;
        ActivityHolder.instance = null;
        // A chained assignment that sets all four fields to DEFAULT_API.
        Application.apiUrl = Application.apiBase = Application.baseUrl = Application.sessionKey = Application.DEFAULT_API;
        // −1 stands for no expanded question row.
        QuestionAdapter.expandedPosition = -1;
        // Clears the store's ledger so purchases from earlier tests are forgotten.
        StoreLedger.get().reset();
        ServiceStub.start();
        NetworkStub.start();
    }

    /** Stops both stand-ins, those still running. */
    public static void stop() {
        // current() is null for a stub that was never started, so each stub is checked before it
        // is stopped.
        ServiceStub service = ServiceStub.current();
        if (service != null) {
            service.stop();
        }
        NetworkStub network = NetworkStub.current();
        if (network != null) {
            network.stop();
        }
    }

    /**
     * The splash goes straight on to the main screen: no notices, no daily gift and no gift
     * accounts to follow.
     */
    public static void straightToMain() {
        // This changes the running service's state, so it must be called after start and before
        // the app is launched.
        ServiceState state = ServiceStub.state();
        state.notices = new JSONArray();
        state.giftAccounts = new JSONArray();
        state.dailyFollowGift = 0;
        state.dailyPublicGift = 0;
    }

    /**
     * Signs profiles of phone's network account in as the login leaves them: the network knows
     * the phone's auth ("auth-of-PHONE-for-tests"), the service an account with a token for each
     * profile, and the app stores each account and the session of the first. With no usernames
     * the phone's first profile alone is signed in. Returns the service accounts, in that order,
     * with no coins yet (see withCoins).
     */
    public static List<ServiceState.Account> signIn(String phone, String... usernames) {
        // NetworkStub.current() is dereferenced straight away, so start must have run.
        NetworkState network = NetworkStub.current().state;
        ServiceState service = ServiceStub.state();
        NetworkState.Account login = network.account(phone);
        // The auth is derived from the phone number; 989121111111 gives
        // "auth-of-989121111111-for-tests". Registering it in accountsByAuth lets the network
        // resolve the login from it.
        login.auth = "auth-of-" + phone + "-for-tests";
        network.accountsByAuth.put(login.auth, login);
        List<NetworkState.Profile> profiles = new ArrayList<>();
        for (String username : usernames) {
            profiles.add(network.profileByUsername(username));
        }
        // When no usernames are given, only the login's first profile is used.
        if (profiles.isEmpty()) {
            profiles.add(network.profiles.get(login.profileIds.get(0)));
        }
        List<ServiceState.Account> accounts = new ArrayList<>();
        for (NetworkState.Profile profile : profiles) {
            // The service account shares the network profile's id; newToken then gives it the
            // token that is stored below.
            ServiceState.Account account = service.accountById(profile.id);
            account.username = profile.username;
            account.profilePic = "";
            service.newToken(account);
            // Each account is saved with an empty profile picture, the login's auth and its own
            // service token.
            AccountDb.getInstance().upsertAccount(profile.id, profile.username, "", login.auth, account.token);
            accounts.add(account);
        }
        // The session belongs to the first account. The list is never empty here, because at least
        // one profile is always added.
        PrefsStore prefs = new PrefsStore();
        prefs.setLoggedIn(true);
        prefs.setToken(accounts.get(0).token);
        prefs.setPublicKey(accounts.get(0).id);
        return accounts;
    }

    /** Gives a service account its follow and public coins; returns it. */
    public static ServiceState.Account withCoins(ServiceState.Account account, int followCoin, int publicCoin) {
        // Changes the account in place and returns it, so the call can wrap signIn's results as
        // CoinDevice does.
        account.followCoin = followCoin;
        account.publicCoin = publicCoin;
        return account;
    }
}
