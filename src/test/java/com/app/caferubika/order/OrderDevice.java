package com.app.caferubika.order;

import com.app.caferubika.MainActivity;
import com.app.caferubika.R;
import com.app.caferubika.Stubs;
import com.app.caferubika.support.Host;

import app.coin.OrderFragment;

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
        Stubs.start();
        Stubs.straightToMain();
        network = NetworkStub.current();
        service = ServiceStub.current();
        shop = network.state.profileByUsername("nika_shop");
        account = Stubs.withCoins(Stubs.signIn("989121111111", shop.username).get(0), 500, 300);
    }

    /** From the splash to the main screen, then its order page. */
    OrderFragment orderPage() {
        MainActivity main = host.startToMain();
        host.click(main.tabs[2]);
        return (OrderFragment) main.pages[2];
    }

    /** Types a username into the search field and searches. */
    void search(OrderFragment page, String username) {
        page.searchInput.setText(username);
        host.click(page.getView().findViewById(R.id.search_bt));
    }
}
