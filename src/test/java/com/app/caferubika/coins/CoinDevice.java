/*
 * Per-test fixture. Its constructor restarts both stubs, clears the splash screen's detours, and
 * signs in nika_shop and then nika_photos, so nika_shop holds the current session. It keeps
 * handles to four network profiles and three service accounts. order() writes orders through
 * CoinHandlers straight into the service's state, without going through the app.
 */
package com.app.caferubika.coins;

import static com.app.caferubika.Stubs.withCoins;

import com.app.caferubika.Stubs;
import com.app.caferubika.support.Host;

import java.util.List;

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
        Stubs.start();
        Stubs.straightToMain();
        network = NetworkStub.current();
        service = ServiceStub.current();
        shop = network.state.profileByUsername("nika_shop");
        photos = network.state.profileByUsername("nika_photos");
        sara = network.state.profileByUsername("sara_art");
        reza = network.state.profileByUsername("reza_private");
        // Order matters here: the first username becomes the current session.
        List<ServiceState.Account> accounts = Stubs.signIn("989121111111", shop.username, photos.username);
        shopAccount = withCoins(accounts.get(0), 120, 40);
        // nika_photos gets 7 follow coins and 9 public coins.
        photosAccount = withCoins(accounts.get(1), 7, 9);
        // sara_art gets a service username and token without being signed in on the device, so she
        // can own orders while the app stays on nika_shop.
        saraAccount = service.state.accountById(sara.id);
        saraAccount.username = sara.username;
        service.state.newToken(saraAccount);
    }

    /** An order of owner's, on a profile of the network (and one of its posts). */
    CoinHandlers.Order order(ServiceState.Account owner, String type, int count, NetworkState.Profile target, String postId, String value) {
        // The order points at the target's id and username; postId chooses the post for like and
        // comment orders.
        return CoinHandlers.book(service.state).place(owner, type, count, target.id, postId, target.username, "", value, false);
    }
}
