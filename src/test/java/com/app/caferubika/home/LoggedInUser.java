/*
 * Sets up the device state the home tests start from. It starts Stubs, takes the current network
 * and service stubs, signs one phone into both profiles and sets their balances. Construct it
 * before any screen is launched, and the tests' tearDown must call Stubs.stop.
 */
package com.app.caferubika.home;

import static com.app.caferubika.Stubs.withCoins;

import com.app.caferubika.Stubs;

import java.util.List;

import network.NetworkState;
import network.NetworkStub;
import service.ServiceState;
import service.ServiceStub;

/**
 * The device of a user who has logged in with both profiles of one phone (nika_shop, current, and
 * nika_photos), as the login leaves it; the daily gift is still to come.
 */
final class LoggedInUser {
    static final String PHONE = "989121111111";
    final NetworkStub network;
    final ServiceStub service;
    final NetworkState.Profile shop, photos;
    final ServiceState.Account shopAccount, photosAccount;

    LoggedInUser() throws Exception {
        Stubs.start();
        network = NetworkStub.current();
        service = ServiceStub.current();
        shop = network.state.profileByUsername("nika_shop");
        photos = network.state.profileByUsername("nika_photos");
        // get(0) is taken as nika_shop and get(1) as nika_photos, matching the order the usernames
        // are passed.
        List<ServiceState.Account> accounts = Stubs.signIn(PHONE, shop.username, photos.username);
        // Follow coins, then public coins: 120 and 40 for the shop, 7 and 9 for photos.
        shopAccount = withCoins(accounts.get(0), 120, 40);
        photosAccount = withCoins(accounts.get(1), 7, 9);
    }
}
