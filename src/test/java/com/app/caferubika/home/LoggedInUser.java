package com.app.caferubika.home;

import app.core.AccountDb;
import app.core.PrefsStore;
import app.handler.ActivityHolder;
import app.ui.list.QuestionAdapter;

import com.app.caferubika.Stubs;
import com.app.caferubika.base.Application;

import network.NetworkState;
import network.NetworkStub;
import service.ServiceState;
import service.ServiceStub;

/**
 * The device of a user who has logged in with both profiles of one phone (nika_shop, current, and
 * nika_photos), as the login leaves it: the network knows the phone's auth, the service an account
 * and token for each profile, and the app stores both accounts and the session of the first.
 */
final class LoggedInUser {
    final NetworkStub network;
    final ServiceStub service;
    final NetworkState.Profile shop, photos;
    final ServiceState.Account shopAccount, photosAccount;

    LoggedInUser() throws Exception {
        AccountDb.instance = null;
        ActivityHolder.instance = null;
        QuestionAdapter.expandedPosition = -1;
        // A start that asked for the data centres (logged out) left their address behind.
        Application.apiUrl = Application.apiBase = Application.baseUrl = Application.sessionKey = Application.DEFAULT_API;
        Stubs.start();
        network = NetworkStub.current();
        service = ServiceStub.current();
        NetworkState.Account phone = network.state.account("989121111111");
        phone.auth = "auth-of-989121111111-for-tests";
        network.state.accountsByAuth.put(phone.auth, phone);
        shop = network.state.profileByUsername("nika_shop");
        photos = network.state.profileByUsername("nika_photos");
        shopAccount = serviceAccount(shop, 120, 40);
        photosAccount = serviceAccount(photos, 7, 9);
        AccountDb.getInstance().upsertAccount(shop.id, shop.username, "", phone.auth, shopAccount.token);
        AccountDb.getInstance().upsertAccount(photos.id, photos.username, "", phone.auth, photosAccount.token);
        PrefsStore prefs = new PrefsStore();
        prefs.setLoggedIn(true);
        prefs.setToken(shopAccount.token);
        prefs.setPublicKey(shop.id);
    }

    private ServiceState.Account serviceAccount(NetworkState.Profile profile, int followCoin, int publicCoin) {
        ServiceState.Account account = service.state.accountById(profile.id);
        account.username = profile.username;
        account.profilePic = "";
        account.followCoin = followCoin;
        account.publicCoin = publicCoin;
        service.state.newToken(account);
        return account;
    }

    void stop() {
        network.stop();
        service.stop();
    }
}
