package com.app.caferubika;

import network.NetworkStub;
import service.ServiceStub;

/** Starts both server stand-ins afresh, with their demo data, and points the app's addresses at them. */
public final class Stubs {

    private Stubs() {
    }

    public static void start() throws Exception {
        ServiceStub.start();
        NetworkStub.start();
    }
}
